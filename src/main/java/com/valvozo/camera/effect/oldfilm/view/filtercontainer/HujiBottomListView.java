/*
 * Sets itself up as a horizontal, non-reversed list driven by its own FilterAdapter, created in
 * init during construction, and forwards each public call to that adapter. Selection, data and
 * config changes that the adapter does not announce become visible only after refresh, which
 * rebinds every row.
 */
package com.valvozo.camera.effect.oldfilm.view.filtercontainer;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;

import util.edithandle.EditListConfig;

public class HujiBottomListView extends RecyclerView {
    private FilterAdapter adapter;

    public HujiBottomListView(Context context) {
        super(context);
        init();
    }

    public HujiBottomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new FilterAdapter();
        setAdapter(adapter);
    }

    public void clearSelection() {
        if (adapter != null) {
            adapter.clearSelection();
        }
    }

    public void updateItemImage(int index,String url){
        if(adapter!=null){
            adapter.updateItemImage(index,url);
        }
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Swaps in config.items as the list without rebinding.
     */
    public void setConfig(EditListConfig config) {
        if (adapter != null) {
            adapter.setConfig(config);
        }
    }

    public void setDataList(ArrayList dataList) {
        if (adapter != null) {
            adapter.setDataList(dataList);
        }
    }

    public void setHasPurchase(boolean hasPurchase) {
        if (adapter != null) {
            adapter.setHasPurchase(hasPurchase);
        }
    }

    /**
     * Moves the selection without rebinding; follow with refresh to show the marker on the new
     * row.
     */
    public void setItemSelected(int index) {
        if (adapter != null) {
            adapter.setSelectedIndex(index);
        }
    }
}

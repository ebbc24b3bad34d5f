/*
 * Feeds a horizontal row of EditItem entries into RecyclerView rows built from
 * HujiBottomlistItemView. Items, padding, the centre-crop choice and the click listener come from
 * an EditListConfig, and setConfig points the adapter's list at config.items. bindItemView loads
 * each image through Glide, shows the selection marker on the row at selectedIndex, and shows a
 * lock on pro items until a purchase is flagged. A click on a new row moves selectedIndex, rebinds
 * every row and reports the item, while a click on the selected row only reports that.
 */
package com.valvozo.camera.effect.oldfilm.view.filtercontainer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.common.util.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import util.edithandle.EditItem;
import util.edithandle.EditListConfig;

public class FilterAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount is 0 before any config; setDataList may replace it with null,
     * which getItemCount also treats as 0.
     */
    private ArrayList<EditItem> dataList = new ArrayList<>();
    /**
     * -1 means no row is selected; it matches no position, so every marker is hidden.
     */
    private int selectedIndex = -1;
    private EditListConfig config;
    /**
     * When true, the lock is hidden on every row, pro or not.
     */
    private boolean hasPurchase=false;

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        HujiBottomlistItemView bottomlistItemView = new HujiBottomlistItemView(parent.getContext());
        return new ItemViewHolder(bottomlistItemView);
    }

    /**
     * Only the row that was selected is rebound, which hides its marker.
     */
    public void clearSelection(){
        int oldSelected=selectedIndex;
        selectedIndex=-1;
        notifyItemChanged(oldSelected);
    }

    /**
     * Sends no notify, so bound rows keep their old marker until they are rebound, for example
     * through refresh.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void updateItemImage(int index,String url){
        if(index<dataList.size()){
            EditItem buttonItem=dataList.get(index);
            buttonItem.imagePath=url;
            // Setting imageResId to -1 means a null url leaves neither source, so bindItemView
            // clears the image instead of falling back to the resource.
            buttonItem.imageResId=-1;
            notifyItemChanged(index);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView sliderChangeView;
        TextView textView;
        ImageView imageView;
        ImageView lockContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            sliderChangeView = ((HujiBottomlistItemView) itemView).getSliderchangeview();
            textView =((HujiBottomlistItemView) itemView).getTextView();
            imageView = ((HujiBottomlistItemView) itemView).getImageView();
            lockContainer = ((HujiBottomlistItemView) itemView).getLockContainer();
        }
    }

    public void bindItemView(ItemViewHolder holder, final int position) {
        EditItem item = dataList.get(position);
        // The position travels on the view's tag so the click listener can read which row was
        // tapped.
        holder.itemView.setTag(position);
        // A default config lets binding work before setConfig; it is then kept for later bindings
        // and for the click listener.
        if(config==null){
            config=new EditListConfig();
        }
        int padding = DensityUtil.dip2px(holder.itemView.getContext(), config.itemPaddingDp);
        holder.imageView.setPadding(padding, padding, padding, padding);
        // imagePath wins over imageResId, and the resource is used only when positive. With
        // neither, the image of an earlier binding is cleared.
        if (item.imagePath != null) {
            if (config.loadWithOptions) {
                Glide.with(holder.textView.getContext()).asBitmap().load(item.imagePath).apply(RequestOptions.centerCropTransform()).into(holder.imageView);
            } else {
                Glide.with(holder.textView.getContext()).asBitmap().load(item.imagePath).into(holder.imageView);
            }
        } else {
            if (item.imageResId > 0) {
                if (config.loadWithOptions) {
                    Glide.with(holder.textView.getContext()).asBitmap().load(item.imageResId).apply(RequestOptions.centerCropTransform()).into(holder.imageView);
                } else {
                    Glide.with(holder.textView.getContext()).asBitmap().load(item.imageResId).into(holder.imageView);
                }
            } else {
                Glide.with(holder.textView.getContext()).clear(holder.imageView);
            }
        }
        holder.textView.setText(item.name);
        if (position == selectedIndex) {
            holder.sliderChangeView.setVisibility(View.VISIBLE);
        } else {
            holder.sliderChangeView.setVisibility(View.INVISIBLE);
        }
        if(!item.isPro||hasPurchase) {
            holder.lockContainer.setVisibility(View.GONE);
        }else{
            holder.lockContainer.setVisibility(View.VISIBLE);
            // bringToFront raises the lock above its siblings in its parent so it draws over the
            // image.
            holder.lockContainer.bringToFront();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(config.listener!=null) {
                    int tag = (int) v.getTag();
                    // A tap on the already selected row leaves the selection as is and only calls
                    // onSelectedItemClicked.
                    if(selectedIndex==tag){
                        config.listener.onSelectedItemClicked();
                    }else {
                        // Guards against a tag past the end of a list that shrank after the row
                        // was bound.
                        if (tag < dataList.size()) {
                            selectedIndex=tag;
                            // A full rebind is needed because both the old row and the new row
                            // must change their marker; it happens before the listener hears of
                            // the item.
                            notifyDataSetChanged();
                            config.listener.onItemClicked(dataList.get(tag));
                        }
                    }
                }
            }
        });
    }

    /**
     * Raw list: each element must be a EditItem, or binding fails with ClassCastException.
     * Nothing is notified.
     */
    public void setDataList(ArrayList list) {
        this.dataList = list;
    }

    public void setConfig(EditListConfig config) {
        this.config = config;
        // The adapter now shares config.items, and no notify is sent, so call refresh or another
        // notify to show the new items.
        this.dataList=config.items;
    }

    public void setHasPurchase(boolean hasPurchase) {
        this.hasPurchase = hasPurchase;
        // Unlike the other setters this one notifies, so locks update at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns an ItemViewHolder.
        bindItemView((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}

/*
 * Sets up a horizontal LinearLayoutManager and its own adapter once in init, then forwards config
 * and selection calls to that adapter. Each setConfig call with showDivider true adds one more
 * divider decoration. None is ever removed, so a later config with showDivider false leaves
 * earlier dividers in place.
 */
package util.edithandle;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Horizontal list of EditItems shown through one EditItemAdapter.
 */
public class FuncBottomListView extends RecyclerView {
    /**
     * One adapter for the view's whole life; setConfig swaps the adapter's config rather than the
     * adapter itself.
     */
    private final EditItemAdapter adapter = new EditItemAdapter();

    public FuncBottomListView(Context context) {
        super(context);
        init();
    }

    public FuncBottomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }

    public void setConfig(EditListConfig config) {
        if (config.showDivider) {
            addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));
        }
        adapter.setConfig(config);
    }

    public void clearSelection() {
        adapter.clearSelection();
    }
}

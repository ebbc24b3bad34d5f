/*
 * Every setter stores its argument and returns this, so calls chain. applyTo hands the object to
 * FuncBottomListView.setConfig, which passes it to the list's EditItemAdapter. The adapter keeps
 * this very object, not a copy, so later changes to its fields or items show up whenever the rows
 * rebind. with ignores its context.
 */
package util.edithandle;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

/**
 * Settings of an edit list, built with with(ctx) and the chain setters, then handed to a list by
 * applyTo. items holds EditItems.
 */
public class EditListConfig {
    /**
     * Raw list; EditItemAdapter casts each element to EditItem when binding, so anything else
     * fails there.
     */
    public ArrayList items = new ArrayList();
    public EditItemAdapter.ItemClickCallback listener;
    public int itemPaddingDp = 2;
    public boolean loadWithOptions = true;
    /**
     * FuncBottomListView.setConfig adds a divider decoration when this is true.
     */
    public boolean showDivider;
    public boolean showSelectionBorder;
    /**
     * When both useThumbnail and useIcon are true, a non-null imagePath wins over imageResId.
     */
    public boolean useThumbnail;
    public boolean useIcon;
    /**
     * Passed to TextView.setTextSize(float), so the unit is sp.
     */
    public float textSize = 12f;
    public int textColor = Color.WHITE;

    public static EditListConfig with(Context context) {
        return new EditListConfig();
    }

    public EditListConfig setCallback(EditItemAdapter.ItemClickCallback listener) {
        this.listener = listener;
        return this;
    }

    public EditListConfig setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    public EditListConfig setShowSelectionBorder(boolean showSelectionBorder) {
        this.showSelectionBorder = showSelectionBorder;
        return this;
    }

    public EditListConfig setItems(ArrayList items) {
        // Stores the caller's list itself; later additions to it reach the adapter on the next
        // rebind.
        this.items = items;
        return this;
    }

    public EditListConfig setUseThumbnail(boolean useThumbnail) {
        this.useThumbnail = useThumbnail;
        return this;
    }

    public EditListConfig setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public EditListConfig setUseIcon(boolean useIcon) {
        this.useIcon = useIcon;
        return this;
    }

    public EditListConfig setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public void applyTo(FuncBottomListView listView) {
        listView.setConfig(this);
    }
}

/*
 * Builds one plain View per item inside a single horizontal LinearLayout, and keeps the selected
 * item as a reference. setItems rebuilds all swatches, and updateSwatches repaints each one from
 * its item's colour and the selection. Both rely on the row's children matching the items list one
 * to one and in the same order. Only a tap reports to the listener; clearSelection and
 * setItemSelect change the border silently.
 */
package util.edithandle.filters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cn.common.util.DensityUtil;

import java.util.ArrayList;

/**
 * A row of colour swatches, one per ColorBlendItem. A tap selects the swatch and reports it; the
 * selected swatch has a white border.
 */
public class ColorBlendHorizonScrollView extends HorizontalScrollView {
    public interface Listener {
        void onColorBlendSelected(ColorBlendItem item);
    }

    /**
     * The scroll view's only child; every swatch is added here, never to the scroll view directly.
     */
    private final LinearLayout row;
    private ArrayList<ColorBlendItem> items = new ArrayList<>();
    private ColorBlendItem selected;
    private Listener listener;

    public ColorBlendHorizonScrollView(Context context) {
        this(context, null);
    }

    public ColorBlendHorizonScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created in code, so the row gets LinearLayout's default horizontal orientation and
        // swatches sit side by side.
        row = new LinearLayout(context);
        addView(row);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<ColorBlendItem> items) {
        // The list is kept by reference. Adding to it later without calling setItems again leaves
        // more items than child views, and updateSwatches then gets null from getChildAt and
        // throws.
        this.items = items;
        // Clears the old swatches so child i always belongs to items.get(i).
        row.removeAllViews();
        int size = DensityUtil.dip2px(getContext(), 48);
        int margin = DensityUtil.dip2px(getContext(), 6);
        // item is final so each click listener captures its own item.
        for (final ColorBlendItem item : items) {
            View swatch = new View(getContext());
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selects before reporting, so the listener already sees the new border state.
                    // listener must be set before any tap, or this line throws
                    // NullPointerException.
                    setItemSelect(item);
                    listener.onColorBlendSelected(item);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(swatch, lp);
        }
        updateSwatches();
    }

    public void clearSelection() {
        setItemSelect(null);
    }

    /**
     * Marks the item's swatch as selected without reporting it.
     */
    public void setItemSelect(ColorBlendItem item) {
        // The selected item is kept as is, even when it is not in items; then no swatch shows a
        // border.
        selected = item;
        updateSwatches();
    }

    private void updateSwatches() {
        int stroke = DensityUtil.dip2px(getContext(), 3);
        for (int i = 0; i < items.size(); i++) {
            GradientDrawable d = new GradientDrawable();
            // Each swatch gets a fresh drawable, so changing one never affects another.
            d.setColor(items.get(i).color);
            // Compares by identity, not equality, so only the exact selected object gets the 3 dp
            // border; stroke width 0 removes it from the others.
            d.setStroke(items.get(i) == selected ? stroke : 0, Color.WHITE);
            row.getChildAt(i).setBackground(d);
        }
    }
}

/*
 * Holds one EditListConfig and a selected position. onCreateViewHolder builds every row view in
 * code, and onBindViewHolder styles it from the config and the selection. Setting a config or
 * clearing the selection rebinds every row. setConfig leaves selectedIndex as it is, so the same
 * index stays selected even when the new items differ.
 */
package util.edithandle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.common.util.DensityUtil;

import com.bumptech.glide.Glide;

/**
 * Rows of a FuncBottomListView, built in code: an optional image above a label. Tapping a new row
 * selects it and reports onItemClicked; tapping the selected row reports onSelectedItemClicked.
 */
public class EditItemAdapter extends RecyclerView.Adapter<EditItemAdapter.Holder> {
    public interface ItemClickCallback {
        void onItemClicked(EditItem item);

        void onSelectedItemClicked();
    }

    /**
     * Starts as an empty config, so getItemCount is 0 until setConfig is called; its listener is
     * null.
     */
    private EditListConfig config = new EditListConfig();
    /**
     * -1 means no row is selected, since it never equals a real position.
     */
    private int selectedIndex = -1;

    public void setConfig(EditListConfig config) {
        this.config = config;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView textView;

        Holder(LinearLayout row, ImageView imageView, TextView textView) {
            super(row);
            this.imageView = imageView;
            this.textView = textView;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        LinearLayout row = new LinearLayout(c);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER);
        int pad = DensityUtil.dip2px(c, 8);
        row.setPadding(pad, pad, pad, pad);
        ImageView imageView = new ImageView(c);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = DensityUtil.dip2px(c, 60);
        row.addView(imageView, new LinearLayout.LayoutParams(size, size));
        TextView textView = new TextView(c);
        textView.setGravity(Gravity.CENTER);
        row.addView(textView);
        return new Holder(row, imageView, textView);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // The list is raw, so an element that is not an EditItem makes this cast throw
        // ClassCastException.
        EditItem item = (EditItem) config.items.get(position);
        holder.textView.setText(item.name);
        holder.textView.setTextSize(config.textSize);
        holder.textView.setTextColor(config.textColor);
        // The thumbnail takes priority: when both are enabled and both are set on an item, only
        // imagePath is loaded.
        if (config.useThumbnail && item.imagePath != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            Glide.with(holder.imageView.getContext()).load(item.imagePath).into(holder.imageView);
        } else if (config.useIcon && item.imageResId > 0) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(item.imageResId);
        } else {
            // GONE collapses the image, so the row shrinks to just its label.
            holder.imageView.setVisibility(View.GONE);
        }
        // The selected row has bold text, and a border when the config asks for one.
        boolean selected = position == selectedIndex;
        holder.textView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        // Unselected rows get a null background, which removes a border left from an earlier
        // binding of this recycled view.
        GradientDrawable border = null;
        if (selected && config.showSelectionBorder) {
            border = new GradientDrawable();
            border.setStroke(DensityUtil.dip2px(holder.itemView.getContext(), 2), Color.WHITE);
        }
        holder.itemView.setBackground(border);
        // Set again on every bind, so the listener always closes over the current holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, since rows
                // can move after binding.
                int index = holder.getAdapterPosition();
                if (index == selectedIndex) {
                    // Tapping the selected row keeps it selected. config.listener must be non-null
                    // here and below, or the tap throws NullPointerException.
                    config.listener.onSelectedItemClicked();
                } else {
                    selectedIndex = index;
                    // Rebinding every row clears the old row's bold text and border before the
                    // listener runs.
                    notifyDataSetChanged();
                    config.listener.onItemClicked((EditItem) config.items.get(index));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return config.items.size();
    }
}

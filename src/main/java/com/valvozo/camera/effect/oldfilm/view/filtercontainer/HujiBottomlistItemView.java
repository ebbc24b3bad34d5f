/*
 * One list cell: it inflates huji_bottomlist_item through BaseView.initLayout and exposes the
 * label, the selection marker, the image and the lock image, which FilterAdapter's view holder
 * reads once and reuses. In layout-editor preview, where isInEditMode is true, init is skipped, so
 * the four fields stay unset there.
 */
package com.valvozo.camera.effect.oldfilm.view.filtercontainer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvozo.camera.effect.oldfilm.R;

import util.edithandle.BaseView;

public class HujiBottomlistItemView extends BaseView {
    @BindView(R.id.textview)
    TextView textView;
    @BindView(R.id.sliderchangeview)
    ImageView sliderchangeview;
    @BindView(R.id.imageview)
    ImageView imageView;
    @BindView(R.id.lockcontainer)
    ImageView lockcontainer;

    public HujiBottomlistItemView(@NonNull Context context) {
        super(context);
        if(!isInEditMode()){
            init();
        }
    }

    public HujiBottomlistItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()){
            init();
        }
    }

    public HujiBottomlistItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(!isInEditMode()){
            init();
        }
    }

    private void init() {
        initLayout(R.layout.huji_bottomlist_item);
        // Runs after initLayout because sliderchangeview must already be assigned; SRC_ATOP paints
        // white over the drawable's non-transparent pixels, so the marker keeps its shape but
        // turns white.
        sliderchangeview.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getLockContainer() {
        return lockcontainer;
    }

    public ImageView getSliderchangeview() {
        return sliderchangeview;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * These setters write straight to the child views; FilterAdapter instead sets image and text
     * on the views it takes from the getters.
     */
    public void setButtonBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setButtonBitmapResid(int resId) {
        imageView.setImageResource(resId);
    }

    public void setButtonText(String text) {
        textView.setText(text);
    }

    public void setButtonTextId(int textId) {
        textView.setText(textId);
    }
}

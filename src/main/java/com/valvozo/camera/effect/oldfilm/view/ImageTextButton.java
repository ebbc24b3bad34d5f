/*
 * Compound button made of an ImageView and a TextView, laid out from image_text_button through
 * BaseView's initLayout and configured from XML. Constructors that receive an AttributeSet read
 * the ImageTextButton styleable after the layout is in place. The public setters later replace the
 * image or the text directly.
 */
package com.valvozo.camera.effect.oldfilm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvozo.camera.effect.oldfilm.R;

import butterknife.BindView;

import util.edithandle.BaseView;

public class ImageTextButton extends BaseView {

    @BindView(R.id.imageview)
    ImageView imageView;

    @BindView(R.id.textview)
    TextView textView;

    public ImageTextButton(@NonNull Context context) {
        super(context);
        initDefaults();
    }

    public ImageTextButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
        readAttributes(attrs);
    }


    public ImageTextButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
        readAttributes(attrs);
    }

    /**
     * Runs first in every constructor; readAttributes uses imageView and textView, so both must be
     * set by the time this returns.
     */
    private void initDefaults() {
        initLayout(R.layout.image_text_button);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImageTextButton);
        // Values are read by position 0 to 4, so this order must match the ImageTextButton
        // styleable: image resource, text string, text resource, colour, size.
        int imageResid = typedArray.getResourceId(0, 0);
        String buttontext = typedArray.getString(1);
        int buttontextresid = typedArray.getResourceId(2, 0);
        int textcolor = typedArray.getColor(3, Color.BLACK);
        // The 12 sp default is converted to pixels here, which is why setTextSize below uses
        // COMPLEX_UNIT_PX; passing it as sp would scale it twice.
        float textsize = typedArray.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, getResources().getDisplayMetrics()));
        // Every value is copied out before recycle, because the TypedArray must not be read once
        // it is recycled.
        typedArray.recycle();
        if (imageResid > 0) {
            imageView.setImageResource(imageResid);
        }

        // A resource id of 0 means the attribute was absent, so the text from the layout is kept.
        if (buttontextresid > 0) {
            textView.setText(buttontextresid);
        }

        // The literal string is applied after the resource text, so it wins when both attributes
        // are given.
        if (buttontext != null) {
            textView.setText(buttontext);
        }
        // Color and size are always applied, falling back to black and 12 sp.
        textView.setTextColor(textcolor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setButtonBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setButtonBitmapResid(int ivRes) {
        imageView.setImageResource(ivRes);
    }

    public void setButtonText(String buttontext) {
        textView.setText(buttontext);
    }

    public void setButtonTextId(int buttontextresid) {
        textView.setText(buttontextresid);
    }
}

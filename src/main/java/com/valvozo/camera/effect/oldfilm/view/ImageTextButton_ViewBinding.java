/*
 * Binds ImageTextButton's imageView and textView to the views with ids imageview and textview
 * inside source, and unbind clears both fields again. findRequiredViewAsType fails with a message
 * naming the field if a view is missing or has the wrong type.
 */
package com.valvozo.camera.effect.oldfilm.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvozo.camera.effect.oldfilm.R;

public class ImageTextButton_ViewBinding<T extends ImageTextButton> implements Unbinder {

    protected T target;

    @UiThread
    public ImageTextButton_ViewBinding(T target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind returns here, because the first one nulled target.
        if (target == null) {
            return;
        }
        target.imageView = null;
        target.textView = null;
        this.target = null;
    }
}

/*
 * Connects a HujiBottomlistItemView to its four child views: the constructor looks each one up in
 * source by id and casts it, and unbind clears them again. A second call to unbind does nothing,
 * because target is nulled at the end of the first.
 */
package com.valvozo.camera.effect.oldfilm.view.filtercontainer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvozo.camera.effect.oldfilm.R;

public class HujiBottomlistItemView_ViewBinding<T extends HujiBottomlistItemView> implements Unbinder {

    protected T target;

    @UiThread
    public HujiBottomlistItemView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // its message names the field given here.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
        target.sliderchangeview = Utils.findRequiredViewAsType(source, R.id.sliderchangeview, "field 'sliderchangeview'", ImageView.class);
        target.lockcontainer = Utils.findRequiredViewAsType(source, R.id.lockcontainer, "field 'lockcontainer'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            return;
        }
        target.imageView = null;
        target.textView = null;
        target.sliderchangeview = null;
        target.lockcontainer = null;
        this.target = null;
    }
}

/*
 * Wires MainBottomBar's eight @BindView fields and @OnClick handlers to the inflated layout. For
 * each id the constructor finds the view, casts it into the matching TextView field on the target,
 * keeps the raw view in a field of its own, and installs a DebouncingOnClickListener that calls
 * the target's handler. unbind undoes all of this: it nulls the target's fields, removes every
 * listener and drops the kept views, so no view keeps the bar reachable through a listener. The
 * constructor is marked @UiThread because it changes views.
 */
package com.valvozo.camera.effect.oldfilm.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvozo.camera.effect.oldfilm.R;

public class MainBottomBar_ViewBinding<T extends MainBottomBar> implements Unbinder {

    protected T target;

    /**
     * Kept apart from the target's fields so that unbind can still reach each view and remove its
     * listener after those fields are nulled.
     */
    private View noneFilterView;
    private View filterView;
    private View adjustView;
    private View lightShadowView;
    private View colorFilterView;
    private View grainFilterView;
    private View threeDFilterView;
    private View gradientFilterView;

    @UiThread
    public MainBottomBar_ViewBinding(final T target, View source) {
        this.target = target;
        View view;

        // findRequiredView fails with the quoted description if the id is missing; castView fails
        // the same way if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.nonefilterbutton, "field 'nonefilterbutton' and method 'onNoneFilterClicked'");
        target.nonefilterbutton = Utils.castView(view, R.id.nonefilterbutton, "field 'nonefilterbutton'", TextView.class);
        noneFilterView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the main looper
        // runs again, so a fast double tap calls the handler once.
        noneFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The anonymous listener captures the final target parameter; that reference is
                // what unbind later releases by removing the listener.
                target.onNoneFilterClicked();
            }
        });
        // Same pattern for each remaining id; the method named in the description is the one that
        // this listener calls.
        view = Utils.findRequiredView(source, R.id.filterbutton, "field 'filterbutton' and method 'onFilterClicked'");
        target.filterbutton = Utils.castView(view, R.id.filterbutton, "field 'filterbutton'", TextView.class);
        filterView = view;
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.adjustbutton, "field 'adjustbutton' and method 'onAdjustClicked'");
        target.adjustbutton = Utils.castView(view, R.id.adjustbutton, "field 'adjustbutton'", TextView.class);
        adjustView = view;
        adjustView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAdjustClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.lightshadowbutton, "field 'lightshadowbutton' and method 'onLightShadowClicked'");
        target.lightshadowbutton = Utils.castView(view, R.id.lightshadowbutton, "field 'lightshadowbutton'", TextView.class);
        lightShadowView = view;
        lightShadowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLightShadowClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.colorfilterbutton, "field 'colorfilterbutton' and method 'onColorFilterClicked'");
        target.colorfilterbutton = Utils.castView(view, R.id.colorfilterbutton, "field 'colorfilterbutton'", TextView.class);
        colorFilterView = view;
        colorFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onColorFilterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.grainfilterbutton, "field 'grainfilterbutton' and method 'onGrainFilterClicked'");
        target.grainfilterbutton = Utils.castView(view, R.id.grainfilterbutton, "field 'grainfilterbutton'", TextView.class);
        grainFilterView = view;
        grainFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGrainFilterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.threedfilterbutton, "field 'threedfilterbutton' and method 'onThreeDFilterClicked'");
        target.threedfilterbutton = Utils.castView(view, R.id.threedfilterbutton, "field 'threedfilterbutton'", TextView.class);
        threeDFilterView = view;
        threeDFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onThreeDFilterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.gradientfilterbutton, "field 'gradientfilterbutton' and method 'onGradientFilterClicked'");
        target.gradientfilterbutton = Utils.castView(view, R.id.gradientfilterbutton, "field 'gradientfilterbutton'", TextView.class);
        gradientFilterView = view;
        gradientFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGradientFilterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call returns here, because the first one sets target to null at its end.
        if (target == null) {
            return;
        }
        // Nulling the fields lets the bar drop its references to the views; the listeners are
        // removed separately below.
        target.nonefilterbutton = null;
        target.filterbutton = null;
        target.adjustbutton = null;
        target.lightshadowbutton = null;
        target.colorfilterbutton = null;
        target.grainfilterbutton = null;
        target.threedfilterbutton = null;
        target.gradientfilterbutton = null;

        // Removing each listener drops the closure's reference to target, which nulling the fields
        // alone would not release.
        noneFilterView.setOnClickListener(null);
        noneFilterView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        adjustView.setOnClickListener(null);
        adjustView = null;
        lightShadowView.setOnClickListener(null);
        lightShadowView = null;
        colorFilterView.setOnClickListener(null);
        colorFilterView = null;
        grainFilterView.setOnClickListener(null);
        grainFilterView = null;
        threeDFilterView.setOnClickListener(null);
        threeDFilterView = null;
        gradientFilterView.setOnClickListener(null);
        gradientFilterView = null;
        // Set last; from now on every unbind call returns at the guard.
        this.target = null;
    }
}

/*
 * Bottom row of eight filter choices. initView inflates mainbottombar into this layout and binds
 * its TextViews. A click goes to that button's handler, which highlights the button through
 * setBottomButtonSelectedWithFuncType and then reports its FilterType to the BottomBarCallback, if
 * one is set. Highlighting first returns every button to a white background with ios7_white text,
 * then gives the chosen one the navbutton background and ios_blue_color text, so at most one
 * button stands out. Outside code can call the same method to move the highlight without firing
 * the callback.
 */
package com.valvozo.camera.effect.oldfilm.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvozo.camera.effect.oldfilm.R;
import com.valvozo.camera.effect.oldfilm.data.FilterType;

/**
 * 底部选项列表
 */

public class MainBottomBar extends LinearLayout {

    @BindView(R.id.nonefilterbutton)
    TextView nonefilterbutton;
    @BindView(R.id.filterbutton)
    TextView filterbutton;
    @BindView(R.id.adjustbutton)
    TextView adjustbutton;
    @BindView(R.id.lightshadowbutton)
    TextView lightshadowbutton;
    @BindView(R.id.colorfilterbutton)
    TextView colorfilterbutton;
    @BindView(R.id.grainfilterbutton)
    TextView grainfilterbutton;
    @BindView(R.id.threedfilterbutton)
    TextView threedfilterbutton;
    @BindView(R.id.gradientfilterbutton)
    TextView gradientfilterbutton;

    /**
     * Stays null until setBottomBarCallBack is called; clicks before then only change the
     * highlight.
     */
    private BottomBarCallback callback;

    public MainBottomBar(Context context) {
        super(context);
        initView();
    }

    public MainBottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 重置所有选项为默认颜色
     */

    private void resetButtonColors() {
        // Returns all eight buttons to the unselected look; each new selection calls this first so
        // that the old highlight is cleared.
        int primaryColor = getResources().getColor(R.color.white);
        int accentColor = getResources().getColor(R.color.ios7_white);
        filterbutton.setBackgroundColor(primaryColor);
        filterbutton.setTextColor(accentColor);

        adjustbutton.setBackgroundColor(primaryColor);
        adjustbutton.setTextColor(accentColor);

        lightshadowbutton.setBackgroundColor(primaryColor);
        lightshadowbutton.setTextColor(accentColor);

        nonefilterbutton.setBackgroundColor(primaryColor);
        nonefilterbutton.setTextColor(accentColor);

        grainfilterbutton.setBackgroundColor(primaryColor);
        grainfilterbutton.setTextColor(accentColor);

        threedfilterbutton.setBackgroundColor(primaryColor);
        threedfilterbutton.setTextColor(accentColor);

        colorfilterbutton.setBackgroundColor(primaryColor);
        colorfilterbutton.setTextColor(accentColor);

        gradientfilterbutton.setBackgroundColor(primaryColor);
        gradientfilterbutton.setTextColor(accentColor);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.mainbottombar, this, true);
        // Binding must follow inflation because the fields are looked up inside the inflated view;
        // the handlers and resetButtonColors use them.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.grainfilterbutton)
    void onGrainFilterClicked() {
        // The highlight changes before the callback runs, so the callback sees the new selection
        // already on screen.
        setBottomButtonSelectedWithFuncType(FilterType.GrainFilter);
        if (callback != null) {
            callback.onFilterSelected(FilterType.GrainFilter);
        }
    }

    @OnClick(R.id.adjustbutton)
    void onAdjustClicked() {
        setBottomButtonSelectedWithFuncType(FilterType.AdjustFilter);
        if (callback != null) {
            callback.onFilterSelected(FilterType.AdjustFilter);
        }
    }

    @OnClick(R.id.colorfilterbutton)
    void onColorFilterClicked() {
        setBottomButtonSelectedWithFuncType(FilterType.ColorFilter);
        if (callback != null) {
            callback.onFilterSelected(FilterType.ColorFilter);
        }
    }

    @OnClick(R.id.filterbutton)
    void onFilterClicked() {
        setBottomButtonSelectedWithFuncType(FilterType.LookupFilter);
        if (callback != null) {
            callback.onFilterSelected(FilterType.LookupFilter);
        }
    }

    @OnClick(R.id.gradientfilterbutton)
    void onGradientFilterClicked() {
        setBottomButtonSelectedWithFuncType(FilterType.GradientFilter);
        if (callback != null) {
            callback.onFilterSelected(FilterType.GradientFilter);
        }
    }

    @OnClick(R.id.lightshadowbutton)
    void onLightShadowClicked() {
        setBottomButtonSelectedWithFuncType(FilterType.LightShadowFilter);
        if (callback != null) {
            callback.onFilterSelected(FilterType.LightShadowFilter);
        }
    }

    @OnClick(R.id.nonefilterbutton)
    void onNoneFilterClicked() {
        setBottomButtonSelectedWithFuncType(FilterType.NONEFILTER);
        if (callback != null) {
            callback.onFilterSelected(FilterType.NONEFILTER);
        }
    }

    @OnClick(R.id.threedfilterbutton)
    void onThreeDFilterClicked() {
        // Same order as the other handlers: highlight first, then notify.
        setBottomButtonSelectedWithFuncType(FilterType.ThreeD_EffectFilter);

        if (callback != null) {
            callback.onFilterSelected(FilterType.ThreeD_EffectFilter);
        }
    }

    /**
     * Replaces any earlier callback; passing null stops the notifications.
     */
    public void setBottomBarCallBack(BottomBarCallback callback) {
        this.callback = callback;
    }

    public void setBottomButtonSelectedWithFuncType(FilterType funcType) {
        // The reset runs even when no button matches, so an unmatched type clears every highlight.
        resetButtonColors();
        TextView btn = null;
        if (funcType == FilterType.LightShadowFilter) {
            btn = lightshadowbutton;
        } else if (funcType == FilterType.LookupFilter) {
            btn = filterbutton;
        } else if (funcType == FilterType.AdjustFilter) {
            btn = adjustbutton;
        } else if (funcType == FilterType.ColorFilter) {
            btn = colorfilterbutton;
        } else if (funcType == FilterType.ThreeD_EffectFilter) {
            btn = threedfilterbutton;
        } else if (funcType == FilterType.GrainFilter) {
            btn = grainfilterbutton;
        } else if (funcType == FilterType.GradientFilter) {
            btn = gradientfilterbutton;
        } else if (funcType == FilterType.NONEFILTER) {

        }
        // For NONEFILTER, or any type not in the chain, btn stays null, so every button keeps the
        // reset look, nonefilterbutton included.
        if (btn != null) {

            int secondColor = getResources().getColor(R.color.ios_blue_color);
            // The drawable replaces the plain colour that resetButtonColors set; the next reset
            // puts the colour back with setBackgroundColor.
            btn.setBackgroundResource(R.drawable.navbutton);
            btn.setTextColor(secondColor);
        }
    }

    /**
     * Receives the FilterType of every clicked button, including repeat clicks on the button that
     * is already selected.
     */
    public interface BottomBarCallback {
        void onFilterSelected(FilterType filterType);
    }
}

/*
 * Looks up each edit-screen view in the source view by id, stores it in the target's field, and
 * hooks three buttons to the target's click methods; unbind undoes all of it. Every lookup is
 * required, so a missing id or a wrong view type fails at bind time with the quoted field name in
 * the message. The three View fields keep the clicked views so unbind can still detach their
 * listeners after the target's fields are cleared. The constructor runs on the UI thread, once the
 * layout holding these ids exists.
 */
package com.valvozo.camera.effect.oldfilm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvozo.camera.effect.oldfilm.view.MainBottomBar;
import com.valvozo.camera.effect.oldfilm.view.filtercontainer.HujiBottomListView;

import util.MainTopBar;
import util.TwoLineSeekBar;
import util.edithandle.FuncBottomListView;
import util.edithandle.filters.ColorBlendHorizonScrollView;

/**
 * Binds the edit screen's views by id and wires the ad, random and date buttons.
 */
public class MainViewActivity_ViewBinding<T extends MainViewActivity> implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind return early.
   */
  protected T target;

  /**
   * Kept apart from target.adbutton, because unbind nulls the target's fields before it removes
   * the listeners.
   */
  private View viewAdButton;

  private View viewRandomFilter;

  private View viewRemoveDate;

  @UiThread
  public MainViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the three clickable views, each looked up once as a plain View and then cast to
    // ImageButton.
    View view;
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", FrameLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", MainTopBar.class);
    target.bottomcontainer = Utils.findRequiredViewAsType(source, R.id.bottomcontainer, "field 'bottomcontainer'", FrameLayout.class);
    target.mainbottombar = Utils.findRequiredViewAsType(source, R.id.mainbottombar, "field 'mainbottombar'", MainBottomBar.class);
    target.timeviewcontainer = Utils.findRequiredViewAsType(source, R.id.timeviewcontainer, "field 'timeviewcontainer'", FrameLayout.class);
    target.mimageContainer = Utils.findRequiredViewAsType(source, R.id.mimagecontainer, "field 'mimageContainer'", FrameLayout.class);
    target.colorfilterlistview = Utils.findRequiredViewAsType(source, R.id.colorfilterlistview, "field 'colorfilterlistview'", ColorBlendHorizonScrollView.class);
    target.hujigrainfilterlistview = Utils.findRequiredViewAsType(source, R.id.hujigrainfilterlistview, "field 'hujigrainfilterlistview'", HujiBottomListView.class);
    target.gradientfilterlistview = Utils.findRequiredViewAsType(source, R.id.gradientfilterlistview, "field 'gradientfilterlistview'", HujiBottomListView.class);
    target.hujithreedeffectlistview = Utils.findRequiredViewAsType(source, R.id.hujithreedeffectlistview, "field 'hujithreedeffectlistview'", HujiBottomListView.class);
    target.hujiaddblendfilterlistview = Utils.findRequiredViewAsType(source, R.id.hujiaddblendfilterlistview, "field 'hujiaddblendfilterlistview'", HujiBottomListView.class);
    target.hujifilterlistview = Utils.findRequiredViewAsType(source, R.id.hujifilterlistview, "field 'hujifilterlistview'", HujiBottomListView.class);
    target.adjustListView = Utils.findRequiredViewAsType(source, R.id.adjustlistview, "field 'adjustListView'", FuncBottomListView.class);
    target.adjustcontainer = Utils.findRequiredViewAsType(source, R.id.adjustcontainer, "field 'adjustcontainer'", FrameLayout.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.mseekbar, "field 'mSeekbar'", TwoLineSeekBar.class);
    target.comparebutton = Utils.findRequiredViewAsType(source, R.id.comparebutton, "field 'comparebutton'", ImageButton.class);
    target.originiamgeview = Utils.findRequiredViewAsType(source, R.id.originiamgeview, "field 'originiamgeview'", ImageView.class);
    // The layout id admoblayout is bound to the field adContainerView; the names differ on purpose
    // of the binding, not by the view type.
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.admoblayout, "field 'adContainerView'", FrameLayout.class);
    // The description names the method as well, so a failure message also points at the click
    // binding.
    view = Utils.findRequiredView(source, R.id.adbutton, "field 'adbutton' and method 'onAdButtonClicked'");
    target.adbutton = Utils.castView(view, R.id.adbutton, "field 'adbutton'", ImageButton.class);
    viewAdButton = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdButtonClicked();
      }
    });
    // Same pattern as the ad button: look up, cast into the field, keep the view, attach the
    // debounced click.
    view = Utils.findRequiredView(source, R.id.removedatebutton, "field 'removedateButton' and method 'onRemoveDateButtonClicked'");
    target.removedateButton = Utils.castView(view, R.id.removedatebutton, "field 'removedateButton'", ImageButton.class);
    viewRemoveDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveDateButtonClicked();
      }
    });
    // The random filter button follows the same pattern and is the last view bound.
    view = Utils.findRequiredView(source, R.id.randomfilterbutton, "field 'randomfilterbutton' and method 'onRandomFilterButtonClicked'");
    target.randomfilterbutton = Utils.castView(view, R.id.randomfilterbutton, "field 'randomfilterbutton'", ImageButton.class);
    viewRandomFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRandomFilterButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Returns early when unbind already ran.
    if (target == null) {
      return;
    }
    // Clearing the fields keeps the activity from holding its views after unbinding.
    target.rootview = null;
    target.topbar = null;
    target.bottomcontainer = null;
    target.mainbottombar = null;
    target.timeviewcontainer = null;
    target.mimageContainer = null;
    target.colorfilterlistview = null;
    target.hujigrainfilterlistview = null;
    target.gradientfilterlistview = null;
    target.hujithreedeffectlistview = null;
    target.hujiaddblendfilterlistview = null;
    target.hujifilterlistview = null;
    target.adjustListView = null;
    target.adjustcontainer = null;
    target.mSeekbar = null;
    target.comparebutton = null;
    target.originiamgeview = null;
    target.adContainerView = null;
    target.adbutton = null;
    target.removedateButton = null;
    target.randomfilterbutton = null;
    // Removing the listeners drops the anonymous classes that capture the target.
    viewAdButton.setOnClickListener(null);
    viewAdButton = null;
    viewRemoveDate.setOnClickListener(null);
    viewRemoveDate = null;
    viewRandomFilter.setOnClickListener(null);
    viewRandomFilter = null;
    // Cleared last, so the guard above makes any later unbind a no-op.
    this.target = null;
  }
}

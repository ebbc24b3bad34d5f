/*
 * Binds AppPurchaseActivity's view fields and click handlers from a source view, and releases them
 * in unbind. The constructor looks up each required view by id, casts it into the target's field,
 * and wires the two buttons to unlockAllClicked and unlockFilterClicked through debouncing
 * listeners. unbind nulls the same fields, detaches those listeners and drops the target.
 */
package com.valvozo.camera.effect.oldfilm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eightbitlab.com.blurview.BlurView;

public class AppPurchaseActivity_ViewBinding<T extends AppPurchaseActivity> implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind call return at once.
   */
  protected T target;

  /**
   * Kept separately so unbind can still clear the click listener after the target's own fields are
   * nulled.
   */
  private View viewUnlockAll;

  private View viewUnlockFilter;

  @UiThread
  public AppPurchaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups fail with a message naming the field when the layout lacks
    // that id.
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", BlurView.class);
    target.textview_unlockall_price = Utils.findRequiredViewAsType(source, R.id.textview_unlockall_price, "field 'textview_unlockall_price'", TextView.class);
    target.textview_unlockfilter_content = Utils.findRequiredViewAsType(source, R.id.textview_unlockfilter_content, "field 'textview_unlockfilter_content'", TextView.class);
    target.textview_unlockfilter_title = Utils.findRequiredViewAsType(source, R.id.textview_unlockfilter_title, "field 'textview_unlockfilter_title'", TextView.class);
    target.textview_unlockfilter_price = Utils.findRequiredViewAsType(source, R.id.textview_unlockfilter_price, "field 'textview_unlockfilter_price'", TextView.class);
    // Each button is looked up once, stored in the target's field, and also used to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.button_unlocall, "field 'button_unlocall' and method 'unlockAllClicked'");
    target.button_unlocall = Utils.castView(view, R.id.button_unlocall, "field 'button_unlocall'", LinearLayout.class);
    viewUnlockAll = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unlockAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_unlockfilter, "field 'button_unlockfilter' and method 'unlockFilterClicked'");
    target.button_unlockfilter = Utils.castView(view, R.id.button_unlockfilter, "field 'button_unlockfilter'", LinearLayout.class);
    viewUnlockFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unlockFilterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      return;
    }
    target.blurView = null;
    target.textview_unlockall_price = null;
    target.textview_unlockfilter_content = null;
    target.textview_unlockfilter_title = null;
    target.textview_unlockfilter_price = null;
    target.button_unlocall = null;
    target.button_unlockfilter = null;

    // The views must be kept until here, because the target's fields are already null.
    viewUnlockAll.setOnClickListener(null);
    viewUnlockAll = null;
    viewUnlockFilter.setOnClickListener(null);
    viewUnlockFilter = null;
    this.target = null;
  }
}

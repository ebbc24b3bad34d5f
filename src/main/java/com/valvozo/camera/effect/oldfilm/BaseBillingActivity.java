/*
 * Keeps one lazily made progress dialog per activity, shown with a message and dismissed when a
 * purchase finishes.
 */
package com.valvozo.camera.effect.oldfilm;

import android.app.ProgressDialog;

/**
 * Adds the loading dialog shown while a save or a purchase runs.
 */
public class BaseBillingActivity extends BaseActivity {
    private ProgressDialog loadingDialog;

    public void prepareLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Not cancelable, so only dismissLoadingDialog hides it.
            loadingDialog.setCancelable(false);
        }
    }

    public void showLoadingDialog(String message) {
        prepareLoadingDialog();
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void onPurchaseFinished() {
        dismissLoadingDialog();
    }
}

/*
 * Closes the dialog it is attached to, then finishes the given MainViewActivity, so choosing that
 * button leaves the screen.
 */
package com.valvozo.camera.effect.oldfilm;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final MainViewActivity activity;
    FinishOnClickListener(MainViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}

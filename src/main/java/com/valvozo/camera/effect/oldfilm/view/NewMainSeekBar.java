/*
 * A seek bar that only adds constructors, both calling an empty init, so it behaves exactly like
 * AppCompatSeekBar.
 */
package com.valvozo.camera.effect.oldfilm.view;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

public class NewMainSeekBar extends AppCompatSeekBar {

    private void init() {
    }

    public NewMainSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewMainSeekBar(Context context) {
        super(context);
        init();
    }
}

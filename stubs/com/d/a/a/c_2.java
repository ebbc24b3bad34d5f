// Stand-in for a chained view-animation helper: fades the alpha of the given views with one
// ObjectAnimator each. a(views) picks the views, b(from, to) the alpha range, a(ms) the
// duration, c() starts.
package com.d.a.a;

import android.animation.ObjectAnimator;
import android.view.View;

public class c_2 {

    private final View[] views;
    private float from;
    private float to;
    private long duration;

    private c_2(View[] views) {
        this.views = views;
    }

    public static c_2 a(View... views) {
        return new c_2(views);
    }

    public c_2 b(float from, float to) {
        this.from = from;
        this.to = to;
        return this;
    }

    public c_2 a(long ms) {
        duration = ms;
        return this;
    }

    public void c() {
        for (View v : views) {
            ObjectAnimator.ofFloat(v, View.ALPHA, from, to).setDuration(duration).start();
        }
    }
}

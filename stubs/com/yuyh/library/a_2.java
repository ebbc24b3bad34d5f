// Stand-in for the first-run guide library: an overlay (a RelativeLayout with a translucent dark
// background) added over the activity's content (android.R.id.content), holding the guide view at
// x, y with the given params. No highlight is drawn, so the target's shape is not used.
// a() shows, b() dismisses, c() tells whether it is showing. A tap on the overlay tells the
// listener's a(View) about the target view, then dismisses the guide when dismissOnTouch.
// The listener's a() is called on show, b() on dismiss.
package com.yuyh.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class a_2 {

    /** Builder. */
    public static class a_3 {
        private final Activity activity;
        private View target;
        private View guide;
        private int x;
        private int y;
        private RelativeLayout.LayoutParams params;
        private boolean dismissOnTouch;

        public a_3(Activity activity) {
            this.activity = activity;
        }

        /** The view the guide points at; shape would choose its highlight, none is drawn here. */
        public a_3 a(View target, int shape) {
            this.target = target;
            return this;
        }

        /** The guide view, placed at x, y (screen coordinates) with params. */
        public a_3 a(View guide, int x, int y, RelativeLayout.LayoutParams params) {
            this.guide = guide;
            this.x = x;
            this.y = y;
            this.params = params;
            return this;
        }

        public a_3 a(boolean dismissOnTouch) {
            this.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }

    private final a_3 b;
    private final RelativeLayout overlay;
    private com.yuyh.library.b.a_2 listener;

    private a_2(a_3 builder) {
        b = builder;
        overlay = new RelativeLayout(builder.activity);
        overlay.setBackgroundColor(0x99000000);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(b.target);
                }
                if (b.dismissOnTouch) {
                    b();
                }
            }
        });
    }

    public void a(com.yuyh.library.b.a_2 listener) {
        this.listener = listener;
    }

    /** Shows the overlay; x, y are turned from screen into content coordinates. */
    public void a() {
        ViewGroup content = (ViewGroup) b.activity.findViewById(android.R.id.content);
        int[] at = new int[2];
        content.getLocationOnScreen(at);
        b.params.leftMargin = b.x - at[0];
        b.params.topMargin = b.y - at[1];
        overlay.addView(b.guide, b.params);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.a();
        }
    }

    /** Dismisses the overlay if it is showing. */
    public void b() {
        if (c()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            if (listener != null) {
                listener.b();
            }
        }
    }

    public boolean c() {
        return overlay.getParent() != null;
    }
}

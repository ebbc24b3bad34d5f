// Stand-in for the blur view library: a plain FrameLayout, no blur here. The chained setup calls
// (root view, frame background, blur algorithm, radius, auto update) return the view itself.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Root view to blur. */
    public BlurView a(ViewGroup rootView) {
        // Drops the root, and below every setup argument too; the library's view blurs that root
        // behind its children.
        return this;
    }

    /** Frame background. */
    public BlurView a(Drawable frameBackground) {
        return this;
    }

    /** Blur algorithm. */
    public BlurView a(com.c.a.a_2 algorithm) {
        return this;
    }

    /** Blur radius. */
    public BlurView a(float radius) {
        return this;
    }

    /** Auto update. */
    public BlurView a(boolean enabled) {
        return this;
    }
}

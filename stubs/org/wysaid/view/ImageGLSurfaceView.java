// Stand-in for the CGE GL image renderer: a plain ImageView, no GL here. It shows the bitmap
// unfiltered, keeps the last filter config string, calls the surface-created callback once it is
// attached to a window, and hands back the shown bitmap as the result.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageGLSurfaceView extends ImageView {

    /** Display mode. */
    public enum a_2 {
        DISPLAY_ASPECT_FIT
    }

    /** Surface created. */
    public interface b_2 {
        void a();
    }

    /** Result bitmap. */
    public interface c_2 {
        void a(Bitmap bitmap);
    }

    private Bitmap bitmap;
    private String filterConfig;
    private b_2 surfaceCreatedCallback;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called at once if already attached, else from onAttachedToWindow; once only. */
    public void setSurfaceCreatedCallback(b_2 cb) {
        if (isAttachedToWindow()) {
            // Runs on the main thread here; the library calls it on its GL thread once the surface
            // exists.
            cb.a();
        } else {
            surfaceCreatedCallback = cb;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceCreatedCallback != null) {
            b_2 cb = surfaceCreatedCallback;
            surfaceCreatedCallback = null;
            cb.a();
        }
    }

    /** DISPLAY_ASPECT_FIT, the only mode, fits the whole image into the view. */
    public void setDisplayMode(a_2 mode) {
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    /** The last config string given to setFilterWithConfig. */
    public String getFilterConfig() {
        return filterConfig;
    }

    /** Release: drops the bitmap. */
    public void a() {
        bitmap = null;
        setImageDrawable(null);
    }

    /** Hands the shown (unfiltered) bitmap to cb, synchronously. */
    public void a(c_2 cb) {
        // Calls back at once on the caller's thread; the library reads the filtered result on its
        // GL thread first.
        cb.a(bitmap);
    }
}

/*
 * A custom View that keeps its own float range and value, paints them in onDraw and turns touches
 * into values. setRange stores a new range and re-clamps the current value into it, while setValue
 * and reset only redraw. Listeners hear only about touch-driven changes: onSeekDown before the
 * first value on ACTION_DOWN, onSeekMoving on each move, then onSeekChanged followed by
 * onSeekStopped on release or cancel.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valvozo.camera.effect.oldfilm.R;

/**
 * Horizontal seek bar that draws the full track, a second line from the default value to the
 * current value, and a round thumb. x maps linearly onto [min, max] between the thumb radii.
 */
public class TwoLineSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius in pixels; it also insets both ends of the track, so the thumb's edge stays inside
     * the padding at min and max.
     */
    private final float thumbRadius;

    /**
     * The range is [0, 1] with step 0, meaning no snapping, until setRange is called.
     */
    private float min = 0f;
    private float max = 1f;
    private float defaultValue = 0f;
    private float step = 0f;
    private float value = 0f;

    private OnSeekDownListener seekDownListener;
    private OnSeekChangeListener seekChangeListener;

    public TwoLineSeekBar(Context context) {
        this(context, null);
    }

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // With density 2 this gives a 16 px thumb radius, a 4 px track and a 6 px value line.
        thumbRadius = 8 * density;
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setColor(getResources().getColor(R.color.ios7_white));
        valuePaint.setStrokeWidth(3 * density);
        valuePaint.setColor(getResources().getColor(R.color.ios_blue_color));
    }

    /** Puts the value back to the default value of the current range. */
    public void reset() {
        value = defaultValue;
        invalidate();
    }

    public void setRange(float min, float max, float defaultValue, float step) {
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
        this.step = step;
        // Re-applies the old value so it is clamped into the new range; value is not moved to the
        // new default. For example, value 0.8 with the new range [-1, 0.5] becomes 0.5.
        setValue(value);
    }

    public void setValue(float value) {
        // For example, with range [0, 100], 130 becomes 100 and -5 becomes 0.
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setOnSeekDownListener(OnSeekDownListener listener) {
        this.seekDownListener = listener;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.seekChangeListener = listener;
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // Both paddings and one thumb radius at each end are excluded. The floor of 1 keeps
        // xToValue from dividing by zero before layout, when getWidth is still 0.
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius - left());
    }

    private float valueToX(float v) {
        // When min equals max, every value maps to the left end instead of dividing by zero. For
        // example, with left 20, width 200 and range [-100, 100], v = 0 gives 20 + 100/200 × 200 =
        // 120.
        return max == min ? left() : left() + (v - min) / (max - min) * trackWidth();
    }

    /** Maps x onto the range, snapped to step and kept inside [min, max]. */
    private float xToValue(float x) {
        float v = min + (x - left()) / trackWidth() * (max - min);
        if (step > 0) {
            // Snapping counts from min, not from zero. For example, with min 0 and step 5, v =
            // 12.6 gives round(2.52) = 3, so 15.
            v = min + Math.round((v - min) / step) * step;
        }
        // Touches past either end produce values outside the range before this clamp. For example,
        // with range [0, 10] and step 2, a touch past the right end gives v = 12, which snaps to
        // 12 and is clamped to 10.
        return Math.max(min, Math.min(max, v));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical centre of the content area between top and bottom padding.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = valueToX(value);
        canvas.drawLine(left(), cy, left() + trackWidth(), cy, trackPaint);
        // Drawn after the track so it covers it, from the default to the thumb; it grows left or
        // right of the default and has zero length when value equals the default.
        canvas.drawLine(valueToX(defaultValue), cy, x, cy, valuePaint);
        // valuePaint keeps Paint's default FILL style, so the thumb is a filled disc in the value
        // line's colour.
        canvas.drawCircle(x, cy, thumbRadius, valuePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from intercepting the rest of this drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (seekDownListener != null) {
                    // Called before setValue, so the value still holds its pre-touch state at this
                    // point.
                    seekDownListener.onSeekDown();
                }
                // The value jumps to the touch point, but no change is reported; a tap without a
                // move is reported only on ACTION_UP.
                setValue(xToValue(event.getX()));
                break;
            case MotionEvent.ACTION_MOVE:
                setValue(xToValue(event.getX()));
                if (seekChangeListener != null) {
                    // The second argument is the range width, not max; for range [-100, 100] it is
                    // 200.
                    seekChangeListener.onSeekMoving(value, max - min);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (seekChangeListener != null) {
                    // ACTION_CANCEL also reports the current value as the final one.
                    seekChangeListener.onSeekChanged(value, max - min);
                    seekChangeListener.onSeekStopped();
                }
                break;
        }
        // Returning true for every action claims the gesture, so the later MOVE and UP events
        // reach this view.
        return true;
    }

    public interface OnSeekDownListener {
        void onSeekDown();
    }

    public interface OnSeekChangeListener {
        void onSeekStopped();

        void onSeekChanged(float value, float totalRange);

        void onSeekMoving(float value, float total);
    }
}

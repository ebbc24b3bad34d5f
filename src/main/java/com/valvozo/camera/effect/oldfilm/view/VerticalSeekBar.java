/*
 * Turns the stock SeekBar upright by swapping width and height while measuring and on size
 * changes, and by rotating the canvas a quarter turn before the parent draws. Touch handling is
 * taken over here: moves map the touch's y to progress, with max at the top and 0 at the bottom,
 * and the listener stored here hears about starts, stops and changes. setProgressAndThumb lets
 * code set the value and send the same change notice.
 */
package com.valvozo.camera.effect.oldfilm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * 竖直拖动条,用默认的SeekBar做了旋转达到想要的效果
 */

public class VerticalSeekBar extends SeekBar {

    /**
     * Kept here instead of passed to the parent, so the parent's touch code never calls it; only
     * the calls in this class reach it.
     */
    private SeekBar.OnSeekBarChangeListener listener;
    /**
     * The last value reported to the listener; a value is reported only when it differs, which
     * stops repeats during a drag.
     */
    private int lastProgress = 0;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public synchronized int getMaximum() {
        return getMax();
    }

    protected void onDraw(Canvas c) {
        // Rotating by -90 makes the horizontal drawing run from bottom to top, and translating by
        // -height moves it back inside the view's bounds.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are swapped so the parent measures as if it were horizontal, and the result is
        // then swapped back for the upright view.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The parent receives its sizes swapped to match the rotated drawing.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false so that the event can go to other views.
        if (!isEnabled())
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                setPressed(true);
                setSelected(true);
                break;
            case MotionEvent.ACTION_UP:

                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                setPressed(false);
                setSelected(false);
                break;
            case MotionEvent.ACTION_MOVE:
                super.onTouchEvent(event);
                // Example: max 100, height 400 and y 100 give 100 - 25 = 75; a y above the top
                // clamps to max, and a y below the bottom clamps to 0.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > getMax()) {
                    progress = getMax();
                }
                setProgress(progress);
                if (progress != lastProgress) {
                    lastProgress = progress;
                    if (listener != null)
                        listener.onProgressChanged(this, progress, true);
                }
                // Re-runs the swapped size change at the current size after the progress changes,
                // the same step that setProgressAndThumb takes.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                setPressed(true);
                setSelected(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(event);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                setPressed(false);
                setSelected(false);
                break;
        }
        // Every event is consumed while the bar is enabled, so the parent views never get the
        // drag.
        return true;
    }

    public synchronized void setMaximum(int maximum) {
        setMax(maximum);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        listener = l;
    }

    public synchronized void setProgressAndThumb(int progress) {
        // Only this method and a drag update lastProgress, so values set through plain setProgress
        // are not seen by this check.
        setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);

        if (progress != lastProgress) {
            lastProgress = progress;
            // fromUser is passed as true here as well, even though the call comes from code.
            if (listener != null)
                listener.onProgressChanged(this, progress, true);
        }
    }
}

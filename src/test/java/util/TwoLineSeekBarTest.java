/*
 * Drags a TwoLineSeekBar with synthetic touch events and checks the exact sequence of listener
 * calls and the numbers each call carries.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwoLineSeekBarTest {
    @Test // job: a drag on the seek bar gives a stepped value and the listener calls in order
    public void dragReportsSteppedValueInOrder() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TwoLineSeekBar bar = new TwoLineSeekBar(a);
        a.setContentView(bar);
        // The layout must run before touches, or getWidth is 0 and every x below collapses onto
        // the left inset.
        shadowOf(Looper.getMainLooper()).idle();
        // As the expected calls show, values from this range snap to multiples of 0.5 between 0
        // and 2.
        bar.setRange(0, 2, 1, 0.5f);
        List<String> calls = new ArrayList<>();
        bar.setOnSeekDownListener(() -> calls.add("down"));
        bar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener() {
            public void onSeekStopped() { calls.add("stopped"); }
            public void onSeekChanged(float v, float range) { calls.add("changed " + v + " " + range); }
            public void onSeekMoving(float v, float total) { calls.add("moving " + v); }
        });
        // The track is taken as the bar width minus an 8 dp inset on each side. x = r + v / 2 × w
        // maps a value v in 0..2 linearly onto it, so v = 1 lands in the middle.
        float r = 8 * a.getResources().getDisplayMetrics().density, w = bar.getWidth() - 2 * r;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] values = {1f, 0.1f, 1.4f, 1.4f};
        for (int i = 0; i < actions.length; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], r + values[i] / 2 * w, 10, 0));
        }
        // DOWN only gives "down", without a moving call. The MOVEs to 0.1 and 1.4 snap to 0.0 and
        // 1.5. UP gives changed with the final value and the 2.0 range, then stopped.
        assertEquals(Arrays.asList("down", "moving 0.0", "moving 1.5", "changed 1.5 2.0", "stopped"), calls);
    }
}

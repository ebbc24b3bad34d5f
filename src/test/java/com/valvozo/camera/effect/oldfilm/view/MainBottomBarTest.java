/*
 * Checks MainBottomBar on its own in a plain activity. Each of the eight buttons, tapped in turn,
 * must report its FilterType once through the callback. Afterwards only the tapped button may show
 * blue text on a GradientDrawable, while every other button shows ios7_white text on a white
 * ColorDrawable. NONE reports NONEFILTER and leaves all eight in that reset state.
 */
package com.valvozo.camera.effect.oldfilm.view;

import static com.valvozo.camera.effect.oldfilm.data.FilterType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.valvozo.camera.effect.oldfilm.R;
import com.valvozo.camera.effect.oldfilm.data.FilterType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainBottomBarTest {
    @Test // job: a tapped panel button is highlighted alone and reported; NONE leaves all reset
    public void tapHighlightsTheButtonAndReportsItsType() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MainBottomBar bar = new MainBottomBar(a);
        a.setContentView(bar);
        List<FilterType> got = new ArrayList<>();
        // got::add records every report, so its size counts callbacks, which must be exactly i + 1
        // after the i-th tap.
        bar.setBottomBarCallBack(got::add);
        // b and t are parallel arrays: tapping b[i] must report t[i].
        TextView[] b = {bar.filterbutton, bar.adjustbutton, bar.lightshadowbutton, bar.colorfilterbutton,
                bar.grainfilterbutton, bar.threedfilterbutton, bar.gradientfilterbutton, bar.nonefilterbutton};
        FilterType[] t = {LookupFilter, AdjustFilter, LightShadowFilter, ColorFilter, GrainFilter,
                ThreeD_EffectFilter, GradientFilter, NONEFILTER};
        int blue = a.getColor(R.color.ios_blue_color), grey = a.getColor(R.color.ios7_white);
        for (int i = 0; i < b.length; i++) {
            b[i].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i + 1, got.size());
            assertEquals(t[i], got.get(i));
            for (int j = 0; j < b.length; j++) {
                // on holds only for the tapped button and never for NONE. At i = 7, every j
                // therefore expects grey text and the white background.
                boolean on = j == i && t[i] != NONEFILTER;
                assertEquals(on ? blue : grey, b[j].getCurrentTextColor());
                // An off button's background is cast to ColorDrawable, so any other drawable there
                // fails with ClassCastException rather than a plain assertion.
                assertTrue(on ? b[j].getBackground() instanceof GradientDrawable
                        : ((ColorDrawable) b[j].getBackground()).getColor() == a.getColor(R.color.white));
            }
        }
    }
}

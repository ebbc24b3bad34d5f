/*
 * Checks FilterChain's config building. Each active effect adds one CGE rule to the string that
 * buildConfig returns. Empty image names and null items take their rules back out. setIntensity
 * writes the rebuilt string into an ImageGLSurfaceView, and getFilterConfig reads it back.
 */
package newgpuimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.wysaid.view.ImageGLSurfaceView;

import util.edithandle.filters.ColorBlendItem;
import util.edithandle.filters.EffectType;
import util.edithandle.filters.ThreeDEffectItem;

@RunWith(RobolectricTestRunner.class)
public class FilterChainTest {
    @Test // job: the effect chain becomes one CGE rule string of the active effects
    public void buildConfigHoldsEachActiveEffectWithItsValue() {
        FilterChain c = new FilterChain();
        // A new chain has no active effect, so its config is the empty string rather than null or
        // a blank.
        assertEquals("", c.buildConfig());
        c.setLookupImage("l.png");
        c.setBlendImage("b.png");
        c.setGrainImage("g.png");
        c.setGradientImage("d.png");
        c.setThreeDEffect(new ThreeDEffectItem("e", 2f, 0.5f));
        c.setColorBlend(new ColorBlendItem("r", 0xFFFF0000));
        c.getConfig(EffectType.ColorBlend).value = 0.5f;
        c.getConfig(EffectType.CONTRAST).value = 1.5f;
        c.getConfig(EffectType.LEVEL_Dark).value = 0.2f;
        c.getConfig(EffectType.LEVEL_Light).value = 0.25f;
        String s = c.buildConfig();
        // The expected rules show the derived numbers. ColorBlend's value of 0.5 prints as 50.0.
        // 0xFFFF0000 becomes 1.0 0.0 0.0 1.0. Level carries Dark 0.2, then 1 − 0.25 = 0.75 from
        // Light, then 1.0. Blend, grain and gradient print 100.0, 50.0 and 50.0 without being set
        // here.
        for (String rule : new String[]{"@adjust lut l.png 1.0", "@blend add b.png 100.0", "@blend ol g.png 50.0",
                "@blend sl d.png 50.0", "@style emboss 0.5 2.0 0.5", "@pixblend ol 1.0 0.0 0.0 1.0 50.0",
                "@adjust contrast 1.5", "@adjust level 0.2 0.75 1.0"}) {
            // contains ignores the order of the rules; s is the failure message, so the whole
            // string is printed when a rule is missing.
            assertTrue(s, s.contains(rule));
        }
        c.setLookupImage("");
        c.setBlendImage("");
        c.setGrainImage("");
        c.setGradientImage("");
        c.setThreeDEffect(null);
        c.setColorBlend(null);
        // The exact match proves that cleared effects leave no trace and that the remaining rules
        // join with single spaces, contrast first and no space at either end.
        assertEquals("@adjust contrast 1.5 @adjust level 0.2 0.75 1.0", c.buildConfig());
    }

    @Test // job: moving an effect's strength pushes the rebuilt config to the image view
    public void setIntensityPushesTheConfigToTheView() {
        FilterChain c = new FilterChain();
        ImageGLSurfaceView v = new ImageGLSurfaceView(RuntimeEnvironment.getApplication(), null);
        c.setGrainImage("g.png");
        // The view is never attached, and only the recorded string is checked. Strength 0.2 prints
        // as 20.0, so value × 100 is the blend percentage.
        c.setIntensity(0.2f, EffectType.Grain, v);
        assertEquals("@blend ol g.png 20.0", v.getFilterConfig());
        // A strength of 0 drops the grain rule entirely, so the config falls back to the empty
        // string.
        c.setIntensity(0f, EffectType.Grain, v);
        assertEquals("", v.getFilterConfig());
    }
}

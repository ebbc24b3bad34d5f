/*
 * Builds an ImageTextButton from an attribute set with itbText "Save" and itbTextSize "20px" at
 * xhdpi. The inner text view must keep the text and a size of exactly 20 pixels.
 */
package com.valvozo.camera.effect.oldfilm.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.valvozo.camera.effect.oldfilm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ImageTextButtonTest {
    @Test // a text size given in the layout is shown at that size, not scaled again
    public void layoutTextSizeIsKept() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ImageTextButton button = new ImageTextButton(a, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itbText, "Save").addAttribute(R.attr.itbTextSize, "20px").build());
        assertEquals("Save", button.getTextView().getText().toString());
        // At xhdpi, a second density scaling would turn 20 px into 40, so the zero-tolerance check
        // catches any rescale.
        assertEquals(20f, button.getTextView().getTextSize(), 0f);
    }
}

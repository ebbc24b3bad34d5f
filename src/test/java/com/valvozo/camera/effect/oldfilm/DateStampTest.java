/*
 * Draws a date onto a plain grey 400×300 bitmap and checks where the result differs from grey.
 * Every changed pixel must have x and y of at least 200. More than 100 pixels must change, and the
 * output must keep the 400-pixel source width.
 */
package com.valvozo.camera.effect.oldfilm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DateStampTest {
    @Test // job: the date is drawn at the bottom right of the picture, the rest is left alone
    public void drawsTheDateAtTheBottomRight() {
        // A single erase colour on ARGB_8888 lets an exact comparison with Color.GRAY find every
        // drawn pixel.
        Bitmap src = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.GRAY);
        Bitmap out = DateStamp.draw(src, RuntimeEnvironment.getApplication(), new Date());
        int changed = 0;
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 400; x++) {
                if (out.getPixel(x, y) != Color.GRAY) {
                    // The message names the failing pixel, so "150,250" would show that x fell
                    // below 200.
                    assertTrue(x + "," + y, x >= 200 && y >= 200);
                    changed++;
                }
            }
        }
        assertTrue(changed > 100);
        assertEquals(400, out.getWidth());
    }
}

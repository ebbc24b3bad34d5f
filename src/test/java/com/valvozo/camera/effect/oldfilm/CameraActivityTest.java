/*
 * Robolectric tests that drive CameraActivity through its pictureCallback, preview and focusView
 * fields, with camera permission granted and FilterPrefs.currentImage reset before each test. Each
 * test builds the activity with setup and feeds it either a 2000×1000 JPEG or undecodable bytes.
 * Together they check that a picture becomes FilterPrefs.currentImage scaled to 1400×700, and that
 * EXTRA_RETURN_RESULT chooses between returning a result and opening MainViewActivity. They also
 * check that bad bytes leave the state alone and show a toast, and that a tap shows the focus
 * frame until main-thread work hides it.
 */
package com.valvozo.camera.effect.oldfilm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.valvozo.camera.effect.oldfilm.data.FilterPrefs;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics gives real Bitmap encoding and decoding, so the JPEG made in makePicture decodes
 * to its true size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {
    private byte[] jpeg;

    @Before
    public void makePicture() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // currentImage is static, so it is cleared here to keep one test's picture from leaking
        // into the next.
        FilterPrefs.currentImage = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Only the size matters, not the pixels: the long side of 2000 exceeds 1400, so the
        // downscale is visible.
        Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        jpeg = out.toByteArray();
    }

    private CameraActivity open(boolean returnResult) {
        Intent intent = new Intent().putExtra(CameraActivity.EXTRA_RETURN_RESULT, returnResult);
        // setup runs the activity through create, start and resume, so its views and callback
        // exist before the test body.
        return Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    }

    @Test
    public void withTheExtraThePictureIsReturned() {
        CameraActivity activity = open(true);
        // Calls the callback directly with a null camera, skipping any real capture.
        activity.pictureCallback.onPictureTaken(jpeg, null);
        // 2000 × 0.7 = 1400 and 1000 × 0.7 = 700, so the 2:1 ratio is kept.
        assertEquals(1400, FilterPrefs.currentImage.getWidth());
        assertEquals(700, FilterPrefs.currentImage.getHeight());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // Returning a result must not also start another screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutTheExtraTheEditScreenOpens() {
        CameraActivity activity = open(false);
        activity.pictureCallback.onPictureTaken(jpeg, null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainViewActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aPictureThatDoesNotDecodeChangesNothing() {
        Bitmap before = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        FilterPrefs.currentImage = before;
        CameraActivity activity = open(true);
        // Three bytes are not a JPEG, so decoding fails.
        activity.pictureCallback.onPictureTaken(new byte[]{1, 2, 3}, null);
        assertSame(before, FilterPrefs.currentImage);
        assertFalse(activity.isFinishing());
        // The toast text is compared exactly, so rewording the message breaks this test.
        assertEquals("The picture could not be read", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapShowsTheFocusFrameUntilItsMessageHidesIt() throws Exception {
        CameraActivity activity = open(false);
        long now = SystemClock.uptimeMillis();
        // A single DOWN at (50, 50) with meta state 0 is enough to show the frame.
        activity.preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertEquals(View.VISIBLE, activity.focusView.getVisibility());
        // Sleeps and idles the main looper in turns, at most 50 × 100 ms ≈ 5 s, stopping as soon
        // as the frame is no longer visible; each idle runs the main-thread messages that are due.
        for (int i = 0; i < 50 && activity.focusView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // INVISIBLE, not GONE, is the state expected once the frame is hidden.
        assertEquals(View.INVISIBLE, activity.focusView.getVisibility());
    }
}

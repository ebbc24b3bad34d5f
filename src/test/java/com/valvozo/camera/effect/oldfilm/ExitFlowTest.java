/*
 * Checks what back does. On the edit screen with ads, back opens a YES/NO dialog. With ads
 * unlocked through AdUnlockHelper, back shows a toast and only a second press within two seconds
 * finishes. On the camera screen, back finishes at once. reset() clears PromoConfig and
 * FilterPrefs.currentImage, static state that other tests change.
 */
package com.valvozo.camera.effect.oldfilm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import ads.adlibrary.AdUnlockHelper;

import com.valvozo.camera.effect.oldfilm.data.FilterPrefs;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import promo.PromoConfig;

@RunWith(RobolectricTestRunner.class)
public class ExitFlowTest {
    @Before
    public void reset() {
        PromoConfig.packageName = "";
        PromoConfig.iconUrl = "";
        FilterPrefs.currentImage = null;
    }

    /**
     * Searches the dialog's decor view for views whose text matches and casts the first match to
     * Button. It throws if nothing matches or the match is not a Button.
     */
    private static Button button(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }

    // Job 10: with ads, back asks in a dialog; NO stays, YES opens the camera and finishes.
    @Test
    public void backOnTheEditScreenAsksFirst() {
        MainViewActivity a = Robolectric.buildActivity(MainViewActivity.class).setup().get();
        a.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        button(dialog, "NO").performClick();
        // Idling the looper lets the dismissal run before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        // The second press must build a new dialog rather than reshow the dismissed one.
        assertTrue(again != dialog && again.isShowing());
        button(again, "YES").performClick();
        // YES must start CameraActivity and finish the edit screen in the same click.
        assertEquals(CameraActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    // Job 10: with ads removed, a toast, and only a second press within two seconds finishes.
    @Test
    public void backWithoutAdsNeedsASecondPressInTime() {
        // The unlock is stored before the activity is built, so setup already sees ads as removed
        // and no dialog is created.
        AdUnlockHelper.setUnlocked(RuntimeEnvironment.getApplication(), true);
        MainViewActivity a = Robolectric.buildActivity(MainViewActivity.class).setup().get();
        a.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // 2001 ms of looper time puts the first press just outside the two-second window. The next
        // press therefore counts as a new first press, and only the one after it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    // Job 10: the camera screen leaves at once.
    @Test
    public void backOnTheCameraScreenFinishes() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        camera.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(camera.isFinishing());
    }
}

/*
 * Checks when the edit screen shows its promo button. An empty PromoConfig hides it. A set package
 * and icon url show it, and a click starts a view intent naming the package. All purchases
 * unlocked, or the package installed, hide it again. Each open() builds a fresh activity, so
 * visibility is decided at setup from the config, purchase prefs and package manager at that
 * moment.
 */
package com.valvozo.camera.effect.oldfilm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.valvozo.camera.effect.oldfilm.data.FilterPrefs;
import com.valvozo.camera.effect.oldfilm.prefs.PurchasePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import promo.PromoConfig;

@RunWith(RobolectricTestRunner.class)
public class PromoButtonTest {
    /**
     * Package to promote; it is absent from the shadow package manager until the test installs it.
     */
    private static final String PROMOTED = "com.example.promoted";

    @Before
    public void reset() {
        PromoConfig.packageName = "";
        PromoConfig.iconUrl = "";
        FilterPrefs.currentImage = null;
    }

    private static MainViewActivity open() {
        return Robolectric.buildActivity(MainViewActivity.class).setup().get();
    }

    // Job 11: the promo button shows only for a set, absent app (and no premium) and opens its store page.
    @Test
    public void promoButtonOpensTheStorePageOfAnAbsentApp() {
        assertEquals(View.GONE, open().adbutton.getVisibility());
        PromoConfig.packageName = PROMOTED;
        // The icon url points at an asset inside the app, so loading the icon reads no remote
        // source.
        PromoConfig.iconUrl = "file:///android_asset/resetimage5.jpg";
        MainViewActivity a = open();
        assertEquals(View.VISIBLE, a.adbutton.getVisibility());
        a.adbutton.performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains(PROMOTED));

        // The full unlock is turned on for one build and then back off, so only the installed
        // package can explain the last hidden state.
        PurchasePrefs.setAllUnlocked(a, true);
        assertEquals(View.GONE, open().adbutton.getVisibility());
        PurchasePrefs.setAllUnlocked(a, false);
        PackageInfo info = new PackageInfo();
        info.packageName = PROMOTED;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        assertEquals(View.GONE, open().adbutton.getVisibility());
    }
}

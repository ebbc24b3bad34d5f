/*
 * Tests the paid-item flow. Pro rows in the lookup and blend lists start AppPurchaseActivity for
 * result, while free rows apply their effect. The purchase screen labels itself by its
 * PURCHASE_TYPE extra and, with nothing owned, clears stored unlocks and ends a purchase unpaid. A
 * Boolean posted on EventBus makes an open edit screen drop its banner and row locks. Static
 * PromoConfig and FilterPrefs.currentImage are reset before each test.
 */
package com.valvozo.camera.effect.oldfilm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ads.adlibrary.AdUnlockHelper;

import com.valvozo.camera.effect.oldfilm.data.FilterListProvider;
import com.valvozo.camera.effect.oldfilm.data.FilterPrefs;
import com.valvozo.camera.effect.oldfilm.prefs.PurchasePrefs;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import promo.PromoConfig;
import util.edithandle.filters.LookupFilterItem;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {
    @Before
    public void reset() {
        PromoConfig.packageName = "";
        PromoConfig.iconUrl = "";
        FilterPrefs.currentImage = null;
    }

    /**
     * Runs every due main-looper task and sleeps 50 ms, up to 100 rounds, stopping once done is
     * true. The final check fails the test if the condition is still false after about 5 s.
     */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits until the adapter holds every lookup item and the last item's path no longer contains
     * "thumbbmp", which the test uses as the sign that thumbnails are built.
     */
    static MainViewActivity openEditScreen() throws InterruptedException {
        MainViewActivity a = Robolectric.buildActivity(MainViewActivity.class).setup().get();
        ArrayList<LookupFilterItem> lookups = FilterListProvider.getLookupItems();
        idleUntil(() -> a.hujifilterlistview.getAdapter().getItemCount() == lookups.size()
                && !lookups.get(lookups.size() - 1).imagePath.contains("thumbbmp"));
        return a;
    }

    /**
     * Scrolls and idles first, because findViewHolderForAdapterPosition returns null for rows not
     * laid out, such as 11 or 31.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The click must start AppPurchaseActivity for result with request code 3025 and the given
     * PURCHASE_TYPE. getNextStartedActivityForResult also removes that entry from the shadow's
     * queue.
     */
    private static void assertOpensPurchase(MainViewActivity a, View row, String type) {
        row.performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AppPurchaseActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(type, started.intent.getStringExtra("PURCHASE_TYPE"));
        assertEquals(3025, started.requestCode);
    }

    // Job 8: pro rows open the purchase screen, free rows are applied.
    @Test
    public void proRowsOpenThePurchaseScreenAndFreeRowsApply() throws Exception {
        MainViewActivity a = openEditScreen();
        // Row 1 of each list is free and reaches the config at once. Lookup row 11 and blend row
        // 31 are pro and open the purchase screen with PUTCHASE_FILTER and PUTCHASE_EFFECT.
        row(a.hujifilterlistview, 1).performClick();
        assertTrue(a.imageSurfaceView.getFilterConfig().contains("lut lookup_1.png"));
        assertOpensPurchase(a, row(a.hujifilterlistview, 11), "PUTCHASE_FILTER");
        row(a.hujiaddblendfilterlistview, 1).performClick();
        assertTrue(a.imageSurfaceView.getFilterConfig().contains("add light_1.png"));
        assertOpensPurchase(a, row(a.hujiaddblendfilterlistview, 31), "PUTCHASE_EFFECT");
    }

    /**
     * Builds the screen with the type extra, then waits until both the full-unlock and ad-free
     * flags read false, after the screen has matched stored unlocks against an inventory reporting
     * nothing owned.
     */
    private static AppPurchaseActivity openPurchase(String type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppPurchaseActivity.class).putExtra("PURCHASE_TYPE", type);
        AppPurchaseActivity p = Robolectric.buildActivity(AppPurchaseActivity.class, intent).setup().get();
        idleUntil(() -> !PurchasePrefs.isAllUnlocked(p) && !AdUnlockHelper.isAdFree(p));
        return p;
    }

    // Job 9: labels per type; the inventory answers unpaid and a purchase ends in onError.
    @Test
    public void purchaseScreenShowsItsItemAndEndsUnpaid() throws Exception {
        // Both flags start true, so the wait in openPurchase proves the screen itself cleared
        // them.
        PurchasePrefs.setAllUnlocked(RuntimeEnvironment.getApplication(), true);
        AdUnlockHelper.setUnlocked(RuntimeEnvironment.getApplication(), true);
        AppPurchaseActivity p = openPurchase("PUTCHASE_EFFECT");
        assertEquals(p.getString(R.string.unlock_color_effect_title), p.textview_unlockfilter_title.getText().toString());
        // No price comes from the inventory, so each price string is formatted with "-".
        assertEquals(p.getString(R.string.unlock_color_effect_price, "-"), p.textview_unlockfilter_price.getText().toString());
        assertEquals(p.getString(R.string.unlock_all_price, "-"), p.textview_unlockall_price.getText().toString());
        AppPurchaseActivity f = openPurchase("PUTCHASE_FILTER");
        assertEquals(f.getString(R.string.unlock_filter_title), f.textview_unlockfilter_title.getText().toString());
        assertEquals(f.getString(R.string.unlock_filter_price, "-"), f.textview_unlockfilter_price.getText().toString());

        // A loading dialog is shown by hand before unlock-all is clicked. Waiting for the latest
        // dialog to hide proves the purchase reached its error path, after which no unlock flag
        // may be set.
        f.showLoadingDialog("Purchasing");
        f.button_unlocall.performClick();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(PurchasePrefs.isAllUnlocked(f) || PurchasePrefs.isFilterUnlocked(f) || AdUnlockHelper.isAdFree(f));
    }

    // Job 9: the purchase event unlocks the open edit screen's pro rows and hides its banner.
    @Test
    public void purchaseEventDropsLocksAndBanner() throws Exception {
        MainViewActivity a = openEditScreen();
        // Before the event, the banner and the lock overlays on lookup row 11 and blend row 31 are
        // visible.
        assertEquals(View.VISIBLE, a.adContainerView.getVisibility());
        assertEquals(View.VISIBLE, row(a.hujifilterlistview, 11).findViewById(R.id.lockcontainer).getVisibility());
        assertEquals(View.VISIBLE, row(a.hujiaddblendfilterlistview, 31).findViewById(R.id.lockcontainer).getVisibility());
        PurchasePrefs.setAllUnlocked(a, true);
        AdUnlockHelper.setUnlocked(a, true);
        // The flags are written before the post, and the banner check follows without idling. The
        // screen must therefore read the flags and hide the banner while handling the post itself.
        EventBus.getDefault().post(Boolean.TRUE);
        assertEquals(View.GONE, a.adContainerView.getVisibility());
        assertEquals(View.GONE, row(a.hujifilterlistview, 11).findViewById(R.id.lockcontainer).getVisibility());
        assertEquals(View.GONE, row(a.hujiaddblendfilterlistview, 31).findViewById(R.id.lockcontainer).getVisibility());
    }
}

/*
 * Shows a purchase screen with two unlock offers: one for everything, and one that is either the
 * color effect or the filter, chosen by the PURCHASE_TYPE intent extra. onCreate binds the views
 * and paints prices cached in PurchasePrefs. It then starts the Checkout billing session,
 * registers a purchase flow and loads the inventory for three in-app SKUs. InventoryListener
 * writes the store's unlock flags and prices back into PurchasePrefs and redraws the screen, while
 * PurchaseListener records a finished purchase. Both post true on the default EventBus, and
 * billingClient is stopped in onDestroy.
 */
package com.valvozo.camera.effect.oldfilm;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.adlibrary.AdUnlockHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvozo.camera.effect.oldfilm.prefs.PurchasePrefs;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

public class AppPurchaseActivity extends BaseBillingActivity {

    @BindView(R.id.blurView)
    BlurView blurView;

    @BindView(R.id.button_unlocall)
    LinearLayout button_unlocall;

    @BindView(R.id.button_unlockfilter)
    LinearLayout button_unlockfilter;

    @BindView(R.id.textview_unlockall_price)
    TextView textview_unlockall_price;

    @BindView(R.id.textview_unlockfilter_title)
    TextView textview_unlockfilter_title;

    @BindView(R.id.textview_unlockfilter_price)
    TextView textview_unlockfilter_price;

    @BindView(R.id.textview_unlockfilter_content)
    TextView textview_unlockfilter_content;

    /**
     * Created during field initialisation but usable only after start() in onCreate; purchase
     * requests wait in whenReady until the billing service is connected.
     */
    private final ActivityCheckout billingClient = Checkout.forActivity(this, PicApplication.getInstance().getBilling());

    private Inventory inventory;

    /**
     * Defaults to the color-effect offer. Any non-null PURCHASE_TYPE extra replaces it, and every
     * value other than this string (case ignored) selects the filter offer.
     */
    private String purchaseType = "PUTCHASE_EFFECT";

    /**
     * Reads only cached values from PurchasePrefs, so it can run before billing has answered; a
     * missing price falls back to "-" inside the formatted string. It runs once in onCreate and
     * again after each inventory load.
     */
    private void refreshPrices() {
        String priceStringUnlockall = String.format(getResources().getString(R.string.unlock_all_price), PurchasePrefs.getUnlockAllPrice(this, "-"));
        String priceStringEffect = String.format(getResources().getString(R.string.unlock_color_effect_price), PurchasePrefs.getColorEffectPrice(this, "-"));
        String priceStringFilter = String.format(getResources().getString(R.string.unlock_filter_price), PurchasePrefs.getFilterPrice(this, "-"));

        // Once the product is owned, the label shows a status text instead of the price.
        if (PurchasePrefs.isAllUnlocked(this)) {
            textview_unlockall_price.setText("Restore successful");
        } else {
            textview_unlockall_price.setText(priceStringUnlockall);
        }

        // The second card's title, description and price follow purchaseType, so they match the
        // SKU that unlockFilterClicked buys.
        if (purchaseType.equalsIgnoreCase("PUTCHASE_EFFECT")) {
            textview_unlockfilter_content.setText(R.string.unlock_color_effect_desc);
            textview_unlockfilter_title.setText(R.string.unlock_color_effect_title);
            if (PurchasePrefs.isColorEffectUnlocked(this)) {
                textview_unlockfilter_price.setText("Restore successful");
            } else {
                textview_unlockfilter_price.setText(priceStringEffect);
            }
        } else {
            textview_unlockfilter_content.setText(R.string.unlock_filter_desc);
            textview_unlockfilter_title.setText(R.string.unlock_filter_title);
            if (PurchasePrefs.isFilterUnlocked(this)) {
                textview_unlockfilter_price.setText("Transaction successful");
            } else {
                textview_unlockfilter_price.setText(priceStringFilter);
            }
        }

    }

    /**
     * Passes blurView the content root, the window background drawable and a radius of 20f. It
     * runs last in onCreate, after ButterKnife has filled blurView.
     */
    private void setupBlur() {
        float radius = 20f;

        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        blurView.a(rootView)
                .a(windowBackground)
                .a(new com.c.a.a_2(this))
                .a(radius)
                .a(true);
    }

    /**
     * The request is queued until billing is ready. Its result reaches PurchaseListener through
     * the purchase flow created in onCreate, so it must not run before onCreate.
     */
    public void purchaseItem(final String item) {

        billingClient.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(BillingRequests requests) {
                requests.purchase("inapp", item, null, billingClient.getPurchaseFlow());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Checkout purchase flow finish and call PurchaseListener;
        // without it, completed purchases would go unrecorded here.
        billingClient.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_app);
        ButterKnife.bind(this);

        // A missing extra, or an intent without it, keeps the default offer.
        if (getIntent() != null) {
            String type = getIntent().getStringExtra("PURCHASE_TYPE");
            if (type != null) {
                purchaseType = type;
            }
        }

        refreshPrices();

        // Order matters: start the session, register the purchase flow before any button can call
        // purchaseItem, then make and load the inventory.
        billingClient.start();
        billingClient.createPurchaseFlow(new PurchaseListener());
        inventory = billingClient.makeInventory();
        // These three ids must match the ids used by the click handlers and by both listeners.
        ArrayList<String> skus = new ArrayList<>();
        skus.add("alllock");
        skus.add("coloreffectlock");
        skus.add("filterlock");
        inventory.load(Inventory.Request.create().loadAllPurchases().loadSkus("inapp", skus), new InventoryListener());

        setupBlur();
    }

    @Override
    protected void onDestroy() {
        // Stops the billing session before the activity is torn down, so no callback arrives
        // afterward.
        billingClient.stop();
        super.onDestroy();
    }

    @OnClick(R.id.button_unlocall)
    void unlockAllClicked() {
        purchaseItem("alllock");
    }

    /**
     * Example: purchaseType "FILTER" buys "filterlock", while "putchase_effect" buys
     * "coloreffectlock" because case is ignored.
     */
    @OnClick(R.id.button_unlockfilter)
    void unlockFilterClicked() {
        if (purchaseType.equalsIgnoreCase("PUTCHASE_EFFECT")) {
            purchaseItem("coloreffectlock");
        } else {
            purchaseItem("filterlock");
        }
    }

    private class InventoryListener implements Inventory.Callback {

        @Override
        public void onLoaded(Inventory.Products inv) {
            // For null or empty products the prefs stay as they were, but the event is still
            // posted and the screen is still redrawn.
            if (inv != null && inv.size() > 0) {
                Inventory.Product product = inv.get("inapp");
                if (product != null) {
                    // Each flag is set to the store's current answer, so a flag can turn from true
                    // to false as well as from false to true.
                    PurchasePrefs.setAllUnlocked(AppPurchaseActivity.this, product.isPurchased("alllock"));
                    PurchasePrefs.setColorEffectUnlocked(AppPurchaseActivity.this, product.isPurchased("coloreffectlock"));
                    PurchasePrefs.setFilterUnlocked(AppPurchaseActivity.this, product.isPurchased("filterlock"));

                    // Only the all-in-one product changes AdUnlockHelper's state.
                    AdUnlockHelper.setUnlocked(AppPurchaseActivity.this, product.isPurchased("alllock"));

                    // A price is saved only when the store returns that SKU; otherwise the cached
                    // price, or "-", remains.
                    Sku effectSku = product.getSku("coloreffectlock");
                    if (effectSku != null) {
                        PurchasePrefs.setColorEffectPrice(AppPurchaseActivity.this, effectSku.price);
                    }

                    Sku filterSku = product.getSku("filterlock");
                    if (filterSku != null) {
                        PurchasePrefs.setFilterPrice(AppPurchaseActivity.this, filterSku.price);
                    }
                    Sku unlockAllSku = product.getSku("alllock");
                    if (unlockAllSku != null) {
                        PurchasePrefs.setUnlockAllPrice(AppPurchaseActivity.this, unlockAllSku.price);
                    }
                }
            }
            EventBus.getDefault().post(true);
            refreshPrices();
        }
    }

    private class PurchaseListener extends EmptyRequestListener<Purchase> {

        @Override
        public void onSuccess(Purchase purchase) {
            // The base class's onPurchaseFinished runs on both success and error.
            AppPurchaseActivity.this.onPurchaseFinished();
            // The purchase's sku is compared against each product id ignoring case; at most one
            // branch matches.
            if (purchase.sku.equalsIgnoreCase("alllock")) {
                PurchasePrefs.setAllUnlocked(AppPurchaseActivity.this, true);
                AdUnlockHelper.setUnlocked(AppPurchaseActivity.this, true);
            }
            if (purchase.sku.equalsIgnoreCase("filterlock")) {
                PurchasePrefs.setFilterUnlocked(AppPurchaseActivity.this, true);
            }
            if (purchase.sku.equalsIgnoreCase("coloreffectlock")) {
                PurchasePrefs.setColorEffectUnlocked(AppPurchaseActivity.this, true);
            }
            EventBus.getDefault().post(true);
        }

        @Override
        public void onError(int responseCode, Exception e) {
            AppPurchaseActivity.this.onPurchaseFinished();
        }
    }

}

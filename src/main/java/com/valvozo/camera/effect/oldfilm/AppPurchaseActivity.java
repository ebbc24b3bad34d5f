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

import org.b.a.a.ag;
import org.b.a.a.aw;
import org.b.a.a.h;
import org.b.a.a.n;
import org.b.a.a.s;
import org.b.a.a.x;
import org.greenrobot.eventbus.c_2;

/**
 * Paywall screen offering an unlock-all item plus one single item; which single item is shown and
 * sold depends on purchaseType.
 */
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

    private final org.b.a.a.a_2 billingClient = n.a(this, PicApplication.getInstance().getBilling());

    private x inventory;

    /**
     * Default type; any other value from the PURCHASE_TYPE extra selects the filter item instead.
     * Both places compare ignoring case.
     */
    private String purchaseType = "PUTCHASE_EFFECT";

    /**
     * Prices are read from PurchasePrefs with "-" as fallback, so labels show a dash until a price
     * has been stored. An unlocked item shows success text instead of its price.
     */
    private void refreshPrices() {
        String priceStringUnlockall = String.format(getResources().getString(R.string.unlock_all_price), PurchasePrefs.getUnlockAllPrice(this, "-"));
        String priceStringEffect = String.format(getResources().getString(R.string.unlock_color_effect_price), PurchasePrefs.getColorEffectPrice(this, "-"));
        String priceStringFilter = String.format(getResources().getString(R.string.unlock_filter_price), PurchasePrefs.getFilterPrice(this, "-"));

        if (PurchasePrefs.isAllUnlocked(this)) {
            textview_unlockall_price.setText("Restore successful");
        } else {
            textview_unlockall_price.setText(priceStringUnlockall);
        }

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

    private void setupBlur() {
        float radius = 20f;

        View decorView = getWindow().getDecorView();
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        blurView.a(rootView)
                .a(windowBackground)
                .a(new com.c.a.a_2(this))
                .a(radius)
                .a(true);
    }

    /**
     * The id must be one of "alllock", "coloreffectlock" or "filterlock", the ids queried in
     * onCreate and read back by both listeners.
     */
    public void purchaseItem(final String item) {

        billingClient.b(new n.a_2() {
            @Override
            public void a(h billingParams) {
                billingParams.a("inapp", item, null, billingClient.e());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        billingClient.a(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_app);
        ButterKnife.a(this);

        // A missing intent or extra keeps the default type.
        if (getIntent() != null) {
            String type = getIntent().getStringExtra("PURCHASE_TYPE");
            if (type != null) {
                purchaseType = type;
            }
        }

        // Drawn from stored prefs first so the labels are filled before the inventory answer
        // arrives; InventoryListener redraws them afterwards.
        refreshPrices();

        billingClient.b();
        billingClient.a(new PurchaseListener());
        inventory = billingClient.c();
        // These three ids must match the ids bought in purchaseItem and looked up in both
        // listeners, or that item's flag and price never update.
        ArrayList<String> subTypes = new ArrayList<>();
        subTypes.add("alllock");
        subTypes.add("coloreffectlock");
        subTypes.add("filterlock");
        inventory.a(x.d_2.b().c().a("inapp", subTypes), new InventoryListener());

        // Runs after setContentView and ButterKnife binding, since it needs blurView bound and the
        // content root present.
        setupBlur();
    }

    @Override
    protected void onDestroy() {
        billingClient.d();
        super.onDestroy();
    }

    @OnClick()
    void unlockAllClicked() {
        purchaseItem("alllock");
    }

    @OnClick()
    void unlockFilterClicked() {
        if (purchaseType.equalsIgnoreCase("PUTCHASE_EFFECT")) {
            purchaseItem("coloreffectlock");
        } else {
            purchaseItem("filterlock");
        }
    }

    /**
     * Overwrites all three unlock flags from the query, so a stored unlock can go back to false as
     * well as to true. Only unlock-all also changes the ad unlock.
     */
    private class InventoryListener implements x.a_2 {

        @Override
        public void a(x.c_2 inv) {
            if (inv != null && inv.a() > 0) {
                x.b_2 purchases = inv.a("inapp");
                if (purchases != null) {
                    PurchasePrefs.setAllUnlocked(AppPurchaseActivity.this, purchases.a("alllock"));
                    PurchasePrefs.setColorEffectUnlocked(AppPurchaseActivity.this, purchases.a("coloreffectlock"));
                    PurchasePrefs.setFilterUnlocked(AppPurchaseActivity.this, purchases.a("filterlock"));

                    AdUnlockHelper.setUnlocked(AppPurchaseActivity.this, purchases.a("alllock"));

                    // A price is stored only when the id has an entry; otherwise the earlier
                    // stored price or "-" stays.
                    aw effectPurchase = purchases.b("coloreffectlock");
                    if (effectPurchase != null) {
                        PurchasePrefs.setColorEffectPrice(AppPurchaseActivity.this, effectPurchase.b);
                    }

                    aw filterPurchase = purchases.b("filterlock");
                    if (filterPurchase != null) {
                        PurchasePrefs.setFilterPrice(AppPurchaseActivity.this, filterPurchase.b);
                    }
                    aw unlockAllPurchase = purchases.b("alllock");
                    if (unlockAllPurchase != null) {
                        PurchasePrefs.setUnlockAllPrice(AppPurchaseActivity.this, unlockAllPurchase.b);
                    }
                }
            }
            // Runs whether or not the result held any items, so the screen is always redrawn.
            c_2.a().c(Boolean.valueOf(true));
            refreshPrices();
        }
    }

    /**
     * Unlike the inventory path, flags are only ever set to true here. onPurchaseFinished runs
     * first on both success and error; the error path changes no flag and posts nothing.
     */
    private class PurchaseListener extends s<ag> {

        @Override
        public void a(ag purchases) {
            AppPurchaseActivity.this.onPurchaseFinished();
            // Field a is compared against each product id ignoring case; at most one branch
            // matches.
            if (purchases.a.equalsIgnoreCase("alllock")) {
                PurchasePrefs.setAllUnlocked(AppPurchaseActivity.this, true);
                AdUnlockHelper.setUnlocked(AppPurchaseActivity.this, true);
            }
            if (purchases.a.equalsIgnoreCase("filterlock")) {
                PurchasePrefs.setFilterUnlocked(AppPurchaseActivity.this, true);
            }
            if (purchases.a.equalsIgnoreCase("coloreffectlock")) {
                PurchasePrefs.setColorEffectUnlocked(AppPurchaseActivity.this, true);
            }
            c_2.a().c(Boolean.valueOf(true));
        }

        @Override
        public void a(int responseCode, Exception e) {
            AppPurchaseActivity.this.onPurchaseFinished();
        }
    }

}

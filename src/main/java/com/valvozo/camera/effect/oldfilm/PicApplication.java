/*
 * Creates the Billing object when the application object is constructed and exposes it, with the
 * application instance, through static and instance getters.
 */
package com.valvozo.camera.effect.oldfilm;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.PurchaseVerifier;
import org.solovyev.android.checkout.RequestListener;

/**
 * Holds the one Billing of the app. No key is given: Checkout only asks for a non-empty string,
 * and the verifier accepts no purchase.
 */
public class PicApplication extends Application {
    private static PicApplication instance;

    /**
     * A field initializer, so billing exists before onCreate runs.
     */
    private final Billing billing = new Billing(this, new Billing.DefaultConfiguration() {
        @Override
        public String getPublicKey() {
            // Non-empty text only; no purchase signature is checked against it.
            return "none";
        }

        @Override
        public PurchaseVerifier getPurchaseVerifier() {
            return new PurchaseVerifier() {
                @Override
                public void verify(List<Purchase> purchases, RequestListener<List<Purchase>> listener) {
                    // Reports success with an empty list, so every purchase passed in is dropped
                    // from the verified result.
                    listener.onSuccess(new ArrayList<Purchase>());
                }
            };
        }
    });

    public static PicApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
    }

    public Billing getBilling() {
        return billing;
    }
}

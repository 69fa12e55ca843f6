// Stand-in for Play Billing (not served here): a client that answers unpaid; it takes no payment.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BillingClient {
    private static List<Purchase> ownedPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here; Play Billing's builder needs it to reach the billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Test-only: the purchases queryPurchases reports as owned from now on (null for none). Main code
     * never calls this, so outside tests nothing is owned.
     */
    public static void setOwnedPurchasesForTest(List<Purchase> purchases) {
        ownedPurchases = purchases == null ? new ArrayList<>() : new ArrayList<>(purchases);
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Answers OK (0) on the main thread after this call has returned; ready from then on. */
    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(0));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Answers OK with one SkuDetails per requested SKU when the type is "inapp". */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        if ("inapp".equals(params.skuType) && params.skusList != null) {
            for (String sku : params.skusList) {
                details.add(new SkuDetails(sku));
            }
        }
        post(() -> responseListener.onSkuDetailsResponse(result(0), details));
    }

    /** Takes no payment: reports USER_CANCELED (1) with no purchases to the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        post(() -> {
            if (listener != null) {
                listener.onPurchasesUpdated(result(1), new ArrayList<>());
            }
        });
        return result(0);
    }

    /** Reports the purchases a test has set as owned; none otherwise. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new ArrayList<>(ownedPurchases));
    }

    /** Answers OK; an owned purchase with the token is marked acknowledged. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // Marks the stored Purchase objects themselves; a Play Billing Purchase never changes once
        // made.
        ownedPurchases.stream().filter(p -> Objects.equals(p.getPurchaseToken(), params.getPurchaseToken()))
                .forEach(p -> p.acknowledged = true);
        post(() -> responseListener.onAcknowledgePurchaseResponse(result(0)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * Does nothing here; Play Billing's build throws unless this was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A null listener is accepted here; Play Billing's build throws without one.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}

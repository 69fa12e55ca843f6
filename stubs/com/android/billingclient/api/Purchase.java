// Stand-in for Play Billing (not served here): an owned or reported purchase.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final String sku;
    private final int purchaseState;
    private final String purchaseToken;
    /**
     * Mutable so BillingClient can mark it; a Play Billing Purchase reads it from fixed purchase
     * JSON.
     */
    boolean acknowledged;

    /** purchaseState: 1 is PURCHASED, 2 is PENDING. */
    public Purchase(String sku, int purchaseState, boolean acknowledged, String purchaseToken) {
        this.sku = sku;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}

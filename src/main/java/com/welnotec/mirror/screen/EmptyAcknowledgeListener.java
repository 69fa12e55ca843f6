/*
 * No-op acknowledgement callback shared as one INSTANCE; onPurchasesUpdated passes it, so the
 * acknowledge result is ignored.
 */
package com.welnotec.mirror.screen;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

class EmptyAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public static final EmptyAcknowledgeListener INSTANCE = new EmptyAcknowledgeListener();

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {

    }
}

// Stand-in for the AdMob SDK (not served here): an ad request carrying nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    /** Code passed to AdListener.onAdFailedToLoad when the device has no network. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

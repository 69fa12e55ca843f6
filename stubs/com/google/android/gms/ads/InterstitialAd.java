// Stand-in for the AdMob SDK (not served here): an interstitial that is closed as soon as it is shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Fills, or fails with a network error when offline; answers posted to the main thread. */
    public void loadAd(AdRequest request) {
        // Loads with no unit id set; the SDK throws IllegalStateException then.
        final boolean fill = AdLoads.online(context);
        AdLoads.post(() -> {
            loaded = fill;
            if (adListener == null) {
                return;
            }
            if (fill) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Uses up the loaded ad and posts its close. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdLoads.post(() -> {
            if (adListener != null) {
                // Closed at once with nothing shown; the SDK calls this when the user closes the
                // ad.
                adListener.onAdClosed();
            }
        });
    }
}

// Stand-in for the Audience Network SDK (not served here): an interstitial that is closed as soon as it is shown.
package com.facebook.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoads;

public final class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** Fills, or fails with AdError.NETWORK_ERROR when offline; answers posted to the main thread. */
    public void loadAd(LoadConfig config) {
        final boolean fill = AdLoads.online(context);
        listener = config.listener;
        AdLoads.post(() -> {
            loaded = fill;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NETWORK_ERROR);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Always false; the SDK reports true once a loaded ad has expired.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    /** Uses up the loaded ad and posts its display and close; false when nothing is loaded. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        AdLoads.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                // Dismissed comes at once with nothing shown; the SDK waits for the user to close
                // the ad.
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    public static final class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static final class LoadConfig {
        final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}

// Stand-in for the Audience Network SDK (not served here): a native banner whose texts are plain placeholders.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdLoads;

import java.util.List;

public final class NativeBannerAd implements Ad {
    private final Context context;
    private final String placementId;

    public NativeBannerAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** Fills, or fails with AdError.NETWORK_ERROR when offline; answers posted to the main thread. */
    public void loadAd(LoadConfig config) {
        final boolean fill = AdLoads.online(context);
        final NativeAdListener listener = config.listener;
        AdLoads.post(() -> {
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

    public void unregisterView() {
    }

    /**
     * Does nothing here; the SDK fills iconView and makes clickableViews open the ad.
     */
    public void registerViewForInteraction(View adView, MediaView iconView, List<View> clickableViews) {
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }

    /**
     * Returns the placement id as the name; the SDK returns the advertiser's name from the loaded
     * ad.
     */
    public String getAdvertiserName() {
        return placementId;
    }

    public String getAdSocialContext() {
        return placementId;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public static final class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static final class LoadConfig {
        final NativeAdListener listener;

        LoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}

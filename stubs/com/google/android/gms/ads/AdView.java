// Stand-in for the AdMob SDK (not served here): a banner view whose fill is a plain text placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Can be set again here; the SDK throws IllegalStateException on a second call.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Fills with a TextView showing the unit id, or fails with a network error when offline. */
    public void loadAd(AdRequest request) {
        // Runs with no size or unit id set; the SDK throws IllegalStateException then.
        final boolean fill = AdLoads.online(getContext());
        AdLoads.post(() -> {
            if (fill) {
                TextView placeholder = new TextView(getContext());
                placeholder.setText(adUnitId);
                int height = adSize == null ? LayoutParams.WRAP_CONTENT
                        : (int) (adSize.getHeight() * getResources().getDisplayMetrics().density);
                removeAllViews();
                addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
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
}

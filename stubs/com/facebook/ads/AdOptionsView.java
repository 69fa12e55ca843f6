// Stand-in for the Audience Network SDK (not served here): the ad choices view, drawn as nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class AdOptionsView extends View {
    /**
     * Ignores ad and layout; the SDK's view uses both.
     */
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
    }
}

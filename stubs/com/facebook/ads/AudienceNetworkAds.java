// Stand-in for the Audience Network SDK (not served here): initialization, which has nothing to do.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Empty; the SDK's version starts the SDK.
     */
    public static void initialize(Context context) {
    }
}

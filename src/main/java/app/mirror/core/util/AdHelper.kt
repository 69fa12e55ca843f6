/*
 * Hands the given context to the Audience Network SDK's initialiser; nothing else is set up here.
 */
package app.mirror.core.util

import android.content.Context
import com.facebook.ads.AudienceNetworkAds

/**
 * Initialises the Audience Network SDK; MobileAds is initialised by the application.
 */
object AdHelper {

    fun init(context: Context) {
        AudienceNetworkAds.initialize(context)
    }
}

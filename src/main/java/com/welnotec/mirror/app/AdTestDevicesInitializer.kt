/*
 * Runs once Mobile Ads SDK initialization completes. It installs a global request configuration
 * that marks a fixed set of device IDs as test devices, so requests from those devices get test
 * ads.
 */
package com.welnotec.mirror.app

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object AdTestDevicesInitializer : OnInitializationCompleteListener {

    // Registers the listed devices as ad test devices
    override fun onInitializationComplete(initializationStatus: InitializationStatus?) {
        // The configuration is built from a fresh Builder, so any request setting other than the
        // test IDs is left at its default.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(
                    listOf(
                        "B3EEABB8EE11C2BE770B684D95219ECB",
                        "B2261C6706D2853400EADF6B79DD82B9",
                        "396173EDCA8376072EF7D99C1021E44A",
                        "4FBB4990AF902108BFFA70DC563907D6",
                        "B175A8DF9F8A1C8C7836C7CED30208CD",
                    )
                )
                .build()
        )
    }
}

/*
 * Loads, renders and shows banner and interstitial ads from two networks, the Google Mobile Ads
 * SDK and the Facebook Audience Network SDK, alongside small helpers for colors, bitmaps,
 * permissions, view visibility and dialogs. The startLoad functions read a stored boolean flag to
 * choose which network goes first, and pass a failure lambda that starts the other network, so the
 * caller's onFailed runs only after both have failed. Interstitial loaders hand the loaded ad
 * object to onLoaded typed as Any, and showInterstitialAd later checks its runtime type to decide
 * how to show it.
 */
package app.ads.ext

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.welnotec.mirror.R
import app.ads.prefs.PreferenceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack
import lolodev.permissionswrapper.wrapper.PermissionWrapper

/**
 * Resolves a color resource id to an ARGB int; makeSimpleDialog uses it to tint dialog buttons.
 */
fun getColor(context: Context, color: Int): Int {
    return ContextCompat.getColor(context, color)
}

// Runs the action in the background and hands its result to the response on the main thread.
fun <T> doTask(action: () -> T, response: (T) -> Unit) {
    // The coroutine is launched on GlobalScope, so it is not bound to any screen's lifecycle.
    GlobalScope.launch(Dispatchers.IO) {
        // async inherits the IO dispatcher from the enclosing launch, so the action runs off the
        // main thread.
        val job = async { action() }
        withContext(Dispatchers.Main) {
            // await suspends until the action returns, and the response then runs on the main
            // thread, where it may touch views.
            response(job.await())
        }
    }
}

/**
 * Builds a scale matrix around the pivot and copies the whole source bitmap through it; the final
 * true turns on filtering, which smooths the result when the scale is not exactly ±1.
 */
private fun scaleBitmap(
    bitmap: Bitmap,
    scaleX: Float,
    scaleY: Float,
    pivotX: Float,
    pivotY: Float
): Bitmap {
    val m = Matrix()
    // The pivot keeps that point fixed, and a negative factor mirrors along that axis.
    m.postScale(scaleX, scaleY, pivotX, pivotY)
    return Bitmap.createBitmap(
        bitmap,
        0,
        0,
        bitmap.width,
        bitmap.height,
        m,
        true
    )
}

fun flipHorizontal(bitmap: Bitmap): Bitmap {
    // Scaling x by -1 around the horizontal center mirrors left-right. For a 200-pixel-wide bitmap
    // the pivot is 100, so a pixel at x=10 maps to 190.
    return scaleBitmap(bitmap, -1f, 1f, bitmap.width / 2f, bitmap.height / 2f)
}

/**
 * Computes the screen width in dp and asks for an anchored adaptive banner of that width. For
 * example, widthPixels 1080 and density 2.75 give 392.7, which truncates to 392 dp.
 */
fun Activity.getAdSize(): AdSize {
    val display = windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)
    val density = outMetrics.density
    val adWidthPixels = outMetrics.widthPixels.toFloat()
    val adWidth = (adWidthPixels / density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
}

/**
 * Asks the wrapper library for the given permissions. The callback receives false from onDenied
 * and true from onGrant; with a null callback the request still runs, but its result is dropped.
 */
fun handlePermission(
    context: Context,
    permissions: Array<String>,
    callback: ((Boolean) -> Unit)? = null
) {
    val permissionBuilder = PermissionWrapper.Builder(context)
    permissionBuilder.addPermissions(permissions)
    permissionBuilder.addRequestPermissionsCallBack(object : OnRequestPermissionsCallBack {
        override fun onDenied(permission: String) {
            callback?.invoke(false)
        }

        override fun onGrant() {
            callback?.invoke(true)
        }
    })
    permissionBuilder.build().request()
}

fun View.hide() {
    // GONE, unlike INVISIBLE, also releases the view's layout space.
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * Renders an already loaded native banner. It fills a fresh layout with the ad's texts, places the
 * ad choices view, and registers only the title and call-to-action for clicks.
 * loadFacebookNativeBannerAd calls it once the ad has loaded.
 */
fun Activity.inflateNativeBannerAd(
    nativeBannerAd: NativeBannerAd,
    adContainerFacebook: NativeAdLayout
) {
    // Unregister last ad
    nativeBannerAd.unregisterView()

    // Add the Ad view into the ad container.
    val inflater = LayoutInflater.from(this)
    // Inflate the Ad view.
    val adView = inflater.inflate(
        R.layout.native_banner_ad,
        adContainerFacebook,
        false
    )
    // The view is inflated with attachToRoot false and added here, and the container is not
    // cleared first, so each call appends another child.
    adContainerFacebook.addView(adView)

    // Create native UI using the ad metadata.
    val adChoicesContainer = adView.findViewById<RelativeLayout>(R.id.ad_choices_container)
    val adOptionsView = AdOptionsView(this, nativeBannerAd, adContainerFacebook)
    // Clearing the choices slot first leaves exactly one AdOptionsView in it.
    adChoicesContainer.removeAllViews()
    adChoicesContainer.addView(adOptionsView, 0)

    // Set the Text.
    val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)
    nativeAdCallToAction.text = nativeBannerAd.adCallToAction
    // INVISIBLE keeps the button's space, so the row does not shift when the ad has no
    // call-to-action.
    nativeAdCallToAction.visibility =
        if (nativeBannerAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE

    val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
    nativeAdTitle.text = nativeBannerAd.advertiserName
    val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
    nativeAdSocialContext.text = nativeBannerAd.adSocialContext
    val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
    sponsoredLabel.text = nativeBannerAd.sponsoredTranslation

    // Create a list of clickable views
    val clickableViews: MutableList<View> = ArrayList()
    clickableViews.add(nativeAdTitle)
    clickableViews.add(nativeAdCallToAction)

    // Register the Title and CTA button to listen for clicks.
    nativeBannerAd.registerViewForInteraction(
        adView,
        adView.findViewById<MediaView>(R.id.native_icon_view),
        clickableViews
    )
}

/**
 * Creates a banner AdView inside the container and loads it. onLoaded receives the container, not
 * the AdView, which matches what the Facebook banner path passes.
 */
fun Activity.loadAdmobBannerAd(
    adContainer: FrameLayout,
    onLoaded: ((View) -> Unit)?,
    onFailed: (() -> Unit)?
) {
    val adView = AdView(this)
    adView.adUnitId = getString(R.string.banner_ad_unit_id)
    adContainer.addView(adView)
    val adRequest = AdRequest.Builder().build()
    // The size must be set before loadAd is called at the end of this function.
    adView.adSize = getAdSize()

    adView.adListener = object : AdListener() {
        override fun onAdLoaded() {
            onLoaded?.invoke(adContainer)
            super.onAdLoaded()
        }

        override fun onAdFailedToLoad(errorCode: Int) {
            // startLoadAd passes a lambda here that starts the other network.
            onFailed?.invoke()
            super.onAdFailedToLoad(errorCode)
        }
    }
    adView.loadAd(adRequest)
}

/**
 * Creates a Google interstitial and loads it. Nothing is returned; the ad object reaches the
 * caller only through onLoaded, and the caller must keep it for showInterstitialAd.
 */
fun Activity.loadAdmobInterstitialAd(
    onLoaded: ((Any) -> Unit)?,
    onFailed: (() -> Unit)?,
    onClosed: (() -> Unit)?
) {
    com.google.android.gms.ads.InterstitialAd(this).apply {
        adUnitId = getString(R.string.interstitial_ad_unit_id)
        val adRequest = AdRequest.Builder().build()
        adListener = object : AdListener() {
            override fun onAdLoaded() {
                // this@apply is the InterstitialAd; a bare this here would be the listener object.
                onLoaded?.invoke(this@apply)
                super.onAdLoaded()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                onClosed?.invoke()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                onFailed?.invoke()
                super.onAdFailedToLoad(errorCode)
            }
        }
        loadAd(adRequest)
    }

}

/**
 * Creates a Facebook native banner, and on a successful load inflates it into the container before
 * reporting success.
 */
fun Activity.loadFacebookNativeBannerAd(
    adContainerFacebook: NativeAdLayout,
    onLoaded: ((View) -> Unit)?,
    onFailed: (() -> Unit)?
) {
    val nativeBannerAd = NativeBannerAd(this, getString(R.string.native_banner_placement_id))

    // Create listeners for the Native Banner Ad
    val nativeBannerAdListener: NativeAdListener = object : NativeAdListener {
        override fun onMediaDownloaded(ad: Ad?) {}
        override fun onError(ad: Ad?, error: AdError?) {
            // Every load error goes to onFailed, which startLoadAd uses to switch to the other
            // network.
            onFailed?.invoke()
        }

        override fun onAdLoaded(ad: Ad?) {
            // Loads reported for any other ad object are ignored, so only this request renders.
            if (nativeBannerAd !== ad) {
                return
            }
            // Render the Native Banner Ad
            inflateNativeBannerAd(nativeBannerAd, adContainerFacebook)
            onLoaded?.invoke(adContainerFacebook)
        }

        override fun onAdClicked(ad: Ad?) {
        }

        override fun onLoggingImpression(ad: Ad?) {}
    }

    nativeBannerAd.loadAd(
        nativeBannerAd.buildLoadAdConfig().withAdListener(nativeBannerAdListener).build()
    )
}

/**
 * Creates and loads a Facebook interstitial. onLoaded receives the InterstitialAd instance itself,
 * which showInterstitialAd later recognizes by type.
 */
fun Activity.loadFacebookInterstitialAd(
    onLoaded: ((Any) -> Unit)?,
    onFailed: (() -> Unit)?,
    onClosed: (() -> Unit)?
) {
    val interstitialAd = InterstitialAd(this, getString(R.string.interstitial_placement_id))
    val interstitialAdLoadConfig = interstitialAd.buildLoadAdConfig()
        .withAdListener(object : InterstitialAdListener {

            override fun onInterstitialDisplayed(ad: Ad?) {
            }

            override fun onAdLoaded(ad: Ad?) {
                onLoaded?.invoke(interstitialAd)
            }

            override fun onAdClicked(ad: Ad?) {}
            override fun onError(ad: Ad?, e: AdError?) {
                onFailed?.invoke()
            }

            override fun onInterstitialDismissed(ad: Ad?) {
                // Dismissal is reported as onClosed, matching the Google onAdClosed, so callers
                // handle both networks the same way.
                onClosed?.invoke()
            }

            override fun onLoggingImpression(ad: Ad?) {
            }
        })
        .build()

    // Loading is asynchronous: this returns at once, and results arrive only through the listener.
    interstitialAd.loadAd(interstitialAdLoadConfig)

}

/**
 * Builds an AlertDialog where each null argument is skipped. Buttons exist only for non-null
 * texts, and a button whose action is null just closes the dialog.
 */
fun makeSimpleDialog(
    context: Context,
    title: String? = null,
    titleRes: Int? = null,
    message: String? = null,
    positiveText: String? = null,
    positiveAction: (() -> Unit)? = null,
    negativeText: String? = null,
    negativeAction: (() -> Unit)? = null,
    neutralText: String? = null,
    neutralAction: (() -> Unit)? = null,
    positiveColor: Int? = null,
    negativeColor: Int? = null,
    neutralColor: Int? = null,
    theme: Int? = R.style.AlertDialogLight,
    cancelable: Boolean = true,
    icon: Int? = null,
    showDialog: Boolean = false,
) : AlertDialog {
    // The theme defaults to AlertDialogLight; passing null explicitly uses the builder's default
    // theme.
    val dialog = if (theme != null) {
        AlertDialog.Builder(
            context,
            theme
        ).create()
    } else {
        AlertDialog.Builder(context).create()
    }
    dialog.setCancelable(cancelable)
    if (icon != null) {
        dialog.setIcon(icon)
    }
    if (title != null) {
        dialog.setTitle(title)
    }
    // When both a title and titleRes are given, titleRes is applied second and wins.
    if (titleRes != null) {
        dialog.setTitle(titleRes)
    }
    if (message != null) {
        dialog.setMessage(message)
    }
    if (positiveText != null) {
        dialog.setButton(
            AlertDialog.BUTTON_POSITIVE, positiveText
        ) { _, _ -> positiveAction?.invoke() }
    }
    if (negativeText != null) {
        dialog.setButton(
            AlertDialog.BUTTON_NEGATIVE, negativeText
        ) { _, _ -> negativeAction?.invoke() }
    }
    if (neutralText != null) {
        dialog.setButton(
            AlertDialog.BUTTON_NEUTRAL, neutralText
        ) { _, _ -> neutralAction?.invoke() }
    }

    // Button colors are set in the show listener because the buttons are not laid out before the
    // dialog is shown.
    dialog.setOnShowListener {
        if (positiveColor != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(getColor(context, positiveColor))
        }
        if (negativeColor != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(getColor(context, negativeColor))
        }
        if (neutralColor != null) {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                .setTextColor(getColor(context, neutralColor))
        }
    }
    // With the default false, the caller receives an unshown dialog and must call show() itself.
    if (showDialog) {
        dialog.show()
    }
    return dialog
}

// Loads a banner from the preferred network and falls back to the other one on failure.
fun Activity.startLoadAd(
    adContainerAdmob: FrameLayout,
    adContainerFacebook: NativeAdLayout,
    onLoaded: ((View) -> Unit)? = null,
    onFailed: (() -> Unit)? = null
) {
    // When the stored flag is true, Facebook goes first and AdMob runs only if Facebook fails;
    // otherwise the order is reversed. Both attempts share the same onLoaded.
    if (PreferenceHelper.getBoolean(this, "isFirstPriorityFB")) {
        loadFacebookNativeBannerAd(adContainerFacebook, onLoaded, onFailed = {
            loadAdmobBannerAd(adContainerAdmob, onLoaded, onFailed)
        })
    } else {
        loadAdmobBannerAd(adContainerAdmob, onLoaded, onFailed = {
            loadFacebookNativeBannerAd(adContainerFacebook, onLoaded, onFailed)
        })
    }
}

// Loads an interstitial from the preferred network and falls back to the other one on failure.
fun Activity.startLoadInterstitialAd(
    onLoaded: ((Any) -> Unit)? = null,
    onFailed: (() -> Unit)? = null,
    onClosed: (() -> Unit)? = null
) {
    // The wrapper lambdas forward to the caller's callbacks, so onClosed fires for whichever
    // network's ad was actually shown.
    if (PreferenceHelper.getBoolean(this, "isFirstPriorityFB")) {
        loadFacebookInterstitialAd(onLoaded, onFailed = {
            loadAdmobInterstitialAd(onLoaded, onFailed = {
                onFailed?.invoke()
            }, onClosed = {
                onClosed?.invoke()
            })
        }, onClosed = {
            onClosed?.invoke()
        })
    } else {
        loadAdmobInterstitialAd(onLoaded, onFailed = {
            loadFacebookInterstitialAd(onLoaded, onFailed = {
                onFailed?.invoke()
            }, onClosed = {
                onClosed?.invoke()
            })
        }, onClosed = {
            onClosed?.invoke()
        })
    }
}

/**
 * Shows an interstitial returned by either loader. Returns true only when one was shown, and false
 * for null, an unknown type, or an ad that is not ready.
 */
fun Activity.showInterstitialAd(
    ad: Any?
): Boolean {
    if (ad is com.google.android.gms.ads.InterstitialAd &&
        ad.isLoaded
    ) {
        ad.show()
        return true
    }
    if (ad is InterstitialAd &&
        ad.isAdLoaded && !ad.isAdInvalidated
    ) {
        ad.show()
        return true
    }
    return false
}

/*
 * Shows the privacy policy page bundled in the app's assets inside a WebView, beneath a header
 * whose left icon acts as back. onCreate inflates the layout, fills the header, then loads the
 * page. Leaving plays a slide-down exit that pairs with the slide-up entry started from
 * SideMenuController.
 */
package com.welnotec.mirror.slidingmenu

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.ext.show
import app.ads.ext.startLoadAd
import app.ads.prefs.PreferenceHelper
import com.facebook.ads.NativeAdLayout
import com.welnotec.mirror.R

class PrivacyPolicyScreen : AppCompatActivity(), View.OnClickListener {

    private fun setupHeader() {
        // Safe calls skip the header setup when the layout lacks these views.
        val textViewLeft1 = findViewById<TextView>(R.id.textViewLeft1)?.apply { show() }
        textViewLeft1?.setText(R.string.privacy_policy_text)

        val imageViewLeft = findViewById<ImageView>(R.id.imageViewLeft)?.apply { show() }
        imageViewLeft?.setImageResource(R.drawable.back_icon_selector)
        // The activity itself is the listener, and onClick filters by view id.
        imageViewLeft?.setOnClickListener(this)
    }

    private fun setupAdContainer() {
        val frameLayout = findViewById<FrameLayout>(R.id.frameLayoutAdContainer)
        val nativeAdLayout = findViewById<NativeAdLayout>(R.id.nativeAdLayoutAdContainer)
        startLoadAd(frameLayout, nativeAdLayout, {
            val layoutParam = findViewById<WebView>(R.id.webView)
                ?.layoutParams as RelativeLayout.LayoutParams
            layoutParam.addRule(RelativeLayout.ABOVE, it.id)
            findViewById<WebView>(R.id.webView)?.layoutParams = layoutParam
        })
    }

    private fun loadPolicyWebView() {
        val webViewPrivacyPolicy = findViewById<WebView>(R.id.webView)
        webViewPrivacyPolicy?.loadUrl("file:///android_asset/privacy_policy.html")
        val webSettings: WebSettings? = webViewPrivacyPolicy?.settings
        webSettings?.javaScriptEnabled = true
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so it applies to this exit. The screen underneath stays still
        // while this one slides down.
        overridePendingTransition(R.anim.no_anim, R.anim.slidedown_anim)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.imageViewLeft) {
            // Back handling ends in finish(), so the header icon gets the same slide-down exit as
            // the system back action.
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy_policy_screen)
        setupHeader()
        loadPolicyWebView()
        val noIAPEnabled = PreferenceHelper.getBoolean(this, "noAdPurchased")
        if (false && !noIAPEnabled)
            setupAdContainer()
    }
}

/*
 * Wraps the host activity's content in a sliding side menu and wires its invite, rate, privacy
 * policy and no-ads rows. Construction builds everything at once: the builder injects the menu
 * layout, the resulting layout is kept, and the rows are looked up in it, hidden per the
 * constructor flags, and given listeners. The three standard rows route through onClick, which
 * closes the menu with animation before sharing the app, opening the store page, or opening
 * PrivacyPolicyScreen. The no-ads row goes to the caller's listener. Afterwards, the host drives
 * the menu with toggleMenu and setNoAdsVisible.
 */
package com.welnotec.mirror.slidingmenu

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import app.ads.ext.hide
import com.welnotec.mirror.R
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout

/**
 * context must be an Activity, or the casts in setupMenu and openPrivacyPolicy throw
 * ClassCastException.
 */
class SideMenuController(
    private val context: Context,
    private val showInvite: Boolean,
    private val showRate: Boolean,
    private val showPrivacy: Boolean,
    private val noAdsClickListener: View.OnClickListener,
) : View.OnClickListener {

    private var menuLayout: SlidingRootNavLayout? = null
    private var noAdsLayout: RelativeLayout? = null
    /**
     * Stays null until setupMenu assigns it; callers can read it but not replace it.
     */
    var slidingMenu: SlidingRootNav? = null
        private set

    /**
     * Property initializers and init blocks run in declaration order, so the fields above are
     * already null-initialized when setupMenu assigns them. Declaring them below this block would
     * reset them to null afterwards.
     */
    init {
        setupMenu()
    }

    private fun setupMenu() {
        SlidingRootNavBuilder(context as Activity).apply {
            withMenuLayout(R.layout.sliding_menu_layout)
            // The root view shrinks to 75% of its size while the menu is open.
            withRootViewScale(0.75f)
            slidingMenu = inject()
        }
        menuLayout = slidingMenu?.layout
        // Must follow the menuLayout assignment, since every row lookup goes through it.
        bindMenuItems()
    }

    private fun shareApp() {
        val appPackageName = context.applicationInfo.packageName
        // For package "a.b", the message ends with a store link whose id parameter is "a.b".
        val shareMessage = context.getString(R.string.invite_desc_text) +
                "\nAndroid : https://play.google.com/store/apps/details?id=$appPackageName"
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareMessage)
            // The chooser lets the user pick any app that accepts text.
            type = "text/*"
        }
        context.startActivity(
            Intent.createChooser(
                shareIntent, context.getString(R.string.invite_text)
            )
        )
    }

    private fun openPrivacyPolicy() {
        // Slide-up entry, paired with the slide-down exit in PrivacyPolicyScreen.finish.
        context.startActivity(Intent(context, PrivacyPolicyScreen::class.java))
        (context as Activity).overridePendingTransition(
            R.anim.slideup_anim, R.anim.no_anim
        )
    }

    private fun openStorePage() {
        val appPackageName = context.applicationInfo.packageName
        // The market: scheme targets an installed store app. If none handles it, the web store URL
        // is opened instead, and if that also has no handler, the exception propagates.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    private fun bindMenuItems() {
        val relativeLayoutInvite = menuLayout?.findViewById<RelativeLayout>(
            R.id.relativeLayoutInvite)
        val relativeLayoutRate = menuLayout?.findViewById<RelativeLayout>(
            R.id.relativeLayoutRate)
        val relativeLayoutPrivacyPolicy = menuLayout?.findViewById<RelativeLayout>(
            R.id.relativeLayoutPrivacyPolicy)
        noAdsLayout = menuLayout?.findViewById(R.id.relativeLayoutNoAds)

        // Hidden rows still get the listeners attached below.
        if (!showInvite) relativeLayoutInvite?.hide()
        if (!showRate) relativeLayoutRate?.hide()
        if (!showPrivacy) relativeLayoutPrivacyPolicy?.hide()

        // Add Listeners
        relativeLayoutInvite?.setOnClickListener(this)
        relativeLayoutRate?.setOnClickListener(this)
        relativeLayoutPrivacyPolicy?.setOnClickListener(this)

        // Clicks here do not close the menu; that is left to the caller's listener.
        noAdsLayout?.setOnClickListener(noAdsClickListener)
    }

    fun toggleMenu() {
        slidingMenu?.apply {
            // Opening and closing are both animated.
            if (isMenuClosed()) openMenu(true)
            else closeMenu(true)
        }
    }

    fun setNoAdsVisible(visible: Boolean) {
        // GONE removes the row from layout, so the rows below it move up.
        noAdsLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View) {
        // The no-ads row never arrives here because it has its own listener, and unknown ids do
        // nothing.
        when (view.id) {
            R.id.relativeLayoutInvite -> {
                slidingMenu?.closeMenu(true)
                shareApp()
            }
            R.id.relativeLayoutRate -> {
                slidingMenu?.closeMenu(true)
                openStorePage()
            }
            R.id.relativeLayoutPrivacyPolicy -> {
                slidingMenu?.closeMenu(true)
                openPrivacyPolicy()
            }
            else -> Unit
        }
    }
}

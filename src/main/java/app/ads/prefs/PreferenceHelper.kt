/*
 * Reads and writes boolean flags in the default SharedPreferences. Each call looks the store up
 * again, so nothing is cached here between calls.
 */
package app.ads.prefs

import android.content.Context
import android.preference.PreferenceManager

/**
 * Boolean flags kept in the app's default SharedPreferences. An unset key reads as false.
 */
object PreferenceHelper {

    fun getBoolean(context: Context, key: String): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false)
    }

    fun putBoolean(context: Context, key: String, value: Boolean) {
        // apply() changes the in-memory value at once, so a getBoolean straight after sees it; the
        // disk write finishes later.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply()
    }
}

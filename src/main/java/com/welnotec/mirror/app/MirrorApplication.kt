/*
 * At process start, MultiDex is installed first. onCreate then creates a named Firebase app and
 * looks up the Firestore record whose package field equals this app's package name. It also starts
 * Mobile Ads with AdTestDevicesInitializer as its completion callback. The query is asynchronous:
 * the isFirstPriorityFB preference may be written after onCreate returns, and nothing is written
 * on failure or when no record matches.
 */
package com.welnotec.mirror.app

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import app.ads.prefs.PreferenceHelper
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

class MirrorApplication : Application() {

    private fun initFirebase() {
        val firebaseOptions = FirebaseOptions.Builder().apply {
            setProjectId("northwind")
            setApplicationId("YOUR_FIREBASE_APPLICATION_ID")
            setDatabaseUrl("https://northwind.example")
        }.build()
        // A named instance, separate from the default FirebaseApp. initializeApp throws if this
        // name is already in use, which onCreate running once per process avoids.
        val welnoTecFirebase = FirebaseApp.initializeApp(this, firebaseOptions, "northwind")
        Firebase.firestore(welnoTecFirebase)
            .collection("apps")
            .whereEqualTo("package", packageName)
            .get()
            .addOnSuccessListener { querySnapshot ->
                if (querySnapshot.documents.isNotEmpty()) {
                    // When several records match, only the first is used.
                    val documentSnapshot = querySnapshot.documents[0]
                    val isFirstPriorityFB =
                        (documentSnapshot?.data?.get("isFirstPriorityFB") ?: false) as Boolean
                    PreferenceHelper.putBoolean(this, "isFirstPriorityFB", isFirstPriorityFB)
                }
            }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so classes in secondary dex files are loadable
        // before the Firebase and ads setup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        initFirebase()
        MobileAds.initialize(this, AdTestDevicesInitializer)
    }
}

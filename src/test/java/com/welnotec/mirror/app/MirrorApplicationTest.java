/*
 * Checks what the application's startup does with the Firestore reply and with the MobileAds test
 * devices. The reply is a JSON file whose path is passed through the firestore.data system
 * property. Each test writes an apps array, points the property at the file, then idles the main
 * looper so the pending query result is delivered and handled.
 */
package com.welnotec.mirror.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.ads.prefs.PreferenceHelper;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1: the manifest's Application starts Firestore and MobileAds. Its onCreate runs before the
 * test, but the query reads "firestore.data" only when its posted result runs, so setting the
 * property in the test (or @Before) before idling is in time.
 */
@RunWith(RobolectricTestRunner.class)
public class MirrorApplicationTest {
    /**
     * A document for another package, used to check that only the entry for this app's own package
     * sets the flag.
     */
    private static final String OTHER = "{\"package\": \"com.other.app\", \"isFirstPriorityFB\": false}";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearData() {
        // Clears the property so a later test's startup cannot read this test's file.
        System.clearProperty("firestore.data");
    }

    private void startWith(String apps) throws Exception {
        // A fresh temporary file for each call, deleted when the JVM exits.
        Path data = Files.createTempFile("firestore", ".json");
        data.toFile().deleteOnExit();
        // Callers pass comma-separated objects; with OTHER alone the file holds an apps array with
        // that single document.
        Files.write(data, ("{\"apps\": [" + apps + "]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("firestore.data", data.toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storesOwnPackagesFlagAndRegistersTestDevices() throws Exception {
        // Clears any earlier configuration, so the list checked below must be set while the posted
        // work runs.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
        startWith(OTHER + ", {\"package\": \"com.welnotec.mirror\", \"isFirstPriorityFB\": true}");
        assertTrue(PreferenceHelper.INSTANCE.getBoolean(app, "isFirstPriorityFB"));
        assertEquals(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB",
                        "B2261C6706D2853400EADF6B79DD82B9", "396173EDCA8376072EF7D99C1021E44A",
                        "4FBB4990AF902108BFFA70DC563907D6", "B175A8DF9F8A1C8C7836C7CED30208CD"),
                MobileAds.getRequestConfiguration().getTestDeviceIds());
    }

    @Test
    public void noMatchingDocumentKeepsStoredFlag() throws Exception {
        // commit writes synchronously, so the flag is stored before startup's answer is handled.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("isFirstPriorityFB", true).commit();
        // Only another package's entry comes back, so the stored true has to survive rather than
        // be reset.
        startWith(OTHER);
        assertTrue(PreferenceHelper.INSTANCE.getBoolean(app, "isFirstPriorityFB"));
    }
}

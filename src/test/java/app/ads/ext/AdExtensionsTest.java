/*
 * Robolectric tests for the top-level functions of AdExtensionsKt and the ImageUtils object. A
 * real PrivacyPolicyScreen activity is the host wherever a window or a permission request is
 * needed. The shared list seen collects what callbacks receive, so each test can assert the order
 * of calls. The main looper is idled by hand because Robolectric runs posted work only when told
 * to.
 */
package app.ads.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.welnotec.mirror.R;
import com.welnotec.mirror.slidingmenu.PrivacyPolicyScreen;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

/** Job 16: the library calls in app.ads.ext, hosted by the app's own privacy policy screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class AdExtensionsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test object for each test method, so every test starts with an empty
     * list.
     */
    private final List<Object> seen = new ArrayList<>();

    private Activity screen() {
        // setup drives the activity through create, start and resume, so dialogs and permission
        // requests have a live window.
        return Robolectric.buildActivity(PrivacyPolicyScreen.class).setup().get();
    }

    /**
     * Returns a callback that appends its label to seen; the dialog buttons below use it as their
     * click handler.
     */
    private Function0<Unit> record(String what) {
        return () -> {
            seen.add(what);
            return Unit.INSTANCE;
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void makeSimpleDialog() {
        Activity screen = screen();
        int[] colours = {android.R.color.holo_red_dark, android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark};
        int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE,
                AlertDialog.BUTTON_NEUTRAL};
        // Colours are passed in button order: positive, negative, neutral. Because a title
        // resource is given, the title shows that string rather than the "Plain" text, as the
        // assertion below checks.
        AlertDialog dialog = AdExtensionsKt.makeSimpleDialog(screen, "Plain",
                R.string.privacy_policy_text, "Message", "Yes", record("yes"), "No", record("no"),
                "Later", record("later"), colours[0], colours[1], colours[2], null, false, null, true);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        TextView title = dialog.findViewById(R.id.alertTitle);
        assertEquals(screen.getString(R.string.privacy_policy_text), title.getText().toString());
        // Each pass shows the dialog again because a button click dismisses it. idle lets posted
        // show handling run before the button's text colour is read.
        for (int i = 0; i < 3; i++) {
            dialog.show();
            idle();
            assertEquals(ContextCompat.getColor(screen, colours[i]),
                    dialog.getButton(buttons[i]).getCurrentTextColor());
            dialog.getButton(buttons[i]).performClick();
            idle();
        }
        assertEquals(List.of("yes", "no", "later"), seen);

        // The two boolean flags are the reverse of the first call's. The result is a dialog that
        // is built but not shown and that can be cancelled.
        AlertDialog unshown = AdExtensionsKt.makeSimpleDialog(screen, "Plain", null, null, null,
                null, null, null, null, null, null, null, null, R.style.AlertDialogLight, true,
                null, false);
        assertFalse(unshown.isShowing());
        assertTrue(shadowOf(unshown).isCancelable());
    }

    @Test
    public void flipHorizontalMirrorsAboutTheCentre() {
        // A 2 by 1 bitmap: mirroring about the centre is a scale of -1 in x plus a shift by the
        // width. Pixel x lands at 2 - x and the width stays 2.
        Bitmap flipped = AdExtensionsKt.flipHorizontal(Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888));
        float[] m = new float[9];
        shadowOf(flipped).getCreatedFromMatrix().getValues(m);
        assertEquals(-1f, m[Matrix.MSCALE_X], 0f);
        assertEquals(1f, m[Matrix.MSCALE_Y], 0f);
        assertEquals(2f, m[Matrix.MTRANS_X], 0f);
        assertEquals(2, flipped.getWidth());
    }

    @Test
    public void doTaskWorksOffTheMainThreadAndAnswersOnIt() throws Exception {
        Thread main = Thread.currentThread();
        // The first lambda runs on a worker and returns its own thread; the second lambda gets
        // that result on the main thread.
        AdExtensionsKt.doTask(() -> Thread.currentThread(), worker -> {
            seen.add(worker);
            seen.add(Thread.currentThread());
            return Unit.INSTANCE;
        });
        // Polls up to 500 times at 10 ms, about five seconds, idling the looper so the posted
        // result can run. Both entries are added in one callback, so a non-empty list is already
        // complete.
        for (int i = 0; i < 500 && seen.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(2, seen.size());
        assertNotSame(main, seen.get(0));
        assertEquals(main, seen.get(1));
    }

    @Test
    public void handlePermission() {
        // CAMERA is granted, so the call with the application context answers true at once. The
        // fine-location call on the activity answers false and leaves a recorded permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity screen = screen();
        Function1<Boolean, Unit> callback = granted -> {
            seen.add(granted);
            return Unit.INSTANCE;
        };
        AdExtensionsKt.handlePermission(app, new String[] {Manifest.permission.CAMERA}, callback);
        AdExtensionsKt.handlePermission(screen,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, callback);
        assertEquals(List.of(true, false), seen);
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION),
                List.of(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void imageUtils() {
        // At xxhdpi the density is 3, so 10 dp gives 30 px.
        assertEquals(30f, ImageUtils.INSTANCE.dpToPx(10f, app), 0f);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // saveBitmapForSharing: HomeScreenTest's share test (FileProvider caches its roots statically,
        // so only one test per JVM may go through it).
        assertTrue(ImageUtils.INSTANCE.saveBitmapToGallery(app, bitmap));
        // Robolectric's content resolver records every insert, so the first statement is the
        // gallery row written by saveBitmapToGallery.
        ShadowContentResolver.InsertStatement insert =
                shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("DCIM/Northwind/Mirror",
                insert.getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    }

    @Test
    public void adSizeAndInterstitialWithoutAd() {
        Activity screen = screen();
        // The banner width must equal the configuration's screen width in dp.
        assertEquals(screen.getResources().getConfiguration().screenWidthDp,
                AdExtensionsKt.getAdSize(screen).getWidth());
        // With no ad object, showInterstitialAd reports false, so the caller can carry on without
        // an ad.
        assertFalse(AdExtensionsKt.showInterstitialAd(screen, null));
    }
}

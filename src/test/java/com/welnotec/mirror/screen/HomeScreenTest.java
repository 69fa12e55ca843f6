/*
 * Robolectric tests for the HomeScreen activity, driven through ActivityController and the main
 * looper. They cover the camera lifecycle, the brightness and zoom bars, the front flash, capture,
 * save and share, no-ads purchases, the choice of banner and interstitial between AdMob and
 * Audience Network, back handling and the side menu. Work that the screen posts runs only when a
 * helper runs the looper: idle runs what is due now, pastDelays moves the clock two seconds past
 * the screen's one-second delays, and await polls for results from background tasks. Private
 * fields are read by reflection to see which ad objects the screen holds.
 */
package com.welnotec.mirror.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ads.ext.ImageUtils;
import app.ads.prefs.PreferenceHelper;
import app.camera.ids.ResourceIds;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.otaliastudios.cameraview.CameraView;
import com.welnotec.mirror.R;
import com.welnotec.mirror.slidingmenu.PrivacyPolicyScreen;
import com.welnotec.mirror.slidingmenu.SideMenuController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start(); tests that restart the screen assign both again.
     */
    private ActivityController<HomeScreen> controller;
    private HomeScreen screen;

    @After
    public void tearDown() {
        // Owned purchases are set through a static method, so they are cleared after each test to
        // keep them out of other tests.
        BillingClient.setOwnedPurchasesForTest(null);
    }

    private HomeScreen start() {
        // setup runs create, start, resume and making the activity visible; the idle that follows
        // runs whatever those steps posted.
        controller = Robolectric.buildActivity(HomeScreen.class).setup();
        screen = controller.get();
        idle();
        return screen;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the 1 s delays of the screen and what they start. */
    private static void pastDelays() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Idles the main looper until a background task's result has arrived. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds of real time; the final assert fails the
        // test if the result never arrives.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // Unchecked cast: the caller's target type has to match the view behind the id, or a
        // ClassCastException appears at the assignment.
        return (T) screen.findViewById(id);
    }

    private void click(int id) {
        // performClick returns true only when a click listener ran, so this also checks that the
        // view is wired.
        assertTrue(view(id).performClick());
        idle();
    }

    private Object field(String name) throws Exception {
        // Looks the private field up by name; renaming it in HomeScreen makes getDeclaredField
        // throw NoSuchFieldException.
        Field field = HomeScreen.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(screen);
    }

    private void capture() {
        click(R.id.imageViewCapture);
        // isShown also needs every ancestor to be visible, so this proves the after-capture layer
        // is really on screen.
        assertTrue(view(R.id.frameLayoutScreenAfterCapture).isShown());
    }

    private boolean noAdPurchased() {
        return PreferenceHelper.INSTANCE.getBoolean(app, "noAdPurchased");
    }

    private void setOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes connectivity checks report offline; the ad tests use this to
        // make loads fail.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void pinnedIdsKeepResourceIdsValues() throws Exception {
        // The path is relative, so the test must run with the module directory as its working
        // directory.
        String pins = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")));
        Matcher pin = Pattern.compile("<public type=\"id\" name=\"(\\w+)\"").matcher(pins);
        int pinned = 0;
        while (pin.find()) {
            String name = pin.group(1);
            // For every pinned id name, the ResourceIds constant must equal the generated R.id
            // value; the message names the id that differs.
            assertEquals(name, ResourceIds.class.getField(name).getInt(null), R.id.class.getField(name).getInt(null));
            pinned++;
        }
        // The count makes the test fail if the regex matches fewer entries than expected instead
        // of passing quietly.
        assertEquals(33, pinned);
    }

    @Test
    public void lifecycleOpensCameraBuildsMenuAndRefreshesPurchases() {
        // Camera permission is granted before start, so the camera opens and the location request
        // follows.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        // A stored true without any owned purchase is reset to false by the purchase refresh at
        // start, as checked below.
        PreferenceHelper.INSTANCE.putBoolean(app, "noAdPurchased", true);
        start();
        CameraView camera = view(R.id.cameraView);
        assertTrue(camera.isOpened());
        assertNotNull(view(R.id.relativeLayoutPrivacyPolicy));
        assertFalse(noAdPurchased());
        assertEquals(View.VISIBLE, view(R.id.imageViewNoAds).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.relativeLayoutNoAds).getVisibility());
        assertEquals("android.permission.ACCESS_FINE_LOCATION",
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // The camera follows the activity: it is closed on pause, opened again on resume, and
        // closed again through destroy.
        controller.pause();
        assertFalse(camera.isOpened());
        controller.resume();
        assertTrue(camera.isOpened());
        controller.pause().stop().destroy();
        assertFalse(camera.isOpened());
    }

    @Test
    public void locationIsNotAskedWithoutCameraPermission() {
        start();
        // Without camera permission no permission request is recorded at all.
        assertNull(shadowOf(screen).getLastRequestedPermission());
    }

    @Test
    public void mirrorEffectIsRestoredAndSaved() {
        PreferenceHelper.INSTANCE.putBoolean(app, "mirrorEffect", true);
        start();
        CheckBox box = view(R.id.checkBoxMirrorEffect);
        assertTrue(box.isChecked());
        // performClick toggles the box, and the screen writes the new state straight away.
        box.performClick();
        assertFalse(PreferenceHelper.INSTANCE.getBoolean(app, "mirrorEffect"));
        // A fresh activity proves the state is read back from preferences rather than kept in the
        // old instance.
        controller.pause().stop().destroy();
        start();
        assertFalse(((CheckBox) view(R.id.checkBoxMirrorEffect)).isChecked());
    }

    @Test
    public void brightnessBarSetsWindowBrightness() {
        start();
        SeekBar bar = view(R.id.seekBarBrightness);
        // The bar runs from 0 to 255 and starts at 127. Brightness is progress divided by 255, so
        // 51 gives 0.2 and 127 gives about 0.498.
        assertEquals(255, bar.getMax());
        assertEquals(127, bar.getProgress());
        assertEquals(127 / 255f, screen.getWindow().getAttributes().screenBrightness, 0.0001f);
        bar.setProgress(51);
        assertEquals(0.2f, screen.getWindow().getAttributes().screenBrightness, 0.0001f);
    }

    @Test
    public void zoomBarIsWiredAfterOneSecond() {
        start();
        SeekBar bar = view(R.id.seekBarZoom);
        CameraView camera = view(R.id.cameraView);
        // Progress set before the one-second delay leaves the zoom at 0, since the listener is not
        // attached yet.
        bar.setProgress(30);
        assertEquals(0f, camera.getZoom(), 0f);
        pastDelays();
        assertEquals(100, bar.getMax());
        // Once wired, the maximum is 100 and zoom is progress divided by 100, so 50 gives 0.5.
        bar.setProgress(50);
        assertEquals(0.5f, camera.getZoom(), 0.0001f);
    }

    @Test
    public void flashButtonTogglesOverlayAndImage() {
        start();
        // Each click switches the overlay between visible and gone and swaps the button image; the
        // shadow reports which drawable resource the image came from.
        click(R.id.imageViewFrontFlash);
        assertEquals(View.VISIBLE, view(R.id.viewFlash).getVisibility());
        ImageView button = view(R.id.imageViewFrontFlash);
        assertEquals(R.drawable.flash_on_icon_selector, shadowOf(button.getDrawable()).getCreatedFromResId());
        click(R.id.imageViewFrontFlash);
        assertEquals(View.GONE, view(R.id.viewFlash).getVisibility());
        assertEquals(R.drawable.flash_icon_selector, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    /**
     * Returns the bitmap in the after-capture preview, which has to be held by a BitmapDrawable.
     */
    private Bitmap preview() {
        ImageView preview = view(R.id.imageViewCapturedImagePreview);
        return ((BitmapDrawable) preview.getDrawable()).getBitmap();
    }

    @Test
    public void captureShowsThePictureFlippedOnlyWithMirrorEffect() {
        start();
        // Clicks without idling so the loading dialog can be seen while the capture result is
        // still posted.
        view(R.id.imageViewCapture).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.capturing_text),
                ((TextView) dialog.findViewById(R.id.textMessage)).getText().toString());
        // Running the posted capture result closes the dialog and swaps the before and after
        // layers.
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, view(R.id.frameLayoutScreenBeforeCapture).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.frameLayoutScreenAfterCapture).getVisibility());
        // No creation matrix means the bitmap shown was not transformed, so it stays unflipped
        // while the mirror box is off.
        assertNull(shadowOf(preview()).getCreatedFromMatrix());

        click(R.id.imageViewBack);
        ((CheckBox) view(R.id.checkBoxMirrorEffect)).setChecked(true);
        capture();
        float[] values = new float[9];
        shadowOf(preview()).getCreatedFromMatrix().getValues(values);
        // With mirror on, the preview comes from a matrix whose x scale is -1, a horizontal flip.
        assertEquals(-1f, values[Matrix.MSCALE_X], 0f);
        assertEquals(1f, values[Matrix.MSCALE_Y], 0f);
    }

    @Test
    public void backImageAndSystemBackReturnToPreview() {
        start();
        capture();
        click(R.id.imageViewBack);
        assertEquals(View.VISIBLE, view(R.id.frameLayoutScreenBeforeCapture).getVisibility());
        assertEquals(View.GONE, view(R.id.frameLayoutScreenAfterCapture).getVisibility());
        capture();
        // System back while the picture is shown returns to the preview without finishing the
        // activity.
        screen.onBackPressed();
        assertEquals(View.GONE, view(R.id.frameLayoutScreenAfterCapture).getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void saveWritesTheCroppedPictureAndReloadsTheSaveAd() throws Exception {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        start();
        // The delays load the save interstitial, which is read below through the saveAd field.
        pastDelays();
        Object saveAd = field("saveAd");
        assertNotNull(saveAd);
        capture();
        int height = preview().getHeight();
        ShadowToast.reset();
        click(R.id.imageViewSave);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Saving runs in the background; await keeps idling until its toast is posted.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.image_saved_success_text), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.imageViewSave).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Uri gallery = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor saved = app.getContentResolver().query(gallery, null, null, null, null)) {
            assertTrue(saved.moveToLast());
            Uri picture = ContentUris.withAppendedId(gallery, saved.getLong(saved.getColumnIndexOrThrow("_id")));
            // With an ad loaded, the saved image is cropped: its height is the preview height
            // minus 80 dp in pixels.
            assertEquals(height - (int) ImageUtils.INSTANCE.dpToPx(80f, screen), BitmapFactory.decodeStream(
                    app.getContentResolver().openInputStream(picture)).getHeight());
        }
        pastDelays();
        // After a save the screen holds a new saveAd object, ready for the next save.
        assertNotSame(saveAd, field("saveAd"));
    }

    @Test
    public void saveKeepsThePictureWholeWithoutAnAdAndNeedsPermission() throws Exception {
        // Offline, no ad loads, so this checks the save path that has no ad.
        setOffline();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        start();
        pastDelays();
        capture();
        Bitmap picture = preview();
        click(R.id.imageViewSave);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.image_saved_success_text), ShadowToast.getTextOfLatestToast());
        // Without an ad the captured bitmap keeps the full preview height.
        assertEquals(picture.getHeight(), ((Bitmap) field("capturedBitmap")).getHeight());

        shadowOf(app).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Save hides itself after a success, so it is shown again before the second click, which
        // permission denial turns into a toast.
        view(R.id.imageViewSave).setVisibility(View.VISIBLE);
        click(R.id.imageViewSave);
        assertEquals(app.getString(R.string.permission_denied_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsThePictureThroughTheFileProvider() throws Exception {
        start();
        capture();
        click(R.id.imageViewShare);
        // Share prepares the file in the background; await idles until the chooser has been
        // started.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.toString().startsWith("content://com.welnotec.mirror.fileprovider/"));
        // The shared picture is written under images in the cache directory, which the
        // FileProvider serves.
        assertTrue(new File(app.getCacheDir(), "images/image.png").exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noAdsButtonRunsQueryAndFlowAndLeavesAdsOn() {
        start();
        view(R.id.imageViewNoAds).performClick();
        // The click starts a product details query. Running one task delivers that answer, which
        // launches the purchase flow and posts the flow's own answer.
        shadowOf(Looper.getMainLooper()).runOneTask(); // the SKU details answer launches the flow
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle()); // the flow's answer
        idle();
        assertFalse(noAdPurchased());
        pastDelays();
        // After that answer no purchase is stored and the banner still loads.
        assertEquals(1, ((ViewGroup) view(R.id.frameLayoutAdContainer)).getChildCount());
    }

    @Test
    public void ownedPurchaseHidesNoAdsAndLoadsNoAds() {
        // An owned no-ads purchase keeps the flag true through the refresh at start and hides both
        // no-ads entries; no banner is added after the delays.
        BillingClient.setOwnedPurchasesForTest(Collections.singletonList(new Purchase("mirror.no.ads", 1, true, "t")));
        PreferenceHelper.INSTANCE.putBoolean(app, "noAdPurchased", true);
        start();
        assertTrue(noAdPurchased());
        assertEquals(View.GONE, view(R.id.imageViewNoAds).getVisibility());
        assertEquals(View.GONE, view(R.id.relativeLayoutNoAds).getVisibility());
        pastDelays();
        assertEquals(0, ((ViewGroup) view(R.id.frameLayoutAdContainer)).getChildCount());
    }

    @Test
    public void purchasedNoAdsIsAcknowledgedStoredAndRecreatesWithoutAds() {
        // The purchase starts unacknowledged. A code-0 update has to acknowledge it, store the
        // flag and recreate the activity, so the controller then holds a new instance.
        Purchase purchase = new Purchase("mirror.no.ads", 1, false, "token");
        BillingClient.setOwnedPurchasesForTest(Collections.singletonList(purchase));
        start();
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        screen.onPurchasesUpdated(ok, Collections.singletonList(purchase));
        idle();
        assertTrue(purchase.isAcknowledged());
        assertTrue(noAdPurchased());
        assertNotSame(screen, controller.get());
        // The test carries on with the recreated instance, which loads no banner.
        screen = controller.get();
        pastDelays();
        assertEquals(0, ((ViewGroup) view(R.id.frameLayoutAdContainer)).getChildCount());
    }

    @Test
    public void pendingOrOtherPurchasesUnlockNothing() {
        start();
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        // Three updates that unlock nothing: a purchase in another state, another product, and a
        // non-zero response code. The activity is not recreated.
        screen.onPurchasesUpdated(ok, Collections.singletonList(new Purchase("mirror.no.ads", 2, false, "p")));
        screen.onPurchasesUpdated(ok, Collections.singletonList(new Purchase("other.sku", 1, false, "o")));
        screen.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(1).build(),
                Collections.singletonList(new Purchase("mirror.no.ads", 1, false, "c")));
        idle();
        assertFalse(noAdPurchased());
        assertTrue(screen == controller.get());
    }

    @Test
    public void bannerComesFromAdMobFirstAndLiftsTheControls() throws Exception {
        start();
        ViewGroup admob = view(R.id.frameLayoutAdContainer);
        ViewGroup facebook = view(R.id.nativeAdLayoutAdContainer);
        idle();
        // Before the delays neither container holds a banner.
        assertEquals(0, admob.getChildCount());
        pastDelays();
        // AdMob comes first unless isFirstPriorityFB is set, so its container gets one child and
        // the Audience Network container stays empty.
        assertEquals(1, admob.getChildCount());
        assertEquals(0, facebook.getChildCount());
        int screenHeight = ImageUtils.INSTANCE.getScreenSize(screen).y;
        // With the banner in place, the capture button sits 150 dp and the no-ads button 135 dp
        // above the screen bottom, within half a pixel.
        assertEquals(screenHeight - ImageUtils.INSTANCE.dpToPx(150f, screen), view(R.id.imageViewCapture).getY(), 0.5f);
        assertEquals(screenHeight - ImageUtils.INSTANCE.dpToPx(135f, screen), view(R.id.imageViewNoAds).getY(), 0.5f);
        assertTrue(field("backAd") instanceof com.google.android.gms.ads.InterstitialAd);
        assertTrue(field("saveAd") instanceof com.google.android.gms.ads.InterstitialAd);
        // Back and save use separate interstitial objects.
        assertNotSame(field("backAd"), field("saveAd"));
    }

    @Test
    public void bannerComesFromAudienceNetworkWhenItIsFirst() throws Exception {
        // This flag, which the application stores from the Firestore reply, puts Audience Network
        // first.
        PreferenceHelper.INSTANCE.putBoolean(app, "isFirstPriorityFB", true);
        start();
        pastDelays();
        assertEquals(0, ((ViewGroup) view(R.id.frameLayoutAdContainer)).getChildCount());
        ViewGroup facebook = view(R.id.nativeAdLayoutAdContainer);
        assertEquals(1, facebook.getChildCount());
        // The native ad layout is inflated into its container and is recognised by its
        // call-to-action view.
        assertNotNull(facebook.findViewById(R.id.native_ad_call_to_action));
        assertTrue(field("backAd") instanceof com.facebook.ads.InterstitialAd);
    }

    @Test
    public void withoutNetworkBothBannersFailAndTheScreenStaysUsable() throws Exception {
        setOffline();
        start();
        float captureY = view(R.id.imageViewCapture).getY();
        pastDelays();
        ViewGroup admob = view(R.id.frameLayoutAdContainer);
        // Offline, the AdMob container keeps its child view, but that view holds no ad.
        assertEquals(0, ((ViewGroup) admob.getChildAt(0)).getChildCount());
        assertEquals(0, ((ViewGroup) view(R.id.nativeAdLayoutAdContainer)).getChildCount());
        // The controls stay where they were before the delays, no back interstitial exists, and
        // capture still works.
        assertEquals(captureY, view(R.id.imageViewCapture).getY(), 0f);
        assertNull(field("backAd"));
        capture();
    }

    @Test
    public void backClosesMenuThenShowsBackAdWhoseCloseFinishes() throws Exception {
        start();
        pastDelays();
        click(R.id.imageViewSlidingMenu);
        assertTrue(menuOpen());
        // Back first closes an open side menu. The next back shows the back interstitial instead
        // of finishing, and the activity finishes only once the ad's close is handled on the
        // looper.
        screen.onBackPressed();
        assertFalse(menuOpen());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWithoutAnAdFinishes() {
        setOffline();
        start();
        pastDelays();
        // With no back ad, back finishes at once.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    private boolean menuOpen() throws Exception {
        // SideMenuController wraps the sliding menu whose open state these tests read.
        return ((SideMenuController) field("slidingMenu")).getSlidingMenu().isMenuOpened();
    }

    @Test
    public void sideMenuRowsInviteRatePrivacyAndNoAds() throws Exception {
        start();
        click(R.id.imageViewSlidingMenu);
        click(R.id.relativeLayoutInvite);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent invite = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The invite text has to end with the app's store page address.
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.welnotec.mirror"));

        // Rate first opens the market scheme; Robolectric starts any intent while checkActivities
        // is off.
        click(R.id.relativeLayoutRate);
        assertEquals("market://details?id=com.welnotec.mirror",
                shadowOf(screen).getNextStartedActivity().getData().toString());
        // With activity checking on, nothing resolves the market intent, so rate falls back to the
        // web intent registered here for a stub browser.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.welnotec.mirror"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        click(R.id.relativeLayoutRate);
        assertEquals(web.getData(), shadowOf(screen).getNextStartedActivity().getData());
        // Turned off again so later starts need no resolver.
        shadowOf(app).checkActivities(false);

        click(R.id.relativeLayoutPrivacyPolicy);
        assertEquals(PrivacyPolicyScreen.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The privacy screen opens with the slide-up enter animation.
        assertEquals(R.anim.slideup_anim, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());

        click(R.id.imageViewSlidingMenu);
        assertTrue(menuOpen());
        // The no-ads row closes the menu and posts the product details query, so the looper is
        // still busy.
        view(R.id.relativeLayoutNoAds).performClick();
        assertFalse(menuOpen());
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle()); // the SKU details query
    }
}

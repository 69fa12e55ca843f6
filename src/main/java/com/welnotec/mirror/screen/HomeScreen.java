/*
 * Runs a camera mirror screen: a live CameraView with brightness and zoom bars, a mirror-flip
 * option and a flash overlay, and a capture that switches to a preview with back, save and share
 * actions. onCreate wires billing, the side menu and the views, then loads a delayed native ad
 * unless the stored "noAdPurchased" flag is true. The native ad's load or failure chains into
 * loading two interstitials, one offered on back and one after a save. Billing keeps the
 * "noAdPurchased" flag in step with Play purchases and recreates the activity after a no-ads
 * purchase. Views are found through a lazily built id-to-view cache, and the camera is opened in
 * onResume and closed in onPause and onDestroy.
 */
package com.welnotec.mirror.screen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.facebook.ads.NativeAdLayout;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.welnotec.mirror.R;
import com.welnotec.mirror.custom.FlippedSeekBar;
import com.welnotec.mirror.custom.ViewTransparentCenter;
import com.welnotec.mirror.loader.LoadingDialog;
import com.welnotec.mirror.slidingmenu.SideMenuController;
import com.yarolegovich.slidingrootnav.SlidingRootNav;

import app.camera.ids.ResourceIds;
import app.ads.prefs.PreferenceHelper;
import app.ads.ext.AdExtensionsKt;
import app.mirror.core.util.AdHelper;
import app.ads.ext.ImageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for the action buttons and as the billing client's purchase
 * listener, so both paths act on the same activity state.
 */
public final class HomeScreen extends Activity implements View.OnClickListener, PurchasesUpdatedListener {

    /**
     * captured is true while the after-capture preview is shown. It is set when a bitmap arrives,
     * cleared by the back button, and read by onBackPressed. flashOn tracks the overlay state that
     * toggleFlash flips.
     */
    private boolean captured, flashOn;
    /**
     * Holds the last picture, already flipped when the mirror box was checked. saveImage and
     * shareImage both read it, so they only make sense after a capture.
     */
    private Bitmap capturedBitmap;

    /**
     * Built in setupBilling during onCreate. purchaseNoAds, refreshPurchaseState and
     * onPurchasesUpdated use it without a null check, so it must be set before any of them runs.
     */
    private BillingClient billingClient;
    private SideMenuController slidingMenu;
    /**
     * Interstitial handles delivered by startLoadInterstitialAd callbacks: backAd is offered on
     * back and saveAd after a save. Both stay null until exitWithAd has loaded them.
     */
    private Object saveAd, backAd;
    /**
     * Set once the native ad loads. It moves the bottom controls up and makes saveImage crop the
     * saved picture.
     */
    private boolean adReady;
    /**
     * Dialog shown by startCapture and dismissed in the bitmap callback, so it covers the time
     * from takePicture until the bitmap is ready.
     */
    private LoadingDialog progressDialog;

    /**
     * Dispatches by view id. The back branch is also reached from onBackPressed, which passes the
     * back view itself.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewSlidingMenu:
                final SideMenuController menu = this.slidingMenu;
                if (menu != null) {
                    menu.toggleMenu();
                }
                break;
            case R.id.imageViewFrontFlash:
                toggleFlash();
                break;
            case R.id.imageViewNoAds:
                purchaseNoAds();
                break;
            case R.id.imageViewCapture:
                startCapture();
                break;
            case R.id.imageViewBack:
                // Back returns from the preview to the live view by swapping the two frame layouts
                // and clearing captured, so a later back press leaves the activity instead of
                // coming here.
                FrameLayout layout = (FrameLayout) this._$_findCachedViewById(ResourceIds.frameLayoutScreenAfterCapture);
                if (layout != null) {
                    layout.setVisibility(View.GONE);
                }

                layout = (FrameLayout) this._$_findCachedViewById(ResourceIds.frameLayoutScreenBeforeCapture);
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }

                this.captured = false;
                break;
            case R.id.imageViewSave:
                // Saving waits for write-storage permission; PermissionCallback then either calls
                // saveImage or shows a denial toast.
                AdExtensionsKt.handlePermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new HomeScreen.PermissionCallback());
                break;
            case R.id.imageViewShare:
                shareImage();
        }

    }

    /**
     * Restores and persists the mirror option, binds the buttons to onClick, sets up brightness,
     * schedules the zoom setup, and registers the capture listener that builds the preview.
     */
    private final void setupViews() {
        CheckBox checkBox = (CheckBox) this._$_findCachedViewById(ResourceIds.checkBoxMirrorEffect);
        if (checkBox != null) {
            // The box is restored from the "mirrorEffect" preference and each toggle is written
            // back. The flip at capture time reads the box, not the preference.
            boolean mirrorEffect = PreferenceHelper.INSTANCE.getBoolean(this, "mirrorEffect");
            checkBox.setChecked(mirrorEffect);
        }

        checkBox = (CheckBox) this._$_findCachedViewById(ResourceIds.checkBoxMirrorEffect);
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    PreferenceHelper.INSTANCE.putBoolean(HomeScreen.this, "mirrorEffect", isChecked);
                }
            });
        }

        ImageView imageView;
        if ((imageView = (ImageView) this._$_findCachedViewById(ResourceIds.imageViewNoAds)) != null) {
            imageView.setOnClickListener(this);
        }

        if ((imageView = (ImageView) this._$_findCachedViewById(ResourceIds.imageViewCapture)) != null) {
            imageView.setOnClickListener(this);
        }

        if ((imageView = (ImageView) this._$_findCachedViewById(ResourceIds.imageViewSlidingMenu)) != null) {
            imageView.setOnClickListener(this);
        }

        if ((imageView = (ImageView) this._$_findCachedViewById(ResourceIds.imageViewFrontFlash)) != null) {
            imageView.setOnClickListener(this);
        }

        // Zoom setup runs one second later on a fresh handler. removeCallbacksAndMessages(null)
        // then clears anything else queued on that same handler.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public final void run() {
                HomeScreen.this.setupZoom();
                handler.removeCallbacksAndMessages(null);
            }
        }, 1000L);
        // The brightness bar runs from 0 to 255 and starts at 127, which setScreenBrightness turns
        // into 127/255 ≈ 0.498 of full brightness.
        FlippedSeekBar seekBar = (FlippedSeekBar) this._$_findCachedViewById(ResourceIds.seekBarBrightness);
        if (seekBar != null) {
            seekBar.setMax(255);
        }

        seekBar = (FlippedSeekBar) this._$_findCachedViewById(ResourceIds.seekBarBrightness);
        if (seekBar != null) {
            seekBar.setProgress(127);
        }

        seekBar = (FlippedSeekBar) this._$_findCachedViewById(ResourceIds.seekBarBrightness);
        // Applies the starting value at once, before any drag. If no bar is found, brightness 0 is
        // applied.
        this.setScreenBrightness(seekBar != null ? seekBar.getProgress() : 0.0F);

        if ((seekBar = (FlippedSeekBar) this._$_findCachedViewById(ResourceIds.seekBarBrightness)) != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    HomeScreen.this.setScreenBrightness(progress);
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }

        CameraView cameraView = (CameraView) this._$_findCachedViewById(ResourceIds.cameraView);
        if (cameraView != null) {
            cameraView.addCameraListener(new CameraListener() {
                // The picture is turned into a bitmap through a callback; all preview setup
                // happens in onBitmapReady.
                public void onPictureTaken(PictureResult result) {
                    super.onPictureTaken(result);
                    result.toBitmap(new BitmapCallback() {
                        public final void onBitmapReady(Bitmap bmp) {
                            // The capturing dialog is dismissed either way; a null bitmap
                            // leaves both screens unchanged.
                            if (HomeScreen.this.progressDialog != null && HomeScreen.this.progressDialog.isShowing()) {
                                HomeScreen.this.progressDialog.dismiss();
                            }

                            if (bmp != null) {
                                FrameLayout layout;
                                // The mirror flip is applied once, here, so the preview, the saved
                                // file and the shared file all show the same orientation.
                                HomeScreen.this.capturedBitmap = bmp;
                                CheckBox mirrorBox = (CheckBox) HomeScreen.this._$_findCachedViewById(ResourceIds.checkBoxMirrorEffect);
                                if (mirrorBox != null && mirrorBox.isChecked()) {
                                    HomeScreen.this.capturedBitmap = AdExtensionsKt.flipHorizontal(HomeScreen.this.capturedBitmap);
                                }

                                // Marked before the screens swap, so onBackPressed treats the
                                // activity as being in preview.
                                HomeScreen.this.captured = true;

                                ImageView imageView = (ImageView) HomeScreen.this._$_findCachedViewById(ResourceIds.imageViewCapturedImagePreview);
                                if (imageView != null) {
                                    imageView.setImageBitmap(HomeScreen.this.capturedBitmap);
                                }

                                layout = (FrameLayout) HomeScreen.this._$_findCachedViewById(ResourceIds.frameLayoutScreenBeforeCapture);
                                if (layout != null) {
                                    AdExtensionsKt.hide(layout);
                                }

                                // Save is shown again for every new capture; a successful save
                                // hides it until the next capture.
                                imageView = (ImageView) HomeScreen.this._$_findCachedViewById(ResourceIds.imageViewSave);
                                if (imageView != null) {
                                    AdExtensionsKt.show(imageView);
                                }

                                layout = (FrameLayout) HomeScreen.this._$_findCachedViewById(ResourceIds.frameLayoutScreenAfterCapture);
                                if (layout != null) {
                                    AdExtensionsKt.show(layout);
                                }

                                // With the native ad showing, the action row is placed dpToPx(135)
                                // above the screen height. post runs this from the view's queue,
                                // after the current callback. Example: on a 1920-pixel-high screen
                                // where dpToPx(135) gives 405, y becomes 1515.
                                if (HomeScreen.this.adReady) {
                                    LinearLayout afterCapture = (LinearLayout) HomeScreen.this._$_findCachedViewById(ResourceIds.linearLayoutAfterCapture);
                                    if (afterCapture != null) {
                                        afterCapture.post(new Runnable() {
                                            public final void run() {
                                                LinearLayout afterCaptureLayout = (LinearLayout) HomeScreen.this._$_findCachedViewById(ResourceIds.linearLayoutAfterCapture);
                                                if (afterCaptureLayout != null) {
                                                    afterCaptureLayout.setY(ImageUtils.INSTANCE.getScreenSize(HomeScreen.this).y - ImageUtils.INSTANCE.dpToPx(135.0F, HomeScreen.this));
                                                }

                                            }
                                        });
                                    }
                                }

                            }
                        }
                    });
                }
            });
        }

        // Preview-screen actions share the same onClick dispatcher.
        ImageView actionView;
        if ((actionView = (ImageView) this._$_findCachedViewById(ResourceIds.imageViewBack)) != null) {
            actionView.setOnClickListener(this);
        }

        if ((actionView = (ImageView) this._$_findCachedViewById(ResourceIds.imageViewSave)) != null) {
            actionView.setOnClickListener(this);
        }

        if ((actionView = (ImageView) this._$_findCachedViewById(ResourceIds.imageViewShare)) != null) {
            actionView.setOnClickListener(this);
        }

    }

    /**
     * Gives the zoom bar a range of 0 to 100 and feeds progress/100 to the camera, so 50 becomes
     * 0.5. Exceptions from setZoom are printed, and the bar keeps working.
     */
    private final void setupZoom() {
        FlippedSeekBar zoomBar = (FlippedSeekBar) this._$_findCachedViewById(ResourceIds.seekBarZoom);
        if (zoomBar != null) {
            zoomBar.setMax(100);
        }

        if ((zoomBar = (FlippedSeekBar) this._$_findCachedViewById(ResourceIds.seekBarZoom)) != null) {
            zoomBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    float zoom = (float) progress / 100;
                    try {
                        CameraView cameraView = (CameraView) HomeScreen.this._$_findCachedViewById(ResourceIds.cameraView);
                        if (cameraView != null) {
                            cameraView.setZoom(zoom);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }

    }

    /**
     * Shows a sharing dialog and has ImageUtils write capturedBitmap to a Uri. The second function
     * receives that Uri and opens a chooser with an ACTION_SEND image intent.
     */
    private final void shareImage() {
        String message = this.getString(R.string.sharing_text);
        final LoadingDialog loadingDialog = new LoadingDialog(this, message);
        loadingDialog.show();
        AdExtensionsKt.doTask(new Function0() {
            public final Uri invoke() {
                return ImageUtils.INSTANCE.saveBitmapForSharing(HomeScreen.this, HomeScreen.this.capturedBitmap);
            }
        }, new Function1() {
            public Object invoke(Object o1) {
                this.onUriReady((Uri) o1);
                return Unit.INSTANCE;
            }

            public final void onUriReady(Uri uri) {
                // A null Uri opens no chooser, but the dialog is still dismissed below.
                if (uri != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // The read grant lets the chosen app open the content behind the Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    HomeScreen.this.startActivity(Intent.createChooser(intent, HomeScreen.this.getString(R.string.send_text)));
                }

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }
        });
    }

    /**
     * Builds the client with this activity as purchase listener and pending purchases enabled,
     * then connects. On an OK setup result (code 0), the stored no-ads flag is re-synced from the
     * owned purchases.
     */
    private final void setupBilling() {
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.enablePendingPurchases();
        builder.setListener(this);
        BillingClient client = builder.build();
        this.billingClient = client;
        client.startConnection(new BillingClientStateListener() {
            public void onBillingServiceDisconnected() {
            }

            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    HomeScreen.this.refreshPurchaseState();
                }

            }
        });
    }

    /**
     * Does nothing while the client is not ready. Otherwise it queries the in-app SKU
     * "mirror.no.ads" and launches the purchase flow for the matching entry; the outcome arrives
     * in onPurchasesUpdated.
     */
    private final void purchaseNoAds() {
        if (this.billingClient.isReady()) {
            List<String> skuList = new ArrayList<>();
            skuList.add("mirror.no.ads");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList);
            params.setType("inapp");

            this.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    // A non-OK response or a null list ends the attempt with no message.
                    if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
                        for (SkuDetails skuDetails : skuDetailsList) {
                            String sku = skuDetails.getSku();
                            if ("mirror.no.ads".equals(sku)) {
                                BillingFlowParams.Builder flowParamBuilder = BillingFlowParams.newBuilder();
                                flowParamBuilder.setSkuDetails(skuDetails);
                                BillingFlowParams flowParams = flowParamBuilder.build();
                                HomeScreen.this.billingClient.launchBillingFlow(HomeScreen.this, flowParams);
                            }
                        }
                    }

                }
            });
        }

    }

    /**
     * Reads the client's in-app purchases and treats any non-empty list as owning no-ads, whatever
     * the SKU. In that case the flag is stored and the no-ads button and menu entry are hidden.
     * Otherwise the flag is cleared and both are shown.
     */
    private final void refreshPurchaseState() {
        Purchase.PurchasesResult purchasesResult = this.billingClient.queryPurchases("inapp");
        List<Purchase> purchases = purchasesResult.getPurchasesList();
        boolean hasPurchases = false;
        // A null list counts as no purchases.
        if (purchases != null) {
            hasPurchases = purchases.size() > 0;
        }

        if (hasPurchases) {
            PreferenceHelper.INSTANCE.putBoolean(this, "noAdPurchased", true);
            ImageView noAdsView = (ImageView) this._$_findCachedViewById(ResourceIds.imageViewNoAds);
            if (noAdsView != null) {
                AdExtensionsKt.hide(noAdsView);
            }

            // The null checks on slidingMenu and the view matter because this runs from the
            // billing setup callback.
            SideMenuController menu = this.slidingMenu;
            if (menu != null) {
                menu.setNoAdsVisible(false);
            }

            return;
        }

        PreferenceHelper.INSTANCE.putBoolean(this, "noAdPurchased", false);
        ImageView noAdsView = (ImageView) this._$_findCachedViewById(ResourceIds.imageViewNoAds);
        if (noAdsView != null) {
            AdExtensionsKt.show(noAdsView);
        }

        SideMenuController menu = this.slidingMenu;
        if (menu != null) {
            menu.setNoAdsVisible(true);
        }

    }

    /**
     * Only the first purchase of a successful update is examined. If it is "mirror.no.ads" in the
     * purchased state (1), it is acknowledged when needed and the flag is stored. The activity is
     * then recreated, so onCreate runs again and skips loadNativeAd.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult != null && billingResult.getResponseCode() == 0 && purchases != null && purchases.size() > 0) {
            Purchase purchase = purchases.get(0);
            boolean isNoAds = "mirror.no.ads".equals(purchase.getSku());

            if (isNoAds && purchase.getPurchaseState() == 1) {
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams.Builder ackPurchaseBuilder = AcknowledgePurchaseParams.newBuilder();
                    ackPurchaseBuilder.setPurchaseToken(purchase.getPurchaseToken());
                    AcknowledgePurchaseParams ackParams = ackPurchaseBuilder.build();
                    // The acknowledge result is discarded through the shared no-op listener.
                    this.billingClient.acknowledgePurchase(ackParams, EmptyAcknowledgeListener.INSTANCE);
                }

                PreferenceHelper.INSTANCE.putBoolean(this, "noAdPurchased", true);
                this.recreate();
            }
        }

    }

    /**
     * Shows the capturing dialog and asks the camera for a picture; the CameraListener registered
     * in setupViews receives it.
     */
    private final void startCapture() {
        String message = this.getString(R.string.capturing_text);
        this.progressDialog = new LoadingDialog(this, message);
        this.progressDialog.show();

        CameraView cameraView = (CameraView) this._$_findCachedViewById(ResourceIds.cameraView);
        if (cameraView != null) {
            cameraView.takePicture();
        }

    }

    /**
     * Scales 0 to 255 onto the window's 0 to 1 screenBrightness: 255 gives 1.0 and 64 gives about
     * 0.25. The change applies only to this activity's window.
     */
    private final void setScreenBrightness(float value) {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = value / 255;

        window.setAttributes(params);
    }

    /**
     * When off, shows viewFlash and switches the button to the on selector; when on, does the
     * reverse. flashOn is flipped last, so the branch reads the old state.
     */
    private final void toggleFlash() {
        ViewTransparentCenter flashView;
        ImageView flashButton;
        if (this.flashOn) {
           flashView = (ViewTransparentCenter) this._$_findCachedViewById(ResourceIds.viewFlash);
           if (flashView != null) {
              flashView.setVisibility(View.GONE);
           }

           flashButton = (ImageView) this._$_findCachedViewById(ResourceIds.imageViewFrontFlash);
           if (flashButton != null) {
              flashButton.setImageResource(R.drawable.flash_icon_selector);
           }

        } else {
          flashView = (ViewTransparentCenter) this._$_findCachedViewById(ResourceIds.viewFlash);
          if (flashView != null) {
             flashView.setVisibility(View.VISIBLE);
          }

          flashButton = (ImageView) this._$_findCachedViewById(ResourceIds.imageViewFrontFlash);
          if (flashButton != null) {
             flashButton.setImageResource(R.drawable.flash_on_icon_selector);
          }
        }

        this.flashOn = !this.flashOn;
    }

    /**
     * Asks for fine location, and only when the camera permission is already granted.
     */
    private final void requestPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            AdExtensionsKt.handlePermission(this, permissions, null);
        }

    }

    /**
     * The menu's no-ads entry calls closeMenu(true) on the navigation, as onBackPressed does, and
     * then starts the purchase.
     */
    private final void setupSlidingMenu() {
        this.slidingMenu = new SideMenuController(this, true, true, true, new View.OnClickListener() {
            public final void onClick(View it) {
                // Reads the field at click time, because the field is assigned only after the
                // constructor returns.
                SideMenuController menu = HomeScreen.this.slidingMenu;
                if (menu != null) {
                    SlidingRootNav navigation = menu.getSlidingMenu();
                    if (navigation != null) {
                        navigation.closeMenu(true);
                    }
                }

                HomeScreen.this.purchaseNoAds();
            }
        });
    }

    /**
     * After a one-second delay, asks startLoadAd to fill the ad container. Both load and failure
     * lead to exitWithAd, so interstitials are fetched only on this path, which onCreate skips
     * when no-ads is owned.
     */
    private final void loadNativeAd() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public final void run() {
                FrameLayout container = (FrameLayout) HomeScreen.this._$_findCachedViewById(ResourceIds.frameLayoutAdContainer);

                NativeAdLayout adView = (NativeAdLayout) HomeScreen.this._$_findCachedViewById(ResourceIds.nativeAdLayoutAdContainer);

                AdExtensionsKt.startLoadAd(HomeScreen.this, container, adView, new Function1() {
                    public Object invoke(Object o1) {
                        this.onAdLoaded((View) o1);
                        return Unit.INSTANCE;
                    }

                    public final void onAdLoaded(View adView) {
                        HomeScreen.this.adReady = true;
                        // With an ad on screen, the capture button is raised to 150 dp and the
                        // no-ads button and mirror box to 135 dp above the screen height, each
                        // posted to run from the view's queue.
                        ImageView captureView = (ImageView) HomeScreen.this._$_findCachedViewById(ResourceIds.imageViewCapture);
                        if (captureView != null) {
                            captureView.post(new Runnable() {
                                public final void run() {
                                    ImageView captureButton = (ImageView) HomeScreen.this._$_findCachedViewById(ResourceIds.imageViewCapture);
                                    if (captureButton != null) {
                                        captureButton.setY(ImageUtils.INSTANCE.getScreenSize(HomeScreen.this).y - ImageUtils.INSTANCE.dpToPx(150.0F, HomeScreen.this));
                                    }

                                    ImageView noAdsView = (ImageView) HomeScreen.this._$_findCachedViewById(ResourceIds.imageViewNoAds);
                                    if (noAdsView != null) {
                                        noAdsView.setY(ImageUtils.INSTANCE.getScreenSize(HomeScreen.this).y - ImageUtils.INSTANCE.dpToPx(135.0F, HomeScreen.this));
                                    }

                                    CheckBox mirrorBox = (CheckBox) HomeScreen.this._$_findCachedViewById(ResourceIds.checkBoxMirrorEffect);
                                    mirrorBox.setY(ImageUtils.INSTANCE.getScreenSize(HomeScreen.this).y - ImageUtils.INSTANCE.dpToPx(135.0F, HomeScreen.this));
                                }
                            });
                        }

                        // The preview action row gets the same 135 dp offset here, for a capture
                        // that happens after the ad loads. onBitmapReady applies it for later
                        // captures as well.
                        LinearLayout afterCapture = (LinearLayout) HomeScreen.this._$_findCachedViewById(ResourceIds.linearLayoutAfterCapture);
                        if (afterCapture != null) {
                            afterCapture.post(new Runnable() {
                                public final void run() {
                                    LinearLayout afterCaptureLayout = (LinearLayout) HomeScreen.this._$_findCachedViewById(ResourceIds.linearLayoutAfterCapture);
                                    if (afterCaptureLayout != null) {
                                        afterCaptureLayout.setY(ImageUtils.INSTANCE.getScreenSize(HomeScreen.this).y - ImageUtils.INSTANCE.dpToPx(135.0F, HomeScreen.this));
                                    }

                                }
                            });
                        }

                        HomeScreen.this.exitWithAd();
                    }
                }, new Function0() {
                    public Object invoke() {
                        this.onAdFailed();
                        return Unit.INSTANCE;
                    }

                    public final void onAdFailed() {
                        HomeScreen.this.exitWithAd();
                    }
                });
                handler.removeCallbacksAndMessages(null);
            }
        }, 1000L);
    }

    /**
     * Loads the back interstitial first and requests the save interstitial only once the back one
     * arrives, so saveAd stays null if the first load never delivers. Closing the back ad finishes
     * the activity, so the back press that showed it still leaves the screen.
     */
    private final void exitWithAd() {
        AdExtensionsKt.startLoadInterstitialAd(this, new Function1() {
            public Object invoke(Object o1) {
                this.onBackAdLoaded(o1);
                return Unit.INSTANCE;
            }

            public final void onBackAdLoaded(Object backAd) {
                HomeScreen.this.backAd = backAd;
                AdExtensionsKt.startLoadInterstitialAd(HomeScreen.this, new Function1() {
                    public Object invoke(Object o1) {
                        this.onSaveAdLoaded(o1);
                        return Unit.INSTANCE;
                    }

                    public final void onSaveAdLoaded(Object saveAd) {
                        HomeScreen.this.saveAd = saveAd;
                    }
                }, null, null);
            }
        }, null, new Function0() {
            public Object invoke() {
                this.onBackAdClosed();
                return Unit.INSTANCE;
            }

            public final void onBackAdClosed() {
                HomeScreen.this.finish();
            }
        });
    }

    /**
     * Releases the camera. It is called from onPause and onDestroy and is paired with open in
     * onResume.
     */
    private final void closeCamera() {
        ((CameraView) this._$_findCachedViewById(ResourceIds.cameraView)).close();
    }

    /**
     * Shows a saving dialog, saves capturedBitmap to the gallery on the first function, and
     * reports the boolean result with a toast in the second.
     */
    private final void saveImage() {
        String message = this.getString(R.string.saving_text);
        final LoadingDialog loadingDialog = new LoadingDialog(this, message);
        loadingDialog.show();
        AdExtensionsKt.doTask(new Function0() {
            public Object invoke() {
                return this.cropAndSave();
            }

            public final boolean cropAndSave() {
                // With the ad shown, the bottom 80dp are cut off before saving. The crop is a copy,
                // so capturedBitmap stays whole for a retry or a share.
                Bitmap bitmap = HomeScreen.this.capturedBitmap;
                if (HomeScreen.this.adReady) {
                    // Example: a 1080×1920 bitmap where dpToPx(80) gives 240 is kept as 1080×1680;
                    // the float height is truncated to an int.
                    bitmap = Bitmap.createBitmap(HomeScreen.this.capturedBitmap, 0, 0, HomeScreen.this.capturedBitmap.getWidth(), (int) (HomeScreen.this.capturedBitmap.getHeight() - ImageUtils.INSTANCE.dpToPx(80.0F, HomeScreen.this)));
                }

                return ImageUtils.INSTANCE.saveBitmapToGallery(HomeScreen.this, bitmap);
            }
        }, new Function1() {
            public Object invoke(Object o1) {
                this.onSaved((Boolean) o1);
                return Unit.INSTANCE;
            }

            public final void onSaved(boolean success) {
                if (success) {
                    Toast.makeText(HomeScreen.this, R.string.image_saved_success_text, Toast.LENGTH_LONG).show();
                    ImageView saveView = (ImageView) HomeScreen.this._$_findCachedViewById(ResourceIds.imageViewSave);
                    if (saveView != null) {
                        AdExtensionsKt.hide(saveView);
                    }
                } else {
                    Toast.makeText(HomeScreen.this, R.string.image_saved_error_text, Toast.LENGTH_LONG).show();
                }

                // The dialog is dismissed whether the save succeeded or failed.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // The save interstitial is offered after each save. When it reports being shown, a
                // new one is loaded into saveAd for the next save.
                if (AdExtensionsKt.showInterstitialAd(HomeScreen.this, HomeScreen.this.saveAd)) {
                    AdExtensionsKt.startLoadInterstitialAd(HomeScreen.this, new Function1() {
                        public Object invoke(Object o1) {
                            this.onSaveAdLoaded(o1);
                            return Unit.INSTANCE;
                        }

                        public final void onSaveAdLoaded(Object saveAd) {
                            HomeScreen.this.saveAd = saveAd;
                        }
                    }, null, null);
                }

            }
        });
    }



    /**
     * Back is resolved in this order: close an open side menu; leave the preview through the back
     * button's branch; show the back interstitial; and only when that reports nothing shown, fall
     * back to the default behaviour. Once the interstitial closes, exitWithAd's callback finishes
     * the activity.
     */
    public void onBackPressed() {
        SideMenuController menu = this.slidingMenu;
        if (menu != null) {
            SlidingRootNav navigation = menu.getSlidingMenu();
            if (navigation != null && navigation.isMenuOpened()) {
                navigation.closeMenu(true);
                return;
            }
        }

        if (this.captured) {
            ImageView backView = (ImageView) this._$_findCachedViewById(ResourceIds.imageViewBack);
            this.onClick(backView);
        } else if (!AdExtensionsKt.showInterstitialAd(this, this.backAd)) {
            super.onBackPressed();
        }
    }

    /**
     * The layout must be set before setupViews, whose lookups go through findViewById. The stored
     * flag is refreshed asynchronously by billing, so a change takes effect on the next creation,
     * which onPurchasesUpdated forces with recreate.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.home_screen);
        this.setupBilling();
        this.setupSlidingMenu();
        this.setupViews();
        boolean noAdPurchased = PreferenceHelper.INSTANCE.getBoolean(this, "noAdPurchased");
        if (!noAdPurchased) {
            this.loadNativeAd();
        }

        AdHelper.INSTANCE.init(this);
        this.requestPermissions();
    }

    protected void onDestroy() {
        this.closeCamera();
        super.onDestroy();
    }

    protected void onPause() {
        this.closeCamera();
        super.onPause();
    }

    /**
     * Opens the camera each time the activity comes to the foreground; the matching close is in
     * onPause.
     */
    protected void onResume() {
        super.onResume();
        ((CameraView)this._$_findCachedViewById(ResourceIds.cameraView)).open();
    }

    /**
     * Finds each view once and keeps it by id in a map created on first use. A null result is
     * stored too, but because get returns null for it, that lookup is repeated on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }

        View view;
        if ((view = this._$_findViewCache.get(id)) == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    private HashMap<Integer, View> _$_findViewCache;


    /**
     * Kotlin Function1 of arity 1 passed to handlePermission. invoke unboxes the Boolean result,
     * and saveImage runs only when the permission was granted.
     */
    class PermissionCallback extends Lambda implements Function1 {
        PermissionCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object o1) {
            onPermissionResult((Boolean) o1);
            return Unit.INSTANCE;
        }

        public final void onPermissionResult(boolean granted) {
            if (granted) {
                saveImage();
            } else {
                Toast.makeText(HomeScreen.this, R.string.permission_denied_text, Toast.LENGTH_LONG).show();
            }
        }
    }
}

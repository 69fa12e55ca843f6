package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

/**
 * Stand-in for the camera library (not served here): receives the bitmap of a PictureResult.
 */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}

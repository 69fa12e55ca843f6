package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

/**
 * Stand-in for the camera library (not served here): a taken picture, already decoded.
 */
public class PictureResult {
    private final Bitmap bitmap;

    PictureResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Hands the picture to the callback at once; a frame file that fails to decode gives null.
     */
    public void toBitmap(BitmapCallback callback) {
        // The library decodes on a worker thread before calling back.
        callback.onBitmapReady(bitmap);
    }
}

package com.otaliastudios.cameraview;

/**
 * Stand-in for the camera library (not served here): told by CameraView when a picture is taken.
 */
public abstract class CameraListener {
    public void onPictureTaken(PictureResult result) {
    }
}

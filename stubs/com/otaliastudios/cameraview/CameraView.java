package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the camera library (not served here): no camera device. The frame is the image
 * file named by the system property "camera.frame", or a mid-grey bitmap the view's size.
 */
public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean opened;
    private float zoom;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Opens at once with no permission check; CameraView opens asynchronously, and only once the
     * camera permission is granted.
     */
    public void open() {
        opened = true;
    }

    public void close() {
        opened = false;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Stored as given here; CameraView clamps zoom into the range 0 to 1.
     */
    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public float getZoom() {
        return zoom;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /**
     * On an open camera, posts one picture of the current frame to every listener; closed, does
     * nothing.
     */
    public void takePicture() {
        if (!opened) {
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                PictureResult result = new PictureResult(frame());
                for (CameraListener listener : new ArrayList<>(listeners)) {
                    listener.onPictureTaken(result);
                }
            }
        });
    }

    private Bitmap frame() {
        String path = System.getProperty("camera.frame");
        if (path != null) {
            return BitmapFactory.decodeFile(path);
        }
        Bitmap grey = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
                Bitmap.Config.ARGB_8888);
        grey.eraseColor(0xFF808080);
        return grey;
    }
}

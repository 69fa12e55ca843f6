package lolodev.permissionswrapper.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.List;
import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

/**
 * Small working replacement for the permissions-wrapper library: a permission request, built
 * with Builder. request() checks each permission with the system; all granted calls onGrant(),
 * otherwise it asks the system for the missing ones (when the context is an Activity) and calls
 * onDenied(first missing).
 */
public class PermissionWrapper {
    private static final int REQUEST_CODE = 1001;

    private final Context context;
    private final String[] permissions;
    private final OnRequestPermissionsCallBack callback;

    PermissionWrapper(Context context, String[] permissions, OnRequestPermissionsCallBack callback) {
        this.context = context;
        this.permissions = permissions;
        this.callback = callback;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGrant();
            return;
        }
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
        callback.onDenied(missing.get(0));
    }

    /** The request builder. */
    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private OnRequestPermissionsCallBack callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callback) {
            this.callback = callback;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(context, permissions, callback);
        }
    }
}

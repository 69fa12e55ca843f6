package lolodev.permissionswrapper.e;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement for the permissions-wrapper library: a permission request, built
 * with a_2. g() checks each permission with the system; all granted calls b(), otherwise it asks
 * the system for the missing ones (when the context is an Activity) and calls a(first missing).
 */
public class a {
    private static final int REQUEST_CODE = 1001;

    private final Context context;
    private final String[] permissions;
    private final lolodev.permissionswrapper.c.a callback;

    a(Context context, String[] permissions, lolodev.permissionswrapper.c.a callback) {
        this.context = context;
        this.permissions = permissions;
        this.callback = callback;
    }

    public void g() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.b();
            return;
        }
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
        callback.a(missing.get(0));
    }

    /** The request builder. */
    public static class a_2 {
        private final Context context;
        private String[] permissions = new String[0];
        private lolodev.permissionswrapper.c.a callback;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public a_2 b(lolodev.permissionswrapper.c.a callback) {
            this.callback = callback;
            return this;
        }

        public a c() {
            return new a(context, permissions, callback);
        }
    }
}

package lolodev.permissionswrapper.callback;

/**
 * Small working replacement for the permissions-wrapper library: the result of a request.
 * onDenied(permission) is called for a denied permission, onGrant() when all are granted.
 */
public interface OnRequestPermissionsCallBack {
    void onGrant();

    void onDenied(String permission);
}

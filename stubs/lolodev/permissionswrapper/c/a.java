package lolodev.permissionswrapper.c;

/**
 * Small working replacement for the permissions-wrapper library: the result of a request.
 * a(permission) is called for a denied permission, b() when all are granted.
 */
public interface a {
    void a(String permission);

    void b();
}

package com.google.firebase;

import android.content.Context;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Small working replacement for Firebase (not served here): a named app. The names are kept per
 * application context, so each application (one per process; one per test under Robolectric)
 * may initialise a name once; a repeated name throws IllegalStateException.
 */
public final class FirebaseApp {
    private static final Map<Context, Set<String>> NAMES = new WeakHashMap<>();

    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(String name, FirebaseOptions options) {
        this.name = name;
        this.options = options;
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        Context application = context.getApplicationContext();
        synchronized (NAMES) {
            Set<String> names = NAMES.get(application);
            if (names == null) {
                names = new HashSet<>();
                NAMES.put(application, names);
            }
            // Names are compared exactly as given in this stub; Firebase trims the name first, so
            // "a " and "a" collide there.
            if (!names.add(name)) {
                throw new IllegalStateException(
                        "Firebase app \"" + name + "\" is already initialised");
            }
        }
        return new FirebaseApp(name, options);
    }
}

package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

/**
 * Small working replacement for Firestore (not served here): a local store whose collections are
 * read from the JSON file named by the system property "firestore.data", shaped
 * {"collection": [{"field": value, ...}, ...]}. With none set the store is empty. No network.
 */
public class FirebaseFirestore {
    private final FirebaseApp app;

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
    }

    /**
     * A new store on every call here; Firestore keeps one instance per app.
     */
    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return new FirebaseFirestore(app);
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }
}

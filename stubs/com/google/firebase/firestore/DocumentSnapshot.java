package com.google.firebase.firestore;

import java.util.Map;

/**
 * Small working replacement for Firestore (not served here): one document's fields.
 */
public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data;
    }
}

package com.google.firebase.firestore;

import java.util.List;

/**
 * Small working replacement for Firestore (not served here): the documents a query matched.
 */
public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}

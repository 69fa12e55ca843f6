package com.google.firebase.firestore;

import java.util.Collections;

/**
 * Small working replacement for Firestore (not served here): a whole collection, unfiltered.
 */
public class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path, Collections.emptyList());
    }
}

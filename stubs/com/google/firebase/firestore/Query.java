package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small working replacement for Firestore (not served here): a collection's documents filtered by
 * field equality. get() reads the file named by "firestore.data" and completes on the main thread
 * after it returns; a file that cannot be read fails the query, and no listener is told.
 */
public class Query {
    private final String collection;
    private final List<Map.Entry<String, Object>> filters;

    Query(String collection, List<Map.Entry<String, Object>> filters) {
        this.collection = collection;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Map.Entry<String, Object>> more = new ArrayList<>(filters);
        more.add(new AbstractMap.SimpleEntry<>(field, value));
        return new Query(collection, more);
    }

    public Task<QuerySnapshot> get() {
        final ResultTask task = new ResultTask();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    task.complete(new QuerySnapshot(matching()));
                } catch (IOException | JSONException e) {
                    Log.w("Firestore", "query on " + collection + " failed", e);
                }
            }
        });
        return task;
    }

    private List<DocumentSnapshot> matching() throws IOException, JSONException {
        List<DocumentSnapshot> result = new ArrayList<>();
        String path = System.getProperty("firestore.data");
        if (path == null) {
            return result;
        }
        String json = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        JSONArray documents = new JSONObject(json).optJSONArray(collection);
        // Documents come back in file order; Firestore orders a query's results by document ID.
        for (int i = 0; documents != null && i < documents.length(); i++) {
            Map<String, Object> data = fields(documents.getJSONObject(i));
            boolean matches = true;
            for (Map.Entry<String, Object> filter : filters) {
                // Objects.equals compares boxed types, so an Integer parsed from the JSON never
                // equals a Long filter value; Firestore compares numbers by value.
                matches &= data.containsKey(filter.getKey())
                        && Objects.equals(data.get(filter.getKey()), filter.getValue());
            }
            if (matches) {
                result.add(new DocumentSnapshot(data));
            }
        }
        return result;
    }

    private static Map<String, Object> fields(JSONObject document) throws JSONException {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Iterator<String> keys = document.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = document.get(key);
            data.put(key, value == JSONObject.NULL ? null : value);
        }
        return data;
    }

    /** The pending result of one get(). */
    private static class ResultTask extends Task<QuerySnapshot> {
        private final List<OnSuccessListener<? super QuerySnapshot>> listeners = new ArrayList<>();
        private QuerySnapshot result;

        public Task<QuerySnapshot> addOnSuccessListener(
                OnSuccessListener<? super QuerySnapshot> listener) {
            if (result != null) {
                // A finished task calls the listener at once on the caller's thread; Play services
                // tasks post it to the main thread.
                listener.onSuccess(result);
            } else {
                listeners.add(listener);
            }
            return this;
        }

        void complete(QuerySnapshot snapshot) {
            result = snapshot;
            for (OnSuccessListener<? super QuerySnapshot> listener : listeners) {
                listener.onSuccess(snapshot);
            }
        }
    }
}

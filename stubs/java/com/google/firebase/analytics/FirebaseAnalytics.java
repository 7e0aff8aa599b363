/* Stand-in for the Firebase Analytics SDK (not served here): only the members this app calls. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the events it is handed, in order, where the SDK would upload them. */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<String> events = new ArrayList<>();
    private final List<Bundle> params = new ArrayList<>();

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_CATEGORY = "item_category";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle bundle) {
        events.add(name);
        params.add(bundle);
    }

    /**
     * A test-only accessor that the SDK does not have; the returned list is live and grows with
     * later events.
     */
    public List<String> getLoggedEvents() {
        return events;
    }

    public List<Bundle> getLoggedParams() {
        return params;
    }
}

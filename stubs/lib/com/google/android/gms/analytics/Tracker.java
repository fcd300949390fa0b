/* Stand-in for Google Analytics v4's Tracker (see GoogleAnalytics.java): records each hit with the current screen. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String name;
    private String screenName;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String name) {
        this.name = name;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        // Keeps and logs the hit on this device, where the real tracker dispatches it to Google
        // Analytics.
        hits.add(hit);
        Log.d("GAv4", name + " " + hit);
    }

    public List<Map<String, String>> getHits() {
        return hits;
    }
}

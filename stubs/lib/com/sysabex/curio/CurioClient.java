/*
 * Stand-in for the Curio analytics client (not in the tree, not served): keeps the session's screens and
 * events on the device; nothing is uploaded.
 */
package com.sysabex.curio;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class CurioClient {
    private static CurioClient instance;
    private final List<String> events = new ArrayList<>();
    private String customId;
    private boolean sessionOpen = true;

    private CurioClient() {
    }

    public static synchronized CurioClient getInstance(Context context) {
        if (instance == null) {
            instance = new CurioClient();
        }
        return instance;
    }

    private void record(String event) {
        if (!sessionOpen) {
            sessionOpen = true;
        }
        events.add(event);
        Log.d("Curio", event);
    }

    public void startScreen(Activity activity, String title, String path) {
        record("screen " + activity.getClass().getSimpleName() + " " + title + " " + path);
    }

    public void sendEvent(String key, String value) {
        record("event " + key + "=" + value);
    }

    public void sendCustomId(String id) {
        customId = id;
        record("customId " + id);
    }

    public void endSession() {
        record("endSession " + customId);
        sessionOpen = false;
    }

    public List<String> getEvents() {
        return events;
    }
}

/*
 * Implements Storage on one private SharedPreferences file and stores every value as its
 * String.valueOf text, so reads always return strings whatever type was put. Writes use commit, so
 * each put or remove blocks until it is written and returns whether it succeeded.
 */
package com.obsalio;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class SharedPreferencesStorage implements Storage {
    private static final String DEFAULT_STORAGE_NAME = "53yotuierh_34_ds_dfjk";

    private final SharedPreferences preferences;

    @Inject
    SharedPreferencesStorage(Context context) {
        preferences = context.getSharedPreferences(DEFAULT_STORAGE_NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    @Override
    public boolean put(String key, Object value) {
        // Example: put("n", 5) stores "5", and a null value stores the text "null", so a later get
        // returns that text rather than null.
        return getEditor().putString(key, String.valueOf(value)).commit();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String key) {
        return (T) preferences.getString(key, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String key, T def) {
        // The default is returned only when the key is absent; a stored value always comes back as
        // its String.
        Object result = preferences.getString(key, null);
        return result == null ? def : (T) result;
    }

    @Override
    public boolean remove(String key) {
        return getEditor().remove(key).commit();
    }

    /**
     * All keys are removed through one editor and a single commit, so they are written together.
     */
    @Override
    public boolean remove(String... keys) {
        SharedPreferences.Editor editor = getEditor();
        for (String key : keys) {
            editor.remove(key);
        }
        return editor.commit();
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }
}

/*
 * Detects, reports and clears identifiers stored by an older setup in two SharedPreferences files.
 * shouldHandleLegacyData() returns a removal request when either stored id is non-empty.
 * clearLegacyData() deletes both ids and records a removed flag, which checkLegacyRemoved() reads
 * back as false until then.
 */
package com.obsalio;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.Nullable;
import android.text.TextUtils;

final class LegacyManager {

    private static final String LEGACY_GCM_PREFERENCES = "com.google.android.gcm";
    private static final String KEY_LEGACY_REGISTRATION_ID = "regId";

    private static final String LEGACY_SETTINGS_PREFERENCES = "generalSettings";
    private static final String KEY_LEGACY_INSTALLATION_ID = "appIIDStr";

    /**
     * The removed flag is stored in the generalSettings file, next to the old installation id.
     */
    private static final String KEY_LEGACY_REMOVED = "legacyRmvd";

    @Nullable
    static RequestRemoveLegacyData shouldHandleLegacyData(Context context) {
        SharedPreferences gcmSharedPreferences = context.getSharedPreferences(LEGACY_GCM_PREFERENCES, Context.MODE_PRIVATE);
        String regId = gcmSharedPreferences.getString(KEY_LEGACY_REGISTRATION_ID, null);

        SharedPreferences generalSettingsSharedPreferences = context.getSharedPreferences(LEGACY_SETTINGS_PREFERENCES, Context.MODE_PRIVATE);
        String appIID = generalSettingsSharedPreferences.getString(KEY_LEGACY_INSTALLATION_ID, null);

        // Either id alone is enough; the other is passed through as stored, null or empty, and
        // when both are empty or absent the result is null.
        if (!TextUtils.isEmpty(regId) || !TextUtils.isEmpty(appIID)) {
            return new RequestRemoveLegacyData(regId, appIID);
        }

        return null;
    }

    static void clearLegacyData(Context context) {
        SharedPreferences gcmSharedPreferences = context.getSharedPreferences(LEGACY_GCM_PREFERENCES, Context.MODE_PRIVATE);
        // Each edit uses apply(), which updates the in-memory preferences at once and writes to
        // disk in the background.
        gcmSharedPreferences.edit().remove(KEY_LEGACY_REGISTRATION_ID).apply();

        SharedPreferences generalSettingsSharedPreferences = context.getSharedPreferences(LEGACY_SETTINGS_PREFERENCES, Context.MODE_PRIVATE);
        generalSettingsSharedPreferences.edit().remove(KEY_LEGACY_INSTALLATION_ID).apply();

        // Reopens the same generalSettings file, so the removed flag and the deleted installation
        // id live in one file.
        SharedPreferences obsalioSharedPreferences = context.getSharedPreferences(LEGACY_SETTINGS_PREFERENCES, Context.MODE_PRIVATE);
        obsalioSharedPreferences.edit().putBoolean(KEY_LEGACY_REMOVED, true).apply();
    }

    static boolean checkLegacyRemoved(Context context) {
        SharedPreferences generalSettingsSharedPreferences = context.getSharedPreferences(LEGACY_SETTINGS_PREFERENCES, Context.MODE_PRIVATE);
        return generalSettingsSharedPreferences.getBoolean(KEY_LEGACY_REMOVED, false);
    }
}

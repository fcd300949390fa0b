/*
 * Reads the optional "uri" field of an action's JSON into a parsed Uri, so getDeepLink returns
 * null when the key is absent.
 */
package com.obsalio;

import android.net.Uri;
import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

/**
 * Deep link push notification action
 *
 */
class ObsalioActionDeepLink extends ObsalioAction {

    private static final String DEEP_LINK                       = "uri";

    private Uri                 deepLink;

    ObsalioActionDeepLink(@NonNull JsonObject object) {
        super(object);

        // Only the key's presence is checked; the value must still be a JSON string or primitive
        // for getAsString.
        if (object.has(DEEP_LINK)) {
            deepLink = Uri.parse(object.get(DEEP_LINK).getAsString());
        }
    }

    Uri getDeepLink() {
        return deepLink;
    }

}

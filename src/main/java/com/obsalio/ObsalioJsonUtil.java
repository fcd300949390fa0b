package com.obsalio;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class ObsalioJsonUtil {

    private ObsalioJsonUtil() {
    }

    /**
     * Copies every member of source into target, replacing members of the same name. A null
     * source leaves target as it is.
     */
    public static void mergeJsonObjects(JsonObject source, JsonObject target) {
        if (source == null || target == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            target.add(entry.getKey(), entry.getValue());
        }
    }
}

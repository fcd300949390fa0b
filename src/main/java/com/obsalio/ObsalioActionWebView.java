/*
 * Parses a web view action from its JSON: a URL, a template id, a flat map of template parameters
 * and a full-screen flag, each under a short key. Every field is optional, and the constructor
 * reads each one only if its key is present, so absent string or map fields stay null and the flag
 * stays false. The getters return the parsed values.
 */
package com.obsalio;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Web view push notification action
 *
 */
class ObsalioActionWebView extends ObsalioAction {

    private static final String WEB_VIEW_URL                    = "url";
    private static final String WEB_VIEW_TEMPLATE_ID            = "tid";
    /**
     * Expected to hold a flat JSON object whose values are all primitives.
     */
    private static final String WEB_VIEW_TEMPLATE_PARAMS        = "tprms";
    private static final String WEB_VIEW_IS_FULL_SCREEN         = "fsc";

    private String              webViewUrl;
    private String              webViewTemplateId;
    private Map<String, String> webViewTemplateParams;
    /**
     * Defaults to false when "fsc" is missing.
     */
    private boolean             isFullScreen;

    ObsalioActionWebView(@NonNull JsonObject object) {

        super(object);

        if (object.has(WEB_VIEW_URL)) {
            webViewUrl = object.get(WEB_VIEW_URL).getAsString();
        }

        if (object.has(WEB_VIEW_TEMPLATE_ID)) {
            webViewTemplateId = object.get(WEB_VIEW_TEMPLATE_ID).getAsString();
        }

        if (object.has(WEB_VIEW_TEMPLATE_PARAMS)) {
            // Each value is converted with getAsString, so {"tprms":{"title":"Sale","n":3}} maps
            // title to "Sale" and n to "3", while a nested object value throws.
            Set<Map.Entry<String, JsonElement>> entrySet = object.getAsJsonObject(WEB_VIEW_TEMPLATE_PARAMS).entrySet();
            // Sized to the entry count so the map need not grow while filling.
            webViewTemplateParams = new HashMap<>(entrySet.size());
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                webViewTemplateParams.put(entry.getKey(), entry.getValue().getAsString());
            }
        }

        if (object.has(WEB_VIEW_IS_FULL_SCREEN)) {
            isFullScreen = object.get(WEB_VIEW_IS_FULL_SCREEN).getAsBoolean();
        }

    }

    String getWebViewUrl() {
        return webViewUrl;
    }

    String getWebViewTemplateId() {
        return webViewTemplateId;
    }

    /**
     * Returns null rather than an empty map when "tprms" was missing.
     */
    Map<String, String> getWebViewTemplateParams() {
        return webViewTemplateParams;
    }

    boolean isWebViewFullScreen() {
        return isFullScreen;
    }

}

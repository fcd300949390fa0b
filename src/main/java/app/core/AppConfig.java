/*
 * Serves localized message texts from a config map taken from the session manager's app config.
 * getInstance builds one shared instance on first use from the session's config map and language.
 * getMessage reads both from that instance to look up a key of the form language.key. A missing or
 * empty entry gives a fixed fallback text instead of the key. The class also carries a type code,
 * and toString formats type 1 as a test with its failure message.
 */
package app.core;

import android.text.TextUtils;

import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.response.GetAppConfigResponseDto;
import com.sysabex.dssgate.client.model.DGLanguage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import junit.framework.Test;

public final class AppConfig{
    public final Object configMap;
    public final Serializable language;
    public final int type;
    public static AppConfig instance;

    public AppConfig(Object configMap, Serializable language, int type) {
        this.type = type;
        this.language = language;
        this.configMap = configMap;
    }

    public static String getUnknownErrorMessage() {
        return getMessage("common.error");
    }

    /**
     * Built once and then reused, so later changes to the session's appConfig are not seen. A null DTO or a null
     * map becomes an empty map.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            DGSessionManager sessionManager = DGSessionManager.getInstance();
            GetAppConfigResponseDto appConfig = sessionManager.appConfig;
            Map<String, String> tempConfigMap;
            if (appConfig == null) {
                tempConfigMap = new HashMap<>();
            } else {
                tempConfigMap = appConfig.getConfigMap();
            }
            if (tempConfigMap == null) {
                tempConfigMap = new HashMap<>();
            }
            // Instances built here have type 0, so toString falls to the default branch.
            instance = new AppConfig(tempConfigMap, sessionManager.getLanguage(), 0);
        }
        return instance;
    }

    public static String getMessage(String key) {
        String lng = (String) getInstance().language;
        if (lng == null) {
            lng = DGLanguage.TR.toString();
        }

        final StringBuilder langKey = new StringBuilder("");

        langKey.append(lng.toLowerCase(Locale.ENGLISH)).append(".").append(key);

        Map<String, String> localMessageMap = (Map<String, String>) getInstance().configMap;

        String message = null;

        if (localMessageMap != null) {
            message = localMessageMap.get(langKey.toString());
        }

        if (message == null || TextUtils.isEmpty(message)) {
            message = langKey.toString();
        }
        // A message equal to the composite key, whether it was looked up or substituted above, is
        // replaced by the fixed fallback text, so callers never see the raw key.
        if (langKey.toString().equals(message)) {
            if (!TextUtils.isEmpty("İşleminizi şu anda gerçekleştiremiyoruz.")) {
                return "İşleminizi şu anda gerçekleştiremiyoruz.";
            }
        }

        return message;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 1:
                // Type 1 holds a test and the error it failed with
                return (Test) configMap + ": " + ((Throwable) language).getMessage();
            default:
                return super.toString();
        }
    }
}

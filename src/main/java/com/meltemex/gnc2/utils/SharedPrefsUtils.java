package com.meltemex.gnc2.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

/**
 * The older version's settings on the device, in one preferences file.
 */
public class SharedPrefsUtils {

    private static final String FILE = "gnc_prefs";
    private static final String APP_USER = "appUser";
    private static final String CLIENT_SECRET = "clientSecret";
    private static final String CLIENT_IP = "clientIp";
    private static final String CLIENT_PORT = "clientPort";
    private static final String CMS_BULK = "cmsBulk";
    private static final String ENV = "env";
    private static final String NOTIFICATION_POPUP_COUNT = "notificationPopUpCount";
    private static final String GALRATOR_SHOWED = "galratorShowed";
    private static final String WALKTHROUGH_SHOWED = "walkthroughShowed";

    public static SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static void put(Context context, String key, String value) {
        getSharedPrefs(context).edit().putString(key, value).apply();
    }

    public static void setStringPreference(Context context, String key, String value) {
        put(context, key, value);
    }

    /** The signed-in user as JSON (see GncApplication.setUser). */
    public static void saveAppUser(Context context, String appUserJson) {
        put(context, APP_USER, appUserJson);
    }

    public static String getAppUser(Context context) {
        return getSharedPrefs(context).getString(APP_USER, null);
    }

    /** The remember-me secret of the login service; null when the user has none. */
    public static void saveClientSecret(Context context, String clientSecret) {
        put(context, CLIENT_SECRET, clientSecret);
    }

    public static String getClientSecret(Context context) {
        return getSharedPrefs(context).getString(CLIENT_SECRET, null);
    }

    public static void deleteClientSecret(Context context) {
        getSharedPrefs(context).edit().remove(CLIENT_SECRET).apply();
    }

    /** The client address the backend saw, sent with the usage reports. */
    public static void saveIp(Context context, String ip) {
        put(context, CLIENT_IP, ip);
    }

    public static String getClientIP(Context context) {
        return getSharedPrefs(context).getString(CLIENT_IP, null);
    }

    public static void savePORT(Context context, String port) {
        put(context, CLIENT_PORT, port);
    }

    public static String getClientPORT(Context context) {
        return getSharedPrefs(context).getString(CLIENT_PORT, null);
    }

    /** The last CMS texts of start-app, used when the next start cannot load them. */
    public static void saveCmsBulk(Map<String, Object> cmsBulk, Context context) {
        put(context, CMS_BULK, new Gson().toJson(cmsBulk));
    }

    /** The saved CMS texts (values may be nested maps), or null when none are saved. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map getCmsBulk(Context context) {
        String json = getSharedPrefs(context).getString(CMS_BULK, null);
        return json == null ? null : new Gson().fromJson(json, Map.class);
    }

    /** The backend environment chosen in the test menu; the app restarts to use it. */
    public static void setEnv(Context context, Environment environment) {
        getSharedPrefs(context).edit().putString(ENV, environment.name()).commit();
    }

    public static int getNotificationPopUpCount(Context context) {
        return getSharedPrefs(context).getInt(NOTIFICATION_POPUP_COUNT, 0);
    }

    public static void saveNotificationPopUpCount(Context context, int count) {
        getSharedPrefs(context).edit().putInt(NOTIFICATION_POPUP_COUNT, count).apply();
    }

    public static boolean getGalratorShowed(Context context) {
        return getSharedPrefs(context).getBoolean(GALRATOR_SHOWED, false);
    }

    public static void saveGalratorShowed(Context context, boolean showed) {
        getSharedPrefs(context).edit().putBoolean(GALRATOR_SHOWED, showed).apply();
    }

    public static boolean getWalktroughShowed(Context context) {
        return getSharedPrefs(context).getBoolean(WALKTHROUGH_SHOWED, false);
    }
}

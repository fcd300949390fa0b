/*
 * Keeps the state the oldest screens share in one long-lived object. The token and the user's JSON
 * live in the private "gnc2" preferences, and the user is also cached in memory and read back
 * lazily. The login response, menu counters, festival settings, second-screen data and sign-in
 * callback live only in memory and are lost when the process ends. Screens report resume and
 * pause, so the visibility flag and the current activity follow the screen in front.
 * startDetection and stopDetection open and close a single shared microphone recorder.
 */
package com.meltemex.gnc2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.meltemex.gnc2.models.LoginResponseForClient;
import com.meltemex.gnc2.models.SecondScreenResponse;
import com.meltemex.gnc2.models.User;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Session of the oldest version of the app: the signed-in user and token (kept in preferences), the menu
 * counters, the festival and second-screen state, the screen in front and the TV audio capture. It is not the
 * manifest's Application: the oldest screens reach it by casting theirs.
 */
public class Gnc2 extends MultiDexApplication {
    public static final String LOGIN_TYPE_3G = "3G";
    public static final String LOGIN_TYPE_WIFI = "WIFI";
    private static final String PREFS = "gnc2";
    /**
     * Static, so it can be read without an instance. Only activityResumed and activityPaused write
     * it, and they also set currentActivity.
     */
    private static boolean activityVisible;

    public String loginType;
    public String maskedMsisdn;
    public boolean isLightLogin;
    public boolean forceDirectLogin;

    /**
     * Memory copy of the "user" preference. Null means it is not loaded yet or nobody is signed
     * in, and in both cases getCurrentUser reads the preference again.
     */
    private User user;
    private LoginResponseForClient loginResponseForClient;
    private int badgeNotificationCount;
    private int rewardNotificationCount;
    private String communityMenuName;
    private boolean showGncFest;
    /**
     * Boxed, so null means never set. isGncFestNeedsLogin reads a null gncFestNeedsLogin as false,
     * but isGncFestMobileWeb returns null as it is.
     */
    private Boolean gncFestMobileWeb;
    private Boolean gncFestNeedsLogin;
    private String gncFestTitle;
    private String gncFestUrl;
    private SecondScreenResponse secondScreenResponse;
    private boolean secondScreenListenOnBg;
    private Runnable loginRunnable;
    private AudioRecord audioCapture;
    private Tracker tracker;
    private Activity currentActivity;

    public SharedPreferences getPreferences() {
        return getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    /**
     * Each call opens a new editor, and its changes are written only when the chain ends in
     * apply(), which saves in the background.
     */
    public SharedPreferences.Editor getEdit() {
        return getPreferences().edit();
    }

    /** The gnc token; null when nobody is signed in. */
    public String getToken() {
        return getPreferences().getString("token", null);
    }

    /** An empty token signs out. */
    public void setAuthtoken(String token) {
        if (token == null || token.isEmpty()) {
            // Removing the token alone would leave a stored user that getCurrentUser would still
            // load, so both keys are removed and both memory copies are cleared.
            getEdit().remove("token").remove("user").apply();
            user = null;
            loginResponseForClient = null;
        } else {
            getEdit().putString("token", token).apply();
        }
    }

    /** getUser() is taken by Context (the Android user), so the session user is read here. */
    public User getCurrentUser() {
        if (user == null) {
            String json = getPreferences().getString("user", null);
            if (json != null) {
                try {
                    // JSON that Jackson cannot read leaves user null, so this call returns null
                    // and the next call tries to parse it again.
                    user = new ObjectMapper().readValue(json, User.class);
                } catch (Exception e) {
                    user = null;
                }
            }
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        try {
            // A null user writes a null string, which SharedPreferences treats as removing the
            // key, so a later cold start finds no user.
            getEdit().putString("user", user == null ? null : new ObjectMapper().writeValueAsString(user)).apply();
        } catch (Exception e) {
            // the user stays in memory only
        }
    }

    public LoginResponseForClient getLoginResponseForClient() {
        return loginResponseForClient;
    }

    public void setLoginResponseForClient(LoginResponseForClient response) {
        loginResponseForClient = response;
        // A null response clears only the memory copy, and the stored token and user stay. An
        // empty token in the response signs out through setAuthtoken, which nulls
        // loginResponseForClient again before setUser stores the response's user.
        if (response != null) {
            setAuthtoken(response.getToken());
            setUser(response.getUser());
        }
    }

    public int getBadgeNotificationCount() {
        return badgeNotificationCount;
    }

    public void setBadgeNotificationCount(int count) {
        badgeNotificationCount = count;
    }

    public int getRewardNotificationCount() {
        return rewardNotificationCount;
    }

    public void setRewardNotificationCount(int count) {
        rewardNotificationCount = count;
    }

    public String getCommunityMenuName() {
        return communityMenuName;
    }

    public void setCommunityMenuName(String name) {
        communityMenuName = name;
    }

    public boolean isShowGncFest() {
        return showGncFest;
    }

    public void setShowGncFest(boolean show) {
        showGncFest = show;
    }

    public Boolean isGncFestMobileWeb() {
        return gncFestMobileWeb;
    }

    public void setGncFestMobileWeb(Boolean mobileWeb) {
        gncFestMobileWeb = mobileWeb;
    }

    public boolean isGncFestNeedsLogin() {
        return Boolean.TRUE.equals(gncFestNeedsLogin);
    }

    public void setGncFestNeedsLogin(Boolean needsLogin) {
        gncFestNeedsLogin = needsLogin;
    }

    public String getGncFestTitle() {
        return gncFestTitle;
    }

    public void setGncFestTitle(String title) {
        gncFestTitle = title;
    }

    public String getGncFestUrl() {
        return gncFestUrl;
    }

    public void setGncFestUrl(String url) {
        gncFestUrl = url;
    }

    public void setIsLightLogin(boolean lightLogin) {
        isLightLogin = lightLogin;
    }

    public SecondScreenResponse getSecondScreenResponse() {
        return secondScreenResponse;
    }

    public void setSecondScreenResponse(SecondScreenResponse response) {
        secondScreenResponse = response;
    }

    public boolean isSecondScreenListenOnBg() {
        return secondScreenListenOnBg;
    }

    public void setSecondScreenListenOnBg(boolean listenOnBg) {
        secondScreenListenOnBg = listenOnBg;
    }

    /** Run once after the next sign-in, then cleared by whoever runs it. */
    public Runnable getLoginRunnable() {
        return loginRunnable;
    }

    public void setLoginRunnable(Runnable runnable) {
        loginRunnable = runnable;
    }

    public synchronized Tracker getGoogleAnalyticsTracker() {
        if (tracker == null) {
            // The first call builds the tracker from the global_tracker XML and later calls reuse
            // it. The method is synchronized so two threads cannot each create one.
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public void activityResumed(Activity activity) {
        activityVisible = true;
        currentActivity = activity;
    }

    /**
     * This clears the current activity whichever screen pauses, and the next screen to resume sets
     * it again.
     */
    public void activityPaused() {
        activityVisible = false;
        currentActivity = null;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /** The microphone capture of the second screen; null while it does not listen. */
    public AudioRecord getAudioCapture() {
        return audioCapture;
    }

    /** Starts listening to the TV sound; without the microphone permission nothing starts. */
    public void startDetection() {
        // Only one recorder is held, so a second call while listening does nothing.
        if (audioCapture != null) {
            return;
        }
        try {
            // At 16 kHz, mono, 16-bit PCM, audio takes 32000 bytes a second, so the 3200-byte
            // floor holds 100 ms. getMinBufferSize returns a negative error code for an
            // unsupported format, and Math.max then falls back to 3200.
            int size = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 3200));
            // A recorder that did not initialise is released at once so it does not keep the
            // device, and audioCapture stays null.
            if (record.getState() == AudioRecord.STATE_INITIALIZED) {
                record.startRecording();
                audioCapture = record;
            } else {
                record.release();
            }
        } catch (RuntimeException e) {
            // Errors thrown by the constructor or by startRecording end here, and no capture is
            // stored.
            audioCapture = null;
        }
    }

    public void stopDetection() {
        if (audioCapture != null) {
            try {
                audioCapture.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            // The recorder is released even when stop failed. It is then set to null so
            // startDetection can open a new one.
            audioCapture.release();
            audioCapture = null;
        }
    }
}

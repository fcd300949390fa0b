/*
 * Keeps the SDK's state for the rest of the code. Persisted values go through Storage under short
 * keys, the app configuration goes through PersistenceConfigAdapter, and everything else sits in
 * fields that last only while the process runs. The configuration passed to setConfiguration gates
 * isInitialized and the base URL and API key getters, which return null until it is set. Each
 * persisted getter reads its source again on every call.
 */
package com.obsalio;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import provider.fcm.component.FcmProviderComponent;

/**
 * The SDK's state: the configuration given to Obsalio.init, what is kept across starts (installation
 * id, push token, push switch, user id) and what lives only while the app runs (current activity,
 * registered handlers, pending in-app message and web content).
 */
@Singleton
class StateManager {
    /**
     * Storage keys; renaming one leaves values stored under the old key unread, so for example a
     * new installation id would be generated.
     */
    private static final String KEY_INSTALLATION_ID = "iid";
    private static final String KEY_PUSH_TOKEN = "ptkn";
    private static final String KEY_PUSH_ENABLED = "pen";
    private static final String KEY_USER_ID = "xid";
    private static final String KEY_AD_ID = "adid";

    private final Context context;
    private final Storage storage;
    private final Gson gson;
    private final PersistenceConfigAdapter persistenceConfigAdapter;

    /**
     * Volatile, so a value set on one thread is seen by readers on other threads without locking.
     */
    private volatile ObsalioConfiguration configuration;
    private volatile boolean sendingEventAndUserUpdateOff;
    private volatile boolean popupPresentationEnabled;
    /**
     * Weak, so holding the current activity here does not keep a finished activity from being
     * collected; getCurrentActivity then returns null.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private InAppMessage pendingInAppMessage;
    private ObsalioPushBroadcastReceiver pushActionHandler;
    private FcmProviderComponent providerComponent;
    private String pushId;
    private String pushInstanceId;
    private String webContentUrl;

    @Inject
    StateManager(Context context, Storage storage, @Named("gson") Gson gson, PersistenceConfigAdapter persistenceConfigAdapter) {
        this.context = context;
        this.storage = storage;
        this.gson = gson;
        this.persistenceConfigAdapter = persistenceConfigAdapter;
    }

    Context getContext() {
        return context;
    }

    void setConfiguration(ObsalioConfiguration configuration) {
        this.configuration = configuration;
    }

    ObsalioConfiguration getConfiguration() {
        return configuration;
    }

    boolean isInitialized() {
        return configuration != null;
    }

    String getBaseUrl() {
        return configuration == null ? null : configuration.getBaseUrl();
    }

    String getApiKey() {
        return configuration == null ? null : configuration.getApiKey();
    }

    /**
     * Synchronized so that two racing first calls cannot each generate and store a different UUID;
     * whichever stores first, the other reads that id.
     */
    synchronized String getInstallationId() {
        String installationId = storage.get(KEY_INSTALLATION_ID);
        if (installationId == null) {
            installationId = UUID.randomUUID().toString();
            storage.put(KEY_INSTALLATION_ID, installationId);
        }
        return installationId;
    }

    String getPushToken() {
        return storage.get(KEY_PUSH_TOKEN);
    }

    void setPushToken(String token) {
        storage.put(KEY_PUSH_TOKEN, token);
    }

    /**
     * Push is on until the app turns it off.
     */
    boolean isPushEnabled() {
        // The default "true" covers an install where the key was never written; parseBoolean turns
        // any other text, null included, into false.
        return Boolean.parseBoolean(storage.get(KEY_PUSH_ENABLED, "true"));
    }

    void setPushEnabled(boolean enabled) {
        storage.put(KEY_PUSH_ENABLED, enabled);
    }

    String getUserId() {
        return storage.get(KEY_USER_ID);
    }

    void setUserId(String userId) {
        storage.put(KEY_USER_ID, userId);
    }

    String getAdId() {
        return storage.get(KEY_AD_ID);
    }

    void setAdId(String adId) {
        storage.put(KEY_AD_ID, adId);
    }

    boolean isSendingEventAndUserUpdateOff() {
        return sendingEventAndUserUpdateOff;
    }

    void setSendingEventAndUserUpdateOff(boolean off) {
        this.sendingEventAndUserUpdateOff = off;
    }

    boolean isPopupPresentationEnabled() {
        return popupPresentationEnabled;
    }

    void setPopupPresentationEnabled(boolean enabled) {
        this.popupPresentationEnabled = enabled;
    }

    synchronized void setPendingInAppMessage(InAppMessage message) {
        this.pendingInAppMessage = message;
    }

    /**
     * Reads and clears under one lock, so a message is handed out once: of two callers, one gets
     * it and the other gets null.
     */
    synchronized InAppMessage takePendingInAppMessage() {
        InAppMessage message = pendingInAppMessage;
        pendingInAppMessage = null;
        return message;
    }

    Activity getCurrentActivity() {
        return currentActivity.get();
    }

    void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * Takes any in-app message view off the current activity.
     */
    void removeInAppMessage() {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        // instanceof also rejects null, so an activity without a content view is left alone.
        if (content instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) content;
            // Walks backwards so removing a child does not shift the ones still to visit: with
            // children [A, M1, M2], i=2 removes M2, i=1 removes M1, and A stays. It changes views,
            // so it must run on the thread that owns them.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (group.getChildAt(i) instanceof InAppMessageView) {
                    group.removeViewAt(i);
                }
            }
        }
    }

    /**
     * Remembers the push (or in-app message) the user saw last; web content actions are attributed
     * to it.
     */
    void updatePushIdAndPushInstanceId(String pushId, String pushInstanceId) {
        this.pushId = pushId;
        this.pushInstanceId = pushInstanceId;
    }

    String getPushId() {
        return pushId;
    }

    String getPushInstanceId() {
        return pushInstanceId;
    }

    ObsalioPushBroadcastReceiver getPushActionHandler() {
        return pushActionHandler;
    }

    void setPushActionHandler(ObsalioPushBroadcastReceiver pushActionHandler) {
        this.pushActionHandler = pushActionHandler;
    }

    FcmProviderComponent getProviderComponent() {
        return providerComponent;
    }

    void setProviderComponent(FcmProviderComponent providerComponent) {
        this.providerComponent = providerComponent;
    }

    String getWebContentUrl() {
        return webContentUrl;
    }

    void setWebContentUrl(String webContentUrl) {
        this.webContentUrl = webContentUrl;
    }

    /**
     * Not cached here: each call reads through the persistence adapter, so a setAppConfig is seen
     * by the next getAppConfig.
     */
    AppConfig getAppConfig() {
        return persistenceConfigAdapter.getAppConfig();
    }

    void setAppConfig(AppConfig appConfig) {
        persistenceConfigAdapter.saveAppConfig(appConfig);
    }
}

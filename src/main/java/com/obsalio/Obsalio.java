/*
 * The static API methods look up the process-wide graph through NMMainModule and, through the
 * component helper, refuse to act (and log an error) until StateManager reports it is initialized.
 * init sets up the graph, stores the configuration, then runs onInit on the graph's Obsalio
 * instance. onInit sends the legacy clean-up, schedules token registration, requests the app
 * configuration, checks the advertising id on a worker thread and flushes the offline queue. The
 * instance is also NetworkManager's response listener and supplies the lifecycle listener that
 * times foreground sessions and shows pending in-app messages.
 */
package com.obsalio;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.obsalio.callbacks.NMProviderRegistrationCallback;
import com.obsalio.callbacks.NMRemoteConfigCallback;
import com.obsalio.nmfcm.NMFCMProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

import provider.fcm.component.FcmProviderComponent;

/**
 * The SDK's entry point. Obsalio.init(configuration) from Application.onCreate starts it; the static
 * methods are its API. The instance (one per graph) hears every backend answer and the app's
 * lifecycle.
 */
@Singleton
public class Obsalio implements NetworkManager.OnNetworkResponseListener {
    private static final ObsalioLogger LOGGER = new ObsalioLogger();
    /**
     * Uses a fixed job id, so scheduling again replaces a pending registration job instead of
     * adding a second one.
     */
    private static final int TOKEN_JOB_ID = 31301;

    private final Context context;
    /**
     * Holds the elapsedRealtime of the last onForeground; 0 means no session is being timed.
     */
    private long foregroundSince;

    @Inject
    Obsalio(Context context) {
        this.context = context;
    }

    static ObsalioDaggerComponent getObsalioComponent() {
        return NMMainModule.getComponent();
    }

    public static ObsalioLogger logger() {
        return LOGGER;
    }

    /**
     * Shared gate for API calls: returns null when the graph is missing or StateManager is not
     * initialized, and the call name goes into the error log.
     */
    private static ObsalioDaggerComponent component(String call) {
        ObsalioDaggerComponent component = getObsalioComponent();
        if (component == null || !component.stateManager().isInitialized()) {
            LOGGER.e(call + " was called before Obsalio.init(); it is ignored.");
            return null;
        }
        return component;
    }

    // region Start

    public static void init(@NonNull ObsalioConfiguration configuration) {
        Context context = configuration.getContext();
        NMInitializer.initializeComponents(context);
        // Compares against the application context because NMMainModule keys the graph by it; a
        // mismatch leads to a second set-up through initializeSdk.
        if (NMMainModule.getComponent() == null || NMMainModule.getContext() != context.getApplicationContext()) {
            // androidx.startup ran its initializer for another application object of this process.
            new NMInitializer().initializeSdk(context);
        }
        LOGGER.setEnabled(configuration.isLogging());
        ObsalioDaggerComponent component = getObsalioComponent();
        // The configuration is stored before onInit, whose requests read their settings from the
        // state manager.
        component.stateManager().setConfiguration(configuration);
        component.obsalio().onInit();
        for (NMFCMProvider provider : configuration.getProviders()) {
            provider.register(context);
        }
        LOGGER.i("Obsalio was initialized with " + configuration.getBaseUrl());
    }

    /**
     * The HMS id is only logged; the configuration that is built uses the FCM provider alone.
     */
    public static void initForBothProviders(Context context, String gcmSenderId, String hmsAppId, String apiKey) {
        LOGGER.d("HMS app id " + hmsAppId + " is not used: HMS push is not available.");
        init(new ObsalioConfiguration.Builder()
                .apiKey(apiKey)
                .firebaseSenderId(gcmSenderId)
                .addProvider(new NMFCMProvider())
                .build(context));
    }

    private void onInit() {
        final ObsalioDaggerComponent component = getObsalioComponent();
        final StateManager stateManager = component.stateManager();
        final RequestSender requestSender = component.requestSender();

        // If there is legacy data to remove, the request is sent and the local copy is cleared
        // only after the backend answers (in onNetworkResponse); if there is nothing to send, the
        // data is cleared at once.
        if (!LegacyManager.checkLegacyRemoved(context)) {
            RequestRemoveLegacyData legacyData = LegacyManager.shouldHandleLegacyData(context);
            if (legacyData != null) {
                requestSender.sendRequestRemoveLegacyData(legacyData);
            } else {
                LegacyManager.clearLegacyData(context);
            }
        }
        // Token registration is scheduled here only when a provider is already registered;
        // otherwise registerProviderComponent schedules it later.
        if (stateManager.getProviderComponent() != null) {
            scheduleTokenRegistration(context);
        }
        requestSender.sendRequestAppConfig(new ResponseCallback<ResponseAppConfig>() {
            @Override
            public void onResponse(ResponseAppConfig response, ObsalioError error) {
                // The configuration is stored and passed to the location manager only for a
                // non-null answer that carries a config, so an error leaves the stored config
                // unchanged.
                if (response != null && response.getAppConfig() != null) {
                    stateManager.setAppConfig(response.getAppConfig());
                    component.locationManager().onAppConfig(context, response.getAppConfig());
                }
            }
        });
        // AdvertisingIdClient blocks and must not run on the main thread, so the check gets a
        // thread of its own.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendAdIdIfChanged(stateManager, requestSender);
            }
        }, "obsalio-adid").start();
        // Flushes requests that were queued before init, since sendStoredRequests sent nothing
        // while uninitialized.
        component.networkManager().sendStoredRequests();
    }

    private void sendAdIdIfChanged(StateManager stateManager, RequestSender requestSender) {
        String adId;
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // With ad tracking limited, the id counts as null, so a previously stored id is
            // replaced by null and that null is sent.
            adId = info.isLimitAdTrackingEnabled() ? null : info.getId();
        } catch (Exception | Error e) {
            LOGGER.d("Advertising id is not available: " + e.getMessage());
            return;
        }
        String stored = stateManager.getAdId();
        // The comparison is null-safe and sends only on a change. For example, stored "a" and new
        // "a" sends nothing, while stored "a" and new null stores and sends null.
        if (adId == null ? stored != null : !adId.equals(stored)) {
            stateManager.setAdId(adId);
            requestSender.sendRequestSendAdId(adId);
        }
    }

    private static void scheduleTokenRegistration(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The job waits until any network connection is available.
        JobInfo job = new JobInfo.Builder(TOKEN_JOB_ID, new ComponentName(context, NMTokenRegisterJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        try {
            if (scheduler != null && scheduler.schedule(job) == JobScheduler.RESULT_SUCCESS) {
                return;
            }
        } catch (Exception e) {
            LOGGER.d("Token registration cannot be scheduled: " + e.getMessage());
        }
        // Reached when there is no scheduler or scheduling fails or throws; the started service
        // then registers at once without waiting for a network.
        context.startService(new Intent(context, NMTokenRegisterService.class));
    }

    // endregion

    // region API

    public static void sendEvent(ObsalioEvent event) {
        // Every API call goes through component(), so before init it only writes a log line.
        ObsalioDaggerComponent component = component("sendEvent");
        if (component != null) {
            component.requestSender().sendRequestEvent(event);
        }
    }

    public static void updateUser(ObsalioUser user) {
        ObsalioDaggerComponent component = component("updateUser");
        if (component != null) {
            component.requestSender().sendRequestUserUpdate(user);
        }
    }

    /**
     * Turns sending events and user updates off (true) or on again (false).
     */
    public static void turnOffSendingEventAndUserUpdate(boolean off) {
        ObsalioDaggerComponent component = component("turnOffSendingEventAndUserUpdate");
        if (component != null) {
            // Only the local switch changes; no request is sent here.
            component.stateManager().setSendingEventAndUserUpdateOff(off);
        }
    }

    public static void enablePush() {
        ObsalioDaggerComponent component = component("enablePush");
        if (component != null) {
            // The local flag changes before the request is sent, so isPushEnabled reflects the
            // choice even if the request fails.
            component.stateManager().setPushEnabled(true);
            component.requestSender().sendRequestPushEnable();
        }
    }

    public static void disablePush() {
        ObsalioDaggerComponent component = component("disablePush");
        if (component != null) {
            component.stateManager().setPushEnabled(false);
            component.requestSender().sendRequestPushDisable();
        }
    }

    public static boolean isPushEnabled() {
        ObsalioDaggerComponent component = component("isPushEnabled");
        // Before init this returns false rather than throwing.
        return component != null && component.stateManager().isPushEnabled();
    }

    /**
     * Fetches the first page of the inbox; the inbox given to the callback fetches the next ones.
     */
    public static void fetchInbox(ObsalioInboxFilter filter, ObsalioInbox.ObsalioInboxFetchCallback callback) {
        ObsalioDaggerComponent component = component("fetchInbox");
        if (component == null) {
            // Before init the callback is still called, with a not-initialized error.
            callback.onFetchInbox(null, ObsalioError.notInitializedInstance());
            return;
        }
        // Each call creates a new inbox object; paging continues from the one passed to the
        // callback.
        new ObsalioInbox(component.requestSender(), filter).fetchFirstPage(callback);
    }

    /**
     * The handler hears about pushes that arrive, are opened or are dismissed.
     */
    public static void registerForPushActions(ObsalioPushBroadcastReceiver handler) {
        // Reads the graph directly instead of using component(), so a handler can be set before
        // init as long as the graph exists.
        ObsalioDaggerComponent component = getObsalioComponent();
        if (component == null) {
            LOGGER.e("registerForPushActions was called before Obsalio.init(); it is ignored.");
            return;
        }
        component.stateManager().setPushActionHandler(handler);
    }

    /**
     * Registers the push provider (called by NMFCMProviderInitializer, which may run before init).
     */
    public static void registerProviderComponent(FcmProviderComponent providerComponent, NMProviderRegistrationCallback callback) {
        ObsalioDaggerComponent component = getObsalioComponent();
        if (component == null) {
            callback.onFailure("Obsalio component is null. ");
            return;
        }
        StateManager stateManager = component.stateManager();
        // Records whether a provider was already stored; the callback is told which of the two
        // cases applied.
        boolean switched = stateManager.getProviderComponent() != null;
        stateManager.setProviderComponent(providerComponent);
        if (switched) {
            callback.onSuccessBySwitch();
        } else {
            callback.onSuccess();
        }
        // Before init nothing is scheduled here; onInit schedules the job once a provider is
        // stored.
        if (stateManager.isInitialized()) {
            scheduleTokenRegistration(component.context());
        }
    }

    /**
     * In-app messages are shown from now on (they are kept until then).
     */
    public static void enablePopupPresentation() {
        ObsalioDaggerComponent component = component("enablePopupPresentation");
        if (component != null) {
            component.stateManager().setPopupPresentationEnabled(true);
            // Shows any in-app message that was held back while presentation was off.
            component.pushManager().showPendingInAppMessage();
        }
    }

    public static void performLocationOperations() {
        ObsalioDaggerComponent component = component("performLocationOperations");
        if (component != null) {
            component.locationManager().performOperations(component.context(), true);
        }
    }

    /**
     * Shows the web content of the last web view action in the app's own WebView (for apps that
     * register an ObsalioWebContentBroadcastReceiver).
     */
    public static void handleWebContent(final WebView webView) {
        ObsalioDaggerComponent component = component("handleWebContent");
        if (component == null) {
            return;
        }
        // There is nothing to show until a web view action has stored a URL.
        String url = component.stateManager().getWebContentUrl();
        if (url == null) {
            LOGGER.d("There is no web content to show.");
            return;
        }
        ObsalioActivityWebView.setUpWebView(webView, component.stateManager(), component.requestSender(), new Runnable() {
            @Override
            public void run() {
                // The close action finishes the hosting activity when the WebView sits in one; any
                // other host is left open.
                if (webView.getContext() instanceof Activity) {
                    ((Activity) webView.getContext()).finish();
                }
            }
        }, null);
        webView.loadUrl(url);
    }

    static void addTestDevice(String params, ResponseCallback callback) {
        ObsalioDaggerComponent component = component("addTestDevice");
        if (component == null) {
            callback.onResponse(null, ObsalioError.notInitializedInstance());
            return;
        }
        component.requestSender().sendRequestTestDeviceAdd(params, callback);
    }

    /**
     * Fetches the remote configuration newer than the given version (null: all of it).
     */
    public static void fetchRemoteConfig(String remoteConfigVersion, final NMRemoteConfigCallback callback) {
        ObsalioDaggerComponent component = component("fetchRemoteConfig");
        if (component == null) {
            // Before init the callback gets no entries and the not-initialized message.
            RemoteConfigResultKt.deliverRemoteConfig(callback, null, ObsalioError.notInitializedInstance().getMessage());
            return;
        }
        component.requestSender().sendRequestRemoteConfig(remoteConfigVersion, new ResponseCallback<ResponseRemoteConfig>() {
            @Override
            public void onResponse(ResponseRemoteConfig response, ObsalioError error) {
                // Entries are null when there is an error, and the error message is null on
                // success.
                RemoteConfigResultKt.deliverRemoteConfig(callback, response != null ? response.getEntries() : null,
                        error != null ? error.getMessage() : null);
            }
        });
    }

    // endregion

    @Override
    public void onNetworkResponse(RequestBase request, ResponseBase response, ObsalioError error) {
        // Errors are only logged; by the time this runs, NetworkManager has already removed a
        // queued request that got a server answer.
        if (error != null) {
            LOGGER.d("Request " + request.path() + " failed: " + error.getMessage());
            return;
        }
        if (request instanceof RequestRemoveLegacyData) {
            // Local legacy data is cleared only after the backend has answered the removal request
            // without an error.
            LegacyManager.clearLegacyData(context);
        } else if (response instanceof ResponseUserIdentify) {
            LOGGER.d("User was identified as " + ((ResponseUserIdentify) response).getUserId());
        }
    }

    /**
     * App lifecycle: the current activity shows in-app messages; coming to the foreground sends the
     * offline queue; going to the background reports the time spent in the app.
     */
    ObsalioLifeCycleManager.Listener lifeCycleListener() {
        return new ObsalioLifeCycleManager.Listener() {
            @Override
            public void onOpen() {
            }

            @Override
            public void onForeground() {
                // Starts timing the session; elapsedRealtime keeps counting through clock changes
                // and deep sleep.
                foregroundSince = SystemClock.elapsedRealtime();
                ObsalioDaggerComponent component = getObsalioComponent();
                if (component != null) {
                    component.networkManager().sendStoredRequests();
                }
            }

            @Override
            public void onBackground() {
                ObsalioDaggerComponent component = getObsalioComponent();
                // No event is sent when no session was timed (foregroundSince is 0) or before
                // init. For example, a foreground at 10000 ms and a background at 25500 ms give
                // 15.5 seconds.
                if (component != null && foregroundSince > 0 && component.stateManager().isInitialized()) {
                    double seconds = (SystemClock.elapsedRealtime() - foregroundSince) / 1000d;
                    component.requestSender().sendRequestEvent(new EventTimeInApp(seconds));
                }
                // Reset so that a second onBackground without a new onForeground sends nothing.
                foregroundSince = 0;
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onActivityChanged(Activity activity) {
                ObsalioDaggerComponent component = getObsalioComponent();
                if (component != null) {
                    component.stateManager().setCurrentActivity(activity);
                    // A new activity also shows a pending in-app message, but only while
                    // presentation is enabled.
                    if (component.stateManager().isPopupPresentationEnabled()) {
                        component.pushManager().showPendingInAppMessage();
                    }
                }
            }
        };
    }
}

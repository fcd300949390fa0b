/*
 * Object graph built from ObsalioDaggerModule and marked @Singleton, so bindings with that scope
 * give one shared instance across all its calls. Classes that Android or other code creates
 * (services, receivers, activities, token registrars, the lifecycle manager) pass themselves to
 * the matching inject overload to get their @Inject fields filled. Overloads are chosen by static
 * type, so each caller must use the one for its own class. The accessor methods return graph
 * objects directly to code that is not injected.
 */
package com.obsalio;

import android.content.Context;

import javax.inject.Singleton;

/**
 * The SDK's object graph (DaggerObsalioDaggerComponent is its generated implementation).
 */
@Singleton
@dagger.Component(modules = ObsalioDaggerModule.class)
interface ObsalioDaggerComponent {
    void inject(ObsalioFirebaseService obsalioFirebaseService);

    void inject(ObsalioHMService obsalioHMService);

    void inject(NMTokenRegisterJobService nmTokenRegisterJobService);

    void inject(NMTokenRegisterService nmTokenRegisterService);

    void inject(ObsalioBannerJobService obsalioBannerJobService);

    void inject(ObsalioGeofenceService obsalioGeofenceService);

    void inject(ObsalioGeofenceReceiver obsalioGeofenceReceiver);

    void inject(ObsalioPushBroadcastReceiver obsalioPushBroadcastReceiver);

    void inject(ObsalioReceiverLocationMode obsalioReceiverLocationMode);

    void inject(ObsalioReceiverLocationProvider obsalioReceiverLocationProvider);

    void inject(ObsalioBootReceiver obsalioBootReceiver);

    void inject(NMProviderReceiver nmProviderReceiver);

    /**
     * The popup and full-screen subclasses each have their own overload below, which their inject
     * overrides call.
     */
    void inject(ObsalioActivityWebView obsalioActivityWebView);

    void inject(ObsalioActivityWebViewPopup obsalioActivityWebViewPopup);

    void inject(ObsalioActivityWebViewFullScreen obsalioActivityWebViewFullScreen);

    void inject(ObsalioBehaviorBroadcastReceiver obsalioBehaviorBroadcastReceiver);

    void inject(FBTokenRegistrar fbTokenRegistrar);

    void inject(HMSTokenRegistrar hmsTokenRegistrar);

    void inject(ObsalioInAppMessageBroadcastReceiver obsalioInAppMessageBroadcastReceiver);

    void inject(ObsalioLifeCycleManager obsalioLifeCycleManager);

    Context context();

    Obsalio obsalio();

    StateManager stateManager();

    NetworkManager networkManager();

    PushManager pushManager();

    RequestSender requestSender();

    ActionManager actionManager();

    NMLocationManager locationManager();

    InAppMessageManager inAppMessageManager();

    BehaviorManager behaviorManager();
}

/*
 * Requests a push token from the registered Firebase provider component and routes the answer.
 * registerToken passes the configured Firebase sender id, or null when there is no configuration,
 * with this object as the callback. onTokenReceived hands a token to PushManager.onNewToken;
 * otherwise it logs the message and reports it as a "pushToken" log event.
 */
package com.obsalio;

import javax.inject.Inject;
import javax.inject.Singleton;

import provider.fcm.component.FcmProviderComponent;

/**
 * Token registration through the Firebase provider that NMFCMProviderInitializer registered.
 */
@Singleton
class FBTokenRegistrar implements NMTokenRegistrar, TokenResult {
    private final StateManager stateManager;
    private final PushManager pushManager;
    private final RequestSender requestSender;

    @Inject
    FBTokenRegistrar(StateManager stateManager, PushManager pushManager, RequestSender requestSender) {
        this.stateManager = stateManager;
        this.pushManager = pushManager;
        this.requestSender = requestSender;
    }

    @Override
    public void registerToken() {
        FcmProviderComponent component = stateManager.getProviderComponent();
        // Without a component or a provider nothing is requested, so onTokenReceived is not called
        // for this attempt.
        if (component == null || component.getProvider() == null) {
            Obsalio.logger().d("No push provider is registered; the token is not requested.");
            return;
        }
        ObsalioConfiguration configuration = stateManager.getConfiguration();
        component.getProvider().getToken(configuration == null ? null : configuration.getFirebaseSenderId(), this);
    }

    @Override
    public void onTokenReceived(String token, String message) {
        // A null token is handled as a failure, and message is then logged and sent as the reason.
        if (token != null) {
            pushManager.onNewToken(token);
        } else {
            Obsalio.logger().e(message);
            requestSender.sendRequestEvent(new ObsalioLogEvent("pushToken", message));
        }
    }
}

/*
 * Receives Firebase Cloud Messaging callbacks and passes new tokens and message data to
 * PushManager. Each callback first fills its injected fields from the SDK's Dagger component. When
 * that component is null, the callback stops after this check and nothing is passed on.
 */
package com.obsalio;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

/**
 * Firebase Cloud Messaging's service: new tokens are registered, Obsalio pushes are shown.
 */
public class ObsalioFirebaseService extends FirebaseMessagingService {
    @Inject
    PushManager pushManager;
    @Inject
    StateManager stateManager;

    private boolean inject() {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return false;
        }
        // Injection runs on every callback, so each one reads fields set from the current
        // component.
        component.inject(this);
        return true;
    }

    @Override
    public void onNewToken(@NonNull String token) {
        if (inject()) {
            pushManager.onNewToken(token);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        if (!inject()) {
            return;
        }
        // An uninitialized state manager does not stop delivery; it is only logged, and the
        // message is still handed on.
        if (!stateManager.isInitialized()) {
            Obsalio.logger().d("Push received before Obsalio.init(); it is shown with the stored state.");
        }
        // A false result means PushManager did not treat the data as an Obsalio push; that is
        // logged and nothing more.
        if (!pushManager.handlePushMessage(this, message.getData())) {
            Obsalio.logger().d("Push message is not an Obsalio push.");
        }
    }
}

package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

/**
 * Receives the SDK's notification broadcasts (dismiss, carousel arrows). Apps extend it and give an
 * instance to Obsalio.registerForPushActions to hear about pushes that arrive, are opened or are
 * dismissed.
 */
public class ObsalioPushBroadcastReceiver extends BroadcastReceiver {
    static final String ACTION_PUSH_DISMISS = "com.obsalio.push.intent.DISMISS";
    static final String ACTION_CAROUSEL_MOVE = "com.obsalio.push.intent.CAROUSEL";

    @Inject
    PushManager pushManager;
    @Inject
    CarouselBuilder carouselBuilder;
    @Inject
    NotificationHelper notificationHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }
        component.inject(this);
        Bundle extras = intent.getExtras();
        if (extras == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case ACTION_PUSH_DISMISS:
                pushManager.handlePushDismiss(context, extras);
                break;
            case ACTION_CAROUSEL_MOVE:
                String pushJson = extras.getString(PushManager.EXTRA_PUSH);
                ObsalioPushObject pushObject = pushManager.parse(pushJson);
                if (pushObject == null) {
                    break;
                }
                if (pushObject.isExpired()) {
                    notificationHelper.cancel(pushObject);
                } else {
                    carouselBuilder.show(pushObject, pushJson, extras.getInt(PushManager.EXTRA_ITEM_POSITION, 0));
                }
                break;
            default:
                Obsalio.logger().d("Unknown action for Push Broadcast Receiver has been received!");
                break;
        }
    }

    /**
     * Called on the main thread when a push arrives and is shown.
     */
    protected void onPushReceive(Context context, Bundle bundle, ObsalioPushObject pushObject) {
        // NO-OP
    }

    /**
     * Called when the user opens a push; context is the activity that was opened.
     */
    protected void onPushOpen(Context context, Bundle bundle, ObsalioPushObject pushObject) {
        // NO-OP
    }

    /**
     * Called when the user dismisses a push's notification.
     */
    protected void onPushDismiss(Context context, Bundle bundle, ObsalioPushObject pushObject) {
        // NO-OP
    }
}

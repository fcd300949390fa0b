/*
 * Turns behaviour broadcast intents into log events. onBehavior sends an ObsalioLogEvent named
 * "behavior", carrying the intent's action as its value, through the RequestSender.
 */
package com.obsalio;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reports behaviour broadcasts (ObsalioBehaviorBroadcastReceiver) as log events.
 */
@Singleton
class BehaviorManager {
    private final Context context;
    private final StateManager stateManager;
    private final RequestSender requestSender;

    @Inject
    BehaviorManager(Context context, StateManager stateManager, RequestSender requestSender) {
        this.context = context;
        this.stateManager = stateManager;
        this.requestSender = requestSender;
    }

    void onBehavior(Intent intent) {
        // An intent without an action is dropped silently, so no event with a null value is ever
        // sent.
        if (intent.getAction() != null) {
            requestSender.sendRequestEvent(new ObsalioLogEvent("behavior", intent.getAction()));
        }
    }
}

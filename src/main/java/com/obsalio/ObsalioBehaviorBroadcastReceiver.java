/*
 * Injects behaviorManager and passes each received intent, unchanged, to its onBehavior; when the
 * component is uninitialized it only logs a hint and drops the intent.
 */
package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

public class ObsalioBehaviorBroadcastReceiver extends BroadcastReceiver {
    @Inject
    BehaviorManager behaviorManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }
        // Injection runs on every onReceive, so the field is set before use whichever instance
        // gets the broadcast.
        component.inject(this);
        behaviorManager.onBehavior(intent);
    }
}

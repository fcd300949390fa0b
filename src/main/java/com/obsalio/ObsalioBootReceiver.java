/*
 * Acts only on ACTION_BOOT_COMPLETED with an initialized component, then injects nmLocationManager
 * and calls performOperations with the context and the flag true.
 */
package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Geofences do not survive a reboot: they are registered again.
 */
public class ObsalioBootReceiver extends BroadcastReceiver {
    @Inject
    NMLocationManager nmLocationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        // Any other action delivered to this receiver is ignored, and so is a boot that happens
        // before the component exists.
        if (component == null || !Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        component.inject(this);
        nmLocationManager.performOperations(context, true);
    }
}

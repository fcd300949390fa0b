package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Location provider changes refresh the geofences, unless the app turns this off with the
 * obsalio_use_location_provider_receiver setting.
 */
public class NMProviderReceiver extends BroadcastReceiver {
    @Inject
    NMLocationManager nmLocationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null || !context.getResources().getBoolean(R.bool.obsalio_use_location_provider_receiver)) {
            return;
        }
        component.inject(this);
        nmLocationManager.performOperations(context, true);
    }
}

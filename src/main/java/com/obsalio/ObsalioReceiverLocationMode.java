package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

public class ObsalioReceiverLocationMode extends BroadcastReceiver {

    @Inject
    LocationManager locationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The component is null until Obsalio.init() runs. A broadcast arriving before then is
        // logged and ignored, because injecting would fail.
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }
        component.inject(this);
        Obsalio.logger().d("Location mode changed.\nObsalio will perform location operations.");
        locationManager.performOperations(context, true);
    }
}

/*
 * Each start command injects the registrar and registers the token when the graph exists, then
 * stops the service whether or not it did any work.
 */
package com.obsalio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import javax.inject.Inject;

/**
 * Registers the push token when it cannot be scheduled as a job.
 */
public class NMTokenRegisterService extends Service {
    @Inject
    NMTokenRegistrar nmTokenRegistrar;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component != null) {
            component.inject(this);
            nmTokenRegistrar.registerToken();
        }
        // Stopping by startId ends the service only if no later start arrived in the meantime, and
        // START_NOT_STICKY keeps the system from restarting it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

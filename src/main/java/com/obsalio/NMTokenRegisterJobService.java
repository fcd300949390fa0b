/*
 * When the graph exists, the job injects the registrar and asks it to register the push token;
 * otherwise it ends without doing anything.
 */
package com.obsalio;

import android.app.job.JobParameters;
import android.app.job.JobService;

import javax.inject.Inject;

/**
 * Registers the push token once the network is there (scheduled by Obsalio.init).
 */
public class NMTokenRegisterJobService extends JobService {
    @Inject
    NMTokenRegistrar nmTokenRegistrar;

    @Override
    public boolean onStartJob(JobParameters params) {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component != null) {
            component.inject(this);
            nmTokenRegistrar.registerToken();
        }
        // Returning false means the job counts as finished on return, so the system does not wait
        // for a jobFinished call.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a stopped job is not rescheduled.
        return false;
    }
}

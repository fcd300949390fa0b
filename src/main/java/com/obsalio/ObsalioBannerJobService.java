/*
 * Takes a push's JSON from the job extras and passes it to pushManager.displayBanner on a separate
 * "obsalio-banner" thread. onStartJob returns true so the job stays active until that thread calls
 * jobFinished.
 */
package com.obsalio;

import android.app.job.JobParameters;
import android.app.job.JobService;

import javax.inject.Inject;

/**
 * Loads a banner push's pictures off the main thread and shows the banner (scheduled by
 * PushManager).
 */
public class ObsalioBannerJobService extends JobService {
    @Inject
    PushManager pushManager;
    @Inject
    NotificationHelper helper;

    @Override
    public boolean onStartJob(final JobParameters params) {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null) {
            // Returning false tells the system the job is already done, so no banner is shown
            // while the component is uninitialized.
            return false;
        }
        component.inject(this);
        final String pushJson = params.getExtras().getString(PushManager.EXTRA_PUSH);
        new Thread(new Runnable() {
            @Override
            public void run() {
                pushManager.displayBanner(pushJson);
                // false asks the system not to reschedule; this runs after displayBanner returns,
                // even if it showed nothing.
                jobFinished(params, false);
            }
        }, "obsalio-banner").start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a job stopped early is not rescheduled; the worker thread is not
        // interrupted here.
        return false;
    }
}

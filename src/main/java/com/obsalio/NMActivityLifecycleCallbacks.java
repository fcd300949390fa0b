package com.obsalio;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * Registered by the app on its Application: when an activity is started from a push notification
 * (the push's deep link or ObsalioActivityPush), reports the open to the SDK.
 */
public class NMActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Application application;

    public NMActivityLifecycleCallbacks(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null || !intent.hasExtra(PushManager.EXTRA_PUSH)) {
            return;
        }
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }
        Bundle extras = intent.getExtras();
        // Taken off the intent, so a recreated activity does not report the same open again.
        intent.removeExtra(PushManager.EXTRA_PUSH);
        intent.removeExtra(PushManager.EXTRA_ACTION_ID);
        component.pushManager().handlePushOpen(activity, extras);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

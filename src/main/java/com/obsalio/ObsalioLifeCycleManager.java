/*
 * Turns per-activity lifecycle callbacks into app-level open, foreground, background and close
 * events for one listener. counter holds the number of started, not yet stopped activities;
 * isChangingConfigurations, set on pause and cleared on resume, keeps a rotation from reporting
 * background then foreground.
 */
package com.obsalio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class ObsalioLifeCycleManager implements Application.ActivityLifecycleCallbacks {

    interface Listener {

        void onOpen();

        void onForeground();

        void onBackground();

        void onClose();

        void onActivityChanged(Activity activity);

    }

    private Listener listener;
    private boolean isChangingConfigurations = false;
    private int counter = 0;

    public ObsalioLifeCycleManager(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A non-null savedInstanceState means a recreated activity, so onOpen fires only for a
        // fresh launch.
        if (counter == 0 && !isChangingConfigurations && savedInstanceState == null) {
            listener.onOpen();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Switching activity A to B starts B before A stops, so counter goes 1, 2, 1 and no event
        // fires.
        if (counter == 0 && !isChangingConfigurations) {
            listener.onForeground();
        }
        counter++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        listener.onActivityChanged(activity);
        isChangingConfigurations = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        isChangingConfigurations = activity.isChangingConfigurations();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        counter--;
        if (counter == 0 && !isChangingConfigurations) {
            listener.onBackground();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // isFinishing separates a real close of the last activity from recreation.
        if (counter == 0 && activity.isFinishing()) {
            listener.onClose();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // NO-OP
    }
}

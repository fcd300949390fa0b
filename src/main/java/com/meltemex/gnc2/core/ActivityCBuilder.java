/*
 * Collects what an activity component needs and builds a new ActivityComponentImpl on each build
 * call.
 */
package com.meltemex.gnc2.core;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Holds the application and activity-retained components that ActivityRetainedComponentImpl.activityComponentBuilder() pairs together.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {

    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityCBuilder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Set through activity(), which returns this for chaining. build passes only the two parent
     * components, so the component it makes never receives this activity.
     */
    public Activity activity;

    @Override
    public ActivityCBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Each call makes a new component with the same two parents.
        return new ActivityComponentImpl(appComponent, activityRetainedComponent);
    }
}

package com.meltemex.gnc2.core;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Holds the module and application component that ActivityRetainedComponentImpl.activityComponentBuilder() pairs together.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {

    public final AppComponent module;

    public final ActivityRetainedComponentImpl component;

    public ActivityCBuilder(AppComponent module, ActivityRetainedComponentImpl component) {
        this.module = module;
        this.component = component;
    }

    public Activity activity;

    @Override
    public ActivityCBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(module, component);
    }
}

/*
 * Builds a new activity-retained component on each build call, and every one of them shares this
 * single application component as its parent.
 */
package com.meltemex.gnc2.core;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Wraps the application component (AppComponent) only and holds no other component.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

    public final AppComponent appComponent;

    public ActivityRetainedCBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(appComponent);
    }
}

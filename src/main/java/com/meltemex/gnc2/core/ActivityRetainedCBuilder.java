package com.meltemex.gnc2.core;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Wraps the module only and holds no component reference.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

    public final AppComponent module;

    public ActivityRetainedCBuilder(AppComponent module) {
        this.module = module;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(module);
    }
}

package com.meltemex.gnc2.core;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Holds the module and application component that ApplicationComponent.activityComponentBuilder() pairs together.
 */
public final class ScopeHolder implements ActivityComponentBuilder {

    public final AppComponent module;

    public final ApplicationComponent component;

    public ScopeHolder(AppComponent module, ApplicationComponent component) {
        this.module = module;
        this.component = component;
    }

    public Activity activity;

    @Override
    public ScopeHolder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new CoreComponent(module, component);
    }
}

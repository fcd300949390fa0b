package com.meltemex.gnc2.core;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

public final class ActivityRetainedComponentImpl extends ActivityRetainedC {

    public final ActivityRetainedComponentImpl self = this;

    public final AppComponent appComponent;

    public ActivityRetainedComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Wrapped once at construction, so getActivityRetainedLifecycle always goes through this same
        // provider.
        this.lazyProvider = DoubleCheck.provider(new RetainedLifecycleProvider<>());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityCBuilder(appComponent, self);
    }

    @SuppressWarnings("unchecked")
    public static final class RetainedLifecycleProvider<T> implements javax.inject.Provider<T> {
        @Override
        public final T get() {
            // The cast is unchecked. If RetainedLifecycleImpl does not fit T, the error appears as a
            // ClassCastException where the result is used.
            return (T) new RetainedLifecycleImpl();
        }
    }

    public final javax.inject.Provider<ActivityRetainedLifecycle> lazyProvider;

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lazyProvider.get();
    }
}

package com.meltemex.gnc2.core;

public final class ApplicationComponent extends RetainedComponentBase {

    public final ApplicationComponent self = this;

    public final AppComponent module;

    public ApplicationComponent(AppComponent module) {
        this.module = module;
        // Wrapped once at construction, so provideDependency always goes through this same
        // provider.
        this.lazyProvider = dagger.internal.a_2.a(new PlaceholderProvider<>());
    }

    @Override
    public final ScopeHolder createComponentHolder() {
        return new ScopeHolder(module, self);
    }

    @SuppressWarnings("unchecked")
    public static final class PlaceholderProvider<T> implements javax.inject.Provider<T> {
        @Override
        public final T get() {
            // The cast is unchecked. If p2.c does not fit T, the error appears as a
            // ClassCastException where the result is used.
            return (T) new p2.c();
        }
    }

    public final javax.inject.Provider<l2.a_2> lazyProvider;

    @Override
    public final l2.a_2 provideDependency() {
        return lazyProvider.get();
    }
}

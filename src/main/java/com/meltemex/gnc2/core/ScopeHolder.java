package com.meltemex.gnc2.core;

/**
 * Holds the module and application component that createComponentHolder pairs together.
 */
public final class ScopeHolder {

    public final AppComponent module;

    public final ApplicationComponent component;

    public ScopeHolder(AppComponent module, ApplicationComponent component) {
        this.module = module;
        this.component = component;
    }
}

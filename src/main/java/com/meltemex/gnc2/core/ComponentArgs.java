package com.meltemex.gnc2.core;

/**
 * Bundles module, application component and view model component. CoreComponent.createArgs passes
 * itself last.
 */
public final class ComponentArgs {

    public ComponentArgs(AppComponent module, ApplicationComponent component, CoreComponent viewModelComponent) {
        this.module = module;
        this.component = component;
        this.viewModelComponent = viewModelComponent;
    }

    public final CoreComponent viewModelComponent;

    public final ApplicationComponent component;

    public final AppComponent module;
}

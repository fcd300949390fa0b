package com.meltemex.gnc2.core;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Bundles module, application component and view model component. CoreComponent.createArgs passes
 * itself last.
 */
public final class ComponentArgs implements FragmentComponentBuilder {

    public ComponentArgs(AppComponent module, ApplicationComponent component, CoreComponent viewModelComponent) {
        this.module = module;
        this.component = component;
        this.viewModelComponent = viewModelComponent;
    }

    public final CoreComponent viewModelComponent;

    public final ApplicationComponent component;

    public final AppComponent module;

    public Fragment fragment;

    @Override
    public ComponentArgs fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentComponentImpl(module, component, viewModelComponent);
    }
}

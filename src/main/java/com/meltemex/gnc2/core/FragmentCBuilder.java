package com.meltemex.gnc2.core;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Bundles module, application component and view model component. ActivityComponentImpl.createArgs passes
 * itself last.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {

    public FragmentCBuilder(AppComponent module, ActivityRetainedComponentImpl component, ActivityComponentImpl viewModelComponent) {
        this.module = module;
        this.component = component;
        this.viewModelComponent = viewModelComponent;
    }

    public final ActivityComponentImpl viewModelComponent;

    public final ActivityRetainedComponentImpl component;

    public final AppComponent module;

    public Fragment fragment;

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentComponentImpl(module, component, viewModelComponent);
    }
}

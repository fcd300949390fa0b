package com.meltemex.gnc2.core;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Only stores both parent components. The constructor builds nothing itself.
 */
public final class ComponentBuilder implements ViewModelComponentBuilder {
        public final AppComponent appComponent;

        public final ApplicationComponent parentComponent;

        public ComponentBuilder(AppComponent appComponent, ApplicationComponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;

    }

        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle viewModelLifecycle;

        @Override
        public ComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
        }

        @Override
        public ComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
        }

        @Override
        public ViewModelComponent build() {
        return new ViewModelFactory(appComponent, parentComponent);
        }
    }

/*
 * Gathers the parent components and the inputs each view model needs, and makes a new
 * ViewModelComponentImpl on each build call.
 */
package com.meltemex.gnc2.core;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Only stores both parent components. The constructor builds nothing itself.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
        public final AppComponent appComponent;

        /**
         * The activity-retained component, which is the parent the view model component is built
         * under.
         */
        public final ActivityRetainedComponentImpl parentComponent;

        public ViewModelCBuilder(AppComponent appComponent, ActivityRetainedComponentImpl parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;

    }

        /**
         * savedStateHandle and viewModelLifecycle are stored by their setters, which return this
         * for chaining. build hands only the two parent components to ViewModelComponentImpl.
         */
        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle viewModelLifecycle;

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
        }

        @Override
        public ViewModelComponent build() {
        return new ViewModelComponentImpl(appComponent, parentComponent);
        }
    }

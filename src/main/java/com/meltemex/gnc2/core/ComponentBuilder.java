package com.meltemex.gnc2.core;

import o2.MainActivitySubcomponentBuilder;

/**
 * Only stores both parent components. The constructor builds nothing itself.
 */
public final class ComponentBuilder implements MainActivitySubcomponentBuilder {
        public final AppComponent appComponent;

        public final ApplicationComponent parentComponent;

        public ComponentBuilder(AppComponent appComponent, ApplicationComponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;

    }
    }

package com.meltemex.gnc2.core;

/**
 * Wraps the module only and holds no component reference.
 */
public final class AppModuleHolder {

    public final AppComponent module;

    public AppModuleHolder(AppComponent module) {
        this.module = module;
    }
}

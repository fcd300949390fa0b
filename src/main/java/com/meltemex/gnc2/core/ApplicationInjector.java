package com.meltemex.gnc2.core;

/**
 * Injects dependencies into the application object. In these files, SingletonC extends it.
 */
public interface ApplicationInjector {
    void inject(GncApp app);
}

package com.meltemex.gnc2.core;

import com.meltemex.gnc2.MainActivityInjector;
import component.GeneratedComponent;
import manager.FragmentComponentManager;
import view.ViewComponentManager;

/**
 * This class declares no members of its own. It only combines the main activity injector with the
 * component-manager entry points, so a concrete subclass must implement all of them.
 */
public abstract class BaseActivity2 implements MainActivityInjector, ViewComponentManager.BuilderEntryPoint,
        dagger.hilt.android.internal.lifecycle.a_2, FragmentComponentManager.BuilderEntryPoint, GeneratedComponent {
}

/*
 * Declares Hilt's activity-level component as an abstract class with no members, whose whole
 * contract comes from the interfaces it lists.
 */
package com.meltemex.gnc2.core;

import com.meltemex.gnc2.MainActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Every interface except MainActivityInjector is a Hilt type, covering entry points for building
 * view and fragment components and view model factories.
 */
public abstract class ActivityC implements MainActivityInjector, ViewComponentManager.ViewComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
        ActivityComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
}

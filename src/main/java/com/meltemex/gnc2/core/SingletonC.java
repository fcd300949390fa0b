/*
 * Declares Hilt's application-wide component as an abstract class with no members. It combines
 * ApplicationInjector, which injects GncApp, with Hilt entry points for the service and
 * activity-retained component builders and for the fragment context flag.
 */
package com.meltemex.gnc2.core;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonC implements ApplicationInjector, ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}

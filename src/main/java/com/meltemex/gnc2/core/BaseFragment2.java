package com.meltemex.gnc2.core;

import component.GeneratedComponent;
import manager.ActivityComponentManager;
import manager.ActivityRetainedComponentManager;
import retained.RetainedComponent;

/**
 * This class declares no members. It combines the retained component with the activity and
 * retained-lifecycle entry points, and a concrete subclass must implement each one.
 */
public abstract class BaseFragment2 implements RetainedComponent, ActivityComponentManager.BuilderEntryPoint,
        ActivityRetainedComponentManager.LifecycleEntryPoint, GeneratedComponent {
}

package com.meltemex.gnc2.core;

import component.GeneratedComponent;
import manager.ActivityRetainedComponentManager;
import service.ServiceComponentManager;

/**
 * This class has no members. It joins ApplicationInjector with the service and retained-builder
 * entry points into one type that a concrete subclass must fully implement.
 */
public abstract class BaseService implements ApplicationInjector, ServiceComponentManager.BuilderEntryPoint,
        ActivityRetainedComponentManager.BuilderEntryPoint, GeneratedComponent {
}

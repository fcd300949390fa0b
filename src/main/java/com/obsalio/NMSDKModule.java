package com.obsalio;

import android.app.Application;

/**
 * SDK parts that NMInitializer registers with the application.
 */
final class NMSDKModule {

    private NMSDKModule() {
    }

    /**
     * Lifecycle tracking whose listener is the SDK's Obsalio instance; needs the graph
     * (NMMainModule.initializeDI) first.
     */
    static Application.ActivityLifecycleCallbacks getLifeCycleManager() {
        ObsalioDaggerComponent component = NMMainModule.getComponent();
        ObsalioLifeCycleManager lifeCycleManager = new ObsalioLifeCycleManager(component.obsalio().lifeCycleListener());
        component.inject(lifeCycleManager);
        return lifeCycleManager;
    }
}

/*
 * Keeps one dependency graph per process in static fields and builds it again whenever
 * initializeDI sees a different application context. getComponent and getContext return null until
 * initializeDI has run once.
 */
package com.obsalio;

import android.content.Context;

/**
 * Builds and holds the SDK's object graph for the application.
 */
public final class NMMainModule {
    private static volatile ObsalioDaggerComponent component;
    private static volatile Context context;

    private NMMainModule() {
    }

    /**
     * Builds the graph once per application context.
     */
    public static synchronized void initializeDI(Context context) {
        // Falls back to the given context when it has no application context, so the identity
        // check below compares application objects.
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // For the same application object the existing graph is kept, so repeated calls do
        // nothing.
        if (component != null && NMMainModule.context == applicationContext) {
            return;
        }
        NMMainModule.context = applicationContext;
        component = DaggerObsalioDaggerComponent.builder()
                .obsalioDaggerModule(new ObsalioDaggerModule(applicationContext))
                .build();
    }

    public static Context getContext() {
        return context;
    }

    static ObsalioDaggerComponent getComponent() {
        return component;
    }
}

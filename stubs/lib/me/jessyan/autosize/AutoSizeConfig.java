/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), a screen-adaptation library that no registry serves. Only the
 * members the web-game SDK (sg.torneto) calls: the configuration of which units are adapted.
 */
package me.jessyan.autosize;

import android.app.Application;

import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private Application application;
    private boolean customFragment;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    AutoSizeConfig init(Application application) {
        this.application = application;
        return this;
    }

    public Application getApplication() {
        return application;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public boolean isCustomFragment() {
        return customFragment;
    }
}

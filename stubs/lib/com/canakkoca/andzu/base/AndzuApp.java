/* Stand-in for Andzu (see DaoMaster.java): keeps the session the app hands it. */
package com.canakkoca.andzu.base;

import android.app.Application;

public final class AndzuApp {
    private static Application application;
    private static DaoSession session;

    private AndzuApp() {
    }

    public static void init(Application app, DaoSession daoSession) {
        application = app;
        session = daoSession;
    }

    public static DaoSession getDaoSession() {
        return session;
    }
}

package com.obsalio;

/**
 * Keeps the app configuration the backend sent, so it survives a restart.
 */
interface PersistenceConfigAdapter {
    void saveAppConfig(AppConfig appConfig);

    AppConfig getAppConfig();
}

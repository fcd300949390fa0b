/*
 * Posts to the /app/config path and has the reply parsed as ResponseAppConfig instead of the plain
 * ResponseBase default.
 */
package com.obsalio;

/**
 * Asks for the app configuration (ResponseAppConfig).
 */
class RequestAppConfig extends RequestBase {

    @Override
    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseAppConfig.class;
    }

    @Override
    protected String path() {
        return "/app/config";
    }
}

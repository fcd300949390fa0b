package com.obsalio;

/**
 * Used internally to deliver {@link com.obsalio.ResponseBase} instances or errors to callers.
 */
interface ResponseCallback<T extends ResponseBase> {
    /**
     * Gets both the parsed response and the error in a single call.
     */
    void onResponse(T response, ObsalioError error);
}

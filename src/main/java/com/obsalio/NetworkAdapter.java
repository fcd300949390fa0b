/*
 * Contract for sending request specs with callbacks, and for pausing, resuming or cancelling their
 * processing.
 */
package com.obsalio;

interface NetworkAdapter {

    void sendRequest(RequestSpec specification, NetworkCallback callback);

    void stopProcessingRequests();

    void startProcessingRequests();

    void cancelAllRequests();

    boolean isProcessingRequests();

}

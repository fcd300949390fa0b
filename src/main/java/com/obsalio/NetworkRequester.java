package com.obsalio;

interface NetworkRequester {
    /**
     * Queues the request (offline queue) and sends the queue when the network allows.
     */
    void sendRequest(RequestBase request);

    /**
     * Sends the request at once; the answer or the error goes to the callback.
     */
    void sendRequest(RequestBase request, ResponseCallback callback);

    /**
     * Sends what the offline queue holds.
     */
    void sendStoredRequests();
}

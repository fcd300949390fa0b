/*
 * Carries an error kind, a status code and a readable message to the SDK's callbacks.
 * Package-private factory methods build each kind with a fixed or composed message. Only
 * serverInstance takes a status code; the others pass 0.
 */
package com.obsalio;

/**
 * An error handed to the SDK's callbacks.
 */
public class ObsalioError {
    /**
     * Kind codes kept in type; of these, only TYPE_NETWORK is tested in this class, by
     * isNetworkError.
     */
    static final int TYPE_INVALID_PARAMETERS = 1;
    static final int TYPE_NO_NEXT_PAGE = 2;
    static final int TYPE_NETWORK = 3;
    static final int TYPE_SERVER = 4;
    static final int TYPE_NOT_INITIALIZED = 5;

    private final int type;
    private final int statusCode;
    private final String message;

    ObsalioError(int type, int statusCode, String message) {
        this.type = type;
        this.statusCode = statusCode;
        this.message = message;
    }

    static ObsalioError invalidParametersInstance() {
        return new ObsalioError(TYPE_INVALID_PARAMETERS, 0, "Invalid parameters.");
    }

    static ObsalioError inboxDoesNotHaveNextPageInstance() {
        return new ObsalioError(TYPE_NO_NEXT_PAGE, 0, "Inbox does not have a next page.");
    }

    static ObsalioError networkInstance(String reason) {
        // The reason follows a fixed prefix; by string concatenation a null reason shows as the
        // word null.
        return new ObsalioError(TYPE_NETWORK, 0, "Network error: " + reason);
    }

    static ObsalioError serverInstance(int statusCode, String body) {
        // Example: serverInstance(503, "busy") gives status 503 and the message "Server error 503:
        // busy".
        return new ObsalioError(TYPE_SERVER, statusCode, "Server error " + statusCode + ": " + body);
    }

    static ObsalioError notInitializedInstance() {
        return new ObsalioError(TYPE_NOT_INITIALIZED, 0, "Obsalio is not initialized. Call Obsalio.init() at your application class!");
    }

    /**
     * True when no answer came from the server, so the request may be sent again later.
     */
    boolean isNetworkError() {
        return type == TYPE_NETWORK;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the message, so logging the error prints the same text as getMessage.
     */
    @Override
    public String toString() {
        return message;
    }
}

package com.obsalio;

/**
 * A request to the backend: its JSON is the body, path() is appended to the configured base URL.
 * The priority is the Volley priority ordinal (1 normal, 3 immediate for requests a user waits for).
 */
public abstract class RequestBase extends StorageObject {
    static final int PRIORITY_NORMAL = 1;

    private transient int priority;

    RequestBase() {
        this(PRIORITY_NORMAL);
    }

    RequestBase(int priority) {
        this.priority = priority;
    }

    int getPriority() {
        return priority;
    }

    protected abstract String path();

    /**
     * A com.android.volley.Request.Method value; all SDK requests are POSTs (1).
     */
    public int getHttpMethod() {
        return 1;
    }

    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseBase.class;
    }
}

package com.obsalio;

import java.util.List;

interface OnFetchCompletedListener {
    /**
     * Stored objects in insertion order; null when the query failed.
     */
    void onFetchCompleted(List<StorageObject> objects);
}

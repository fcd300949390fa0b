package com.obsalio;

/**
 * The offline queue: requests are saved before they are sent and removed once the server has
 * answered them.
 */
interface PersistenceAdapter {
    void fetchObjects(OnFetchCompletedListener listener);

    void saveObject(StorageObject object);

    void removeObject(StorageObject object);
}

package com.obsalio;

import java.util.List;

/**
 * A model kept in the offline queue (SQLitePersistenceAdapter). The storage id is the row id,
 * -1 until the object is stored; contained ids are rows that this object replaces when stored.
 * Both are bookkeeping: PrivateInfoExclusionStrategy keeps them out of the JSON.
 */
abstract class StorageObject extends BaseModel {
    private long storageId = -1;
    private List<Long> containedIds;

    long getStorageId() {
        return storageId;
    }

    void setStorageId(long storageId) {
        this.storageId = storageId;
    }

    List<Long> getContainedIds() {
        return containedIds;
    }

    void setContainedIds(List<Long> containedIds) {
        this.containedIds = containedIds;
    }
}

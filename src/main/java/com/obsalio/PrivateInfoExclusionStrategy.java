package com.obsalio;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Keeps the SDK's own bookkeeping fields (the storage id and contained ids of queued objects)
 * out of what is sent and stored as JSON.
 */
class PrivateInfoExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getDeclaringClass() == StorageObject.class;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}

package com.obsalio;

/**
 * Gets the push provider's token and registers it with the backend.
 */
interface NMTokenRegistrar {
    void registerToken();
}

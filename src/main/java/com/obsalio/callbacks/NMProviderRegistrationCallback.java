package com.obsalio.callbacks;

/**
 * Outcome of Obsalio.registerProviderComponent.
 */
public interface NMProviderRegistrationCallback {
    void onSuccess();

    void onFailure(String reason);

    /**
     * A provider was registered before and this one took its place.
     */
    void onSuccessBySwitch();
}

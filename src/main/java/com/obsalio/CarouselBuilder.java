package com.obsalio;

/**
 * Shows the pushes whose notification is a custom view: carousel, slider, product discovery and
 * banner.
 */
interface CarouselBuilder {
    /**
     * Shows the item at position (wrapping around) of a carousel, slider or product discovery push.
     */
    void show(ObsalioPushObject pushObject, String pushJson, int position);

    /**
     * Loads the banner's pictures and shows it; blocks, so it runs off the main thread.
     */
    void showBanner(ObsalioPushObject pushObject, String pushJson);
}

package com.obsalio;

/**
 * Generic so that any ObsalioEvent subtype can be passed without a cast.
 */
interface EventSender {
    <T extends ObsalioEvent> void sendRequestEvent(T event);
}

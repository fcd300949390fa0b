package com.meltemex.gnc2.events.netmeraevents;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio event with no attributes, identified only by its event code.
 */
public class ShowNotifications extends ObsalioEvent {

    private static final String EVENT_CODE = "wmu";

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }

}

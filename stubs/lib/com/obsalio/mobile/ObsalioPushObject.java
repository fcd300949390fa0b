/* Stand-in for the first push SDK API (com.obsalio.mobile): a received push. */
package com.obsalio.mobile;

import java.util.HashMap;
import java.util.Map;

public class ObsalioPushObject {
    private final String pushId;
    private final Map<String, Object> eventCustomData;

    public ObsalioPushObject(String pushId, Map<String, Object> eventCustomData) {
        this.pushId = pushId;
        this.eventCustomData = eventCustomData == null ? new HashMap<>() : eventCustomData;
    }

    public String getPushId() {
        return pushId;
    }

    public Map<String, Object> getEventCustomData() {
        return eventCustomData;
    }
}

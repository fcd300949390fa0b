/*
 * Records a login for the given user id, stored under the "uid" key, and supplies its fixed event
 * code.
 */
package com.obsalio.events;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class ObsalioEventLogin extends ObsalioEvent {

    private final static String EVENT_CODE = "n:cl";

    @SerializedName("uid") // nmUserId
    private String userId;

    public ObsalioEventLogin(@NonNull String userId) {
        this.userId = userId;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}

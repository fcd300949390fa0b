/*
 * Records a registration under the same "uid" key as the login event, so the two differ only by
 * the event code each returns.
 */
package com.obsalio.events;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class ObsalioEventRegister extends ObsalioEvent {

    private final static String EVENT_CODE = "n:rg";

    @SerializedName("uid") // nmUserId
    private String userId;

    public ObsalioEventRegister(@NonNull String userId) {
        this.userId = userId;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}

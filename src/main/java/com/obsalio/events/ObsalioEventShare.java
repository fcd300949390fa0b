/*
 * Records a share with the channel under "ej" and the shared content under "ea"; both are
 * required.
 */
package com.obsalio.events;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class ObsalioEventShare extends ObsalioEvent {

    private final static String EVENT_CODE = "n:sh";

    @SerializedName("ej") // nmSocialNetwork
    private String channel;

    /**
     * Here "ea" holds free content, while the banner, in-app purchase and product models put an id
     * under the same key.
     */
    @SerializedName("ea") // nmadditional
    private String content;

    public ObsalioEventShare(@NonNull String channel, @NonNull String content) {
        this.channel = channel;
        this.content = content;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}

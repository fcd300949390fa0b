/*
 * Records a category view with an id and a name under short keys, and supplies its fixed event
 * code.
 */
package com.obsalio.events;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class ObsalioEventCategoryView extends ObsalioEvent {

    private final static String EVENT_CODE = "n:cv";

    @SerializedName("ga") // nmCategoryId
    private String id;

    @SerializedName("ef") // nmCategoryName
    private String name;

    /**
     * Neither argument is checked, so passing null for both gives an event with no category data.
     */
    public ObsalioEventCategoryView(@Nullable String id, @Nullable String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}

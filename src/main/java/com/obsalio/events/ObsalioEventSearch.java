/*
 * Records a search with its query text under "en" and its number of results under "ec"; both are
 * required.
 */
package com.obsalio.events;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class ObsalioEventSearch extends ObsalioEvent {

    private final static String EVENT_CODE = "n:sr";

    @SerializedName("en") // nmquery
    private String query;

    @SerializedName("ec") // nmresultcount
    private Integer resultCount;

    /**
     * A zero result count is an ordinary value and is still written, unlike a null one.
     */
    public ObsalioEventSearch(@NonNull String query, @NonNull Integer resultCount) {
        this.query = query;
        this.resultCount = resultCount;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}

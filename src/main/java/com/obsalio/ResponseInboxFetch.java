/*
 * Holds the inbox fetch reply: a list of push objects from msgs, plus paging parameters and counts
 * kept as raw JSON objects. Gson leaves each field null if its key is missing.
 */
package com.obsalio;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response payload class for fetching inbox objects of a user.
 */
class ResponseInboxFetch extends ResponseBase {
    @SerializedName("msgs")
    private List<ObsalioPushObject> pushObjects;

    @SerializedName("prms")
    private JsonObject pagingParams;

    @SerializedName("cnts")
    private JsonObject counts;

    List<ObsalioPushObject> getPushObjects() {
        return pushObjects;
    }

    JsonObject getPagingParams() {
        return pagingParams;
    }

    JsonObject getCounts() {
        return counts;
    }
}

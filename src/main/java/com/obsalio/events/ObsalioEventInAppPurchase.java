/*
 * Records an in-app purchase. The id, name and price are required at construction. The count,
 * category ids and names, and keywords are optional and are set through setters before the event
 * is serialized.
 */
package com.obsalio.events;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

import java.util.List;

public class ObsalioEventInAppPurchase extends ObsalioEvent {

    private final static String EVENT_CODE = "n:ip";

    /**
     * The id, name and price keys (ea, eb, eq) are also the ones ObsalioProduct uses for its id,
     * name and price.
     */
    @SerializedName("ea") // nmIAPid
    private String id;

    @SerializedName("eb") // nmIAPname
    private String name;

    @SerializedName("ec") // nmIAPcount
    private Integer count;

    @SerializedName("eq") // nmIAPprice
    private Double price;

    /**
     * These keys match those in ObsalioProduct (ga, ef, eg), so categories and keywords share one
     * JSON layout.
     */
    @SerializedName("ga") // nmCategoryIds
    protected List<String> categoryIds;

    @SerializedName("ef") // nmCategoryNames
    protected List<String> categoryNames;

    @SerializedName("eg") // nmKeywords
    private List<String> keywords;

    public ObsalioEventInAppPurchase(@NonNull String id,
                                     @NonNull String name,
                                     @NonNull Double price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    /**
     * Optional; with Gson's default settings a null count drops the key rather than writing zero.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setCategoryNames(List<String> categoryNames) {
        this.categoryNames = categoryNames;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}

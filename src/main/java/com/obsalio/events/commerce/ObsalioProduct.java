package com.obsalio.events.commerce;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obsalio.BaseModel;

import java.util.List;

/**
 * Product fields shared by product events and line items. The fields are protected so
 * ObsalioLineItem can fill them from its own builder. In product events these keys sit flat beside
 * the event's own keys, so they must not collide with keys such as "ec" or "eo".
 */
public class ObsalioProduct extends BaseModel {

    @SerializedName("ea") // nmProductId
    protected String id;

    @SerializedName("eb") // nmProductName
    protected String name;

    @SerializedName("eq") // ntPrice
    protected Double price;

    @SerializedName("ga") // nmCategoryIds
    protected List<String> categoryIds;

    @SerializedName("ef") // nmCategoryNames
    protected List<String> categoryNames;

    @SerializedName("eh") // nmBrandName
    protected String brandName;

    @SerializedName("gd") // nmBrandId
    protected String brandId;

    @SerializedName("ei") // nmVariant
    protected String variant;

    @SerializedName("eg") // nmKeywords
    protected List<String> keywords;

    @SerializedName("ge") // nmCampaignId
    protected String campaignId;

    /**
     * Package-private, so products are built with Builder. Every builder field is copied here; a
     * new field needs a line here as well.
     */
    ObsalioProduct(Builder builder) {
        id = builder.id;
        name = builder.name;
        price = builder.price;
        categoryIds = builder.categoryIds;
        categoryNames = builder.categoryNames;
        brandName = builder.brandName;
        brandId = builder.brandId;
        variant = builder.variant;
        keywords = builder.keywords;
        campaignId = builder.campaignId;
    }

    ObsalioProduct() {
        // no-arg constructor for deserialization and subclasses
    }

    /**
     * The id, name and price are required and final; the rest default to null. Setters return this
     * for chaining and store lists by reference. With Gson's default settings, unset optionals are
     * left out of the JSON.
     */
    public static class Builder {
        //required
        private final String id;
        private final String name;
        private final Double price;

        //optional
        private List<String> categoryIds = null;
        private List<String> categoryNames = null;
        private String brandName = null;
        private String brandId = null;
        private String variant = null;
        private List<String> keywords = null;
        private String campaignId = null;

        public Builder(@NonNull String id,
                       @NonNull String name,
                       @NonNull Double price) {
            this.id = id;
            this.name = name;
            this.price = price;
        }

        public Builder setCategoryIds(List<String> categoryIds) {
            this.categoryIds = categoryIds;
            return this;
        }

        public Builder setCategoryNames(List<String> categoryNames) {
            this.categoryNames = categoryNames;
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder setBrandId(String brandId) {
            this.brandId = brandId;
            return this;
        }

        public Builder setVariant(String variant) {
            this.variant = variant;
            return this;
        }

        public Builder setKeywords(List<String> keywords) {
            this.keywords = keywords;
            return this;
        }

        public Builder setCampaignId(String campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        /**
         * Each call returns a new product, so one builder can produce several. Those products
         * share any lists set on the builder.
         */
        public ObsalioProduct build() {
            return new ObsalioProduct(this);
        }
    }
}

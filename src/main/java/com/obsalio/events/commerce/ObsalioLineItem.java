package com.obsalio.events.commerce;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product plus a required count, used as one line of a purchase. Its Builder repeats
 * ObsalioProduct.Builder, so a field added there must also be added here and in this constructor.
 */
public class ObsalioLineItem extends ObsalioProduct {

    /**
     * Same key "ec" as the count in the cart events.
     */
    @SerializedName("ec") // nmCount
    private Integer count;

    /**
     * Package-private, so callers go through Builder. The no-arg ObsalioProduct constructor runs
     * first, then this fills the inherited fields.
     */
    ObsalioLineItem(Builder builder) {
        id = builder.id;
        name = builder.name;
        price = builder.price;
        categoryIds = builder.categoryIds;
        categoryNames = builder.categoryNames;
        brandName = builder.brandName;
        brandId = builder.brandId;
        variant = builder.variant;
        keywords = builder.keywords;
        count = builder.count;
        campaignId = builder.campaignId;
    }

    /**
     * Package-private; ObsalioEventPurchase reads it to total its product count.
     */
    Integer getCount() {
        return count;
    }

    /**
     * Required values are fixed in the constructor, and optional ones default to null. Each setter
     * returns this for chaining. Lists are kept as given, not copied.
     */
    public static class Builder {
        //required
        private final String id;
        private final String name;
        private final Double price;
        private final Integer count;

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
                       @NonNull Double price,
                       @NonNull Integer count) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.count = count;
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

        public ObsalioLineItem build() {
            return new ObsalioLineItem(this);
        }
    }
}

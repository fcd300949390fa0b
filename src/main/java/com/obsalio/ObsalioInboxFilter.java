package com.obsalio;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Serialized and sent with each inbox fetch. ObsalioInbox overwrites pagingParams after every
 * page, so one filter shared by two inboxes would mix their cursors.
 */
public class ObsalioInboxFilter extends BaseModel {

    public static class Builder {

        /**
         * status is used as a bit mask, so the default 3 selects bits 1 and 2 together.
         */
        private int status = 3;
        /**
         * The builder does not validate values; zero, negative or combined values are sent as
         * given.
         */
        private int pageSize = Integer.MAX_VALUE;
        private boolean includeExpiredObjects = false;
        private List<String> categories;

        @SuppressWarnings({"WeakerAccess", "UnusedReturnValue"})
        public Builder() {

        }

        /**
         * <p>
         * Specifies the inbox statuses for the inbox structure to be filtered.
         * </p>
         *
         * @param status status value, default is 3.
         * @return this object
         */
        public Builder status(int status) {
            this.status = status;
            return this;
        }

        /**
         * <p>
         * Specifies the page size for the inbox object structure to be filtered.
         * </p>
         *
         * @param pageSize page size, default is Integer.MAX_VALUE.
         * @return this object
         */
        @SuppressWarnings({"WeakerAccess", "unused"})
        public Builder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * <p>
         * Specifies the object whether to include expired objects or not for the inbox object structure to be filtered.
         * </p>
         *
         * @param include object about including expired objects, default is false.
         * @return this object
         */
        @SuppressWarnings({"WeakerAccess", "unused"})
        public Builder includeExpiredObjects(boolean include) {
            this.includeExpiredObjects = include;
            return this;
        }

        /**
         * <p>
         * Specifies the categories by which to filter the items in the inbox structure.
         * </p>
         * @param categories category list value.
         * @return this object
         */
        @SuppressWarnings({"WeakerAccess", "UnusedReturnValue"})
        public Builder categories(List<String> categories) {
            // The list is kept by reference, not copied. Later changes to it show up in requests
            // sent afterwards.
            this.categories = categories;
            return this;
        }

        /**
         * <p>
         * Returns the filter object.
         * </p>
         *
         * @return this object
         */
        public ObsalioInboxFilter build() {
            return new ObsalioInboxFilter(this);
        }
    }

    /**
     * pagingParams is not set here, so it starts null and the first request carries no cursor.
     */
    ObsalioInboxFilter(Builder builder) {
        status = builder.status;
        pageSize = builder.pageSize;
        categories = builder.categories;
        includeExpiredObjects = builder.includeExpiredObjects;
    }

    @SerializedName("st")
    private int status;

    @SerializedName("prms")
    private JsonObject pagingParams;

    @SerializedName("ps")
    private int pageSize;

    @SerializedName("cats")
    private List<String> categories;

    @SerializedName("ie")
    private boolean includeExpiredObjects;

    /**
     * Null is allowed and resets the cursor.
     */
    void setPagingParams(JsonObject pagingParams) {
        this.pagingParams = pagingParams;
    }

    int getStatus() {
        return status;
    }

}

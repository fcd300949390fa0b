package com.obsalio;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Paged inbox state. pushObjects only grows across fetches, except that updateStatus may remove
 * items. counts is replaced by each response that carries counts. The filter holds the paging
 * cursor between calls.
 */
public class ObsalioInbox {

    @SuppressWarnings("WeakerAccess")
    public interface ObsalioInboxFetchCallback {
        /**
         * <p>
         * Called when the inbox structure is fetched (or error occurred while fetching the inbox structure).
         * </p>
         *
         * @param inbox the inbox structure if the fetch was successful.
         * @param error the error if it is occurred.
         */
        void onFetchInbox(ObsalioInbox inbox, ObsalioError error);
    }

    @SuppressWarnings("WeakerAccess")
    public interface ObsalioInboxStatusCallback {
        /**
         * <p>
         * Called when the status of the inbox items are set (or error occurred while setting
         * the status of the inbox items).
         * </p>
         *
         * @param error some error if it is occurred. Null if successful.
         */
        void onSetStatusInbox(ObsalioError error);
    }

    private final RequestSender requestSender;
    private final ObsalioInboxFilter filter;

    private List<ObsalioPushObject> pushObjects = new ArrayList<>();
    private JsonObject counts;
    /**
     * Starts true, so the first fetchNextPage sends a request even before any page has been
     * fetched.
     */
    private boolean hasNext = true;

    ObsalioInbox(RequestSender requestSender, ObsalioInboxFilter filter) {
        this.requestSender = requestSender;
        this.filter = filter;
    }

    void fetchFirstPage(ObsalioInboxFetchCallback callback) {
        fetch(callback);
    }

    /**
     * <p>
     * Fetch The Inbox Data From the Backend.
     * After the last page, the callback receives an error instead.
     * </p>
     *
     * @param callback callback to get information whether or not the request is successful.
     */
    @SuppressWarnings("WeakerAccess")
    public void fetchNextPage(ObsalioInboxFetchCallback callback) {
        if (this.hasNext) {
            fetch(callback);
        } else {
            // No request is sent; the callback runs synchronously with an error.
            callback.onFetchInbox(this, ObsalioError.inboxDoesNotHaveNextPageInstance());
        }
    }

    /**
     * <p>
     * Updates the inbox status of the given push objects to the new status on the remote server.
     * </p>
     *
     * @param pushObjectList list of the push objects in the inbox to be updated.
     * @param inboxStatus    new inbox status, must be a single non-zero status flag.
     * @param callback       callback to get information whether or not the request is successful.
     */
    public void updateStatus(@NonNull final List<ObsalioPushObject> pushObjectList, final int inboxStatus, @NonNull final ObsalioInboxStatusCallback callback) {
        // valid only if exactly one status bit is set
        boolean status = inboxStatus != 0 && (inboxStatus & (~inboxStatus + 1)) == inboxStatus;
        // Example: 4 & (~4 + 1) = 4 & -4 = 4, so it is accepted. 6 & -6 = 2, which is not 6, so it
        // is rejected. Integer.MIN_VALUE passes as bit 31.
        if (!status) {
            callback.onSetStatusInbox(ObsalioError.invalidParametersInstance());
            return;
        }
        // Both rejections call back synchronously, and no request is sent.
        if (pushObjectList == null || pushObjectList.isEmpty()) {
            callback.onSetStatusInbox(ObsalioError.invalidParametersInstance());
            return;
        }

        requestSender.sendRequestInboxSetStatus(pushObjectList, inboxStatus, new ResponseCallback() {
            @Override
            public void onResponse(ResponseBase response, ObsalioError error) {

                if (error == null) {

                    // True when the new status is one of the bits in this inbox's filter. Then
                    // items stay in the local list, with the new status; otherwise they are
                    // removed.
                    boolean fetchedInLocalInbox = (filter.getStatus() & inboxStatus) != 0;

                    for (ObsalioPushObject obj : pushObjectList) {
                        // The old key must be read before setInboxStatus below; otherwise the
                        // wrong key is decremented. counts is only adjusted when it holds a value
                        // from an earlier fetch.
                        String oldKey = String.valueOf(obj.getInboxStatus());
                        if (counts != null) {
                            int oldCount = 0;
                            if (counts.has(oldKey)) {
                                oldCount = counts.get(oldKey).getAsInt();
                            }
                            // One per item; a key missing from counts becomes -1.
                            counts.addProperty(oldKey, --oldCount);
                        }
                        if (fetchedInLocalInbox) {
                            //Update the status in the local inbox structure, if the new status exists in the local filter
                            obj.setInboxStatus(inboxStatus);
                        }
                    }
                    if (fetchedInLocalInbox) {
                        if (counts != null) {
                            String newKey = String.valueOf(inboxStatus);
                            int newCount = 0;
                            if (counts.has(newKey)) {
                                newCount = counts.get(newKey).getAsInt();
                            }
                            // Added once for the whole list. Example: moving 3 items to status 2 turns
                            // counts["2"] from 5 into 8.
                            counts.addProperty(newKey, newCount + pushObjectList.size());
                        }
                    } else {
                        //If not fetched in the inbox in the local filter, then remove from local push objects
                        pushObjects.removeAll(pushObjectList);
                    }
                }

                // Called on success and on failure. When the request fails, local state is left
                // untouched.
                callback.onSetStatusInbox(error);

            }
        });
    }

    /**
     * <p>
     * Fetched push objects since the beginning of pagination.
     * </p>
     *
     * @return fetched push objects.
     */
    public List<ObsalioPushObject> pushObjects() {
        // Shallow copy: changing the list does not affect the inbox, but the push objects are
        // shared.
        return new ArrayList<>(pushObjects);
    }

    /**
     * <p>
     * Returns the count value for the related status group.
     * The status is a bit mask; counts of all statuses sharing a bit with it are summed.
     * </p>
     *
     * @param status status type
     * @return status count, 0 if no counts have been fetched yet.
     */
    @SuppressWarnings("WeakerAccess")
    public int countForStatus(int status) {
        if (counts == null) {
            return 0;
        }

        int count = 0;
        for (Map.Entry<String, JsonElement> entry : counts.entrySet()) {
            // status is treated as a bit mask. Example: counts {"1":5, "2":3, "4":2} with status 3
            // gives 5 + 3 = 8.
            if ((Integer.valueOf(entry.getKey()) & status) != 0) {
                count += counts.get(entry.getKey()).getAsInt();
            }
        }

        return count;
    }


    /**
     * <p>
     * Indicates whether the next page for the inbox structure to be filtered exists.
     * </p>
     *
     * @return True if the next page for the inbox structure to be filtered exists; false otherwise.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean hasNextPage() {
        return hasNext;
    }

    private void fetch(final ObsalioInboxFetchCallback callback) {

        // Sends the filter with the paging params from the previous response, so each call
        // continues from the last page.
        requestSender.sendRequestInboxFetch(filter, new ResponseCallback() {
            @Override
            public void onResponse(ResponseBase response, ObsalioError error) {
                handleResponse(response, error, callback);
            }
        });
    }

    private void handleResponse(ResponseBase response, ObsalioError error, ObsalioInboxFetchCallback callback) {
        // Failure path: counts, pushObjects and hasNext keep their previous values.
        if (response == null) {
            callback.onFetchInbox(this, error);
            return;
        }
        ResponseInboxFetch responseInboxFetch = (ResponseInboxFetch) response;
        if (responseInboxFetch.getCounts() != null) {
            this.counts = responseInboxFetch.getCounts();


            // Example: the server sends {"1":4} and two already-held objects have status 1, so
            // counts becomes {"1":6}. This page's objects are appended only after this loop, so
            // they are not added.
            if (!pushObjects.isEmpty()) {
                // counting new message(s) received for in-app inbox
                for (ObsalioPushObject obj : pushObjects) {
                    String oldKey = String.valueOf(obj.getInboxStatus());
                    int oldCount = 0;
                    if (counts.has(oldKey)) {
                        oldCount = counts.get(oldKey).getAsInt();
                    }
                    counts.addProperty(oldKey, oldCount + 1);
                }
            }
        }

        if (responseInboxFetch.getPushObjects() != null) {
            this.pushObjects.addAll(responseInboxFetch.getPushObjects());
        }

        JsonObject pagingParams = responseInboxFetch.getPagingParams();
        // Missing paging params end pagination. Null is also stored in the filter, which clears
        // the cursor.
        this.hasNext = pagingParams != null;
        filter.setPagingParams(pagingParams);
        callback.onFetchInbox(this, null);
    }
}

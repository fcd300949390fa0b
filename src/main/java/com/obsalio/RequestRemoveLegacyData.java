/*
 * Sends a legacy registration id and a legacy installation id, as keys otkn and oiid, to the
 * device remove endpoint. The class is final, so no other request type extends this payload.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;

final class RequestRemoveLegacyData extends RequestBase {
    @SerializedName("otkn")
    private String legacyRegistrationId;
    @SerializedName("oiid")
    private String legacyInstallationId;

    RequestRemoveLegacyData(String legacyRegistrationId, String legacyInstallationId) {
        this.legacyRegistrationId = legacyRegistrationId;
        this.legacyInstallationId = legacyInstallationId;
    }

    @Override
    protected String path() {
        return "/device/remove";
    }
}

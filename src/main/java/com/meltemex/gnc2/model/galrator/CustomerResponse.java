/*
 * Holds a Gson-mapped response with a boolean flag and a nested EulaInfo. Each is read and
 * replaced through plain accessors.
 */
package com.meltemex.gnc2.model.galrator;

import com.google.gson.annotations.SerializedName;

public class CustomerResponse {

    /**
     * Gson reads and writes this field under the key "waitingTCKN", so renaming the Java field
     * leaves the JSON name unchanged.
     */
    @SerializedName("waitingTCKN")
    private boolean waitingTCKNX;
    @SerializedName("eulaInfo")
    private EulaInfo eulaInfoX;

    public boolean isWaitingTCKNX() {
        return waitingTCKNX;
    }

    public void setWaitingTCKNX(boolean waitingTCKNX) {
        this.waitingTCKNX = waitingTCKNX;
    }

    public EulaInfo getEulaInfoX() {
        return eulaInfoX;
    }

    public void setEulaInfoX(EulaInfo eulaInfoX) {
        this.eulaInfoX = eulaInfoX;
    }
}

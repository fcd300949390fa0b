/*
 * Serializable request holding a chain id and a device unique id, both null until set through
 * their setters.
 */
package com.meltemex.gnc2.model.loginmodel.request;

import java.io.Serializable;

public class LogoutRequest implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java deserialization working across compatible class edits.
     * Changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 5698824524396899953L;

    private String chainId;

    private String deviceUniqueId;

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }
}

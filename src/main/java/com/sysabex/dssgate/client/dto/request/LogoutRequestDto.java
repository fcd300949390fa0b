/*
 * Request body of logout. It carries the same appId, clientSecret, clientVersion and deviceId as
 * AuthorizeRequestDto, but none of its screen or login options. Every field is a reference type,
 * so an unset one is null.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/** Ends the remembered login of this device for the app. */
public class LogoutRequestDto extends BaseDto {
    private static final long serialVersionUID = 1L;

    private Integer appId;
    private String clientSecret;
    private String clientVersion;
    private String deviceId;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}

/*
 * Request body of both authorize calls. The client only sets values and never reads them back,
 * since there are no getters; Jackson writes every field, private ones included, because BaseDto
 * turns on field visibility. A field whose setter is never called keeps its Java default: false
 * for the booleans, null for appId, nativeType and the Strings.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseDto;
import com.sysabex.dssgate.client.model.NativeType;

/** Sent to authorizeClient and authorizeClientResult. */
public class AuthorizeRequestDto extends BaseDto {
    private static final long serialVersionUID = 1L;

    /**
     * An Integer rather than an int, so it can stay null when no app id is set.
     */
    private Integer appId;
    private String language;
    private boolean sysabexSim;
    private boolean darkMode;
    private String clientVersion;
    private String deviceId;
    /**
     * Only ANDROID or ANDROID_WIDGET; Jackson writes the constant by its name by default.
     */
    private NativeType nativeType;
    private String demoFlow;
    private boolean autoLoginOnly;
    private boolean disableAutoLogin;
    private boolean disableCellLogin;
    private String clientSecret;
    /**
     * Set through its own setter like every other field; nothing here ties it to clientSecret.
     */
    private String transferToken;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSysabexSim(boolean sysabexSim) {
        this.sysabexSim = sysabexSim;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setNativeType(NativeType nativeType) {
        this.nativeType = nativeType;
    }

    public void setDemoFlow(String demoFlow) {
        this.demoFlow = demoFlow;
    }

    public void setAutoLoginOnly(boolean autoLoginOnly) {
        this.autoLoginOnly = autoLoginOnly;
    }

    public void setDisableAutoLogin(boolean disableAutoLogin) {
        this.disableAutoLogin = disableAutoLogin;
    }

    public void setDisableCellLogin(boolean disableCellLogin) {
        this.disableCellLogin = disableCellLogin;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setTransferToken(String transferToken) {
        this.transferToken = transferToken;
    }
}

/*
 * Holds the application configuration fields of a response on top of what BaseResponse carries: a
 * chain id, three display flags, a nested properties object and a login type. Every member is a
 * plain getter or setter with no checks, so values are returned exactly as stored.
 */
package com.sysabex.loginsdk.service.response;

import com.sysabex.loginsdk.pojo.AppConfigProperties;

public class GetAppConfigResponse extends BaseResponse {
    private String chainId;
    /**
     * Like the other two flags, this defaults to false when never set, so a response without it
     * reads as not skipped.
     */
    private boolean skip3gRememberMeScreen; // whether the RememberMe screen is skipped
    private boolean isRememberMeChecked; // whether the user's remember me checkbox is checked
    private boolean showNonSysabexInfo; // whether the non sysabex information text should be shown
    /**
     * Stays null until setProperties is called, so getProperties callers must handle null.
     */
    private AppConfigProperties properties; // config specific properties
 	/**
 	 * Kept as a raw string; no allowed values are enforced here.
 	 */
 	private String loginType;

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public boolean isSkip3gRememberMeScreen() {
        return skip3gRememberMeScreen;
    }

    public void setSkip3gRememberMeScreen(boolean skip3gRememberMeScreen) {
        this.skip3gRememberMeScreen = skip3gRememberMeScreen;
    }

    public boolean isRememberMeChecked() {
        return isRememberMeChecked;
    }

    public void setIsRememberMeChecked(boolean isRememberMeChecked) {
        this.isRememberMeChecked = isRememberMeChecked;
    }

    public boolean isShowNonSysabexInfo() {
        return showNonSysabexInfo;
    }

    public void setShowNonSysabexInfo(boolean showNonSysabexInfo) {
        this.showNonSysabexInfo = showNonSysabexInfo;
    }

    public AppConfigProperties getProperties() {
        return properties;
    }

    /**
     * Stores the given reference itself, with no copy.
     */
    public void setProperties(AppConfigProperties properties) {
        this.properties = properties;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}

/*
 * Login response payload; tokens default to empty strings, not null, when absent.
 */
package sg.torneto.common.network.api.bean;

public class SdkLoginInfo {
    public SdkUserInfo user;
    public String accessToken = "";
    public String refreshToken = "";

}

/*
 * User profile fields, returned by getUserInfo and nested inside SdkLoginInfo.
 */
package sg.torneto.common.network.api.bean;

public class SdkUserInfo {

    public String nickname;
    public String avatar;
    public String id;
    public String txnId;

}

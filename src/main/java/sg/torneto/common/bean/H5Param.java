package sg.torneto.common.bean;

import sg.torneto.common.data.BaseObject;

/**
 * BaseObject serialises these fields by reflection, so field names become parameter names;
 * renaming a field changes the key sent.
 */
public class H5Param extends BaseObject {
    /**
     * lang: 语言
     * token: accessToken
     * refreshToken: refreshToken
     * appVersion: 版本号
     * nickName: 用户的昵称
     * appCode: appkey
     * appId: appId
     * avatar: 用户头像
     * txnId: txnId
     * theme: 主题
     */
    public String lang;
    public String token;
    public String refreshToken;
    public String appVersion;
    public String nickName;
    public String appCode;
    public String appId;
    public String avatar;
    public String txnId;
    public String theme;
}

/*
 * Process-wide static store for the logged-in user, the two auth tokens, the ITgaSdk instance, and
 * the payment-key and environment strings. Token getters return the in-memory copy and fall back
 * to XDataStore when it is empty; token setters write both the memory copy and storage. User and
 * app getters pass values through SdkUtils.safeStr, and return an empty string while userInfo or
 * tgaSdk is null.
 */
package sg.torneto.common.data;

import android.text.TextUtils;

import sg.torneto.common.network.api.bean.SdkUserInfo;
import sg.torneto.common.service.ITgaSdk;
import sg.torneto.common.util.SdkUtils;
import sg.torneto.common.util.XDataStore;

/**
 * Sdk全局数据
 */
public class SdkGlobalData {
    public static final String REFRESH_TOKEN = "refreshToken";
    private static final String ACCESS_TOKEN = "accessToken";
    public static volatile boolean voiceInit;

    /**
     * 用户信息
     */
    public static volatile SdkUserInfo userInfo;

    /**
     * Tga接口数据
     */
    private static ITgaSdk tgaSdk;

    /**
     * An empty value means not yet loaded from storage; volatile lets other threads see the latest
     * assignment.
     */
    private static volatile String accessToken = "";
    private static volatile String refreshToken = "";

    public static String appPaymentKey = "";
    public static String env = "";

    /**
     * 获取token 若token为空 则从本地获取
     *
     * @return
     */
    public static String getAccessToken() {
        // An empty value also triggers the fallback, so after resetToken the token is read from
        // storage again on each call.
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = XDataStore.inst().getString(ACCESS_TOKEN);
        }
        return accessToken;
    }

    public static String getAppId() {
        if (tgaSdk != null) {
            return SdkUtils.safeStr(tgaSdk.getAppId());
        }
        return "";
    }

    public static String getAppKey() {
        if (tgaSdk != null) {
            return SdkUtils.safeStr(tgaSdk.getAppKey());
        }
        return "";
    }

    public static String getAppPaymentKey() {
        return SdkUtils.safeStr(appPaymentKey);
    }

    public static String getEnv() {
        return SdkUtils.safeStr(env);
    }

    public static String getRefreshToken() {
        if (TextUtils.isEmpty(refreshToken)) {
            refreshToken = XDataStore.inst().getString(REFRESH_TOKEN);
        }
        return refreshToken;
    }

    public static ITgaSdk getTgaSdk() {
        return tgaSdk;
    }

    public static String getTxnId() {
        if (userInfo != null) {
            return SdkUtils.safeStr(userInfo.txnId);
        }
        return "";
    }

    public static String getUserAvatar() {
        if (userInfo != null) {
            return SdkUtils.safeStr(userInfo.avatar);
        }
        return "";
    }

    public static String getUserId() {
        if (userInfo != null) {
            return SdkUtils.safeStr(userInfo.id);
        }
        return "";
    }

    public static String getUserName() {
        if (userInfo != null) {
            return SdkUtils.safeStr(userInfo.nickname);
        }
        return "";
    }

    /**
     * Clears both tokens in memory and in storage by saving empty strings.
     */
    public static void resetToken() {
        setAccessToken("");
        setRefreshToken("");
    }

    public static void setAccessToken(String token) {
        // The passed-through value is what gets stored, so memory and storage hold the same
        // string.
        accessToken = SdkUtils.safeStr(token);
        XDataStore.inst().saveString(ACCESS_TOKEN, accessToken);
    }

    public static void setRefreshToken(String token) {
        refreshToken = SdkUtils.safeStr(token);
        XDataStore.inst().saveString(REFRESH_TOKEN, refreshToken);
    }

    /**
     * 设置Tga接口数据
     *
     * @param sdk
     */
    public static void setTgaSdk(ITgaSdk sdk) {
        tgaSdk = sdk;
    }

}

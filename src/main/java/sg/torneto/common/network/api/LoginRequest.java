/*
 * Builds and sends the SDK's configuration, user-info and login requests through HttpUtilEx and
 * reduces each response to a single BaseHttpListener callback. Each method wraps the server's
 * SdkHttpResult envelope and passes only its data on to the caller. Every failure is folded into a
 * small set of codes: 401 is passed through, any other failed or empty response becomes -102, and
 * an exception while setting up the request becomes -105. The host comes from SdkApiUrls.host, so
 * the tga.server.url system property overrides every default host. A platform value of "bip"
 * selects a different default host for the config and login calls.
 */
package sg.torneto.common.network.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.TreeMap;

import sg.torneto.common.data.SdkGlobalData;
import sg.torneto.common.logs.SdkLogUtils;
import sg.torneto.common.network.api.bean.SdkHttpResult;
import sg.torneto.common.network.api.bean.SdkInfo;
import sg.torneto.common.network.api.bean.SdkLoginInfo;
import sg.torneto.common.network.api.bean.SdkUserInfo;
import sg.torneto.common.network.http.BaseHttpListener;
import sg.torneto.common.network.http.HttpUtilEx;
import sg.torneto.common.util.AppUtils;
import sg.torneto.common.util.JsonHelper;
import sg.torneto.common.util.SdkUtils;

public class LoginRequest {

    /**
     * 平台sdk初始化 获取配置信息 <br/>
     */
    public static void getSdkConfig(final Object tag, String platform, String appKey, final BaseHttpListener<SdkInfo> listener) {
        // With no listener there is nowhere to report the result, so the request is never sent.
        if (listener == null)
            return;

        try {
            // Any platform other than "bip", including null, falls back to the second host; the
            // equals call on the literal keeps a null platform from throwing.
            String domain = SdkApiUrls.host("bip".equals(platform) ? "https://partner.example" : "https://api.example");
            HttpUtilEx.get(tag, domain + "/api/v1/app/config/info?appKey=" + appKey, null, new BaseHttpListener<SdkHttpResult<SdkInfo>>() {
                @Override
                public void onHttpResult(boolean result, SdkHttpResult<SdkInfo> resultBean, int httpErrorCode, String errorInfo) {
                    // A response counts as success only when the transport succeeded, the envelope
                    // parsed and data is non-null; an HTTP success with null data is reported as
                    // failure code -102.
                    if (result && resultBean != null && resultBean.data != null)
                        listener.onHttpResult(true, resultBean.data, httpErrorCode, errorInfo);
                    else
                        listener.onHttpResult(false, null, httpErrorCode == 401 ? httpErrorCode : -102, null);
                }
            });
        } catch (Exception e) {
            SdkLogUtils.e(e.getMessage());
            // -105 is reported synchronously on the calling thread, whereas the other results
            // arrive through the HTTP callback.
            listener.onHttpResult(false, null, -105, null);
        }
    }

    /**
     * 获取用户信息<br/>
     */
    public static void getUserInfo(final Object tag, final BaseHttpListener<SdkUserInfo> listener) {
        try {
            // Sends no parameters or headers of its own.
            HttpUtilEx.get(tag, SdkApiUrls.host("https://api.example") + SdkApiUrls.SDK_USER_INFO, null, new BaseHttpListener<SdkHttpResult<SdkUserInfo>>() {
                @Override
                public void onHttpResult(boolean result, SdkHttpResult<SdkUserInfo> resultBean, int httpErrorCode, String errorInfo) {
                    if (result && resultBean != null && resultBean.data != null)
                        listener.onHttpResult(true, resultBean.data, httpErrorCode, errorInfo);
                    else
                        listener.onHttpResult(false, null, httpErrorCode == 401 ? httpErrorCode : -102, null);
                }
            });
        } catch (Throwable e) {
            SdkLogUtils.e(e);
            listener.onHttpResult(false, null, -105, null);
        }
    }

    /**
     * @param appSdkKey  sdkkey
     * @param sessionKey 后台会话key
     */
    public static void userLogin(final Context context, final Object tag, final String appSdkKey, final String sessionKey, String platform, final BaseHttpListener<SdkLoginInfo> listener) {
        // A null sessionKey is allowed here, since safeStr turns it into the value sent as
        // encryptData.
        if (listener == null || appSdkKey == null || context == null)
            return;

        try {
            // TreeMap keeps keys in sorted order, so the JSON body and the signature are both
            // built from the same key order.
            TreeMap<String, Object> param = new TreeMap<>();
            param.put("fpId", SdkUtils.safeStr(AppUtils.getAndroidId(context)));
            param.put("encryptData", SdkUtils.safeStr(sessionKey));
            param.put("appSdkKey", SdkUtils.safeStr(appSdkKey));
            // The timestamp is taken per call, so the body and the sign header change on every
            // attempt even with the same keys.
            param.put("timestamp", System.currentTimeMillis());
            param.put("type", 13);
            String domain = SdkApiUrls.host("bip".equals(platform) ? "https://partner.example" : "https://api.example");
            String body = JSON.toJSONString(param);
            HashMap<String, String> headers = new HashMap<>();
            // The signature travels in a header and is computed from the same map that was
            // serialised into the body, so the two must stay in step when parameters change.
            headers.put("sign", JsonHelper.signParam(param));
            HttpUtilEx.post(tag, domain + SdkApiUrls.SDK_LOGIN, headers, body, new BaseHttpListener<SdkHttpResult<SdkLoginInfo>>() {
                @Override
                public void onHttpResult(boolean result, SdkHttpResult<SdkLoginInfo> resultBean, int httpErrorCode, String errorInfo) {
                    if (result && resultBean != null && resultBean.data != null)
                        listener.onHttpResult(true, resultBean.data, httpErrorCode, errorInfo);
                    else {
                        // Only on 401 is the stored token cleared, and that happens before the
                        // listener runs, so the listener already sees the reset state.
                        if (httpErrorCode == 401) {
                            SdkGlobalData.resetToken();
                        }
                        listener.onHttpResult(false, null, httpErrorCode == 401 ? httpErrorCode : -102, null);
                    }
                }
            });
        } catch (Throwable t) {
            SdkLogUtils.e(t);
            listener.onHttpResult(false, null, -105, null);
        }
    }

}

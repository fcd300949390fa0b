/*
 * Posts a store payment's encrypted data to the server and reduces the reply to one success flag
 * for an optional listener. The host depends on the platform, and the body is a JSON object of
 * appId and encryptData.
 */
package sg.torneto.common.network.api;

import com.alibaba.fastjson.JSONObject;

import sg.torneto.common.logs.SdkLogUtils;
import sg.torneto.common.network.api.bean.SdkHttpResult;
import sg.torneto.common.network.http.BaseHttpListener;
import sg.torneto.common.network.http.HttpUtilEx;

/**
 * Payment reports of the SDK.
 */
public class PayRequest {
    public static final String SDK_GOOGLE_PAY_RESULT = "/api/v1/pay/google/result";

    public interface PayServerListener {
        void onPayServer(boolean success, String response, int errorCode);
    }

    /**
     * Reports a store payment (encrypted data) for the app; the listener, if any, hears whether the server accepted
     * it.
     */
    public static void googlePayResult(Object tag, String appId, String encryptData, String platform, final PayServerListener listener) {
        try {
            // Only the platform "bip" takes the partner host; any other value, null included,
            // takes the api host.
            String domain = SdkApiUrls.host("bip".equals(platform) ? "https://partner.example" : "https://api.example");
            JSONObject body = new JSONObject();
            body.put("appId", appId);
            body.put("encryptData", encryptData);
            HttpUtilEx.post(tag, domain + SDK_GOOGLE_PAY_RESULT, null, body.toJSONString(), new BaseHttpListener<SdkHttpResult<Object>>() {
                @Override
                public void onHttpResult(boolean result, SdkHttpResult<Object> resultBean, int httpErrorCode, String errorInfo) {
                    // Success needs an HTTP result, a parsed reply and that reply's success flag.
                    // The string handed on is the error info, not the body.
                    if (listener != null)
                        listener.onPayServer(result && resultBean != null && resultBean.success, errorInfo, httpErrorCode);
                }
            });
        } catch (Throwable e) {
            SdkLogUtils.e(e);
            // Any throwable while building or sending the request reports failure with code -105
            // and no text.
            if (listener != null) listener.onPayServer(false, null, -105);
        }
    }
}

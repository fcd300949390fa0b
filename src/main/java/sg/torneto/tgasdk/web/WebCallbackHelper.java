/*
 * Builds JavaScript calls and runs them in a WebViewWrapper to hand native results back to the
 * page. One-shot replies call Bridge.Callback.exec('id', error, message) and event listeners call
 * Bridge.Callback.execListen('listen', message). The id is escaped by escapeJs and placed inside
 * single quotes. The error and message slots are inserted raw as JavaScript expressions: either
 * the text null or JSON text from JsonHelper. Every method except networkState and
 * eventListCallback does nothing when the web view or callback id is null.
 */
package sg.torneto.tgasdk.web;

import android.text.TextUtils;

import com.applovin.mediation.MaxError;

import sg.torneto.common.logs.SdkLogUtils;
import sg.torneto.common.util.JsonHelper;
import sg.torneto.common.util.SdkUtils;
import sg.torneto.common.web.view.WebViewWrapper;
import sg.torneto.tgasdk.module.ads.IAdsListener;

/**
 * 网页接口返回统一回调结果的处理
 *
 */
public class WebCallbackHelper {
    /** 广告相关参数 */
    private static final String P_ADS_ACTION = "action";                //广告回调类型
    /**
     * Value of the action key for video play state events; the ad helpers send action, state and
     * similar keys inside the message object.
     */
    private static final String P_ADS_ACT_VIDEO = "video";              //广告视频状态
    private static final String P_ADS_ACT_CLICK = "click";              //广告点击
    private static final String P_ADS_ACT_USER_REWARD = "userReward";   //广告用户奖励
    private static final String P_ADS_ACT_DISPLAY = "display";          //广告展示状态
    /**
     * Key for the 1/0 readiness flag in adsApplovinReady.
     */
    private static final String P_ADS_READY = "isReady";                //广告准备状态
    /**
     * Key for the video state, sent as 1 for started and 2 for any other state.
     */
    private static final String P_ADS_VIDEO_STATE = "state";            //广告视频播放状态
    /**
     * Key for the 1/0 display flag in adsApplovinDisplayCallback.
     */
    private static final String P_ADS_DISPLAY_SHOW = "isDisplay";       //广告展示显隐状态
    /** 登录相关参数 */
    private static final String P_LOGIN_TOKEN = "token";                //登录token
    /**
     * Keys for the two login values placed in the message object.
     */
    private static final String P_LOGIN_REFRESH_TOKEN = "refreshToken"; //refreshToken
    /** 第三方支付相关参数 */
    private static final String P_ORDER = "order";                //第三方支付 订单号
    /**
     * 网页接口返回统一结果. 调用： Bridge.Callback.exec('id',error/null,msg/null);
     * @param callback  接口的id
     */
    public static void errorCallback(WebViewWrapper webView, String callback, String params) {
        // params is not escaped and goes into the error slot, so it must already be a JavaScript
        // expression such as JSON text. The message slot receives the text null because a null
        // format argument prints as null.
        if (webView == null || callback == null || params ==null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s,%s)",
                "Bridge.Callback.exec", escapeJs(callback), params, null));
    }
    /**
     * 网页接口返回统一结果. 调用： Bridge.Callback.exec('id',error/null,msg/null);
     * @param callback  接口的id
     */
    public static void loginCallback(WebViewWrapper webView, String callback, String token, String refreshToken) {
        // The error slot is the literal null and both tokens go into the message object, even when
        // a token is null.
        if (webView == null || callback == null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s,%s)",
                "Bridge.Callback.exec", escapeJs(callback), "null",
                JsonHelper.convertToStr(
                        P_LOGIN_TOKEN , token,
                        P_LOGIN_REFRESH_TOKEN , refreshToken)));
    }
    /**
     * 网页接口返回分享结果
     * @param callback  接口的id
     */
    public static void shareCallback(WebViewWrapper webView, String callback, boolean isSuccess) {
        // Success sends null as the error; failure sends {"code":-1} as the error. The message
        // slot is null in both cases.
        if (webView == null || callback == null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s,%s)",
                "Bridge.Callback.exec", escapeJs(callback),
                isSuccess ? "null" : JsonHelper.convertToStr("code", -1), "null"));
    }
    /**
     * 网页接口返回第三方支付相关
     */
    public static void inAppPayCallback(WebViewWrapper webView, String orderNo, String callback,  String type, boolean isSuccess) {
        // Order number and callback are both required. The result travels in the message as 1 or
        // 0, for example {"type":"inApp","order":"A1","isSuccess":0}, while the error slot prints
        // null.
        if (webView == null || callback == null || orderNo == null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s,%s)",
                "Bridge.Callback.exec", escapeJs(callback), null, JsonHelper.convertToStr(
                        "type", type,
                        P_ORDER, orderNo,
                        "isSuccess", isSuccess ? 1 : 0)));
    }

    /**
     * 网页接口返回Google支付相关
     */
    public static void googlePayCallback(WebViewWrapper webView, String callback,  String type, int errorCode) {
        // The code goes in the message object, not the error slot. For example, the pay plugin's
        // server failure produces {"type":"google","code":-4}.
        if (webView == null || callback == null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s,%s)",
                "Bridge.Callback.exec", escapeJs(callback), null, JsonHelper.convertToStr(
                        "type", type,
                        "code", errorCode)));
    }
    //------------------------------------------SDK 设备功能 相关--------------------------------------

    /**
     * 网页接口返回在线状态改变事件. 调用：Bridge.Callback.execListen('listen',msg)
     *
     * @param listen 监听的id
     * @param type  网络状态： offline online
     */
    public static void networkState(WebViewWrapper webView, String listen, boolean type) {
        // listen is not null-checked here. A null id comes back from escapeJs as the text null and
        // ends up quoted as 'null'.
        if (webView == null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s)", "Bridge.Callback.execListen", escapeJs(listen),
                JsonHelper.convertToStr("state", type ? "online" : "offline")));
    }
    /**
     * 网页接口 返回版本处理结果
     */
    public static void getVersion(WebViewWrapper webView, String callback, String version){
        // A non-empty version is inserted without quoting or escaping, so the caller must pass a
        // valid JavaScript expression such as a quoted string or JSON. An empty or null version
        // sends null.
        if (webView == null || callback == null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s,%s)",
                "Bridge.Callback.exec", escapeJs(callback), "null", TextUtils.isEmpty(version) ? "null" : version));
    }
    /**
     * 网页接口返回 系统指令操作结果
     * @param resultMsg  返回结果:
     */
    public static void systemCommands(WebViewWrapper webView, String callback, String resultMsg){
        // Same rule as getVersion: resultMsg must already be a JavaScript expression, and empty
        // becomes null.
        if (webView == null || callback == null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s,%s)", "Bridge.Callback.exec", escapeJs(callback), "null", TextUtils.isEmpty(resultMsg)? "null" : resultMsg));
    }

    /* 网页接口返回 H5参数 */
    public static void getH5Param(WebViewWrapper webView, String callback, String params){
        // params is passed raw as the message and must be a JavaScript expression.
        if (webView == null || callback == null || params == null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s,%s)", "Bridge.Callback.exec", escapeJs(callback), "null", params));
    }
    //------------------------------------------Applovin 广告 相关--------------------------------------
    public static void adsApplovinCallback(WebViewWrapper webView, String callback, String type, MaxError error){
        // The error object carries the MaxError code and its message, with the message made
        // null-safe by safeStr. The message object carries only the ad type; the ads plugin uses
        // this call for the init result.
        if (webView == null || callback == null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s,%s)",
                "Bridge.Callback.exec", escapeJs(callback),
                error == null ? "null" : JsonHelper.convertToStr(
                        "code", error.getCode(),
                        "message", SdkUtils.safeStr(error.getMessage())),
                JsonHelper.convertToStr("type", SdkUtils.safeStr(type))));
    }
    /**
     * Like adsApplovinCallback, but the message also carries action "click". The ads plugin always
     * passes a null error here.
     */
    public static void adsApplovinClickCallback(WebViewWrapper webView, String callback,  String type, MaxError error){
        if (webView == null || callback == null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s,%s)",
                "Bridge.Callback.exec", escapeJs(callback),
                error == null ? "null" : JsonHelper.convertToStr(
                        "code", error.getCode(),
                        "message", SdkUtils.safeStr(error.getMessage())),
                JsonHelper.convertToStr(
                        "type", SdkUtils.safeStr(type),
                        P_ADS_ACTION, P_ADS_ACT_CLICK)));
    }
    /**
     * isDisplay becomes 1 or 0. The ads plugin feeds it the display success flag.
     */
    public static void adsApplovinDisplayCallback(WebViewWrapper webView, String callback, String type, boolean isDisplay, MaxError error){
        if (webView == null || callback == null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s,%s)",
                "Bridge.Callback.exec", escapeJs(callback),
                error == null ? "null" : JsonHelper.convertToStr(
                        "code", error.getCode(),
                        "message", SdkUtils.safeStr(error.getMessage())),
                JsonHelper.convertToStr(
                        "type", SdkUtils.safeStr(type),
                        P_ADS_ACTION, P_ADS_ACT_DISPLAY,
                        P_ADS_DISPLAY_SHOW, isDisplay ? 1 : 0)));
    }
    /**
     * The key name and its value are chosen by the caller. The ads plugin passes "adsType" and the
     * ad type, giving a message such as {"type":"applovin","adsType":3}.
     */
    public static void adsApplovinLoadCallback(WebViewWrapper webView, String callback, String type, String key, int keyVal, MaxError error){
        if (webView == null || callback == null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s,%s)",
                "Bridge.Callback.exec", escapeJs(callback),
                error == null ? "null" : JsonHelper.convertToStr(
                        "code", error.getCode(),
                        "message", SdkUtils.safeStr(error.getMessage())),
                JsonHelper.convertToStr("type", SdkUtils.safeStr(type), SdkUtils.safeStr(key), keyVal)));
    }
    /**
     * The error slot is always null. Readiness is sent as 1 or 0 next to the caller's key and
     * value, for example {"type":"applovin","adsType":1,"isReady":1}.
     */
    public static void adsApplovinReady(WebViewWrapper webView, String callback, String type, String key, int keyVal, boolean isReady){
        if (webView == null || callback == null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s,%s)",
                "Bridge.Callback.exec", escapeJs(callback), "null",
                JsonHelper.convertToStr("type", SdkUtils.safeStr(type), key, keyVal, P_ADS_READY, isReady ? 1 : 0)));
    }
    public static void adsApplovinUserReward(WebViewWrapper webView, String callback, String type){
        // Logged before the null check, so the event is recorded even when the reply is dropped.
        SdkLogUtils.i("adsApplovinUserReward cb = " + SdkUtils.safeStr(callback));
        if (webView == null || callback == null) return;
        String js = String.format("javascript:%s('%s',%s,%s)",
                "Bridge.Callback.exec", escapeJs(callback), "null",
                JsonHelper.convertToStr("type", SdkUtils.safeStr(type), P_ADS_ACTION, P_ADS_ACT_USER_REWARD));
        // Logs the full script so a reward reply can be matched to what the page received.
        SdkLogUtils.i("adsApplovinUserReward cb = " + SdkUtils.safeStr(callback) + " " + js);
        webView.runJScript(js);
    }
    /**
     * Only VideoState.Started maps to 1; every other state, including any added later, is sent as
     * 2.
     */
    public static void adsApplovinVideoCallback(WebViewWrapper webView, String callback, String type, IAdsListener.VideoState state){
        if (webView == null || callback == null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s,%s)",
                "Bridge.Callback.exec", escapeJs(callback), "null",
                JsonHelper.convertToStr(
                        "type", SdkUtils.safeStr(type),
                        P_ADS_ACTION, P_ADS_ACT_VIDEO,
                        P_ADS_VIDEO_STATE, state == IAdsListener.VideoState.Started ? 1 : 2)));
    }
    //--------------------------------------- 监听事件类 -----------------------------------------
    /** 广播事件List回调返回结果  Bridge.Callback.execListen('listen',msg) */
    public static void eventListCallback(WebViewWrapper webView, String listen, String msg) {
        // msg is inserted raw after safeStr and must be a JavaScript expression. listen is escaped
        // but not null-checked.
        if (webView == null) return;
        webView.runJScript(String.format("javascript:%s('%s',%s)", "Bridge.Callback.execListen", escapeJs(listen), SdkUtils.safeStr(msg)));

        // Logged after the script has been handed to the web view.
        SdkLogUtils.i("eventListCallback event = " + listen);
    }

    /** 将文本转义为可放入单引号 JS 字符串中的内容 */
    private static String escapeJs(String s) {
        // The text null is returned for a null input, and callers then wrap it in quotes.
        if (s == null) return "null";
        // The extra capacity leaves room for a few six-character escape sequences without
        // regrowing.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '%' || c == '&'
                    || c < 0x20 || c == 0x2028 || c == 0x2029) {
                // Always four lowercase hex digits, which covers every char value because a Java
                // char is 16 bits.
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


}

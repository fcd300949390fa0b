/*
 * Handles the page's "wallet" pay commands, using GooglePayManager for Google Play billing and
 * TgaSdk for third-party in-app pay, and reports outcomes through WebCallbackHelper. exec stores
 * the callback id in payCallback, which both flows share, so a later command redirects the results
 * of an earlier one. The Google flow is driven by onGooglePayEvent steps: availability, product
 * query, purchase and consume. Purchase data is encrypted with the app payment key and reported to
 * the server, and the token is consumed only after the server accepts it. The in-app flow
 * registers this plugin with TgaSdk under the order number, and onInAppPay relays the result.
 */
package sg.torneto.tgasdk.web.plugins;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import sg.torneto.common.bean.WebCommand;
import sg.torneto.common.callback.SdkInAppPayCallback;
import sg.torneto.common.logs.SdkLogUtils;
import sg.torneto.common.network.api.PayRequest;
import sg.torneto.common.network.api.bean.SdkPay;
import sg.torneto.common.network.api.bean.SdkPayEncryptResult;
import sg.torneto.common.network.http.HttpUtilEx;
import sg.torneto.common.web.plugins.WebPluginBase;
import sg.torneto.tgasdk.TgaSdk;
import sg.torneto.tgasdk.module.pay.DesEncryptUtils;
import sg.torneto.tgasdk.module.pay.google.GooglePayListener;
import sg.torneto.tgasdk.module.pay.google.GooglePayManager;
import sg.torneto.tgasdk.web.WebCallbackHelper;

public class WebPayPlugin extends WebPluginBase implements  GooglePayListener, SdkInAppPayCallback {
    public static final String CMD = "wallet";
    /* actions */
    private static final String ACTION_PAY = "pay";
    public static String[] ACTIONS = {ACTION_PAY};

    /**
     * Values of the params type field that select the pay flow.
     */
    private final String TYPE_GOOGLE = "google", TYPE_IN_APP = "inApp"; //支付类型

    /**
     * Created and initialised on the first Google command, then reused.
     */
    private GooglePayManager googlePayManager;
    /**
     * Data from the last Google pay action; every onGooglePayEvent reads its order number.
     */
    private SdkPay googlePayInfo;
    /**
     * Ensures the pay listener is set only once per plugin.
     */
    private boolean isAddListener;

    /**
     * payCallback is the id of the latest wallet command. inAppPayOrderNo is the last order
     * registered with TgaSdk.
     */
    private String payCallback, inAppPayOrderNo;

    @Override
    public void deInit() {
        super.deInit();
        if(googlePayManager != null){
            googlePayManager.deInit();
        }
        // Only the most recent order's callback is removed.
        if (!TextUtils.isEmpty(inAppPayOrderNo)) TgaSdk.inst().removeInAppCallback(inAppPayOrderNo);
        // Closes HTTP work tied to this plugin, which is the object passed as the first argument
        // to PayRequest.googlePayResult inside onGooglePayEvent.
        HttpUtilEx.close(this);
    }

    @Override
    public boolean exec(String cmd, String action, String callbackId, JSONObject params) {
        if (CMD.equals(cmd)) {
            try {
                String type = params.getString("type");
                Activity activity = getActivity();
                // Set before the type is checked, so even an unsupported wallet command replaces
                // the id used for pending results.
                this.payCallback = callbackId;
                if(TYPE_GOOGLE.equals(type)){
                    if(googlePayManager == null){
                        googlePayManager = new GooglePayManager();
                        // Initialised with the activity current at the first Google command.
                        googlePayManager.init(activity);
                    }
                    if(!isAddListener){
                        googlePayManager.setPayListener(this);
                        isAddListener = true;
                    }
                    if(ACTION_PAY.equals(action)){
                        googlePayInfo = JSON.parseObject(params.getString("data"), SdkPay.class);
                        // Called on the parsed result before sku is read; a missing data field
                        // makes the parse or this call throw, and the exception is logged.
                        googlePayInfo.safeStr();
                        // An empty sku starts no purchase and sends no reply.
                        if(!TextUtils.isEmpty(googlePayInfo.sku)){
                            googlePayManager.pay(googlePayInfo.sku);
                        }
                    }
                } else if(TYPE_IN_APP.equals(type) && ACTION_PAY.equals(action)){
                    SdkPay payInfo = JSON.parseObject(params.getString("data"), SdkPay.class);
                    payInfo.safeStr();
                    if(!TextUtils.isEmpty(payInfo.order)){
                        inAppPayOrderNo = payInfo.order;
                        // Registered before the pay starts so that a result for this order reaches
                        // onInAppPay.
                        TgaSdk.inst().addInAppPayCallback(inAppPayOrderNo, this);
                        TgaSdk.inst().inAppPay(getActivity(), inAppPayOrderNo);
                    }
                }
            } catch (Exception e) {
                SdkLogUtils.e(e.getMessage());
            }
            return true;
        }
        return false;
    }

    @Override
    public WebCommand getWebCommand() {
        return new WebCommand(CMD, ACTIONS);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
    /**
     * 第三方支付回调
     * @param order 订单号
     * @param isSuccess true:成功 false：失败
     */
    @Override
    public void onInAppPay(String order, boolean isSuccess){
        // Empty order numbers are ignored; otherwise the result goes to the latest payCallback.
        if(!TextUtils.isEmpty(order))
            WebCallbackHelper.inAppPayCallback(getWebView(), order, payCallback, TYPE_IN_APP, isSuccess);
    }
    /**
     * Google pay 回调
     * @param event 事件
     * @param status 状态
     * @param arg1 订单号
     * @param arg2 token 或商品列表
     */
    @Override
    public void onGooglePayEvent(int event, int status, final Object arg1, Object arg2) {
        // googlePayInfo must already have been set by a pay action. Any throwable in this handler,
        // including a failed cast, is logged and the event is dropped.
        try {
            int err = -1; //错误类型
            SdkPayEncryptResult paymentParam = new SdkPayEncryptResult(googlePayInfo.order, -1); //加密数据
            switch (event) {
                case 10: //支付状态可用否检测回调
                    // Availability check: status 1 means usable and sends nothing; any other
                    // status reports -1.
                    err = status == 1 ? 0 : -1;
                    break;
                case 11: //是否有商品回调
                    if(status == 1){
                        Activity a = getActivity();
                        if(a != null){
                            // Only the first product is purchased; an empty list throws and is
                            // caught below.
                            List<ProductDetails> productDetailsList = (List<ProductDetails>) arg2;
                            googlePayManager.purchase(a, productDetailsList.get(0));
                        } else {
                            SdkLogUtils.e("onGooglePayEvent - EVENT_QUERY - S_SUCCESS: activity is null");
                        }
                        // A successful query sets err to 0, so the page is not notified and the
                        // flow waits for the purchase event.
                        err = 0;
                    } else {
                        err = -2;
                    }
                    break;
                case 12: { //支付完成，上报服务器校验后消耗
                    paymentParam.payStatus = 0;
                    paymentParam.googleOrderId = (String) arg1;
                    final String token = (String) arg2;
                    paymentParam.googleToken = token;
                    // The order, Google order id, token and status are serialised to JSON and
                    // encrypted with the app payment key before the server report.
                    String param = DesEncryptUtils.publicEncrypt(JSON.toJSONString(paymentParam), TgaSdk.inst().getAppPaymentKey());
                    // The token is consumed only after the server accepts the report; on rejection
                    // the page gets code -4 and the purchase is left unconsumed.
                    PayRequest.googlePayResult(this, TgaSdk.inst().getAppId(), param, TgaSdk.inst().getEnv(), new PayRequest.PayServerListener(){
                        @Override
                        public void onPayServer(boolean success, String response, int errorCode) {
                            if(success)
                                googlePayManager.consumeAsync(token, true);
                            else
                                WebCallbackHelper.googlePayCallback(WebPayPlugin.this.getWebView(), payCallback, TYPE_GOOGLE, -4);
                        }
                    });
                    // Returns early so the shared notification below does not also run for this
                    // event.
                    return;
                }
                case 13: //消耗回调
                    if(status == 1){
                        paymentParam.payStatus = 1;
                        // A successful consume uses err 1, which is nonzero, so the page is told
                        // {"type":"google","code":1} and the server gets a report with payStatus
                        // 1.
                        err = 1;
                    } else {
                        err = -3;
                    }
                    break;
                default:
                    // Unknown events set err to 0 and are silent.
                    err = 0;
                    break;
            }
            // 需要通知CP的error
            if(err != 0){
                // Without an activity there is no UI thread to post to, so neither the page nor
                // the server is told.
                Activity a = getActivity();
                if(a != null){
                    JSON.toJSONString(paymentParam);
                    // The report is encrypted on the calling thread; only the page callback and
                    // the server request are posted.
                    final String param = DesEncryptUtils.publicEncrypt(JSON.toJSONString(paymentParam), TgaSdk.inst().getAppPaymentKey());
                    final int finalErr = err;
                    // Both the page callback and the server report run on the activity's UI
                    // thread.
                    a.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // For example, a failed product query (event 11, status other than 1)
                            // sends {"type":"google","code":-2} under the latest payCallback.
                            WebCallbackHelper.googlePayCallback(getWebView(), payCallback, TYPE_GOOGLE, finalErr);
                            // Sent without a listener, so the server's answer is not acted on.
                            PayRequest.googlePayResult(this, TgaSdk.inst().getAppId(), param, TgaSdk.inst().getEnv(), null);
                        }
                    });
                }
            }
        } catch (Throwable e){
            SdkLogUtils.e(e.getMessage());
        }
    }

}

/*
 * Bridges the page's "ads" commands to ApplovinManager and relays its ad events back to the page
 * as Bridge.Callback.exec replies. exec accepts only the "ads" command with params type
 * "applovin", and proc then dispatches on the action. Callback ids are kept between request and
 * event: one for init, one per ad type for load, and one shared show id that also receives
 * display, click, video and reward events. Banner view creation and show/hide are passed to the
 * hosting shell. deInit unregisters the plugin from ApplovinManager.
 */
package sg.torneto.tgasdk.web.plugins;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.applovin.mediation.MaxError;

import java.util.HashMap;

import sg.torneto.common.bean.WebCommand;
import sg.torneto.common.logs.SdkLogUtils;
import sg.torneto.common.util.SdkUtils;
import sg.torneto.common.web.plugins.WebPluginBase;
import sg.torneto.common.web.view.IWebShell;
import sg.torneto.tgasdk.module.ads.IAds;
import sg.torneto.tgasdk.module.ads.IAdsListener;
import sg.torneto.tgasdk.module.ads.applovin.ApplovinManager;
import sg.torneto.tgasdk.web.WebCallbackHelper;

public class WebAdsPlugin extends WebPluginBase implements IAdsListener {
    public static final String CMD = "ads";
    /**
     * A banner position equal to this value is reported to the shell as top; any other position
     * counts as not top.
     */
    public static final int BANNER_POS_TOP = 0;
    /* actions */
    private final static String ACTION_INIT = "init", ACTION_LOAD = "load", ACTION_SHOW = "show", ACTION_HIDE = "hide",
            ACTION_READY = "checkReady";
    /**
     * Action names advertised to the bridge through getWebCommand.
     */
    public static String[] ACTIONS = {ACTION_READY, ACTION_SHOW, ACTION_HIDE, ACTION_LOAD, ACTION_INIT};
    // 参数
    private final String P_INIT_APP_KEY = "appKey", P_LOAD_UNIT_ID = "unitId", P_LOAD_TYPE = "adsType",
            P_BANNER_FLOAT = "isFloat", P_BANNER_POS = "pos", P_SHOW_NAME = "name", P_SHOW_TYPE = "showType";

    /**
     * initCallbackId is cleared after the init result. showCallbackId is overwritten by every
     * show, so events still arriving from an earlier ad go to the newest id.
     */
    private String initCallbackId, showCallbackId;
    /**
     * Load reply ids keyed by ad type. A second load of the same type before the first result
     * replaces the earlier id, and that earlier request never gets a reply.
     */
    private SparseArray<String> loadCallbacks = new SparseArray<>();


    @Override
    public void deInit() {
        // Stops ad events reaching this plugin before the base class tears down its web view
        // state.
        ApplovinManager.inst().removeListener(this);
        super.deInit();
    }

    @Override
    public boolean exec(String cmd, String action, String callbackId, JSONObject params) {
        // Claims every "ads" command by returning true, including unknown types and commands whose
        // handling threw.
        if (CMD.equals(cmd)) {
            try {
                // Null params or a missing type throws or yields a non-applovin type, and the
                // command is then logged or ignored with no reply.
                String type = SdkUtils.safeStr(params.getString("type"));
                if ("applovin".equals(type)) {
                    proc(ApplovinManager.inst(), action, params, callbackId);
                }
            } catch (Exception e) {
                SdkLogUtils.e(e.getMessage());
            }
            return true;
        }
        return false;
    }

    private void proc(IAds iads, String action, JSONObject params, String callbackId) {
        if (iads == null) return;
        Activity activity = getActivity();
        SdkLogUtils.i("ads pro action = " + action);
        if (ACTION_INIT.equals(action)) {
            // The plugin only starts receiving ad events once an init action has registered it as
            // a listener.
            iads.addListener(this);
            initCallbackId = callbackId;
            iads.init(activity, params.getString(P_INIT_APP_KEY), null);
        } else if (ACTION_LOAD.equals(action)) {
            int adsType = params.getIntValue(P_LOAD_TYPE);
            // The id is stored before loading so that onAdsLoadState can find it even if the
            // result arrives immediately.
            loadCallbacks.put(adsType, callbackId);
            HashMap<String, Object> values = new HashMap<>();
            values.put("adId", params.getString(P_LOAD_UNIT_ID));    //广告id
            // 类型3（banner）需要监听横幅视图的创建
            iads.load(activity, adsType, values, adsType == 3 ? this : null);
        } else if (ACTION_SHOW.equals(action)) {
            // Stored for every show, including banners, whose display goes straight to the shell.
            showCallbackId = callbackId;
            int adsType = params.getIntValue(P_SHOW_TYPE);
            // Banners bypass iads.show: the position is passed in the parameter named adsType of
            // onBannerDisplay, and isFloat is true only when the value is 1.
            if (adsType == 3) {
                onBannerDisplay(iads, params.getIntValue(P_BANNER_POS), params.getIntValue(P_BANNER_FLOAT) == 1, true);
            } else if (params.containsKey(P_SHOW_NAME)) {
                HashMap<String, String> val = new HashMap<>();
                val.put("name", params.getString(P_SHOW_NAME));
                iads.show(adsType, val);
            }
        } else if (ACTION_HIDE.equals(action)) {
            // Position -1 never equals BANNER_POS_TOP, so hide reports not-top with float off.
            onBannerDisplay(iads, -1, false, false);
        } else if (ACTION_READY.equals(action)) {
            int adsType = params.getIntValue(P_LOAD_TYPE);
            // Replies at once rather than through a listener event. For example, type 1 ready
            // sends {"type":"applovin","adsType":1,"isReady":1}.
            boolean isReady = iads.isReadyAd(adsType);
            WebCallbackHelper.adsApplovinReady(webView.get(), callbackId, "applovin", P_LOAD_TYPE, adsType, isReady);
        }
    }

    @Override
    public WebCommand getWebCommand() {
        return new WebCommand(CMD, ACTIONS);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onAdsInit(IAds iAds, String type, boolean success, Object extra, Object error) {
        //判断类型是否为applovin
        if ("applovin".equals(type) && webView != null) {
            // If no init id is stored, the helper receives null and sends nothing.
            WebCallbackHelper.adsApplovinCallback(webView.get(), initCallbackId, type, (MaxError) error);
            initCallbackId = null;
        }
    }

    /**
     * ADS: 表示广告加载状态的回调方法。 调用： Bridge.Callback.exec('id',error/null,msg/null);
     */
    @Override
    public void onAdsLoadState(IAds iAds, String type, int adsType, boolean success, Object extra, Object error) {
        if ("applovin".equals(type) && webView != null) {
            // A load result with no stored id hands null to the helper, which drops it. The entry
            // is removed afterwards so a stale id is not reused.
            WebCallbackHelper.adsApplovinLoadCallback(webView.get(), loadCallbacks.get(adsType), type, P_LOAD_TYPE, adsType, (MaxError) error);
            loadCallbacks.remove(adsType);
        }
    }

    /**
     * ADS: 表示广告展示状态的回调方法。调用： Bridge.Callback.exec('id',error/null,msg/null);
     */
    @Override
    public void onAdsDisplayState(IAds iAds, String type, boolean success, Object extra, Object error) {
        if ("applovin".equals(type) && webView != null) {
            // The success flag becomes the isDisplay value sent to the page.
            WebCallbackHelper.adsApplovinDisplayCallback(webView.get(), showCallbackId, type, success, (MaxError) error);
        }
    }

    /**
     * ADS: 表示广告点击的回调方法。调用： Bridge.Callback.exec('id',error/null,msg/null);
     */
    @Override
    public void onAdsClicked(IAds iAds, String type, Object extra) {
        if ("applovin".equals(type) && webView != null) {
            // Clicks are sent with no error, under the current show id.
            WebCallbackHelper.adsApplovinClickCallback(webView.get(), showCallbackId, type, null);
        }
    }

    /**
     * ADS: 表示广告播放状态的回调方法。调用： Bridge.Callback.exec('id',error/null,msg/null);
     */
    @Override
    public void onAdsVideoState(IAds iAds, String type, VideoState state, Object extra) {
        if ("applovin".equals(type) && webView != null) {
            // The video state is reported under the most recent show id.
            WebCallbackHelper.adsApplovinVideoCallback(webView.get(), showCallbackId, type, state);
        }
    }

    @Override
    public void onAdsUserRewarded(IAds iAds, String type, Object option, Object extra) {
        if ("applovin".equals(type) && webView != null) {
            // The reward notice is sent under the most recent show id.
            WebCallbackHelper.adsApplovinUserReward(webView.get(), showCallbackId, type);
        }
    }

    @Override
    public void onCreateBannerView(IAds iAds, Object view) {
        IWebShell shell = getShell();
        // Only Android View objects are passed on; anything else is ignored.
        if (shell != null && view instanceof View) shell.onBannerCreateView((View) view);
    }

    @Override
    public void onBannerDisplay(IAds iAds, int adsType, boolean isFloat, boolean isShow) {
        IWebShell shell = getShell();
        // Callers pass the banner position in adsType here, so position 0 means top.
        if (shell != null) shell.onBannerDisplay(adsType == BANNER_POS_TOP, isFloat, isShow);
    }
}

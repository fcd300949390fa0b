/*
 * A process-wide facade that forwards every SDK call unchanged to a single TgaSdkImpl, obtained
 * through inst(). The instance is created lazily by a holder class, and all state lives in the
 * implementation.
 */
package sg.torneto.tgasdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import sg.torneto.common.callback.InitCallback;
import sg.torneto.common.callback.QuickStartCallback;
import sg.torneto.common.callback.SdkInAppPayCallback;
import sg.torneto.common.callback.TgaEventListener;
import sg.torneto.common.data.SdkWebPageInfo;
import sg.torneto.common.service.ITgaSdk;
import sg.torneto.common.util.SdkUtils;
import sg.torneto.tgasdk.impl.TgaSdkImpl;

/**
 * SDK
 * <p>
 * 快速启动，注册，登陆，
 * </p>
 */
public class TgaSdk {
    /**
     * The only implementation, created once in the private constructor and never replaced.
     */
    private TgaSdkImpl sdk;

    private TgaSdk() {
        sdk = new TgaSdkImpl();
    }

    /**
     * Static, so user info can be built without touching the singleton or its initialisation.
     */
    public static String buildUserInfo(String userId, String loginToken, String serverId) {
        return SdkUtils.buildUserInfo(userId, loginToken, serverId);
    }

    /**
     * INSTANCE is built on the first inst() call, when this class is initialised. JVM class
     * initialisation ensures one instance even under concurrent first calls.
     */
    public static class SingletonHolder {
        private static final TgaSdk INSTANCE = new TgaSdk();

        private SingletonHolder() {
        }
    }

    public static final TgaSdk inst() {
        return SingletonHolder.INSTANCE;
    }

    public boolean changeTheme(String theme) {
        return sdk.changeTheme(theme);
    }

    public void closeAllWindow() {
        sdk.closeAllWindow();
    }

    public void addInAppPayCallback(String order, SdkInAppPayCallback callback) {
        sdk.addInAppPayCallback(order, callback);
    }

    public void inAppPay(Activity activity, String order) {
        sdk.inAppPay(activity, order);
    }

    public void removeInAppCallback(String order) {
        sdk.removeInAppCallback(order);
    }

    public String getAppId() {
        return sdk.getAppId();
    }

    public String getAppPaymentKey() {
        return sdk.getAppPaymentKey();
    }

    public String getEnv() {
        return sdk.getEnv();
    }

    /**
     * Exposes the implementation through its ITgaSdk interface, for callers that need more than
     * this facade.
     */
    public ITgaSdk getSdk() {
        return sdk;
    }

    /**
     * This overload also hands over the Application; the next one passes only environment, keys
     * and callback.
     */
    public boolean init(Application app, String env, String appKey, String appPaymentKey, InitCallback callback) {
        return sdk.init(app, env, appKey, appPaymentKey, callback);
    }

    public boolean init(String env, String appKey, String appPaymentKey, InitCallback callback) {
        return sdk.init(env, appKey, appPaymentKey, callback);
    }

    public boolean isInited() {
        return sdk.isInited();
    }

    public boolean logout() {
        return sdk.logout();
    }

    public void onShared(String path, boolean isSuccess) {
        sdk.onShared(path, isSuccess);
    }

    public int onUserLogin(String userId, String userInfo) {
        return sdk.onUserLogin(userId, userInfo);
    }

    public int openGameCenter(Context activity, String themeName, String channel, String league) {
        return sdk.openGameCenter(activity, themeName, channel, league);
    }

    /**
     * Fills in an empty title and false for both isOneleve and isFullScreen.
     */
    public boolean openWebPage(Context activity, String url, int barStyle) {
        return sdk.openWebPage(activity, url, "", barStyle, false, false);
    }

    public boolean openWebPage(Context activity, SdkWebPageInfo spInfo) {
        return sdk.openWebPage(activity, spInfo);
    }

    public boolean openWebPage(Context activity, String url, String title, int barStyle, boolean isOneleve, boolean isFullScreen) {
        return sdk.openWebPage(activity, url, title, barStyle, isOneleve, isFullScreen);
    }

    public boolean quickStart(Context activity, String env, String appKey, String userInfo, String theme, QuickStartCallback callback) {
        return sdk.quickStart(activity, env, appKey, userInfo, theme, callback);
    }

    /**
     * Extends the shorter overload with a payment key and a secondary URL and title.
     */
    public boolean quickStart(Context activity, String env, String appKey, String userInfo, String theme, String appPayKey, String secUrl, String secTitle, QuickStartCallback callback) {
        return sdk.quickStart(activity, env, appKey, userInfo, theme, appPayKey, secUrl, secTitle, callback);
    }

    public void setTgaEvent(TgaEventListener event) {
        sdk.setTgaEvent(event);
    }

    public void unInit() {
        sdk.unInit();
    }
}

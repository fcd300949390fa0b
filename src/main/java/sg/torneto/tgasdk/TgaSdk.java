package sg.torneto.tgasdk;

import android.app.Application;
import android.content.Context;

import sg.torneto.common.callback.InitCallback;
import sg.torneto.common.callback.QuickStartCallback;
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
     * Every instance method delegates to this single implementation.
     */
    private TgaSdkImpl sdk;

    private TgaSdk() {
        sdk = new TgaSdkImpl();
    }

    /**
     * Static, so it can be used without going through inst().
     */
    public static String buildUserInfo(String userId, String loginToken, String serverId) {
        return SdkUtils.buildUserInfo(userId, loginToken, serverId);
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on the first inst() call, once and thread-safely.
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

    /**
     * Exposes the same implementation object the wrapper methods delegate to.
     */
    public ITgaSdk getSdk() {
        return sdk;
    }

    public boolean init(Application app, String appId, String appKey, String channel, InitCallback callback) {
        return sdk.init(app, appId, appKey, channel, callback);
    }

    public boolean init(String appId, String appKey, String channel, InitCallback callback) {
        return sdk.init(appId, appKey, channel, callback);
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

    public int openGameCenter(Context activity, String appId, String appKey, String channel) {
        return sdk.openGameCenter(activity, appId, appKey, channel);
    }

    public boolean openWebPage(Context activity, String url, int barStyle) {
        // Opens with an empty title, not one-level, and not full screen.
        return sdk.openWebPage(activity, url, "", barStyle, false, false);
    }

    public boolean openWebPage(Context activity, SdkWebPageInfo spInfo) {
        return sdk.openWebPage(activity, spInfo);
    }

    public boolean openWebPage(Context activity, String url, String title, int barStyle, boolean isOneleve, boolean isFullScreen) {
        return sdk.openWebPage(activity, url, title, barStyle, isOneleve, isFullScreen);
    }

    public boolean quickStart(Context activity, String appId, String appKey, String channel, String orientation, QuickStartCallback callback) {
        return sdk.quickStart(activity, appId, appKey, channel, orientation, callback);
    }

    public boolean quickStart(Context activity, String appId, String appKey, String channel, String orientation, String userId, String serverId, String roleId, QuickStartCallback callback) {
        return sdk.quickStart(activity, appId, appKey, channel, orientation, userId, serverId, roleId, callback);
    }

    public void setTgaEvent(TgaEventListener event) {
        sdk.setTgaEvent(event);
    }

    public void unInit() {
        sdk.unInit();
    }
}

/*
 * Lists what the SDK offers its callers. This covers starting it with init or quickStart, the
 * signed-in user and logout, web pages and the game center, themes and sharing. It also exposes
 * the app's keys, country, language and environment. The interface holds no code itself, so every
 * behaviour lies in the class that implements it. Callbacks come in add and remove pairs, and the
 * event listener has a getter and a setter.
 */
package sg.torneto.common.service;

import android.app.Application;
import android.content.Context;

import sg.torneto.common.bean.H5Param;
import sg.torneto.common.callback.InitCallback;
import sg.torneto.common.callback.QuickStartCallback;
import sg.torneto.common.callback.SdkShareCallback;
import sg.torneto.common.callback.SdkUserLoginCallback;
import sg.torneto.common.callback.TgaEventListener;
import sg.torneto.common.data.SdkWebPageInfo;
import sg.torneto.common.network.api.bean.SdkInfo;
import sg.torneto.common.network.api.bean.SdkUserInfo;

/**
 * The SDK as the plugins, pages and HTTP layer see it (TgaSdk.getSdk(), SdkGlobalData.getTgaSdk()).
 */
public interface ITgaSdk {
    void addShareCallbackList(SdkShareCallback callback);

    void addUserLoginCallback(SdkUserLoginCallback userLoginCallback);

    boolean changeTheme(String themeName);

    void closeAllWindow();

    void gameCenterClose();

    String getAppId();

    String getAppKey();

    String getAppPaymentKey();

    String getCountry();

    SdkInfo.Theme getCurTheme();

    String getEnv();

    H5Param getH5Param();

    String getLang();

    SdkInfo getSdkInfo();

    SdkUserInfo getSdkUserInfo();

    String getSdkVersion();

    TgaEventListener getTgaEvent();

    /**
     * One init takes the Application and the other does without it. Both take the environment, app
     * key, payment key and an InitCallback, and both answer with a boolean.
     */
    boolean init(Application application, String env, String appKey, String appPaymentKey, InitCallback initCallback);

    boolean init(String env, String appKey, String appPayKey, InitCallback initCallback);

    boolean isInited();

    boolean logout();

    void onShared(String shareType, boolean result);

    int onUserLogin(String result, String userInfo);

    int openGameCenter(Context context, String themeName, String channel, String league);

    boolean openWebPage(Context context, SdkWebPageInfo webPageInfo);

    boolean openWebPage(Context context, String url, int showTime);

    /**
     * The fullest of the three openWebPage forms, adding a title, a navigation flag and
     * isConcatUrl to the URL and show time.
     */
    boolean openWebPage(Context context, String url, String title, int showTime, boolean isShowNavigation, boolean isConcatUrl);

    boolean quickStart(Context context, String env, String appKey, String userInfo, String theme, QuickStartCallback initCallback);

    /**
     * Extends the shorter quickStart with appPayKey, secUrl and secTitle.
     */
    boolean quickStart(Context context, String env, String appKey, String userInfo, String theme, String appPayKey, String secUrl, String secTitle, QuickStartCallback initCallback);

    void removeShareCallbackList(SdkShareCallback callback);

    void removeUserLoginCallback(SdkUserLoginCallback userLoginCallback);

    boolean setCurTheme(String themeName);

    void setTgaEvent(TgaEventListener listener);

    void shareInApp(Context context, String title, String content, String url, String imageUrl, String other);

    void unInit();
}

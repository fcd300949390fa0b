/*
 * Implements the ITgaSdk entry point of a game center. init stores the keys and runs one-time
 * setup: logging, storage, HTTP, screen scaling and a uiMode listener. It then fetches the SDK
 * config, falling back to a cached copy, and moves initState from 0 to 1 and then to 2 or -1. Most
 * public calls are gated on isInited() plus checkSdkInfo(), so nothing that needs themes or the
 * game center URL runs before the config callback succeeds. The current theme is shared state:
 * openGameCenter, changeTheme and the uiMode listener set it through findTheme, and getH5Param and
 * builderPageInfo read its name and colours. Login and share results fan out to weakly held
 * listeners, and pay callbacks are keyed by order.
 */
package sg.torneto.tgasdk.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import sg.torneto.common.bean.H5Param;
import sg.torneto.common.bean.UrlParam;
import sg.torneto.common.callback.InitCallback;
import sg.torneto.common.callback.QuickStartCallback;
import sg.torneto.common.callback.SdkInAppPayCallback;
import sg.torneto.common.callback.SdkShareCallback;
import sg.torneto.common.callback.SdkUserLoginCallback;
import sg.torneto.common.callback.TgaEventListener;
import sg.torneto.common.data.ErrorResult;
import sg.torneto.common.data.SdkConfig;
import sg.torneto.common.data.SdkGlobalData;
import sg.torneto.common.data.SdkWebPageInfo;
import sg.torneto.common.event.EventCenter;
import sg.torneto.common.exception.CrashHandler;
import sg.torneto.common.logs.SdkLogUtils;
import sg.torneto.common.network.NetConnManager;
import sg.torneto.common.network.api.LoginRequest;
import sg.torneto.common.network.api.bean.SdkInfo;
import sg.torneto.common.network.api.bean.SdkUserInfo;
import sg.torneto.common.network.http.BaseHttpListener;
import sg.torneto.common.network.http.HttpUtilEx;
import sg.torneto.common.service.ITgaSdk;
import sg.torneto.common.ui.base.SdkBaseActivity;
import sg.torneto.common.util.ActivityManager;
import sg.torneto.common.util.AppUtils;
import sg.torneto.common.util.LoadLibUtil;
import sg.torneto.common.util.SdkUtils;
import sg.torneto.common.util.ToastUtils;
import sg.torneto.common.util.XDataStore;
import sg.torneto.tgasdk.ui.HomeActivity;
import sg.torneto.tgasdk.ui.WebGameActivity;

/**
 * @desc 游戏中心接入层
 */
public class TgaSdkImpl implements ITgaSdk {
    /**
     * Both keys start as empty strings, so the getters return "" rather than null before init;
     * init overwrites them, and appPaymentKey may then become null.
     */
    private String appKey = "";
    private String appPaymentKey = "";
    /**
     * Every init call overwrites this, even a call the guard then rejects; getSdkConfig reads it
     * only when the response arrives, so the most recently stored callback is the one notified.
     */
    private InitCallback initCallback;
    private TgaEventListener tgaEventListener;
    /**
     * The Application given to init; it is used for the version lookup, the crash handler install
     * and for unregistering the configuration listener in unInit.
     */
    private Context appContext;
    private String env;
    private SdkInfo sdkInfo;
    /**
     * getCurTheme fills this lazily with the fallback theme when it is null; setCurTheme
     * overwrites it and stores null when the SDK is not initialized.
     */
    private SdkInfo.Theme curTheme;
    /**
     * Listeners are held through WeakReference, so registering one does not keep it alive; cleared
     * entries are pruned while results are dispatched.
     */
    private List<WeakReference<SdkUserLoginCallback>> loginCallbackList;
    private List<WeakReference<SdkShareCallback>> shareCallbackList;
    /**
     * Keyed by order id; adding a second callback for the same order replaces the first, and
     * entries stay until removeInAppCallback is called.
     */
    private final Map<String, SdkInAppPayCallback> inAppPayCallbacks = new HashMap<>();
    private ComponentCallbacks componentCallbacks;
    /**
     * The last seen Configuration.uiMode, compared on each configuration change to detect a switch
     * such as night mode.
     */
    private int curUiMode;
    private final int IS_INIT_ERROR = -1;//初始化错误
    private final int IS_UN_INIT = 0;//未初始化
    private final int IS_INITING = 1;//初始化中
    private final int IS_INITED = 2;//已初始化
    /**
     * Starts at the int default of 0 (IS_UN_INIT). init moves it to 1, the config callback moves
     * it to 2 or -1, and unInit resets it to 0. Because init refuses only states above 0, a state
     * of -1 lets init run again.
     */
    private int initState;

    /**
     * Makes initConfig run its process-wide setup once; unInit clears it so the next init repeats
     * the setup.
     */
    private boolean isInitConfig;

    public TgaSdkImpl() {
        loginCallbackList = new ArrayList<>();
        shareCallbackList = new ArrayList<>();
    }

    /**
     * 调用登录回调
     *
     * @param result 登录结果
     */
    private void callLoginCallback(String result, String userInfo) {
        // Walks backwards so that remove(i) on a collected reference does not shift the indexes
        // still to be visited.
        for (int i = loginCallbackList.size() - 1; i > -1; i--) {
            SdkUserLoginCallback loginCallback = loginCallbackList.get(i).get();
            if (loginCallback != null) {
                // An empty userInfo string is delivered to listeners as null.
                loginCallback.onSdkLoginCallback(result, TextUtils.isEmpty(userInfo) ? null : userInfo);
            } else {
                loginCallbackList.remove(i);
            }
        }
    }

    private void checkLibs() {
        LoadLibUtil.checkLib();
    }

    /**
     * 检查sdk初始化是否正常
     *
     * @return true 正常   false 异常
     */
    private boolean checkSdkInfo() {
        // A usable config needs at least one theme and a non-empty game center URL; theme lookup,
        // H5 params and opening the game center all depend on this check.
        return sdkInfo != null && sdkInfo.theme != null && sdkInfo.theme.size() > 0
                && sdkInfo.gameCenter != null && !TextUtils.isEmpty(sdkInfo.gameCenter.url);
    }

    /**
     * 配置UI
     *
     * @param application application
     */
    private void configUI(final Application application) {
        // initCompatMultiProcess may throw; the error is printed and checkAndInit still runs.
        try {
            AutoSize.initCompatMultiProcess(application);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AutoSize.checkAndInit(application);
        // Turns off dp and sp adaptation and enables only millimetre subunits, so AutoSize scales
        // only sizes given in that unit.
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(false).setSupportSP(false).
                setSupportSubunits(Subunits.MM);
        AutoSizeConfig.getInstance().setCustomFragment(true);
    }

    /**
     * 查找sdk %theme 风格数据
     *
     * @param theme 风格名
     * @return theme
     */
    private SdkInfo.Theme findTheme(String theme) {
        // Returns null until the SDK is initialized with a valid config. It tries the requested
        // name, then sdkInfo.defaultTheme, then the first theme. For example, with themes [dark,
        // light] and default "light", findTheme("blue") yields light; if the default were also
        // missing, it would yield dark.
        if (isInited() && checkSdkInfo()) {
            if (!TextUtils.isEmpty(theme)) {
                for (SdkInfo.Theme cTheme : sdkInfo.theme) {
                    if (cTheme.name.equals(theme)) return cTheme;
                }
            }
            theme = sdkInfo.defaultTheme;
            for (SdkInfo.Theme cTheme : sdkInfo.theme) {
                if (cTheme.name.equals(theme)) return cTheme;
            }
            return sdkInfo.theme.get(0);
        }
        return null;
    }

    /**
     * 获取sdk全局配置
     *
     * @see SdkConfig
     */
    private void getSdkConfig() {
        // The listener both commits the config and notifies the caller, so all init results arrive
        // asynchronously through initCallback.
        LoginRequest.getSdkConfig(this, env, appKey, new BaseHttpListener<SdkInfo>() {
            @Override
            public void onHttpResult(boolean success, SdkInfo sdkInfoPojo, int type, String msg) {
                if (success && sdkInfoPojo != null) {
                    sdkInfo = sdkInfoPojo;
                } else {
                    // On failure or an empty body, the last config saved by XDataStore is used, so
                    // init can still succeed after one earlier good fetch.
                    sdkInfo = XDataStore.inst().getObject(SdkInfo.class);
                }
                // Reports error 1000010 when neither the fresh nor the cached config passes
                // checkSdkInfo.
                if (sdkInfo == null || !checkSdkInfo()) {
                    initState = IS_INIT_ERROR;
                    if (initCallback != null) {
                        initCallback.initError(1000010, ErrorResult.getErrResult(1000010));
                    }
                    return;
                }
                // Seeds the global user from initCallback before initSucceed fires. The state is
                // also set to IS_INITED first, because a callback such as quickStart's immediately
                // calls openGameCenter, which checks isInited.
                getUserInfo(initCallback != null ? initCallback.getUserInfo() : null);
                // Only a config that passed validation is cached, so the fallback never loads one
                // that failed the check.
                XDataStore.inst().saveObject(sdkInfo);//缓存正确的配置
                initState = IS_INITED;//初始化动作完成
                if (initCallback != null) {
                    initCallback.initSucceed();
                }
                // The crash handler is installed only after success, with the flag taken from the
                // config.
                CrashHandler.inst().install(appContext, sdkInfo.checkAndroidCrash);

            }
        });
    }

    private void getUserInfo(String userInfoPojo) {
        // A null or empty string clears the user; otherwise fastjson parses it into SdkUserInfo,
        // and parse errors propagate to the caller.
        if (!TextUtils.isEmpty(userInfoPojo)) SdkGlobalData.userInfo = JSON.parseObject(userInfoPojo, SdkUserInfo.class);
        else SdkGlobalData.userInfo = null;
    }

    /**
     * 销毁im聊天 登录信息
     */
    private void imLogout() {
        // The IM module is reached by reflection so the SDK does not depend on it at compile time;
        // if the class or its static no-argument imLogout is missing, the error is only logged.
        try {
            final Class<?> sdkIMUtil = Class.forName("sg.torneto.im.SdkImUtil");
            final Method imLogOut = sdkIMUtil.getMethod("imLogout");
            imLogOut.invoke(null);
        } catch (Throwable e) {
            SdkLogUtils.e(e);
        }
    }

    /**
     * Returns false only for a null application. The SDK instance is registered in SdkGlobalData
     * first; logging, toasts, storage (named after the package plus "_tgasdk"), HTTP, the network
     * monitor, UI scaling and the uiMode listener follow.
     */
    private boolean initConfig(Application application) {
        if (application == null) return false;
        if (!isInitConfig) {
            SdkGlobalData.setTgaSdk(this);
            SdkLogUtils.initLog(application);
            ToastUtils.initApplication(application);
            XDataStore.inst().init(application, application.getPackageName() + "_tgasdk");
            HttpUtilEx.init(application);
            NetConnManager.inst().init(application);
            configUI(application);
            initUiListen(application);
            isInitConfig = true;
        }
        return true;
    }

    private void initService() {

    }

    /**
     * 监听UI 风格变化
     */
    private void initUiListen(Context context) {
        curUiMode = context.getResources().getConfiguration().uiMode;
        // A single ComponentCallbacks object is reused; when it already exists it is unregistered
        // before being registered again, so repeated setup does not deliver each change twice.
        if (componentCallbacks == null) {
            componentCallbacks = new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(@NonNull Configuration newConfig) {
                    // Acts only when uiMode changes. It asks the host, via getTheme(current name,
                    // new uiMode), which theme to use and switches only if the host names a
                    // different one. curUiMode is updated either way.
                    if (curUiMode != newConfig.uiMode) {
                        if (isInited() && checkSdkInfo() && tgaEventListener != null && curTheme != null) {
                            String curAutoThemeName = tgaEventListener.
                                    getTheme(curTheme.name, newConfig.uiMode);
                            if (curAutoThemeName != null && !curAutoThemeName.equals(curTheme.name)) {
                                changeTheme(curAutoThemeName);
                            }
                        }
                    }
                    curUiMode = newConfig.uiMode;
                }

                @Override
                public void onLowMemory() {

                }
            };
        } else context.unregisterComponentCallbacks(componentCallbacks);
        // Registered on the application context, so the listener follows configuration changes for
        // the whole process until unInit removes it.
        context.registerComponentCallbacks(componentCallbacks);
    }

    private void requestNetwork() {
        // The config is fetched only when a callback exists; init already rejects a null callback,
        // so on the init path this always fetches.
        if (initCallback != null) {
            getSdkConfig();
        }
    }

    /**
     * 添加 回调引用
     *
     * @param callback 第三方分享 回调
     */
    @Override
    public void addShareCallbackList(SdkShareCallback callback) {
        // Duplicates are not checked, so a callback added twice is notified twice.
        if (callback != null) shareCallbackList.add(new WeakReference<>(callback));
    }

    /**
     * 添加 回调引用
     *
     * @param userLoginCallback 用户登录回调
     */
    @Override
    public void addUserLoginCallback(final SdkUserLoginCallback userLoginCallback) {
        if (userLoginCallback != null) loginCallbackList.add(new WeakReference<>(userLoginCallback));
    }

    /**
     * 构建 webView H5 页面信息
     *
     * @param url   h5 URL
     * @param title 标题
     * @return 页面信息
     */
    public SdkWebPageInfo builderPageInfo(String url, String title, boolean isConcatUrl) {
        // The page info is always returned. When the config is invalid or the url is empty, it
        // carries only the normalized url and none of the theme values.
        url = SdkUtils.safeStr(url);
        SdkWebPageInfo webPageInfo = new SdkWebPageInfo(url);
        // getCurTheme here may lazily pick the fallback theme, which the lines below read through
        // curTheme.
        if (checkSdkInfo() && !TextUtils.isEmpty(url) && getCurTheme() != null) {
            UrlParam urlParam = SdkUtils.getUrlParams(url, false, true);
            webPageInfo.isShowNavigation = urlParam.isShowNavBar;
            webPageInfo.isShowStatusBar = urlParam.isShowStatusBar;
            // The status bar and the navigation bar share the theme's primary colour.
            webPageInfo.statusBarColor = webPageInfo.navigationColor = curTheme.primaryColor;
            webPageInfo.titleColor = curTheme.textColor;
            webPageInfo.title = SdkUtils.safeStr(title);
            if (isConcatUrl) {
                // getH5Param cannot return null here, because the same init and config checks
                // already passed above.
                H5Param h5Params = getH5Param();
                webPageInfo.url = url + h5Params.toParam(true);
            }
        }
        return webPageInfo;
    }

    /**
     * sdk内部皮肤切换执行接口
     * %themeName 必须是%sdkInfo 中存在的风格
     *
     * @param themeName 风格名称
     * @return true 风格支持，并切换成功， false 风格不支持
     * @see SdkInfo
     */
    @Override
    @SuppressLint("DefaultLocale")
    public boolean changeTheme(String themeName) {
        // On success, every open activity derived from SdkBaseActivity is told to re-theme. An
        // exception from one activity is logged, so the others still update. An unknown name does
        // not fail; findTheme falls back to the default theme.
        if (isInited() && checkSdkInfo() && setCurTheme(themeName)) {
            ActivityManager.inst().listActivity(new ActivityManager.ListCallback() {
                @Override
                public void onList(Activity activity) {
                    try {
                        if (activity instanceof SdkBaseActivity) {
                            ((SdkBaseActivity) activity).changeTheme();
                        }
                    } catch (Throwable e) {
                        SdkLogUtils.e(e);
                    }
                }
            });
            return true;
        } else {
            // Logs the requested name and the current initState to show why the switch was
            // refused.
            SdkLogUtils.printInfoLog(String.format("Change theme is error theme = %s, initState = %d",
                    SdkUtils.safeStr(themeName), initState));
        }
        return false;
    }

    public void addInAppPayCallback(String order, SdkInAppPayCallback callback) {
        // A null order or null callback is ignored.
        if (order != null && callback != null) inAppPayCallbacks.put(order, callback);
    }

    public void removeInAppCallback(String order) {
        inAppPayCallbacks.remove(order);
    }

    /**
     * Pays an order in the app. The host has no payment hook in TgaEventListener, so the order is answered unpaid.
     */
    public void inAppPay(Activity activity, String order) {
        SdkInAppPayCallback callback = inAppPayCallbacks.get(order);
        if (callback != null) callback.onInAppPay(order, false);
    }

    @Override
    public void closeAllWindow() {
        ActivityManager.inst().closeAll(false, true);
    }

    @Override
    public void gameCenterClose() {
        // Notifies the host first, then logs out of IM when the build includes it.
        if (tgaEventListener != null) tgaEventListener.onGameCenterClosed();
        if (SdkConfig.IS_HAS_IM) imLogout();
    }

    /**
     * 获取 appId
     *
     * @return appId
     */
    @Override
    public String getAppId() {
        // Returns "" before init or when the config has no appId.
        return isInited() && checkSdkInfo() && sdkInfo.appId != null ? SdkUtils.safeStr(sdkInfo.appId) : "";
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    /**
     * 第三方内购key
     *
     * @return appPayKey
     */
    @Override
    public String getAppPaymentKey() {
        return appPaymentKey;
    }

    @Override
    public String getCountry() {
        return tgaEventListener != null ? tgaEventListener.getCountry() : null;
    }

    @Override
    public SdkInfo.Theme getCurTheme() {
        // The first read picks a theme through findTheme(null), which is the default or the first
        // theme.
        if (curTheme == null) curTheme = findTheme(null);
        return curTheme;
    }

    @Override
    public String getEnv() {
        return env;
    }

    /**
     * 获取游戏中心所需数据项
     *
     * @return h5参数，为空代表 初始化失败
     */
    @Override
    public H5Param getH5Param() {
        // Returns null before a valid init. The fields are filled inside a try, so a failure
        // partway through returns a partly filled param instead of throwing.
        if (isInited() && checkSdkInfo()) {
            H5Param param = new H5Param();
            try {
                param.theme = curTheme != null ? curTheme.name : "";
                param.appId = sdkInfo.appId;
                param.appVersion = AppUtils.getVersionName(appContext);
                param.appCode = sdkInfo.appCode;
                param.token = SdkUtils.safeStr(SdkGlobalData.getAccessToken());
                param.refreshToken = SdkUtils.safeStr(SdkGlobalData.getRefreshToken());
                // Takes the host language when a listener is set; otherwise it uses the standard
                // default from SdkUtils.toStdLang(null).
                if (tgaEventListener != null) param.lang = getLang();
                else param.lang = SdkUtils.toStdLang(null);
                if (SdkGlobalData.userInfo != null) {
                    param.avatar = SdkGlobalData.userInfo.avatar;
                    param.nickName = SdkGlobalData.userInfo.nickname;
                    param.txnId = SdkGlobalData.userInfo.txnId;
                }
            } catch (Throwable e) {
                SdkLogUtils.e(e);
            }
            return param;
        }
        return null;
    }

    @Override
    public String getLang() {
        // A missing listener or an empty host language both fall back to SdkUtils.toStdLang(null).
        String language = tgaEventListener != null ? tgaEventListener.getLang() : "";
        return TextUtils.isEmpty(language) ? SdkUtils.toStdLang(null) : language;
    }

    @Override
    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    @Override
    public SdkUserInfo getSdkUserInfo() {
        return SdkGlobalData.userInfo;
    }

    @Override
    public String getSdkVersion() {
        return "2.4.2";
    }

    @Override
    public TgaEventListener getTgaEvent() {
        return tgaEventListener;
    }

    @Override
    public boolean init(Application application, String env, String appKey, String appPaymentKey, InitCallback initCallback) {
        // Logs whether the application and callback are present as 1 or 0.
        SdkLogUtils.i(String.format("init state = %d context = %d cb = %d", initState,
                (application != null ? 1 : 0), (initCallback != null ? 1 : 0)));
        this.initCallback = initCallback;
        // Refuses a call while initializing or initialized, or when the application, key or
        // callback is missing. If the SDK is already initialized, the new callback gets
        // initSucceed at once and true is returned.
        if (initState > IS_UN_INIT || application == null || appKey == null || initCallback == null) {
            if (initState == IS_INITED && initCallback != null) {
                initCallback.initSucceed();
                return true;
            }
            return false;
        }
        appContext = application;
        this.env = env;
        this.appKey = appKey;
        this.appPaymentKey = appPaymentKey;
        SdkGlobalData.env = env;
        SdkGlobalData.appPaymentKey = SdkUtils.safeStr(appPaymentKey);
        try {
            // The state is set to initializing before setup, so repeated calls are refused until
            // the config result arrives. If setup throws, the exception is logged and init still
            // returns true.
            initState = IS_INITING;
            initConfig(application);
            checkLibs();
            initService();
            requestNetwork();
        } catch (Throwable e) {
            SdkLogUtils.e(e);
        }
        return true;
    }

    @Override
    public boolean isInited() {
        return initState == IS_INITED;
    }

    /**
     * 退出接口
     */
    @SuppressLint("DefaultLocale")
    @Override
    public boolean logout() {
        // Works only after init. The user and tokens are cleared before the host is notified, so
        // onLogout sees a logged-out state.
        if (!isInited()) return false;
        try {
            SdkGlobalData.userInfo = null;
            SdkGlobalData.resetToken();
            if (tgaEventListener != null) tgaEventListener.onLogout();
            if (SdkConfig.IS_HAS_IM) imLogout();
            return true;
        } catch (Throwable e) {
            SdkLogUtils.e(e);
            return false;
        }
    }

    @Override
    public void onShared(String shareType, boolean result) {
        // Same backward walk as callLoginCallback, pruning collected listeners while it
        // dispatches.
        for (int i = shareCallbackList.size() - 1; i > -1; i--) {
            SdkShareCallback shareCallback = shareCallbackList.get(i).get();
            if (shareCallback != null) {
                shareCallback.onShare(shareType, result);
            } else {
                shareCallbackList.remove(i);
            }
        }
    }

    @Override
    public int onUserLogin(String result, String userInfo) {
        // Returns 1000001 before init or when the config lacks an appId. Otherwise it stores the
        // user, notifies the login listeners and returns 0.
        if (!isInited() || sdkInfo == null || sdkInfo.appId == null) {
            SdkLogUtils.printInfoLog(ErrorResult.getErrResult(1000001));
            return 1000001;
        }
        getUserInfo(userInfo);
        callLoginCallback(result, userInfo);
        return 0;
    }

    @Override
    public int openGameCenter(Context context, String themeName, String channel, String league) {
        SdkLogUtils.i("openGameCenter is call");
        // The checks run in order and each has its own code: main thread (1000011), context
        // (1000012), init and config (1000005), theme (1000013).
        if (!AppUtils.isMainThread()) return 1000011;
        if (context == null) {
            SdkLogUtils.printInfoLog(ErrorResult.getErrResult(1000012));
            return 1000012;
        }
        if (!isInited() || !checkSdkInfo()) {
            SdkLogUtils.printInfoLog(ErrorResult.getErrResult(1000005));
            return 1000005;
        }
        if (!setCurTheme(themeName)) {
            SdkLogUtils.printInfoLog(ErrorResult.getErrResult(1000013));
            return 1000013;
        }
        // HomeActivity receives the full config and the theme just selected.
        HomeActivity.open(context, sdkInfo, curTheme, channel, league);
        return 0;
    }

    @Override
    public boolean openWebPage(Context context, SdkWebPageInfo webPageInfo) {
        if (!isInited() || !AppUtils.isMainThread() || context == null) return false;
        WebGameActivity.open(context, webPageInfo);
        return true;
    }

    /**
     * 直接调用 sdk初始化 拉起UI 接口可减少部分初始化步骤
     *
     * @param context     打开游戏中心的上下文
     * @param env         环境配置
     * @param appKey      appKey
     * @param userInfo    如果用户已经登录，可在初始化的时候传入用户信息，这样可减少初始化步骤
     * @param theme       需要打开 theme风格
     * @param initCallback 初始化回调
     * @return 成功 true 失败 false
     */
    @Override
    public boolean quickStart(Context context, String env, String appKey, String userInfo, String theme, QuickStartCallback initCallback) {
        return quickStart(context, env, appKey, userInfo, theme, null, null, null, initCallback);
    }

    /**
     * 删除 回调引用
     *
     * @param userLoginCallback 分享回调
     */
    @Override
    public void removeShareCallbackList(SdkShareCallback userLoginCallback) {
        // Matches by reference identity and removes only the last matching entry; a null argument
        // does nothing.
        int size = shareCallbackList.size();
        if (userLoginCallback == null) return;
        for (int i = size - 1; i > -1; i--) {
            if (shareCallbackList.get(i).get() == userLoginCallback) {
                shareCallbackList.remove(i);
                break;
            }
        }
    }

    @Override
    public void removeUserLoginCallback(SdkUserLoginCallback userLoginCallback) {
        // Same identity match as removeShareCallbackList: only the last matching entry is removed.
        int size = loginCallbackList.size();
        if (userLoginCallback == null) return;
        for (int i = size - 1; i > -1; i--) {
            if (loginCallbackList.get(i).get() == userLoginCallback) {
                loginCallbackList.remove(i);
                break;
            }
        }
    }

    @Override
    public boolean setCurTheme(String themeName) {
        // A null name is normalized first. Before init, findTheme returns null, so this clears the
        // theme and returns false.
        curTheme = findTheme(SdkUtils.safeStr(themeName));
        return curTheme != null;
    }

    @Override
    public void setTgaEvent(TgaEventListener listener) {
        tgaEventListener = listener;
    }

    /**
     * 应用内分享
     *
     * @param title    标题
     * @param content  内容
     * @param url      游戏内界面链接
     * @param imageUrl 图片链接
     * @param other    其他数据
     */
    @Override
    public void shareInApp(Context context, String title, String content, String url, String imageUrl, String other) {
        SdkLogUtils.i(String.format("share: initState = %d, event = %d, info = %d",
                initState, (tgaEventListener != null ? 1 : 0), (SdkGlobalData.userInfo != null ? 1 : 0)));
        // Returns silently before init, without a context or without a host listener; all strings
        // are normalized through safeStr.
        if (!isInited() || context == null || tgaEventListener == null) return;
        tgaEventListener.onInAppShare(context, SdkUtils.safeStr(title), SdkUtils.safeStr(content), SdkUtils.safeStr(url),
                SdkUtils.safeStr(imageUrl), SdkUtils.safeStr(other));
    }

    @Override
    public void unInit() {
        // Does nothing if never initialized. Otherwise it resets the state and setup flag, drops
        // callbacks and listeners, closes HTTP, unregisters the SDK and network monitor, clears
        // the event center and removes the configuration listener.
        if (initState == IS_UN_INIT) return;
        initState = IS_UN_INIT;
        isInitConfig = false;
        initCallback = null;
        tgaEventListener = null;
        loginCallbackList.clear();
        shareCallbackList.clear();
        HttpUtilEx.closeAll();
        SdkGlobalData.setTgaSdk(null);
        NetConnManager.inst().unInit(appContext);
        EventCenter.inst().clear();
        if (appContext != null && componentCallbacks != null)
            appContext.unregisterComponentCallbacks(componentCallbacks);
    }

    /**
     * 直接调用 sdk初始化 拉起UI 接口可减少部分初始化步骤
     *
     * @param context     打开游戏中心的上下文
     * @param env         环境配置
     * @param appKey      appKey
     * @param userInfo    如果用户已经登录，可在初始化的时候传入用户信息，这样可减少初始化步骤
     * @param theme       需要打开 theme风格
     * @param appPayKey   appPayKey
     * @param initCallback 初始化回调
     * @return 成功 true 失败 false
     */
    @Override
    public boolean quickStart(final Context context, String env, String appKey, final String userInfo, final String theme, String appPayKey, final String secUrl, final String secTitle, final QuickStartCallback initCallback) {
        // Adapts QuickStartCallback to InitCallback. On success it opens the game center with the
        // given theme, passing secUrl and secTitle as channel and league. userInfo is seeded
        // before that, and init errors are forwarded as onQuickStartResult.
        return init(env, appKey, appPayKey, new InitCallback() {

            /**
             * 初始化成功回调
             */
            @Override
            public void initSucceed() {
                openGameCenter(context, theme, secUrl, secTitle);
            }

            @Override
            public String getUserInfo() {
                return userInfo;
            }

            /**
             * @param errCode 错误码
             * @param msg     描述
             */
            @Override
            public void initError(int errCode, String msg) {
                if (initCallback != null) initCallback.onQuickStartResult(errCode, msg);
            }
        });
    }

    @Override
    public boolean openWebPage(Context context, String url, int showTime) {
        // Uses no title, hides navigation and does not append SDK parameters.
        return openWebPage(context, url, "", showTime, false, false);
    }

    /**
     * @param context          context
     * @param url              WebView 地址
     * @param title            标题
     * @param showTime         停留时长
     * @param isShowNavigation 是否显示Navigation
     * @param isConcatUrl      是否拼接SDK链接
     */
    @Override
    public boolean openWebPage(Context context, String url, String title, int showTime,
                               boolean isShowNavigation, boolean isConcatUrl) {
        if (!isInited() || !AppUtils.isMainThread() || context == null) {
            return false;
        }
        SdkWebPageInfo webPageInfo = builderPageInfo(url, title, isConcatUrl);
        // The caller's flag overrides the navigation setting that builderPageInfo parsed from the
        // url.
        webPageInfo.isShowNavigation = isShowNavigation;
        WebGameActivity.open(context, webPageInfo, showTime);
        return true;
    }

    /**
     * 初始化sdk 需要调用UI情况下，需要搭配 openGameCenter 一起使用
     *
     * @param env         环境
     * @param appKey      appKey
     * @param appPayKey   appPayKey
     * @param initCallback 初始化回调
     * @return 成功 true 失败 false
     */
    @Override
    public boolean init(String env, String appKey, String appPayKey, InitCallback initCallback) {
        try {
            // Obtains the Application from ActivityThread.currentApplication by reflection, so
            // callers need no Context; any failure is logged and false is returned.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentApplication = activityThreadClass.getMethod("currentApplication");
            Application applicationByReflect = (Application) currentApplication.invoke(null, (Object[]) null);
            return init(applicationByReflect, env, appKey, appPayKey, initCallback);
        } catch (Throwable e) {
            SdkLogUtils.e(e);
        }
        return false;
    }

}

/*
 * A RelativeLayout that stacks a full-size SdkWebView under a centred, spinning loading icon, and
 * relays the web view's page events to a weakly held WebCallback. It also fans lifecycle,
 * activity-result and command events out to a list of IWebPlugin objects, chosen by an integer
 * event code. The constructor builds the web view and the spinner. initWeb must then be called
 * with a non-null shell: it stores that shell and registers the JS bridge, and the plugin init
 * event reads the stored shell. Every load, reload and script call is skipped once destroy has
 * run.
 */
package sg.torneto.common.web.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.utils.AutoSizeUtils;

import sg.torneto.common.R;
import sg.torneto.common.logs.SdkLogUtils;
import sg.torneto.common.util.JsonHelper;
import sg.torneto.common.util.SdkUtils;
import sg.torneto.common.web.JsInterface;
import sg.torneto.common.web.plugins.IWebPlugin;

/**
 * 网页View
 */
public class WebViewWrapper extends RelativeLayout implements SdkWebView.WebViewEvent {
    /**
     * Read once, when createLoading calls setLoadingColor, so changing it affects only wrappers
     * built afterwards; an existing spinner is recoloured through setLoadingColor.
     */
    public static int LOADING_COLOR = 0xFFFFFFFF;

    /**
     * Null until initWeb receives a non-null shell; it is held weakly, so get() can return null
     * once the shell is collected.
     */
    protected WeakReference<IWebShell> webShell;
    protected SdkWebView web;
    /**
     * Plugins are dispatched in insertion order, and this order decides which plugin wins an exec
     * command.
     */
    protected List<IWebPlugin> webPlugins;
    protected ImageView ivProc;
    /**
     * Held weakly, so getWebCallback can return null even after setWebCallback, and every caller
     * checks for that.
     */
    protected WeakReference<WebCallback> listener;
    protected ObjectAnimator animator;
    /**
     * Set only by destroy; together with a non-null web it decides isCanUse.
     */
    private boolean isDestroy;
    /**
     * Becomes true on the first onPageFinished that finds a callback. After that, the callback
     * gets neither onPageStarted nor onPageFinished again, so it only sees the first completed
     * load. If no callback exists at that first finish, the flag stays false.
     */
    private boolean isActiveLoadEvent;

    public WebViewWrapper(Context context) {
        this(context, null);
    }

    public WebViewWrapper(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * webPlugins is created before initView runs, so the plugin list exists by the time the web
     * view is wired to this wrapper.
     */
    public WebViewWrapper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webPlugins = new ArrayList<>();
        initView(context);
    }

    /**
     * Returns null both when no callback was ever set and when the weak reference has been
     * cleared.
     */
    private WebCallback getWebCallback() {
        if (listener != null) return listener.get();
        return null;
    }

    /**
     * 激活Web插件的事件处理
     * <p>
     * 0: init, 1: deInit, 2: onActivityResult, 3: exec, 4: onPause, 5: onResume, 6: onStop
     */
    public void activeWebPluginEvent(int eventType, JSONObject para) {
        // A Throwable from any plugin ends dispatch for that event and is only logged, so later
        // plugins in the list miss it. Event codes outside 0 to 6 fall through the switch and do
        // nothing.
        try {
            switch (eventType) {
                case 0:
                    for (IWebPlugin plugin : webPlugins) {
                        // A null para gives plugins a null Intent. webShell is dereferenced here,
                        // so initWeb must have stored a shell first; otherwise the exception is
                        // caught below.
                        plugin.init(webShell.get(), this, para != null ? (Intent) para.get("data") : null);
                    }
                    break;
                case 1:
                    for (IWebPlugin plugin : webPlugins) {
                        plugin.deInit();
                    }
                    break;
                case 4:
                    for (IWebPlugin plugin : webPlugins) {
                        plugin.onPause();
                    }
                    break;
                case 5:
                    for (IWebPlugin plugin : webPlugins) {
                        plugin.onResume();
                    }
                    break;
                case 6:
                    for (IWebPlugin plugin : webPlugins) {
                        plugin.onStop();
                    }
                    break;
                case 3:
                    for (IWebPlugin plugin : webPlugins) {
                        // para must be non-null with a "params" object. The three strings pass
                        // through safeStr. The inner break leaves only the for loop: with plugins
                        // A and B, if A.exec returns true, B is never asked.
                        boolean hasExec = plugin.exec(SdkUtils.safeStr(para.getString("cmd")), SdkUtils.safeStr(para.getString("action")), SdkUtils.safeStr(para
                                .getString("callbackId")), para.getJSONObject("params"));
                        if (hasExec) break;
                    }
                    break;
                case 2:
                    for (IWebPlugin plugin : webPlugins) {
                        // Expects the keys built by onActivityResult; a missing Integer would fail
                        // to unbox and be caught below.
                        plugin.onActivityResult((Integer) para.get("requestCode"), (Integer) para.get("resultCode"), (Intent) (para.get("data")));
                    }
                    break;
            }
        } catch (Throwable e) {
            SdkLogUtils.e(e);
        }
    }

    /**
     * 添加网页插件
     *
     * @param plugin
     */
    public void addWebPlugins(IWebPlugin plugin) {
        // Duplicates are not checked, so a plugin added twice receives every event twice.
        webPlugins.add(plugin);
    }

    /**
     * 清理WebView缓存
     */
    public void clearWebViewCache() {
        // Unlike the load methods, this does not check isCanUse first.
        web.clearWebViewCache();
    }

    /**
     * 创建等待链接设置
     */
    public void createLoading(Context context) {
        ivProc = new ImageView(context);
        // Density is adapted to a 1080 design width before the spinner size is converted, so the
        // conversion uses the adapted metrics.
        AutoSizeCompat.autoConvertDensity(this.getResources(), 1080, true);
        int px = AutoSizeUtils.mm2px(getContext(), 100);
        LayoutParams params = new LayoutParams(px, px);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(ivProc, params);
        // Called after ivProc is assigned, because setLoadingColor does nothing while ivProc is
        // null.
        setLoadingColor(LOADING_COLOR);
        // Rotation from 0 to 360 degrees, repeated forever with a linear interpolator over 1000
        // ms, gives one full turn per second.
        animator = ObjectAnimator.ofFloat(ivProc, "rotation", 0.0f, 360.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
    }

    /**
     * 卸载网页, 及销毁所有资源
     */
    public void destroy() {
        // A second call is a no-op, because isCanUse is then false. Later loads, reloads, script
        // runs and error settings are skipped.
        if (isCanUse()) {
            web.destroy();
            isDestroy = true;
        }
    }

    /**
     * 执行ActionPlugin的action方法
     *
     * @param para
     */
    public void execPlugin(JSONObject para) {
        // para must carry "cmd", "action", "callbackId" and "params", as read by event 3.
        activeWebPluginEvent(3, para);
    }

    /**
     * 获取插件
     *
     * @return the webPlugins
     */
    public List<IWebPlugin> getPlugins() {
        // Returns the live list, so changes the caller makes alter later dispatch.
        return webPlugins;
    }

    /**
     * Returns the first plugin whose name matches, or null. Each plugin's getName() is
     * dereferenced, so it must not return null.
     */
    public IWebPlugin getWebPluginByName(String pluginName) {
        for (IWebPlugin plugin : webPlugins) {
            if (plugin.getName().equals(pluginName)) {
                return plugin;
            }
        }
        return null;
    }

    /**
     * web View
     *
     * @return
     */
    public SdkWebView getWebView() {
        return web;
    }

    /**
     * 客户初始化View
     *
     * @param context
     */
    public void initView(Context context) {
        // Called from the constructor. The web view is added before the spinner, so the spinner is
        // drawn on top of it.
        web = new SdkWebView(context);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(web, params);

        // If createLoading fails, ivProc or animator may stay null; loading() catches the
        // resulting errors.
        try {
            createLoading(context);
        } catch (Throwable e) {
            SdkLogUtils.e(e);
        }

        // 设置接口
        web.setEvent(this);
    }

    /**
     * 初始化网页接口
     *
     * @param context
     */
    public void initWeb(IWebShell context) {
        // A null shell is ignored, and any previous shell and bridge stay in place. The
        // JsInterface is exposed to page scripts under the name "AndroidInterface".
        if (context != null) {
            webShell = new WeakReference<>(context);
            // 添加js调用扩展成员
            setJsInterface(new JsInterface(context, this), "AndroidInterface");
        }
    }

    /**
     * 是否可用
     *
     * @return
     */
    public boolean isCanUse() {
        return web != null && !isDestroy;
    }

    /**
     * 加载指定URL,显示加载框
     */
    public void loadUrl(String url) {
        // The spinner is shown after the load is issued and stays until onPageFinished or
        // onReceivedError hides it.
        if (isCanUse()) web.loadUrl(url);
        loading(true);
    }

    /**
     * 加载URL
     *
     * @param url
     * @param bLoading 该URL请求，是否显示“加载中”窗口
     */
    public void loadUrl(String url, boolean bLoading) {
        // Passing false hides the spinner and cancels its animation instead of showing it.
        if (isCanUse()) web.loadUrl(url);
        loading(bLoading);
    }

    /**
     * 显示加载等待框
     */
    public void loading(boolean show) {
        // Also absorbs null ivProc or animator when createLoading failed.
        try {
            if (show) {
                ivProc.setVisibility(View.VISIBLE);
                animator.start();
            } else {
                ivProc.setVisibility(View.GONE);
                animator.cancel();
            }
        } catch (Throwable e) {
            SdkLogUtils.e(e);
        }
    }

    /**
     * reload URL due to Network Changed
     */
    public void networkChangeReload() {
        if (isCanUse()) web.networkChangeReload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Packs the arguments under the same keys that event 2 reads back out.
        activeWebPluginEvent(2, JsonHelper.convert("requestCode", requestCode, "resultCode", resultCode, "data", data));
    }

    /**
     * 从Window摘除
     */
    @Override
    public void onDetachedFromWindow() {
        // Stops the infinitely repeating rotation so it does not keep running for a detached view.
        if (animator != null) {
            try {
                animator.cancel();
            } catch (Throwable e) {
                SdkLogUtils.e(e);
            }
        }
        super.onDetachedFromWindow();
    }

    /**
     * @see SdkWebView.WebViewEvent#onPageFinished(android.webkit.WebView, java.lang.String)
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // The spinner is hidden on every finished page, even after the callback has stopped being
        // notified.
        loading(false);

        WebCallback cb = getWebCallback();
        // The flag is set before the callback runs, so this branch fires at most once for each
        // wrapper.
        if (cb != null && !isActiveLoadEvent) {
            isActiveLoadEvent = true;
            cb.onPageFinished(view, url);
        }
    }

    /**
     * @see SdkWebView.WebViewEvent#onPageStarted(android.webkit.WebView, java.lang.String)
     */
    @Override
    public void onPageStarted(WebView view, String url) {
        // Shares the once-only flag but does not set it, so starts are reported until the first
        // reported finish.
        WebCallback cb = getWebCallback();
        if (cb != null && !isActiveLoadEvent) {
            cb.onPageStarted(view, url);
        }
    }

    /**
     * @see SdkWebView.WebViewEvent#onReceivedError(android.webkit.WebView, int,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only hides the spinner; the WebCallback is not told about the error.
        loading(false);
    }

    /**
     * @see SdkWebView.WebViewEvent#onReceivedTitle(android.webkit.WebView, java.lang.String)
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    /**
     * 刷新页面
     */
    public void reload() {
        if (isCanUse()) web.reload();
        loading(true);
    }

    /**
     * 执行JS命令
     *
     * @param jscript
     */
    public void runJScript(String jscript) {
        // No result callback is passed, so any value the script returns is discarded.
        if (isCanUse()) web.evaluateJavascript(jscript, null);
    }

    /**
     * 错误是否需要进行处理
     *
     * @param isHandle
     */
    public void setErrHandling(boolean isHandle) {
        if (isCanUse()) web.setErrorHandling(isHandle);
    }

    /**
     * 添加java与JavaScript交互接口
     *
     * @param object
     * @param name
     */
    @SuppressLint("JavascriptInterface")
    public void setJsInterface(Object object, String name) {
        // No isCanUse check; web is created in the constructor, so it is non-null.
        web.addJavascriptInterface(object, name);
    }

    /**
     * 设置Loading的颜色
     *
     * @param color
     */
    public void setLoadingColor(int color) {
        if (ivProc != null) {
            // Creates a fresh drawable on each call, so a tint applies only to the new image.
            VectorDrawableCompat vd = VectorDrawableCompat.create(getResources(), R.drawable.ic_loading, null);
            vd.setTint(color);
            ivProc.setImageDrawable(vd);
        }
    }

    /**
     * 设置处理回调
     *
     * @param listener the listener to set
     */
    public void setWebCallback(WebCallback listener) {
        // A null argument is ignored and the previous listener is kept, so a callback cannot be
        // cleared through this method.
        if (listener != null) this.listener = new WeakReference<>(listener);
    }

    /**
     * @see SdkWebView.WebViewEvent#shouldOverrideUrlLoading(android.webkit.WebView,
     * java.lang.String)
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns false when no callback is registered or the weak reference has been cleared.
        WebCallback cb = getWebCallback();
        if (cb != null) {
            return cb.shouldOverrideUrlLoading(view, url);
        }
        return false;
    }

    /**
     * 网页回调接口，用于回调Web事件
     */
    public interface WebCallback {
        /**
         * 网页内容已经装载完成
         *
         * @param view WebView
         * @param url  装载完成的URL
         */
        void onPageFinished(WebView view, String url);

        /**
         * 网页内容开始装载，接口被执行
         *
         * @param view WebView
         * @param url  开始装载的URL
         */
        void onPageStarted(WebView view, String url);

        /**
         * 跳转到指定URL链接，接口被执行
         *
         * @param view WebView
         * @param url  跳转到的目标URL
         */
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }
}

/*
 * Handles the "system" web command, which gives pages screen orientation, page opening and
 * closing, titles, tokens, game center parameters, event relay and app config. exec dispatches on
 * the action and replies through callback with the page's callback id. Two actions log in over the
 * network first and reply later from the login listener. The plugin also relays events: it listens
 * for "network" from init, adds any event names a page subscribes to, and forwards each event to
 * the page through callListen. deInit removes all of these listeners. LoginLock is locked for the
 * whole user-parameter request and unlocked on every path that exits it.
 */
package sg.torneto.tgasdk.web.plugins

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

import sg.torneto.common.bean.WebCommand
import sg.torneto.common.data.SdkGlobalData
import sg.torneto.common.data.SdkWebPageInfo
import sg.torneto.common.event.EventCenter
import sg.torneto.common.event.EventListener
import sg.torneto.common.logs.SdkLogUtils
import sg.torneto.common.network.api.LoginRequest
import sg.torneto.common.network.api.bean.SdkLoginInfo
import sg.torneto.common.network.http.BaseHttpListener
import sg.torneto.common.util.ActivityManager
import sg.torneto.common.util.JsonHelper
import sg.torneto.common.util.SdkUtils
import sg.torneto.common.web.plugins.WebPluginBase
import sg.torneto.common.web.view.IWebShell
import sg.torneto.common.web.view.WebViewWrapper
import sg.torneto.tgasdk.TgaSdk
import sg.torneto.tgasdk.ui.WebGameActivity
import sg.torneto.tgasdk.util.LoginLock

class WebSystemPlugin : WebPluginBase(), EventListener {
    /**
     * Time in milliseconds of the last accepted goPage. It is used to drop repeated opens that
     * arrive less than one second apart.
     */
    private var delayGoPageTime: Long = 0
    private val R_KEY_VER = "version"
    private val P_ORI = "ori"
    private val P_ORI_HOR = "horizontal"
    private val P_ORI_VER = "vertical"
    private val P_COUNTRY = "country"

    private val ACTION_COMMANDS = "getCommands"
    private var delayReLogin: Long = 0
    /**
     * Event names the page subscribed to through addEventListener. deInit walks this set to
     * unregister each one, so removing a name here without unregistering it would leave a listener
     * behind.
     */
    private val eventNames = HashSet<String>()

    companion object {
        const val CMD = "system"

        private const val P_URL = "url"
        private const val P_TITLE = "title"
        private const val P_TOKEN = "token"
        private const val P_REFRESH_TOKEN = "refreshToken"
        private const val P_EVENT_NAME = "eventName"
        private const val P_SHOW_STATUS = "showStatus"
        private const val P_EVENT_PAYLOAD = "payload"
        private const val P_IS_RELOAD = "isReLoad"
        private const val P_STATE = "state"

        private const val ACTION_SHOW_FLOAT_MENU = "showFloatMenu"

        private const val ACTION_VERSION = "getVersion"
        private const val ACTION_ROTATE_SCREEN = "rotateScreen"
        private const val ACTION_PAGE_OPEN = "goPage"
        private const val ACTION_PAGE_CLOSE = "finishPage"
        private const val ACTION_ADD_EVENT = "addEventListener"
        private const val ACTION_REMOVE_EVENT = "removeEventListener"
        private const val ACTION_DISPATCH_EVENT = "dispatchEventListener"

        private const val ACTION_CONFIG = "getAppConfig"

        private const val ACTION_RESET_TOKEN = "resetToken"
        private const val ACTION_DEBUG = "setDebug"

        private const val ACTION_GAME_CENTER_APP_PARAM = "gameCenterAppParam"
        private const val ACTION_GAME_CENTER_USER_PARAM = "gameCenterUserParam"

        private const val ACTION_CLOSE_ALL_WIN = "closeAllWindow"
        private const val ACTION_OPEN_VIEW = "openWebView"

        private const val ACTION_SET_TITLE = "setTitle"
        private const val ACTION_GET_COUNTRY = "getCountry"

        var ACTIONS = arrayOf(
            ACTION_VERSION,
            ACTION_ROTATE_SCREEN,
            ACTION_PAGE_OPEN,
            ACTION_SET_TITLE,
            ACTION_RESET_TOKEN,
            ACTION_PAGE_CLOSE,
            ACTION_ADD_EVENT,
            ACTION_REMOVE_EVENT,
            ACTION_DISPATCH_EVENT,
            ACTION_GAME_CENTER_APP_PARAM,
            ACTION_GAME_CENTER_USER_PARAM,
            ACTION_DEBUG,
            ACTION_CONFIG,
            ACTION_CLOSE_ALL_WIN,
            ACTION_OPEN_VIEW,
            ACTION_SHOW_FLOAT_MENU,
            ACTION_GET_COUNTRY
        )
    }

    override fun init(ws: IWebShell, web: WebViewWrapper, data: Intent?) {
        super.init(ws, web, data)
        // Network state changes are always relayed to the page, without any subscription call.
        // onEvent turns them into online or offline.
        EventCenter.inst().addEventLister("network", this)
    }

    override fun deInit() {
        super.deInit()
        EventCenter.inst().removeEventLister("network", this)
        for (name in eventNames) EventCenter.inst().removeEventLister(name, this)
        eventNames.clear()
    }

    /**
     * Returns true for every "system" command, including unknown actions and calls that threw,
     * since any Throwable is caught and logged. Returns false only for other commands. Actions
     * that wait on a network login return early, before a reply is sent.
     */
    override fun exec(cmd: String, action: String?, callback: String?, param: JSONObject?): Boolean {
        val session = shell
        val activity = activity
        if (CMD == cmd) {
            try {
                when (action) {
                    ACTION_VERSION -> {
                        // Replies with a fixed version string under the key "version", but only
                        // while an activity is attached.
                        if (activity != null) callback(callback, null, JsonHelper.convertToStr(R_KEY_VER, "2.4.2"))
                    }
                    ACTION_ROTATE_SCREEN -> {
                        if (activity != null && param != null) {
                            val ori = param.getString(P_ORI)
                            // Orientation is changed only when it differs from the current
                            // request. Any "ori" value other than horizontal or vertical is
                            // ignored.
                            if (P_ORI_HOR == ori && activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                            } else if (P_ORI_VER == ori && activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                            }
                        }
                    }
                    ACTION_DEBUG -> {
                        if (param != null) {
                            val d = param.getBoolean(P_STATE)
                            // A missing "state" value turns WebView content debugging off.
                            WebView.setWebContentsDebuggingEnabled(d ?: false)
                        }
                    }
                    ACTION_PAGE_OPEN -> {
                        if (session != null && param != null && activity != null) {
                            // ignore repeated page opens within one second
                            if (System.currentTimeMillis() - delayGoPageTime < 1000) {
                                return true
                            }
                            // The timestamp is updated only for accepted calls. For example, calls
                            // at 4200 and 5000 ms are 800 ms apart, so the second is dropped. A
                            // call at 5300 ms is 1100 ms after the accepted one at 4200, so it
                            // opens.
                            delayGoPageTime = System.currentTimeMillis()
                            val si = param.toJavaObject(SdkWebPageInfo::class.java)
                            if (si != null) WebGameActivity.open(activity, si)
                        }
                    }
                    ACTION_PAGE_CLOSE -> {
                        if (session != null && param != null) {
                            SdkLogUtils.i("web close window")
                            var needLoad = false
                            // needLoad stays false unless "isReLoad" is present in the parameters.
                            if (param.containsKey(P_IS_RELOAD)) {
                                needLoad = param.getBoolean(P_IS_RELOAD)
                            }
                            session.closeWindow(1, needLoad, "")
                        }
                    }
                    ACTION_COMMANDS -> {
                        if (callback != null) {
                            getCommands(callback)
                        }
                    }
                    ACTION_CONFIG -> {
                        // Sends the SDK info object serialized as JSON.
                        callback(callback, null, JSON.toJSONString(SdkGlobalData.getTgaSdk().sdkInfo))
                    }
                    ACTION_ADD_EVENT -> {
                        if (param != null) {
                            val eventName = param.getString(P_EVENT_NAME)
                            // Repeated adds of the same name leave a single entry in the set.
                            EventCenter.inst().addEventLister(eventName, this)
                            eventNames.add(eventName)
                        }
                    }
                    ACTION_REMOVE_EVENT -> {
                        if (param != null) {
                            val eventName = param.getString(P_EVENT_NAME)
                            EventCenter.inst().removeEventLister(eventName, this)
                            eventNames.remove(eventName)
                        }
                    }
                    ACTION_DISPATCH_EVENT -> {
                        if (param != null && param.containsKey(P_EVENT_NAME)) {
                            val eventName = param.getString(P_EVENT_NAME)
                            // A missing payload is sent as an empty string rather than null.
                            var payload: String? = ""
                            if (param.containsKey(P_EVENT_PAYLOAD)) {
                                payload = param.getString(P_EVENT_PAYLOAD)
                            }
                            EventCenter.inst().postEvent(eventName, payload)
                        }
                    }
                    ACTION_GAME_CENTER_USER_PARAM -> {
                        // The lock is released either in the login listener or in the else branch
                        // below, depending on whether a login is needed.
                        LoginLock.lock()
                        val ui = TgaSdk.inst().sdk.h5Param
                        var data = ""
                        if (ui != null) data = JSON.toJSONString(ui)
                        // log in first when a user is known but no token is present yet
                        if (!TextUtils.isEmpty(ui?.txnId) && TextUtils.isEmpty(ui?.token)) {
                            // The reply is sent from the login listener. On success the parameters
                            // are read and serialized again, so the page gets the freshly
                            // logged-in state. On failure it gets the data captured before the
                            // login.
                            login(ui?.txnId, ui?.nickName, ui?.avatar) { success ->
                                LoginLock.unLock()
                                if (success) {
                                    // If the parameters became null, the serialized empty string
                                    // is sent instead.
                                    data = JSON.toJSONString(TgaSdk.inst().sdk.h5Param ?: "")
                                    callback(callback, null, data)
                                } else callback(callback, null, data)
                            }
                            return true
                        } else LoginLock.unLock()
                        callback(callback, null, data)
                    }
                    ACTION_GAME_CENTER_APP_PARAM -> {
                        val p = TgaSdk.inst().sdk.h5Param
                        // Unlike gameCenterUserParam, this reply never locks or triggers a login.
                        callback(callback, null, if (p != null) JSON.toJSONString(p) else "")
                    }
                    ACTION_SET_TITLE -> {
                        if (param != null) {
                            val title = param.getString(P_TITLE)
                            // If no shell is attached, the !! throws, and the Throwable handler
                            // logs it without sending a reply.
                            if (title != null) session!!.setTitle(title)
                        }
                    }
                    ACTION_RESET_TOKEN -> {
                        var token: String? = null
                        if (param != null) token = param.getString(P_TOKEN)
                        // An empty or missing token means the stored token is cleared and the
                        // stored user is logged in again. A supplied token is stored as the access
                        // token.
                        if (TextUtils.isEmpty(token)) {
                            SdkGlobalData.resetToken()
                            if (SdkGlobalData.userInfo != null) {
                                // Replies with the new access and refresh tokens after a
                                // successful login. It replies with null if the login fails or no
                                // user is stored.
                                login(SdkGlobalData.userInfo.txnId, SdkGlobalData.userInfo.nickname, SdkGlobalData.userInfo.avatar) { success ->
                                    if (success) {
                                        callback(callback, null, JsonHelper.convertToStr(P_TOKEN, SdkGlobalData.getAccessToken(), P_REFRESH_TOKEN, SdkGlobalData.getRefreshToken()))
                                    } else callback(callback, null, null)
                                }
                            } else callback(callback, null, null)
                        } else {
                            SdkGlobalData.setAccessToken(token)
                            // Only the access token is replaced; the reply carries the current
                            // refresh token unchanged.
                            callback(callback, null, JsonHelper.convertToStr(P_TOKEN, SdkGlobalData.getAccessToken(), P_REFRESH_TOKEN, SdkGlobalData.getRefreshToken()))
                        }
                    }
                    ACTION_CLOSE_ALL_WIN -> {
                        // Uses the shared ActivityManager, so it also affects windows other than
                        // the one running this page.
                        ActivityManager.inst().closeAll(false, true)
                    }
                    ACTION_OPEN_VIEW -> {
                        if (activity != null && param != null && param.containsKey(P_URL)) {
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            // A null URL is passed through safeStr before parsing.
                            intent.data = Uri.parse(SdkUtils.safeStr(param.getString(P_URL)))
                            activity.startActivity(intent)
                        }
                    }
                    ACTION_SHOW_FLOAT_MENU -> {
                        if (session != null && param != null && param.containsKey(P_SHOW_STATUS)) {
                            // Forwards the integer showStatus to the shell as a showFloatMenu
                            // command; this plugin does not check its value.
                            session.onCommand(ACTION_SHOW_FLOAT_MENU, param.getIntValue(P_SHOW_STATUS), null)
                        }
                    }
                    ACTION_GET_COUNTRY -> {
                        // A null country is sent as an empty string.
                        callback(callback, null, JsonHelper.convertToStr(P_COUNTRY, TgaSdk.inst().sdk.country
                                ?: ""))
                    }
                    else -> {
                    }
                }
            } catch (ex: Throwable) {
                SdkLogUtils.e(ex)
            }
            return true
        }
        return false
    }

    /**
     * If any of the three values is null, the listener is called with false at once and no request
     * is made. Otherwise the user info is encrypted with the app key and sent, and the listener is
     * called once with the outcome.
     */
    private fun login(txnId: String?, uname: String?, ico: String?, listener: (Boolean) -> Unit) {
        if (txnId == null || uname == null || ico == null) {
            listener.invoke(false)
            return
        }
        val ui = SdkUtils.buildUserInfo(txnId, uname, ico)
        val key = TgaSdk.inst().sdk.appKey
        val data = SdkUtils.toEncryptData(ui, SdkUtils.safeStr(key))

        LoginRequest.userLogin(activity, this, key, data, TgaSdk.inst().sdk.env, object : BaseHttpListener<SdkLoginInfo?>() {
            override fun onHttpResult(isSuccess: Boolean, data: SdkLoginInfo?, errCode: Int, msg: String?) {
                if (isSuccess && data != null) {
                    // The tokens are stored before the listener runs, so callers that read
                    // SdkGlobalData inside the listener see the new values.
                    SdkGlobalData.setAccessToken(data.accessToken)
                    SdkGlobalData.setRefreshToken(data.refreshToken)
                    listener.invoke(true)
                } else {
                    listener.invoke(false)
                }
            }
        })
    }

    /**
     * Lists the WebCommand of every plugin attached to the wrapper as a JSON array. Nothing is
     * sent if the wrapper or its plugin list is null.
     */
    private fun getCommands(callback: String) {
        val w = webViewWrapper
        if (w != null) {
            val lst = w.plugins
            if (lst != null) {
                val res = ArrayList<WebCommand>(lst.size)
                for (p in lst) {
                    res.add(p.webCommand)
                }
                callback(callback, null, JSON.toJSONString(res))
            }
        }
    }

    override fun getWebCommand(): WebCommand {
        return WebCommand(CMD, ACTIONS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        return false
    }

    override fun onEvent(type: String, param: Any?) {
        if ("network" == type) {
            // The network event's param must be a Boolean; any other type makes the cast throw.
            // True is reported as online and false as offline, under the key "state".
            callListen(type, JsonHelper.convertToStr(P_STATE, if (param as Boolean) "online" else "offline"))
        } else {
            // Other events pass their payload as text, and a null payload becomes an empty string.
            val txt = param?.toString() ?: ""
            callListen(type, txt)
        }
    }
}

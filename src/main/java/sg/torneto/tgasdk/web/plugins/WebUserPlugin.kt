/*
 * Handles the "uc" web command for user login and logout. On login, the page's callback id is
 * handed to the SDK's tgaEvent listener, which opens the user login. The plugin registers itself
 * as a login callback as soon as it is constructed and stays registered until deInit. When
 * onSdkLoginCallback later runs with a non-empty id, the user info is sent back to that callback.
 */
package sg.torneto.tgasdk.web.plugins

import android.content.Intent
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject

import sg.torneto.common.bean.WebCommand
import sg.torneto.common.callback.SdkUserLoginCallback
import sg.torneto.common.logs.SdkLogUtils
import sg.torneto.common.web.plugins.WebPluginBase
import sg.torneto.tgasdk.TgaSdk

class WebUserPlugin : WebPluginBase(), SdkUserLoginCallback {
    private val TYPE_APP = "app"
    private val TYPE_FACEBOOK = "facebook"
    private val P_LOGIN_TOKEN = "token"
    private val P_LOGIN_REFRESH_TOKEN = "refreshToken"

    companion object {
        const val CMD = "uc"
        var ACTIONS = arrayOf(
            ACTION_LOGIN,
            ACTION_LOGOUT
        )

        private const val ACTION_LOGIN = "login"
        private const val ACTION_LOGOUT = "logout"
        private const val ACTION_UPDATE_GOLD = "updateGold"
    }

    init {
        // Registration happens at construction, not in init, so login results can arrive before
        // the page is initialised.
        TgaSdk.inst().sdk.addUserLoginCallback(this)
    }

    override fun deInit() {
        super.deInit()
        TgaSdk.inst().sdk.removeUserLoginCallback(this)
    }

    override fun exec(cmd: String?, action: String?, callback: String?, param: JSONObject?): Boolean {
        // A callback id is not required here. A login started without one produces no reply,
        // because onSdkLoginCallback skips empty ids.
        if (cmd == CMD && param != null) {
            try {
                val type = param.getString("type")
                when (action) {
                    ACTION_LOGIN -> {
                        // A missing or empty type counts as an app login. Any other type does
                        // nothing.
                        if (TYPE_APP == type || TextUtils.isEmpty(type)) {
                            val listener = TgaSdk.inst().sdk.tgaEvent
                            listener?.openUserLogin(callback)
                        }
                    }
                    ACTION_LOGOUT -> {
                        // Logout requires the type to be exactly "app"; an empty type does nothing
                        // here.
                        if (TYPE_APP == type) {
                            TgaSdk.inst().logout()
                        }
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                SdkLogUtils.e(e.message)
            }
            return true
        }
        return false
    }

    override fun getWebCommand(): WebCommand {
        return WebCommand(CMD, ACTIONS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        return false
    }

    /**
     * Login results with an empty callback id are dropped without a reply.
     */
    override fun onSdkLoginCallback(callbackId: String?, userInfo: String?) {
        if (!TextUtils.isEmpty(callbackId)) {
            callback(callbackId, null, userInfo)
        }
    }
}

/*
 * Handles the "share" web command. For the shareInside action it turns the page parameters into an
 * SdkShareInApp, registers itself as a share callback and starts an in-app share, passing the
 * page's callback id along. When the outcome comes back through onShare, it answers that callback
 * id and unregisters itself. deInit unregisters it too, so a closed page does not stay registered.
 */
package sg.torneto.tgasdk.web.plugins

import android.content.Intent

import com.alibaba.fastjson.JSONObject

import sg.torneto.common.bean.WebCommand
import sg.torneto.common.callback.SdkShareCallback
import sg.torneto.common.logs.SdkLogUtils
import sg.torneto.common.network.api.bean.SdkShareInApp
import sg.torneto.common.util.JsonHelper
import sg.torneto.common.web.plugins.WebPluginBase
import sg.torneto.tgasdk.TgaSdk

class WebSharePlugin : WebPluginBase(), SdkShareCallback {
    companion object {
        const val CMD = "share"
        var ACTIONS = arrayOf(ACTION_SHARE_INSIDE, ACTION_SHARE_OUTSIDE)
        private const val ACTION_SHARE_INSIDE = "shareInside"
        private const val ACTION_SHARE_OUTSIDE = "shareOutside"
    }

    override fun deInit() {
        super.deInit()
        TgaSdk.inst().sdk.removeShareCallbackList(this)
    }

    /**
     * Returns true for every share command that has both param and callback, even when the action
     * is not handled or the conversion throws; the exception is only logged. Returns false for any
     * other command, or when param or callback is null.
     */
    override fun exec(cmd: String?, action: String?, callback: String?, param: JSONObject?): Boolean {
        if (CMD == cmd && param != null && callback != null) {
            try {
                when (action) {
                    ACTION_SHARE_INSIDE -> {
                        val share = param.toJavaObject(SdkShareInApp::class.java)
                        // Registration comes before shareInApp so that a result reported during or
                        // after the call can reach onShare.
                        TgaSdk.inst().sdk.addShareCallbackList(this)
                        TgaSdk.inst().sdk.shareInApp(activity, callback, share.iconUrl, share.url, share.title, share.type)
                        return true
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

    override fun onShare(callback: String, isSuccess: Boolean) {
        if (isSuccess) {
            callback(callback, null, null)
        } else {
            // A failed share sends a code of -1 in the second position. A successful one sends
            // nothing in either position.
            callback(callback, JsonHelper.convertToStr("code", -1), null)
        }
        TgaSdk.inst().sdk.removeShareCallbackList(this)
    }
}

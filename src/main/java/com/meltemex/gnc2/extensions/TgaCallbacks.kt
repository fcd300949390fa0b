/*
 * Receives game-center SDK events. Most are only logged, closing the game center runs the onClose
 * callback, and a login request answers the SDK with the current user's id, nickname and image
 * from UserInfoHolder. Country and language are fixed values.
 */
package com.meltemex.gnc2.extensions

import android.content.Context
import android.util.Log
import com.sysabex.data.UserInfoHolder
import sg.torneto.common.callback.TgaEventListener
import sg.torneto.tgasdk.TgaSdk

class TgaCallbacks(
    @JvmField val onClose: () -> Unit
) : TgaEventListener {

    override fun onLogout() {
        Log.d("TGA", "onLogout")
    }

    override fun onInAppShare(
        context: Context?,
        callbackId: String?,
        shareMessage: String?,
        imageUrl: String?,
        title: String?,
        description: String?
    ) {
        Log.d("TGA", "onInAppShare callbackId: $callbackId title: $title")
    }

    override fun onGameCenterClosed() {
        onClose()
    }

    override fun openUserLogin(openLogin: String?) {
        Log.d("TGA", "openUserLogin: $openLogin")

        // If no user is held, every field passed is null.
        TgaSdk.inst().onUserLogin(UserInfoHolder.userInfo?.userId, TgaSdk.buildUserInfo(
            UserInfoHolder.userInfo?.userId,
            UserInfoHolder.userInfo?.nickname,
            UserInfoHolder.userInfo?.profileImageUrl
        ))
    }

    override fun getCountry(): String = "TR"

    override fun getLang(): String = "tr"

    /**
     * A null lightSelected becomes an empty string, and selected is not used.
     */
    override fun getTheme(lightSelected: String?, selected: Int): String? {
        Log.d("TGA", "getTheme: $lightSelected")
        return lightSelected ?: ""
    }
}

/*
 * Lists balance categories, each with a display title looked up by getStringSetting under its own
 * key once, when the enum class initializes, so titles stay fixed afterwards.
 */
package com.sysabex.data.network.dto.balance

import com.meltemex.gnc2.ui.gameList.getStringSetting

enum class BalancePackageType(val title: String) {
    ALL(getStringSetting("balance.all.title")),
    VOICE(getStringSetting("balance.voice.title")),
    DATA(getStringSetting("balance.data.title")),
    SMS(getStringSetting("balance.sms.title")),
    APP(getStringSetting("balance.app.title")),
    LIFECELL(getStringSetting("balance.lifecell.title")),
    OTHER(getStringSetting("balance.other.title"))
}

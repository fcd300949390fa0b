/*
 * One profile entry detail with a title, image URL and deeplink, which also supplies
 * IProfileItemDetail's placeholder text, chosen by whether the current user is prepaid.
 */
package com.sysabex.data.network.dto.startApp

import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.sysabex.data.UserInfoHolder

data class ProfileItemDetail(
    val title: String? = null,
    val imageUrl: String? = null,
    val deeplink: String? = null
) : IProfileItemDetail {
    override val placeHolderText: String
        get() {
            // The key is chosen again on each read, and a null userInfo or a null isPrepaid counts
            // as not prepaid, which gives the bills key.
            return if (UserInfoHolder.userInfo?.isPrepaid == true) {
                "profile.remaining.tl.place.holder.text".getStringSetting()
            } else {
                "profile.bills.place.holder.text".getStringSetting()
            }
        }
}

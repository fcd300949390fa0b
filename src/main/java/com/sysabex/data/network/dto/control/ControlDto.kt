/*
 * Turns the nullable Android control response into ready values: a login flag, three popup models
 * and update package parameters. Each getter rebuilds its result from the android field on every
 * read, so nothing is cached, and a missing block gives popups with null texts instead of failing.
 */
package com.sysabex.data.network.dto.control

import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.popup.PopupDto

data class ControlDto(
    val android: ControlAndroidDto? = null
){

    /**
     * Login is blocked only when isUnderConstruction is exactly true; null or false allows it.
     */
    val allowLogin:Boolean
    get() = android?.isUnderConstruction != true

    val popupBlock:PopupDto
    get() {
        val underCons = android?.popups?.underCons
        return PopupDto(
            title = underCons?.title,
            description = underCons?.description,
            button = ButtonDto(title = underCons?.buttonTitle)
        )
    }

    val popupForceUpdate:PopupDto
        get() {
            val forceUpdate = android?.popups?.forceUpdate
            return PopupDto(
                title = forceUpdate?.title,
                description = forceUpdate?.description,
                button = ButtonDto(title = forceUpdate?.buttonTitle)
            )
        }

    val popupSoftUpdate:PopupDto
        get() {
            val normalUpdate = android?.popups?.normalUpdate
            // The button title falls back to buttonTitleAction when buttonTitle is null.
            return PopupDto(
                title = normalUpdate?.title,
                description = normalUpdate?.description,
                button = ButtonDto(title = normalUpdate?.buttonTitle ?: normalUpdate?.buttonTitleAction)
            )
        }

    /**
     * appMinVersionCode becomes the text "null" when no parameters are present, because Kotlin's
     * toString on a null value returns that; the other strings default to empty.
     */
    val androidParameters:PackageParameters
        get() {
            val arameters = android?.forceUpdateParameters
            return PackageParameters(
                forceUpdate = android?.isForceUpdate == true,
                packageName = (arameters?.packageName) ?: "",
                appMinVersionCode = arameters?.androidAppVersionCode.toString(),
                targetPackageUrl = arameters?.targetPackageUrl ?: ""
            )
        }
}

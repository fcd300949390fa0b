package com.meltemex.gnc2.ui.ai.img2img.home

import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.profile.ProfilePhotoDto

/**
 * A callback with no arguments that routes the fragment to the deeplink held in an error popup's
 * button URL.
 */
class ProfileErrorDeeplinkAction(
    private val fragment: PiksoGeneralFragment,
    private val responseState: ResponseState<ProfilePhotoDto>
) : () -> Unit {
    override fun invoke() {
        // responseState must be ResponseState.Error, or the cast throws ClassCastException. A
        // missing button or URL hands a null route to handleDeeplink.
        Router.handleDeeplink(
            fragment,
            (responseState as ResponseState.Error).popup.button?.url?.toRoute()
        )
    }

}

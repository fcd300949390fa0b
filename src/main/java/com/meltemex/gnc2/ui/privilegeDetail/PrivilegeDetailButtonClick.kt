/*
 * Callable click handler that, when invoked, sends one analytics event with the button's title,
 * deeplink and the fragment's urlPostfix argument.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import com.sysabex.data.network.dto.button.ButtonTypeDto

class PrivilegeDetailButtonClick(
    private val fragment: PrivilegeDetailFragment,
    private val buttonType: ButtonTypeDto
) : () -> Unit {
    override fun invoke() {
        fragment.analyticsSender.trackButtonClickEvent(
            "buttonTitle" to buttonType.title,
            "urlPostfix" to fragment.args.urlPostfix,
            "deeplink" to buttonType.deepLink
        )
    }
}

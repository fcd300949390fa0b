/*
 * Invoked on a detail-page button click. It logs the button's title, the screen's urlPostfix and
 * the button deeplink to analytics.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import com.sysabex.data.network.dto.button.ButtonTypeDto

class PrivilegeDetailButtonClickAction(
    private val fragment: PrivilegeDetailFragment,
    private val buttonType: ButtonTypeDto,
) : () -> Unit {
    override fun invoke() {
        fragment.analyticsSender.trackButtonClickEvent(
            "buttonTitle" to buttonType.title,
            "urlPostfix" to fragment.args.urlPostfix,
            "deeplink" to buttonType.deepLink
        )
    }
}

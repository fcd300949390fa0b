/*
 * Navigation directions for the agreement action: its action id plus a fresh Bundle holding
 * fromProfile, which defaults to false.
 */
package com.meltemex.gnc2

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionAgreementFragment(
        val fromProfile: Boolean = false
) : NavDirections {
    override val actionId: Int get() = R.id.action_agreementFragment
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("fromProfile", this.fromProfile)
        return result
    }
}

package com.meltemex.gnc2

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionAgreementFragment(
        val fromProfile: Boolean = false
) : NavDirections {
    override fun getActionId(): Int = R.id.action_agreementFragment
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the destination's argument name; it is false unless set.
        result.putBoolean("fromProfile", this.fromProfile)
        return result
    }
}

package com.meltemex.gnc2

import android.os.Bundle
import androidx.navigation.NavDirections

/** From the change-day screen to today's crack page (crackRegularFragment) with its day and extra flag. */
class CrackChangeDayDirections(val todayCrackDay: String?, val isExtra: Boolean) : NavDirections {
    override val actionId: Int
        get() = R.id.crackRegularFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("crackDay", this.todayCrackDay)
            result.putBoolean("crackExtra", this.isExtra)
            return result
        }
}

package com.meltemex.gnc2

import android.os.Bundle
import androidx.navigation.NavDirections

/** From the prize screen to the change-day screen (crackChangeDayFragment) with the current two days. */
class ChangeCrackDayDirections(val firstCrackDay: String?, val secondCrackDay: String?) : NavDirections {
    override val actionId: Int
        get() = R.id.crackChangeDayFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("firstCrackDay", this.firstCrackDay)
            result.putString("secondCrackDay", this.secondCrackDay)
            return result
        }
}

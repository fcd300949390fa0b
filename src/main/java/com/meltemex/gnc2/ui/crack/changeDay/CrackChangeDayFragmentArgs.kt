/*
 * Carries two optional day strings as navigation arguments; fromBundle rebuilds them from a Bundle
 * by reading each key separately and leaving a value null when its key is absent, matching the
 * constructor defaults.
 */
package com.meltemex.gnc2.ui.crack.changeDay

import android.os.Bundle
import androidx.navigation.NavArgs

data class CrackChangeDayFragmentArgs (
  val firstCrackDay: String? = null,
  val secondCrackDay: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CrackChangeDayFragmentArgs {
      // Points the Bundle at this class's loader before any value is read from it.
      bundle.setClassLoader(CrackChangeDayFragmentArgs::class.java.classLoader)
      val __firstCrackDay : String?
      if (bundle.containsKey("firstCrackDay")) {
        __firstCrackDay = bundle.getString("firstCrackDay")
      } else {
        __firstCrackDay = null
      }
      val __secondCrackDay : String?
      if (bundle.containsKey("secondCrackDay")) {
        __secondCrackDay = bundle.getString("secondCrackDay")
      } else {
        __secondCrackDay = null
      }
      return CrackChangeDayFragmentArgs(__firstCrackDay, __secondCrackDay)
    }
  }
}

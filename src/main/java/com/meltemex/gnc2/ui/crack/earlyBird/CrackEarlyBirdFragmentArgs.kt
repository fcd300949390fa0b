/*
 * Holds the three optional string arguments for the early-bird screen and rebuilds them from a
 * Bundle. Each key reads independently. A missing key gives null, which matches the constructor
 * defaults, so an empty bundle yields an object with all fields null.
 */
package com.meltemex.gnc2.ui.crack.earlyBird

import android.os.Bundle
import androidx.navigation.NavArgs

data class CrackEarlyBirdFragmentArgs(
    val firstCrackDay: String? = null,

    val secondCrackDay: String? = null,

    val remainingTime: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CrackEarlyBirdFragmentArgs {
            // Sets the class loader before any reads, so that values stored in the bundle are
            // restored with this app's classes.
            bundle.classLoader = CrackEarlyBirdFragmentArgs::class.java.classLoader
            val __firstCrackDay : String?
            if (bundle.containsKey("firstCrackDay")) {
                // A present key can still give null if the stored value is null or is not a
                // String.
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
            val __remainingTime : String?
            if (bundle.containsKey("remainingTime")) {
                __remainingTime = bundle.getString("remainingTime")
            } else {
                __remainingTime = null
            }
            // The arguments are passed by position, so they must stay in the constructor's order.
            return CrackEarlyBirdFragmentArgs(__firstCrackDay, __secondCrackDay,
                    __remainingTime)
        }
    }
}

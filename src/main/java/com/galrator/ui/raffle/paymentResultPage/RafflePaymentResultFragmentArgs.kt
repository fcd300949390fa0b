/*
 * Carries the two required navigation arguments of the payment result screen, a raffle title and a
 * time-out flag. It converts them to and from a Bundle or a SavedStateHandle. Both directions use
 * the keys "raffleTitle" and "isTimeOutError", so the writers and readers must stay in step. When
 * a key is missing or the title is null, the readers throw IllegalArgumentException instead of
 * falling back to a default.
 */
package com.galrator.ui.raffle.paymentResultPage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RafflePaymentResultFragmentArgs(
  val raffleTitle: String,
  val isTimeOutError: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("raffleTitle", this.raffleTitle)
    result.putBoolean("isTimeOutError", this.isTimeOutError)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("raffleTitle", this.raffleTitle)
    result.set("isTimeOutError", this.isTimeOutError)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RafflePaymentResultFragmentArgs {
      bundle.classLoader = RafflePaymentResultFragmentArgs::class.java.classLoader
      val __raffleTitle : String?
      if (bundle.containsKey("raffleTitle")) {
        __raffleTitle = bundle.getString("raffleTitle")
        if (__raffleTitle == null) {
          throw IllegalArgumentException("Argument \"raffleTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"raffleTitle\" is missing and does not have an android:defaultValue")
      }
      val __isTimeOutError : Boolean
      // The key check matters here because getBoolean returns false for a missing key, which would
      // otherwise look the same as a real false.
      if (bundle.containsKey("isTimeOutError")) {
        __isTimeOutError = bundle.getBoolean("isTimeOutError")
      } else {
        throw IllegalArgumentException("Required argument \"isTimeOutError\" is missing and does not have an android:defaultValue")
      }
      return RafflePaymentResultFragmentArgs(__raffleTitle, __isTimeOutError)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RafflePaymentResultFragmentArgs {
      val __raffleTitle : String?
      if (savedStateHandle.contains("raffleTitle")) {
        __raffleTitle = savedStateHandle["raffleTitle"]
        if (__raffleTitle == null) {
          throw IllegalArgumentException("Argument \"raffleTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"raffleTitle\" is missing and does not have an android:defaultValue")
      }
      // This is nullable because a SavedStateHandle can hold an explicit null under the key, which
      // the check below rejects.
      val __isTimeOutError : Boolean?
      if (savedStateHandle.contains("isTimeOutError")) {
        __isTimeOutError = savedStateHandle["isTimeOutError"]
        if (__isTimeOutError == null) {
          throw IllegalArgumentException("Argument \"isTimeOutError\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isTimeOutError\" is missing and does not have an android:defaultValue")
      }
      return RafflePaymentResultFragmentArgs(__raffleTitle, __isTimeOutError)
    }
  }
}

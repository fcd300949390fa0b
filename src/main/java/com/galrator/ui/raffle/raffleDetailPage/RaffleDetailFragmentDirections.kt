/*
 * Describes the navigation action from the raffle detail screen to payment confirmation. It packs
 * a required external id under "externalId" and an optional EligibleRaffleItem under
 * "eligibleList" into the arguments Bundle. The private constructor leaves the companion factory
 * as the way to obtain it.
 */
package com.galrator.ui.raffle.raffleDetailPage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galrator.remote.model.raffle.EligibleRaffleItem
import com.eltetra.R
import java.io.Serializable

class RaffleDetailFragmentDirections private constructor() {
  data class ActionRaffleDetailFragmentToRafflePaymentConfirmationFragment(
    val externalId: String,
    val eligibleList: EligibleRaffleItem? = null
  ) : NavDirections {
    /**
     * This is the action's id in the navigation graph, which the navigation library uses to
     * resolve the destination.
     */
    override val actionId: Int = R.id.action_raffleDetailFragment_to_rafflePaymentConfirmationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read. A null item is still stored under "eligibleList".
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
          result.putParcelable("eligibleList", this.eligibleList)
        } else if (Serializable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
          result.putSerializable("eligibleList", this.eligibleList as Serializable?)
        }
        // The external id is written unconditionally, whatever happened to the item.
        result.putString("externalId", this.externalId)
        return result
      }
  }

  companion object {
    /**
     * The return type is NavDirections, so callers can pass the result straight to navigate.
     */
    fun actionRaffleDetailFragmentToRafflePaymentConfirmationFragment(
      externalId: String,
      eligibleList: EligibleRaffleItem? = null
    ): NavDirections =
        ActionRaffleDetailFragmentToRafflePaymentConfirmationFragment(externalId, eligibleList)
  }
}

/*
 * Describes the two navigation actions leaving the raffle home list. One goes to the detail screen
 * with an optional item under "eligibleListResponse", the same key RaffleDetailFragmentArgs reads.
 * The other goes to payment confirmation with an external id under "externalId" and an optional
 * item under "eligibleList". Each action pairs a fixed action id from R with an arguments Bundle
 * built on demand, and the companion factories construct them.
 */
package com.galrator.ui.raffle.raffleHomeListPage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galrator.remote.model.raffle.EligibleRaffleItem
import com.eltetra.R
import java.io.Serializable

class RaffleHomeListFragmentDirections private constructor() {
  data class ActionRaffleHomeListFragmentToRaffleDetailFragment(
    val eligibleListResponse: EligibleRaffleItem? = null
  ) : NavDirections {
    /**
     * This action id resolves to the detail destination in the navigation graph.
     */
    override val actionId: Int = R.id.action_raffleHomeListFragment_to_raffleDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins over Serializable here. If EligibleRaffleItem implements neither, the
        // Bundle stays empty and the detail screen's fromBundle yields a null item.
        if (Parcelable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
          result.putParcelable("eligibleListResponse", this.eligibleListResponse)
        } else if (Serializable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
          result.putSerializable("eligibleListResponse", this.eligibleListResponse as
              Serializable?)
        }
        return result
      }
  }

  data class ActionRaffleHomeListFragmentToRafflePaymentConfirmationFragment(
    val externalId: String,
    val eligibleList: EligibleRaffleItem? = null
  ) : NavDirections {
    /**
     * This is a separate action id from the detail screen's own payment action, though the
     * argument keys are the same.
     */
    override val actionId: Int = R.id.action_raffleHomeListFragment_to_rafflePaymentConfirmationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
          result.putParcelable("eligibleList", this.eligibleList)
        } else if (Serializable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
          result.putSerializable("eligibleList", this.eligibleList as Serializable?)
        }
        // externalId is a non-null String, so it is always present in the Bundle.
        result.putString("externalId", this.externalId)
        return result
      }
  }

  companion object {
    /**
     * The null default lets callers open the detail screen without any item.
     */
    fun actionRaffleHomeListFragmentToRaffleDetailFragment(eligibleListResponse: EligibleRaffleItem?
        = null): NavDirections = ActionRaffleHomeListFragmentToRaffleDetailFragment(eligibleListResponse)

    fun actionRaffleHomeListFragmentToRafflePaymentConfirmationFragment(
      externalId: String,
      eligibleList: EligibleRaffleItem? = null
    ): NavDirections =
        ActionRaffleHomeListFragmentToRafflePaymentConfirmationFragment(externalId, eligibleList)
  }
}

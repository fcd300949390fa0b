/*
 * Supplies the only navigation action out of the raffle payment result screen: an argument-free
 * move to the raffle home list.
 */
package com.galrator.ui.raffle.paymentResultPage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

class RafflePaymentResultFragmentDirections private constructor() {
  companion object {
    fun actionRafflePaymentResultFragmentToRaffleHomeListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_rafflePaymentResultFragment_to_raffleHomeListFragment)
  }
}

/*
 * Builds the navigation actions that leave the raffle payment confirmation screen. One goes to the
 * raffle home list and has no arguments. The other goes to the payment result screen with the
 * raffle title and a timeout flag. The constructor is private, so callers use only the companion
 * factories.
 */
package com.galrator.ui.raffle.transactionSummaryPage

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

class RaffleTransactionSummaryFragmentDirections private constructor() {
    data class ActionRafflePaymentConfirmationFragmentToRafflePaymentResultFragment(val raffleTitle: String, val isTimeOutError: Boolean) :
        NavDirections {
        override val actionId: Int = R.id.action_rafflePaymentConfirmationFragment_to_rafflePaymentResultFragment

        /**
         * Builds a new Bundle on every read. Any reader that looks these keys up by name breaks if
         * a key is renamed.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("raffleTitle", this.raffleTitle)
                result.putBoolean("isTimeOutError", this.isTimeOutError)
                return result
            }
    }

    companion object {
        /**
         * Carries only the action id and an empty argument bundle.
         */
        fun actionRafflePaymentConfirmationFragmentToRaffleHomeListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_rafflePaymentConfirmationFragment_to_raffleHomeListFragment)

        fun actionRafflePaymentConfirmationFragmentToRafflePaymentResultFragment(raffleTitle: String, isTimeOutError: Boolean): NavDirections =
            ActionRafflePaymentConfirmationFragmentToRafflePaymentResultFragment(raffleTitle, isTimeOutError)
    }
}

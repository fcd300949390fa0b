/*
 * Builds the typed navigation directions for every action that leaves the login screen. Only the
 * create-password action carries an argument, `oldUserPass`, which goes into its Bundle. Each
 * other action is an `ActionOnlyNavDirections` with just its id. The private constructor leaves
 * the companion factories as the only way in.
 */
package com.galrator.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

class LoginFragmentDirections private constructor() {
  public data class ActionLoginFragmentToCreatePasswordFragment(
    public val oldUserPass: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_loginFragment_to_createPasswordFragment

    /**
     * A new Bundle is built on each read, keyed "oldUserPass", so the key must match the
     * destination's argument name.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("oldUserPass", this.oldUserPass)
        return result
      }
  }

  public companion object {
    public fun actionLoginFragmentToCreatePasswordFragment(oldUserPass: String): NavDirections =
        ActionLoginFragmentToCreatePasswordFragment(oldUserPass)

    /**
     * The global actions use ids that are not specific to the login fragment.
     */
    public fun globalActionDetailPage(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_detail_page)

    public fun globalActionMainPage(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_main_page)

    public fun actionLoginFragmentToValidatePhoneNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_validatePhoneNumberFragment)

    public fun actionLoginFragmentToEntryPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_entryPasswordFragment)

    public fun actionLoginFragmentToCardVerificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_cardVerificationFragment)
  }
}

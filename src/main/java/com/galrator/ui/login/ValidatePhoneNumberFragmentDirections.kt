/*
 * Builds the Navigation component directions for leaving the phone-number validation screen.
 * Actions that carry data are data classes that copy their string properties into a Bundle. Each
 * Bundle key is spelled exactly like the property it holds. Actions without data wrap only a
 * resource id in ActionOnlyNavDirections. Callers go through the companion factory functions and
 * pass the result to a NavController.
 */
package com.galrator.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

/**
 * The private constructor means the class is never instantiated; it serves only as a namespace for
 * the nested action classes and the companion factories.
 */
class ValidatePhoneNumberFragmentDirections private constructor() {
  data class ActionValidatePhoneNumberFragmentToCreatePasswordFragment(
    public val oldUserPass: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_validatePhoneNumberFragment_to_createPasswordFragment

    /**
     * A fresh Bundle is built on every read, so changes made by a caller to a returned Bundle
     * never reach later reads. The receiving screen must read the value under the same
     * "oldUserPass" key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("oldUserPass", this.oldUserPass)
        return result
      }
  }

  data class ActionValidatePhoneNumberFragmentToSecurityQuestionFragment(
    public val title: String,
    public val description: String,
    public val buttonText: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_validatePhoneNumberFragment_to_securityQuestionFragment

    /**
     * Each of the three strings is stored under a key equal to its property name, so a renamed
     * property needs the matching key changed on the reading side as well.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("buttonText", this.buttonText)
        return result
      }
  }

  companion object {
    fun actionValidatePhoneNumberFragmentToCardVerificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_validatePhoneNumberFragment_to_cardVerificationFragment)

    fun actionValidatePhoneNumberFragmentToCreatePasswordFragment(oldUserPass: String):
        NavDirections = ActionValidatePhoneNumberFragmentToCreatePasswordFragment(oldUserPass)

    fun actionValidatePhoneNumberFragmentToCreateGalratorPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_validatePhoneNumberFragment_to_createGalratorPasswordFragment)

    fun actionValidatePhoneNumberFragmentToDetailPageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_validatePhoneNumberFragment_to_detailPageFragment)

    fun actionValidatePhoneNumberFragmentToSecurityQuestionFragment(
      title: String,
      description: String,
      buttonText: String
    ): NavDirections = ActionValidatePhoneNumberFragmentToSecurityQuestionFragment(title,
        description, buttonText)

    /**
     * The two global actions are repeated in each directions class of this package, so the same
     * call exists from every screen that offers it.
     */
    fun globalActionDetailPage(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_detail_page)

    fun globalActionMainPage(): NavDirections = ActionOnlyNavDirections(R.id.global_action_main_page)
  }
}

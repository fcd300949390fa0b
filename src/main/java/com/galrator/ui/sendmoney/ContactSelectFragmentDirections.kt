/*
 * Supplies navigation directions for the contact selection screen: two actions lead from it to the
 * detail page and QR scan screens, and two global action ids also appear in the security question
 * directions.
 */
package com.galrator.ui.sendmoney

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

class ContactSelectFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new ActionOnlyNavDirections with an empty argument bundle, so the
     * destination gets no arguments from it.
     */
    fun actionContactSelectFragmentToDetailPageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contactSelectFragment_to_detailPageFragment)

    fun actionContactSelectFragmentToQrScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contactSelectFragment_to_qrScanFragment)

    fun globalActionDetailPage(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_detail_page)

    fun globalActionMainPage(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_main_page)
  }
}

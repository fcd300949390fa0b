/*
 * Builds argument-free navigation directions for leaving the QR payment screen: one action to the
 * detail page, plus global actions to the detail and main pages.
 */
package com.galrator.ui.qrpayment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltetra.R

public class QrPaymentFragmentDirections private constructor() {
  public companion object {
    public fun actionQrPaymentFragmentToDetailPageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_qrPaymentFragment_to_detailPageFragment)

    public fun globalActionDetailPage(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_detail_page)

    public fun globalActionMainPage(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_main_page)
  }
}

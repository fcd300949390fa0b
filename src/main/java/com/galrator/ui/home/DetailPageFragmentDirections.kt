/*
 * Builds the navigation directions for leaving the detail page. Each companion function wraps one
 * action id in an ActionOnlyNavDirections, which carries no arguments, so a caller can pass the
 * result straight to a NavController.
 */
package com.galrator.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.eltetra.R

/**
 * The private constructor means no instance is ever made; callers reach the functions only through
 * the companion object.
 */
class DetailPageFragmentDirections private constructor() {
    companion object {
        fun actionDetailPageFragmentToContactSelectFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_detailPageFragment_to_contactSelectFragment)
        fun actionDetailPageFragmentToLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_detailPageFragment_to_loginFragment)
        fun actionDetailPageFragmentToMainPageFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_detailPageFragment_to_mainPageFragment)
        fun actionDetailPageFragmentToQrPaymentFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_detailPageFragment_to_qrPaymentFragment)
        fun actionDetailPageFragmentToQrScanFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_detailPageFragment_to_qrScanFragment)
        /**
         * These two ids are named as global actions rather than as moves out of the detail page,
         * unlike the five above.
         */
        fun globalActionDetailPage(): NavDirections = ActionOnlyNavDirections(R.id.global_action_detail_page)
        fun globalActionMainPage(): NavDirections = ActionOnlyNavDirections(R.id.global_action_main_page)
    }
}

/*
 * Turns the navigation action IDs from the app's R class into NavDirections objects that callers
 * pass to a NavController. None of these actions carry arguments, so each factory returns an
 * ActionOnlyNavDirections.
 */
package com.galrator.ui.qrscan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.eltetra.R

/**
 * The private constructor stops instances from being made, so only the companion factories are
 * used.
 */
class QrScanFragmentDirections private constructor() {
    companion object {
        fun actionQrScanFragmentToContactSelectFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_qrScanFragment_to_contactSelectFragment)

        fun actionQrScanFragmentToDetailPageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_qrScanFragment_to_detailPageFragment)

        fun globalActionDetailPage(): NavDirections =
            ActionOnlyNavDirections(R.id.global_action_detail_page)

        fun globalActionMainPage(): NavDirections =
            ActionOnlyNavDirections(R.id.global_action_main_page)
    }
}

/*
 * Collects the view model's offer-code events with a CollectOfferCodeCollector for this fragment.
 */
package com.meltemex.gnc2.ui.privilegeDetail

internal suspend inline fun PrivilegeDetailFragment.collectOfferCodeFlow() {
    viewModel.offerCodeEvents.collect(CollectOfferCodeCollector(this))
}

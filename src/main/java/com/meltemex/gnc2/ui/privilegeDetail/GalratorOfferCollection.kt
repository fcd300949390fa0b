package com.meltemex.gnc2.ui.privilegeDetail

/**
 * Suspends until galratorOfferEvents completes or the calling coroutine is cancelled.
 */
suspend fun PrivilegeDetailFragment.collectGalratorOffer() {
    viewModel.galratorOfferEvents.collect(GalratorOfferCollector(this))
}

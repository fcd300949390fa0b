/*
 * Suspends while collecting the regular-prize buy flow, handing each emitted state to
 * StateCollector.
 */
package com.meltemex.gnc2.ui.crack

internal suspend fun CrackFragment.collectBuyCrackPackage() {
    this.regularPrizeViewModel.buyFlow.collect(StateCollector(this))
}

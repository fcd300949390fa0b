/*
 * Suspends until joinFlow completes, handing each emitted value to a JoinCrackCollector.
 */
package com.meltemex.gnc2.ui.crack

internal suspend fun CrackFragment.collectJoinCrack() {
    regularPrizeViewModel.joinFlow.collect(JoinCrackCollector(this))
}

/*
 * Feeds every emission of the view model's crack status flow to a CrackStatusCollector for the
 * same fragment.
 */
package com.meltemex.gnc2.ui.crack

class CrackStatusCollection(
    private val fragment: CrackFragment
) {
    suspend fun run() {
        fragment.viewModel.crackStatusFlow.collect(
            CrackStatusCollector(fragment)
        )
    }
}

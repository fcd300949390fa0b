/*
 * Suspends while collecting the view model's result flow and hands each state to
 * AgreementStateCollector.
 */
package com.meltemex.gnc2.ui.agreement

internal class CollectAgreementAction(private val fragment: AgreementFragment) {
    suspend fun collect() {
        fragment.viewModel.result.collect(AgreementStateCollector(fragment))
    }
}

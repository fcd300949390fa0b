package com.meltemex.gnc2.ui.privilegeDetail

/**
 * Suspends until rulexCampaignEvents completes or the calling coroutine is cancelled.
 */
suspend fun PrivilegeDetailFragment.collectRulexCampaign() {
    viewModel.rulexCampaignEvents.collect(RulexCampaignCollector(this))
}

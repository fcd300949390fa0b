/*
 * Suspending writers for HomeViewModel's highlight and favourite flows; callers need a coroutine,
 * and each emit replaces the flow's previous value.
 */
package com.meltemex.gnc2.ui.home

import com.sysabex.data.network.dto.privilegeList.CampaignDto

internal suspend fun HomeViewModel.loadHighlightList() {
    highlightsState.emit(homePageRepository.getHighlightList())
}

internal suspend fun HomeViewModel.emitFilteredFavourites(tempList: List<CampaignDto>) {
    favouriteCampaigns.emit(tempList)
}

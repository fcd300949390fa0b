/*
 * Holds the home screen's request states and data as state flows backed by a HomePageRepository.
 * Construction fetches the home page for the current user's segment type, moving homePageState
 * from null to Loading to the repository's result. With no user info or segment type, nothing is
 * fetched and the state stays null. Highlight and favourite flows are filled by the suspending
 * helpers beside this class, and reportHighlight sends a report without touching any state.
 */
package com.meltemex.gnc2.ui.home

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.homePage.HighlightsDto
import com.sysabex.data.network.dto.homePage.HomePageDto
import com.sysabex.data.network.dto.privilegeList.CampaignDto
import com.sysabex.data.network.repository.HomePageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeViewModel(val homePageRepository: HomePageRepository) :
    BaseViewModel() {

    val homePageState = MutableStateFlow<ApiState<BaseDto<HomePageDto>?, BaseDto<HomePageDto>?>?>(null)
    val homePageStateFlow = homePageState.asStateFlow()
    val highlightsState = MutableStateFlow<ApiState<BaseDto<HighlightsDto>?, BaseDto<HighlightsDto>?>?>(null)
    val highlightsStateFlow = highlightsState.asStateFlow()

    val homePageData = MutableStateFlow<HomePageDto?>(null)
    val homePageDataFlow: StateFlow<HomePageDto?> = homePageData.asStateFlow()
    val highlightData = MutableStateFlow<HighlightsDto?>(null)
    val highlightDataFlow: StateFlow<HighlightsDto?> = highlightData.asStateFlow()
    val favouriteCampaigns = MutableStateFlow<List<CampaignDto>>(emptyList())
    val favouriteCampaignsFlow: MutableStateFlow<List<CampaignDto>> = favouriteCampaigns

    init {
        UserInfoHolder.userInfo?.segmentType?.let { segType ->
            homePageState.tryEmit(ApiState.Loading)
            viewModelScope.launch {
                homePageState.emit(homePageRepository.getHomePage(segType))
            }
        }
    }

    fun reportHighlight(url: String?) {
        // A null URL is dropped without a report.
        url?.let { nullSafeUrl ->
            viewModelScope.launch { homePageRepository.reportHighlight(nullSafeUrl) }
        }
    }
}

/*
 * Loads the user's favourites and, if the stored user info has a segment type, the privilege list,
 * exposing each request through a state flow. Each load first sets its flow to Loading, then a
 * viewModelScope coroutine replaces that with the repository result. combinedFavAndPrivilegeFlow
 * pairs both latest values and re-emits whenever either one changes.
 */
package com.meltemex.gnc2.ui.favourites

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.favourite.PrivilegeFavouriteDataList
import com.sysabex.data.network.dto.privilegeList.CampaignDto
import com.sysabex.data.network.dto.privilegeList.PrivilegeListDto
import com.sysabex.data.network.repository.PrivilegeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class FavouritesViewModel(private val repository: PrivilegeRepository) : BaseViewModel() {
    /**
     * Null means no request has started yet; getAllFavourites sets Loading before the result
     * arrives.
     */
    val favourites = MutableStateFlow<ApiState<BaseDto<PrivilegeFavouriteDataList>, BaseDto<PrivilegeFavouriteDataList>>?>(null)
    val privilegeList = MutableStateFlow<ApiState<BaseDto<PrivilegeListDto>, BaseDto<PrivilegeListDto>>?>(null)
    val privilegeListState: StateFlow<ApiState<BaseDto<PrivilegeListDto>, BaseDto<PrivilegeListDto>>?> = privilegeList.asStateFlow()
    val favouritesState: StateFlow<ApiState<BaseDto<PrivilegeFavouriteDataList>, BaseDto<PrivilegeFavouriteDataList>>?> = favourites.asStateFlow()
    val campaigns = MutableStateFlow<List<CampaignDto>>(emptyList())
    val campaignsState: StateFlow<List<CampaignDto>> = campaigns.asStateFlow()

    // Latest favourites state paired with the latest privilege list state
    val combinedFavAndPrivilegeFlow: Flow<Pair<ApiState<BaseDto<PrivilegeFavouriteDataList>, BaseDto<PrivilegeFavouriteDataList>>?, ApiState<BaseDto<PrivilegeListDto>, BaseDto<PrivilegeListDto>>?>> =
        combine(favouritesState, privilegeListState) { favourite, privilege -> Pair(favourite, privilege) }

    init {
        getAllFavourites()
        // Without a segment type the privilege list is never requested, so privilegeList stays
        // null and so does the second value of each combined pair.
        UserInfoHolder.userInfo?.segmentType?.let { segmentType ->
            privilegeList.tryEmit(ApiState.Loading)
            viewModelScope.launch {
                privilegeList.emit(repository.getPrivilegeList(segmentType))
            }
        }
    }

    fun getAllFavourites() {
        // Loading is set before launching so the UI sees progress at once; a repeat call resets an
        // earlier result to Loading until the new one lands.
        favourites.tryEmit(ApiState.Loading)
        viewModelScope.launch {
            favourites.emit(repository.getAllFavourites())
        }
    }

}

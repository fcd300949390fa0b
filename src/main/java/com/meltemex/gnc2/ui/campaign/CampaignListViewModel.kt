/*
 * Holds the campaign list screen's state and loads it through CampaignRepository in viewModelScope
 * coroutines. The list result is exposed as a StateFlow of the raw ApiState, which stays null
 * until getCampaignList first emits. getPrivilegeDetail fetches one offer's detail, stores its
 * image URL and fills the Compose states behind a campaign popup, opening the popup on both
 * success and error.
 */
package com.meltemex.gnc2.ui.campaign

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.history.HistoryDto
import com.sysabex.data.network.dto.history.Offer
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType
import com.sysabex.data.network.dto.privilegeDetail.PrivilegeDetailDto
import com.sysabex.data.network.repository.CampaignRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CampaignListViewModel(private val campaignRepository: CampaignRepository) : BaseViewModel() {

    val mutableHistory = MutableStateFlow<HistoryDto?>(null)
    val history = mutableHistory.asStateFlow()

    /**
     * Null means no request has finished yet; afterwards it holds whatever success or error state
     * the repository returned.
     */
    private val mutableCampaignListState: MutableStateFlow<ApiState<BaseDto<HistoryDto>, BaseDto<HistoryDto>>?> =
        MutableStateFlow(null)
    val campaignListState = mutableCampaignListState.asStateFlow()

    private val mutableImageUrl = MutableStateFlow<String?>(null)
    val imageUrl = mutableImageUrl.asStateFlow()

    /**
     * These are Compose state rather than flows, so the popup UI recomposes straight from them;
     * this class only ever sets showPopup to true.
     */
    val showPopup = mutableStateOf(false)
    val popupDto = mutableStateOf<PopupDto?>(null)
    val selectedOffer = mutableStateOf<Offer?>(null)

    fun getCampaignList() {
        viewModelScope.launch {
            mutableCampaignListState.emit(campaignRepository.getCampaignList())
        }
    }

    fun getPrivilegeDetail(offer: Offer?, popup: PopupDto) {
        viewModelScope.launch {
            // A null offer becomes the string "null" through toString, and that string is still
            // sent as the id.
            val response = campaignRepository.getPrivilegeDetailFor(offer?.offerId.toString())
            if (response is ApiState.Success) {
                // With the safe cast, a body of any other type leaves data null, so the popup then
                // gets no image.
                val data = response.body?.data as? PrivilegeDetailDto
                mutableImageUrl.value = data?.imageUrl
                offer?.let {
                    val popup = PopupDto(
                        title = popup.title,
                        description = popup.description,
                        type = PopupType.CAMPAIGN,
                        button = popup.button,
                        imageUrl = data?.imageUrl,
                        descriptionTwo = popup.descriptionTwo
                    )
                    selectedOffer.value = offer
                    popupDto.value = popup
                    // This is raised last, so the offer and popup are already in place before
                    // anything watching showPopup reacts.
                    showPopup.value = true
                }
            } else if (response is ApiState.Error) {
                // On error the popup still opens, but without an image; any other ApiState leaves
                // every field unchanged.
                mutableImageUrl.value = null
                offer?.let {
                    val popup = PopupDto(
                        title = popup.title,
                        description = popup.description,
                        type = PopupType.CAMPAIGN,
                        button = popup.button,
                        imageUrl = null,
                        descriptionTwo = popup.descriptionTwo
                    )
                    selectedOffer.value = offer
                    popupDto.value = popup
                    showPopup.value = true
                }
            }
        }
    }
}

/*
 * Runs buy and join requests on the crack repository and publishes each one as a Loading state
 * followed by the repository's result. Buy and join use two separate shared flows that the UI
 * collects.
 */
package com.meltemex.gnc2.ui.crack.regular.prize

import androidx.lifecycle.viewModelScope

import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.crack.CrackJoinCampaignDto
import com.sysabex.data.network.repository.CrackRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CrackRegularPrizeViewModel(
    private val crackRepository: CrackRepository
) : BaseViewModel() {
    /**
     * Created with no replay, so a collector sees only states emitted after it subscribes.
     */
    private val mutableJoinFlow = MutableSharedFlow<ApiState<BaseDto<CrackJoinCampaignDto>, BaseDto<CrackJoinCampaignDto>>>()
    val joinFlow = mutableJoinFlow.asSharedFlow()

    private val mutableBuyFlow = MutableSharedFlow<ApiState<BaseDto<CrackJoinCampaignDto>, BaseDto<CrackJoinCampaignDto>>>()
    val buyFlow = mutableBuyFlow.asSharedFlow()

    fun buyCrackCampaign(crackUniqueId: String?) {
        // Sent before the request starts.
        viewModelScope.launch {
            mutableBuyFlow.emit(ApiState.Loading)
            // A null crackUniqueId is sent as an empty string.
            mutableBuyFlow.emit(crackRepository.buyCrackCampaign(crackUniqueId.orEmpty()))
        }
    }

    fun joinCrackCampaign(crackStatus: String) {
        // Each call starts its own coroutine, so two overlapping calls can interleave their
        // Loading and result emissions on joinFlow.
        viewModelScope.launch {
            mutableJoinFlow.emit(ApiState.Loading)
            mutableJoinFlow.emit(crackRepository.crackJoinCampaign(crackStatus))
        }
    }
}

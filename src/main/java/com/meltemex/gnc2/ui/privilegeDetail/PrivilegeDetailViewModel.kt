/*
 * Drives a privilege detail screen. On creation it loads the detail for a non-null url postfix
 * into a state flow. Every user action runs through setNewJob, which cancels the action still
 * running before starting the next. Results go out either as state flows, which keep the latest
 * value, or as shared flows without replay, whose events are lost when nobody collects.
 * provideFactory hands the url postfix to the assisted factory when the model is built.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.buyPackage.BuyPackageDto
import com.sysabex.data.network.dto.offerCode.OfferCodeDto
import com.sysabex.data.network.dto.privilegeDetail.PrivilegeDetailDto
import com.sysabex.data.network.repository.DispatchRepository
import com.sysabex.data.network.repository.PennaRepository
import com.sysabex.data.network.repository.PrivilegeRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PrivilegeDetailViewModel @AssistedInject constructor(
    val privilegeRepository: PrivilegeRepository,
    val pennaRepository: PennaRepository,
    val dispatchRepository: DispatchRepository,
    @Assisted urlPostfix: String?
) : BaseViewModel() {
    var favouriteFlag: Boolean? = null
    var currentUrlPostfix: String? = null
    /**
     * Null until the first response of the load started in init arrives; PrivilegeDetailCollector
     * then replaces it with each later response.
     */
    val mutablePrivilegeDetailState =
        MutableStateFlow<ResponseState<PrivilegeDetailDto>?>(value = null)
    val privilegeDetailState = mutablePrivilegeDetailState.asStateFlow()
    init {
        // Loads the detail right away when a url postfix is given
        if (urlPostfix != null) {
            // This load does not go through setNewJob, so later actions never cancel it. stateIn
            // first suspends for the repository's first value, and collecting the resulting
            // StateFlow never completes, so the coroutine runs until viewModelScope is cleared.
            viewModelScope.launch {
                privilegeRepository.getPrivilegeDetail(
                    urlPostfix
                ).stateIn(viewModelScope).collect(PrivilegeDetailCollector(this@PrivilegeDetailViewModel))
            }
        }
    }


    /** The job of the last action started here; a new action cancels it first. */
    private var job: Job? = null

    private fun setNewJob(block: suspend CoroutineScope.() -> Unit) {
        // Calling getPromoCode and then buyPackage before the first reply cancels the offer-code
        // request, so its event is never emitted.
        job?.cancel()
        job = viewModelScope.launch(block = block)
    }

    fun addToFavourites(safeUrlPostfix: String, safeUniqueId: String) = setNewJob {
        privilegeRepository.addToFavourites(safeUrlPostfix, safeUniqueId)
        // The flag changes only after the repository call returns. If detail is still null, the
        // copy yields null and detail stays null. This writes detail, not privilegeDetailState.
        mutableDetail.value = detail.value?.copy(isFavourite = true)
    }

    fun deleteFromFavourites(safeUrlPostfix: String) = setNewJob {
        privilegeRepository.deleteFromFavourites(safeUrlPostfix)
        mutableDetail.value = detail.value?.copy(isFavourite = false)
    }

    fun getPromoCode(campaignId: String, urlPostfix: String) = setNewJob {
        // Unlike the campaign and offer calls, no Loading event is sent before the result.
        mutableOfferCodeEvents.emit(pennaRepository.getOfferCode(campaignId, urlPostfix))
    }

    fun getRulexCampaign(offerId: String?) = setNewJob {
        // Loading is emitted before the null check, so a null offerId sends only Loading and no
        // result.
        mutableRulexCampaignEvents.emit(ApiState.Loading)
        offerId?.let { it ->
            privilegeRepository.getRulexCampaign(it).let {

                mutableRulexCampaignEvents.emit(it)
            }
        }
    }

    fun getGalratorOffer(offerId: String?) = setNewJob {
        mutableGalratorOfferEvents.emit(ApiState.Loading)
        offerId?.let { it ->
            privilegeRepository.getGalratorOffer(it).let {

                mutableGalratorOfferEvents.emit(it)
            }
        }
    }

    fun buyPackage(offerId: String) = setNewJob {
        mutableBuyPackageEvents.emit(privilegeRepository.getBuyPackage(offerId))
    }

    /** Whether the reward-code popup and the offer-code error popup are still open. */
    val isCodePopupVisible = mutableStateOf(false)
    val isOfferCodeErrorVisible = mutableStateOf(false)

    val mutableSwipeConfirmed = MutableStateFlow<Boolean>(value = true)
    val swipeConfirmed = mutableSwipeConfirmed.asStateFlow()


    /**
     * With no replay and no buffer, emit suspends until every current collector takes the event,
     * and an event emitted while nobody collects is dropped.
     */
    val mutableOfferCodeEvents = MutableSharedFlow<ApiState<BaseDto<OfferCodeDto>, BaseDto<OfferCodeDto>>>()
    val offerCodeEvents = mutableOfferCodeEvents.asSharedFlow()

    fun dispatchSms(urlPostfix: String) = setNewJob {
        // The job stays active after the first SMS response, because collecting a StateFlow never
        // ends; only the next action through setNewJob, or clearing the model, cancels it.
        dispatchRepository.getDispatchSms(urlPostfix).stateIn(viewModelScope).collect(DispatchSmsCollector(this@PrivilegeDetailViewModel))
    }

    val mutableOfferUrl = MutableStateFlow<String?>(null)
    val offerUrl = mutableOfferUrl.asStateFlow()

    val mutableDetail = MutableStateFlow<PrivilegeDetailDto?>(null)
    val detail = mutableDetail.asStateFlow()

    val mutableSmsState = MutableSharedFlow<ResponseState<Void>>()
    val smsState = mutableSmsState.asSharedFlow()

    /** The link a Galrator offer opens once the offer call succeeds. */
    var galratorRedirectUrl: String? = null

    fun setGalratorUrl(url: String?) {
        galratorRedirectUrl = url
    }

    val mutableGalratorOfferEvents = MutableSharedFlow<ApiState<BaseDto<Void>, BaseDto<Void>>>()
    val galratorOfferEvents = mutableGalratorOfferEvents.asSharedFlow()

    val mutableRulexCampaignEvents = MutableSharedFlow<ApiState<BaseDto<Unit>, BaseDto<Unit>>>()
    val rulexCampaignEvents = mutableRulexCampaignEvents.asSharedFlow()

    val mutableBuyPackageEvents = MutableSharedFlow<ApiState<BaseDto<BuyPackageDto>, BaseDto<BuyPackageDto>>>()
    val buyPackageEvents = mutableBuyPackageEvents.asSharedFlow()

    /**
     * A null urlPostfix (a link without one) builds a model that loads no detail.
     */
    @AssistedFactory
    interface ViewModelAssistedFactory {
        fun create(urlPostfix: String?): PrivilegeDetailViewModel
    }

    companion object {
        /**
         * Lets a ViewModelProvider build this model with a url postfix known only at run time,
         * which Dagger cannot inject on its own.
         */
        fun provideFactory(
            assistedFactory: ViewModelAssistedFactory,
            urlPostfix: String?
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>
            ): T {
                // modelClass is ignored, so a PrivilegeDetailViewModel is returned whatever class
                // is requested; the unchecked cast holds only when that is the class asked for.
                return assistedFactory.create(urlPostfix) as T
            }
        }
    }

}

package com.meltemex.gnc2.ui.search

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.privilegeList.PrivilegeDto
import com.sysabex.data.network.dto.search.SearchDto
import com.sysabex.data.network.repository.PrivilegeRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchComposeViewModel(
    private val privilegeRepository: PrivilegeRepository
) : BaseViewModel() {

    val mutablePrivileges = MutableStateFlow<List<PrivilegeDto>?>(emptyList())
    val privileges = mutablePrivileges.asStateFlow()

    val mutableSuggestions = MutableStateFlow<List<PrivilegeDto>?>(emptyList())
    val suggestions = mutableSuggestions.asStateFlow()

    val mutableQuery = MutableStateFlow<String?>(null)
    val query = mutableQuery.asStateFlow()

    /**
     * No replay and no buffer: emit suspends until every current subscriber takes the value, and a
     * state emitted with no subscriber is lost. Internal so SearchResponseCollector can emit into it.
     */
    internal val mutableSearchResponses = MutableSharedFlow<ResponseState<SearchDto>>()
    val searchResponses = mutableSearchResponses.asSharedFlow()

    private var searchJob: Job? = null

    /** Starts a search; its states arrive on searchResponses. */
    fun getSearchList(segmentType: String, query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch { collectSearchResponses(segmentType, query) }
    }

    // Forwards every search state into the shared response flow; returns when the search flow completes.
    private suspend fun collectSearchResponses(
        segmentType: String,
        query: String,
    ) {
        // The upstream runs in the calling coroutine; an equal consecutive state is not
        // forwarded.
        privilegeRepository
            .searchPrivilege(segmentType, query)
            .distinctUntilChanged()
            .collect(SearchResponseCollector(this))
    }
}

/** Forwards each state of one search into the view model's searchResponses. */
internal class SearchResponseCollector(
    private val viewModel: SearchComposeViewModel
) : FlowCollector<ResponseState<SearchDto>> {

    /**
     * Suspends while any subscriber of searchResponses is still handling the previous state.
     */
    override suspend fun emit(value: ResponseState<SearchDto>) {
        viewModel.mutableSearchResponses.emit(value)
    }
}

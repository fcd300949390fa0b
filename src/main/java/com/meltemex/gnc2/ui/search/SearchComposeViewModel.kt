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
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

class SearchComposeViewModel(
    private val privilegeRepository: PrivilegeRepository
) : BaseViewModel() {

    private val mutablePrivileges = MutableStateFlow<List<PrivilegeDto>>(emptyList())
    val privileges = mutablePrivileges.asStateFlow()

    private val suggestions = MutableStateFlow<List<PrivilegeDto>>(emptyList())
    val suggestionList = suggestions.asStateFlow()

    private val mutableQuery = MutableStateFlow<String?>(null)
    val query = mutableQuery.asStateFlow()

    /**
     * No replay and no buffer: emit suspends until every current subscriber takes the value, and a
     * state emitted with no subscriber is lost. Internal so SearchStateCollector can emit into it.
     */
    internal val mutableSearchResponses = MutableSharedFlow<ResponseState<SearchDto>>()
    val searchResponses = mutableSearchResponses.asSharedFlow()

    // Forwards every search state into the shared response flow; never returns.
    private suspend fun collectSearchResponses(
        segmentType: String,
        query: String,
    ) {
        // stateIn suspends until the first state arrives and keeps the upstream running in
        // viewModelScope; as a StateFlow it conflates, so an equal consecutive state is not
        // forwarded.
        privilegeRepository
            .searchPrivilege(segmentType, query)
            .stateIn(viewModelScope)
            .collect(SearchStateCollector(this))
    }
}

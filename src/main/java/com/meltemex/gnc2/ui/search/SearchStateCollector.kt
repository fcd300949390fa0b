package com.meltemex.gnc2.ui.search

import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.search.SearchDto
import kotlinx.coroutines.flow.FlowCollector

internal class SearchStateCollector(
    private val viewModel: SearchComposeViewModel
) : FlowCollector<ResponseState<SearchDto>> {

    /**
     * Suspends while any subscriber of searchResponses is still handling the previous state.
     */
    override suspend fun emit(value: ResponseState<SearchDto>) {
        viewModel.mutableSearchResponses.emit(value)
    }
}

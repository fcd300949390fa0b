/*
 * Turns each search response state into screen updates on a SearchFragment. Loading shows the
 * loader. An error hides the loader and shows a popup built from the error. Success hides the
 * loader, sends an analytics event, stores the results in the view model and hides the keyboard.
 * Any other state is only logged.
 */
package com.meltemex.gnc2.ui.search

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.extensions.hideKeyboard
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.search.SearchDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * The screen's collector: maps each search response state onto the loader, the popup and the view-model lists.
 */
class SearchStateCollector(private val fragment: SearchFragment) : FlowCollector<ResponseState<SearchDto>> {
    override suspend fun emit(value: ResponseState<SearchDto>) {
        with(fragment) {
            when (value) {
                is ResponseState.Error -> {
                    fragment.binding?.composeLoader?.bindCompose(loadingDialogHiddenLambda)
                    fragment.binding?.composePopup?.bindCompose {
                        // showDialog starts as true, so the popup opens each time an error state
                        // arrives.
                        ShowPopup(
                            fragment = fragment,
                            popup = value.popup,
                            showDialog = mutableStateOf(true)
                        )
                    }
                }

                is ResponseState.Loading -> {
                    fragment.binding?.composeLoader?.bindCompose(loadingDialogShownLambda)
                }

                is ResponseState.Success -> {
                    fragment.binding?.composeLoader?.bindCompose(loadingDialogHiddenLambdaAlt)
                    // The query is read from the view model when the success arrives, so it is
                    // whatever query holds at that moment.
                    fragment.analyticsSender.trackSearchEvent(
                        "searchQuery" to viewModel.query.value,
                        "searchResultCount" to value.response?.privileges?.size
                    )
                    // A null response or null field stores null, not an empty list, in these
                    // flows.
                    viewModel.mutablePrivileges.value = value.response?.privileges
                    viewModel.mutableSuggestions.value = value.response?.suggestions
                    fragment.activity?.let {
                        it.hideKeyboard()
                    }
                }

                else -> Log.d("SearchFragment", "else")
            }
        }
    }
}

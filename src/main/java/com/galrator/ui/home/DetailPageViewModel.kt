/*
 * Fetches the user's account inside viewModelScope and sends each result down one of four
 * branches. Response code "0" stores the response on ElteTraApp and hands it to the caller's
 * callback. Code "5213" shows an error bottom sheet. Any other code shows the server's display
 * text as a timeout error. A non-success result only ends loading. Each of these branches turns
 * the loading state off.
 */
package com.galrator.ui.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.galrator.ElteTraApp
import com.galrator.base.BaseViewModel
import com.galrator.di.BasicDi
import com.galrator.remote.model.GetAccountRequest
import com.galrator.remote.model.GetAccountResponse
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.remote.repository.GalratorRepository
import com.galrator.utils.ApiSuccess
import com.galrator.utils.createRequestHeader
import com.eltetra.R

/**
 * The repository is looked up through BasicDi unless one is passed in.
 */
class DetailPageViewModel(
    private val galratorRepository: GalratorRepository = BasicDi.get(GalratorRepository::class.java)
) : BaseViewModel() {
    /**
     * Returns the launched Job; the callback runs only for code "0".
     */
    fun getAccount(onResponseSuccess: (response: GetAccountResponse) -> Unit) =
        viewModelScope.launch {
            // With no connection nothing happens: no loading state, no request and no callback.
            if (connection()) {
                activateLoadingState()
                val header = createRequestHeader()
                val request = GetAccountRequest(header, null)
                galratorRepository.getAccount(request)
                    .collect {
                        when (it) {
                            is ApiSuccess -> {
                                when (it.data?.responseHeader?.responseCode) {
                                    "0" -> {
                                        // The response is stored before the callback runs, so code
                                        // in the callback can already read
                                        // ElteTraApp.getAccountResponse.
                                        ElteTraApp.getAccountResponse = it.data
                                        deactivateLoadingState()
                                        onResponseSuccess(it.data)
                                    }
                                    "5213" -> {

                                        // The title, button text and icon are fixed; only the
                                        // message comes from the server's displayText.
                                        val errorInfoModel = UserErrorInfoModel(
                                            "Hatal\u0131 E\u015fle\u015fme",
                                            it.data.responseHeader?.displayText,
                                            "Tekrar Dene",
                                            null,
                                            R.drawable.ic_error_information
                                        )
                                        deactivateLoadingState()
                                        newOnUserErrorInfoBottomSheet(
                                            errorInfoModel
                                        )
                                    }
                                    else -> {
                                        deactivateLoadingState()
                                        // If displayText is null, loading ends and no error is
                                        // shown.
                                        it.data?.responseHeader?.displayText?.let {
                                                it1 -> newOnTimeOutError(it1)
                                        }
                                    }
                                }

                            }
                            else -> {
                                // Any emission that is not ApiSuccess only ends loading and shows
                                // nothing to the user.
                                deactivateLoadingState()
                            }
                        }
                    }
            }
        }

}

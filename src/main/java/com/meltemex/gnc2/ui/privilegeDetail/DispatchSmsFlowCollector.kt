/*
 * Handles each state of the fragment's SMS dispatch flow. Only a success changes the screen: it
 * builds a success popup from setting keys, draws it in the binding's compose host, and navigates
 * home when the popup is dismissed. Loading, error and any other state are only logged.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import android.util.Log
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Dispatch sms observe işlemeleri yapılır.
 */
class DispatchSmsFlowCollector(
    private val fragment: PrivilegeDetailFragment,
) : FlowCollector<ResponseState<Void>> {

    override suspend fun emit(value: ResponseState<Void>) {
        when (value) {
            is ResponseState.Success -> {
                // All three texts come from getStringSetting keys, and the button label reuses a
                // key from outside the dispatchSms group.
                val popupDto = PopupDto(
                    "dispatchSms.success.popup.title".getStringSetting(),
                    "dispatchSms.success.popup.desc".getStringSetting(),
                    PopupType.SUCCESS,
                    ButtonDto(
                        "crack.change.popup.button.title".getStringSetting()
                    )
                )

                fragment.apply {
                    // If binding or composePopup is null, the safe calls skip the popup and
                    // nothing else happens.
                    binding?.composePopup?.bindCompose {
                        // remember keeps the visibility flag across recompositions, and it starts
                        // true so the popup shows when it is first composed.
                        val isShowPopupState = remember { mutableStateOf(true) }

                        // Dismissing the popup navigates home with popUpTo nav_graph inclusive,
                        // which pops everything up to and including nav_graph off the back stack,
                        // so Back cannot return to this page.
                        ShowPopup(
                            fragment = fragment,
                            popupDto = popupDto,
                            isShowPopupState = isShowPopupState,
                            isBackIconVisible = false,
                            onInfoDismiss = {
                                //Navigation geçişi dispatchSms sonrasına ait.
                                val action: NavDirections = ActionOnlyNavDirections(R.id.action_homefragment)

                                val navOptions: NavOptions = NavOptions.Builder()
                                    .setPopUpTo(R.id.nav_graph, true)
                                    .build()

                                fragment.findNavController().navigate(action, navOptions)
                            }
                        )
                    }
                }
            }
            is ResponseState.Loading -> {
                Log.d("PrivilegeDetailFragment", "Loading")
            }
            is ResponseState.Error -> {
                // Only the error popup's title is logged, and no dialog is shown for a failed
                // dispatch.
                Log.d("PrivilegeDetailFragment", "Error: ${value.popup.title}")
            }
            else -> Log.d("PrivilegeDetailFragment", "collectDispatchSms else")
        }
    }
}

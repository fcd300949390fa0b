/*
 * Turns the control-config result into one of four popup outcomes: continue loading, force update,
 * optional update, or a login block. The Success branch first reduces the response to a
 * `PopupState` and then renders it. Only the hidden state and the dismissal of the optional-update
 * popup call `loadCmsBulk`; every other popup button closes the app.
 */
package com.meltemex.gnc2.ui.splash

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.meltemex.gnc2.extensions.closeApp
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.meltemex.gnc2.ui.splash.SplashViewModel.PopupState
import com.meltemex.gnc2.util.StoreLaunchParams
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.control.ControlDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects control-config states for the splash fragment and shows popups through its compose
 * popup view.
 */
class ControlJsonCollector(
    private val fragment: SplashFragment
) : FlowCollector<ResponseState<ControlDto>> {
    override suspend fun emit(value: ResponseState<ControlDto>) {
        when (value) {
            is ResponseState.Success -> {
                val response = value.response
                // A null response is treated like "nothing to show" and loading continues.
                val popupState: PopupState = if (response == null) {
                    PopupState.PopupHidden
                } else if (response.allowLogin) {
                    val androidParameters = response.androidParameters
                    val android = response.android
                    // a forced update only applies when the required version code is above 137
                    if (android != null && android.isForceUpdate == true &&
                        androidParameters.appMinVersionCode.toInt() > 137
                    ) {
                        PopupState.PopupConfirm(
                            response.popupForceUpdate,
                            androidParameters.packageName,
                            androidParameters.targetPackageUrl
                        )
                    } else if (response.android?.isNormalUpdate == true) {
                        PopupState.PopupDismissed(
                            response.popupSoftUpdate,
                            androidParameters.packageName,
                            androidParameters.targetPackageUrl
                        )
                    } else {
                        PopupState.PopupHidden
                    }
                } else {
                    PopupState.PopupShown(response.popupBlock)
                }

                when (popupState) {
                    is PopupState.PopupHidden -> {
                        fragment.viewModel.loadCmsBulk()
                    }
                    is PopupState.PopupConfirm -> {
                        // The forced popup has no dismiss action: its button opens the store and
                        // then closes the app.
                        fragment.binding?.composePopup?.let { composeView ->
                            fragment.bindCompose(composeView) {
                                fragment.ShowPopup(
                                    dto = popupState.popup,
                                    buttonAction = {
                                        fragment.storeLauncher.launch(
                                            StoreLaunchParams(
                                            popupState.title,
                                            popupState.message
                                        ))
                                        fragment.requireContext().closeApp()
                                    },
                                    isVisible = remember { mutableStateOf(true) }
                                )
                            }
                        }
                    }
                    is PopupState.PopupDismissed -> {
                        // This popup can be closed; closing it resumes loading, while its button
                        // opens the store and closes the app.
                        fragment.binding?.composePopup?.let { composeView ->
                            fragment.bindCompose(composeView) {
                                fragment.ShowPopup(
                                    dto = popupState.popup,
                                    buttonAction = {
                                        fragment.storeLauncher.launch(
                                            StoreLaunchParams(
                                            popupState.title,
                                            popupState.message
                                        ))
                                        fragment.requireContext().closeApp()
                                    },
                                    isClosable = true,
                                    dismissAction = {
                                        fragment.viewModel.loadCmsBulk()
                                    },
                                    isVisible = remember { mutableStateOf(true) }
                                )
                            }
                        }
                    }
                    is PopupState.PopupShown -> {
                        // show popup
                        fragment.binding?.composePopup?.let { composeView ->
                            fragment.bindCompose(composeView) {
                                fragment.ShowPopup(
                                    dto = popupState.popup,
                                    buttonAction = {fragment.requireContext().closeApp()},
                                    isVisible = remember { mutableStateOf(true) }
                                )
                            }
                        }
                    }
                }
            }
            is ResponseState.Error -> {
                // A failed control request shows the server-supplied popup, and its button closes
                // the app.
                fragment.binding?.composePopup?.let {
                    fragment.bindCompose(it) {
                        fragment.ShowPopup(
                            value.popup,
                            buttonAction = {fragment.requireContext().closeApp() },
                            isVisible = remember { mutableStateOf(true) }
                        )
                    }
                }
            }
            ResponseState.Loading -> {
                Log.d("SplashFragment", "collectControlJson: Loading")
            }
            else -> {
                Log.d("SplashFragment", "collectControlJson: ")
            }
        }
    }


}

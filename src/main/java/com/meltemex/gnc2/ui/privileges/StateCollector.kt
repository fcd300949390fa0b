/*
 * Renders each privilege list state into the fragment's Compose views. Loading shows the loader,
 * an error hides it and opens a popup, and success hides it and draws the list. Every update goes
 * through the nullable binding, so nothing is drawn while it is null.
 */
package com.meltemex.gnc2.ui.privileges

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.ui.dialog.LoadingDialog
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.privilegeList.PrivilegeListDto
import kotlinx.coroutines.flow.FlowCollector

class StateCollector<T>(private val fragment: PrivilegeListFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the ApiState class is checked at runtime. A null value matches no branch and falls
        // through to the log line.
        val state = value as ApiState<BaseDto<PrivilegeListDto>, BaseDto<PrivilegeListDto>>?
        with(fragment) { when (state) {
            is ApiState.Error -> {
                // The loader is hidden before the popup opens. Each error builds fresh visibility
                // state, so every error emission shows the popup again.
                fragment.binding?.composeLoader?.bindCompose {
                    LoadingDialog(show = false)
                }
                fragment.binding?.composePopup?.bindCompose {
                    ShowPopup(
                        fragment,
                        state.popup,
                        popupVisible = mutableStateOf(true),
                    )
                }
            }

            is ApiState.Loading -> {
                fragment.binding?.composeLoader?.bindCompose { LoadingDialog(show = true) }
            }

            is ApiState.Success -> {
                fragment.binding?.composeLoader?.bindCompose { LoadingDialog(show = false) }
                // The list is null when the body or its data is null, and the header text is
                // looked up by setting key.
                fragment.binding?.composeView?.bindCompose {
                    PrivilegeListScreen(
                        view = fragment.binding?.root,
                        list = state.body?.data?.privilegeTuples,
                        analyticsSender = fragment.analyticsSender,
                        title = getStringSetting("all.privileges.list.header")
                    )
                }
            }

            else -> Log.d("PrivilegeListFragment", "observePrivilegeList: ")
        } }
    }
}

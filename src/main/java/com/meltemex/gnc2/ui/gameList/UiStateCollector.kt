/*
 * Turns each UI state from the game list view model into Compose content in the fragment's
 * binding: Loading shows the loader, Success hides it and draws the privilege list, and Error
 * hides it and shows the returned popup. Views are looked up on every emission, so a null binding
 * or view skips that drawing.
 */
package com.meltemex.gnc2.ui.gameList

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.meltemex.gnc2.ui.privileges.PrivilegeListScreen
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.privilegeList.PrivilegeListDto
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(private val fragment: GameListFragment) : FlowCollector<ApiState<BaseDto<PrivilegeListDto>, BaseDto<PrivilegeListDto>>?> {
    override suspend fun emit(value: ApiState<BaseDto<PrivilegeListDto>, BaseDto<PrivilegeListDto>>?) {
        when(value) {
            is ApiState.Loading -> {
                fragment.binding?.composeLoader?.let {
                    fragment.bindCompose(it, loadingDialogVisible)
                }
            }
            is ApiState.Success -> {
                fragment.binding?.composeLoader?.let {
                    fragment.bindCompose(it, loadingDialogHiddenSecond)
                }
                fragment.binding?.composeView?.let {
                    fragment.bindCompose(it) {
                        // A missing body or data passes a null list to the screen; the title comes
                        // from the setting key given here.
                        PrivilegeListScreen(
                            view = fragment.binding?.root,
                            list = value.body?.data?.privilegeTuples,
                            analyticsSender = fragment.analyticsSender,
                            title = getStringSetting("all.games.list.header")
                        )
                    }
                }
            }
            is ApiState.Error -> {
                fragment.binding?.composeLoader?.let {
                    fragment.bindCompose(it, loadingDialogHidden)
                }

                fragment.binding?.composePopup?.let { composePopup ->
                    val isDialogShowState = mutableStateOf(true)
                    fragment.bindCompose(composePopup) {
                        ShowPopup(
                            fragment = fragment,
                            popup = value.popup,
                            isDialogShowState = isDialogShowState
                        )
                    }
                }
            }
            else -> {
                // Reached for the null state and any other ApiState subtype; nothing is drawn.
                Log.d("PrivilegeListFragment", "observePrivilegeList: ")
            }
        }
    }

}

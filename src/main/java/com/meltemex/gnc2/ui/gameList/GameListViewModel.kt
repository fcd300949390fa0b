/*
 * Loads the privilege list shown as the game list: the state starts as Loading and is then
 * replaced by the repository's result for the cached user's segment type.
 */
package com.meltemex.gnc2.ui.gameList

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.privilegeList.PrivilegeListDto
import com.sysabex.data.network.repository.GameRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GameListViewModel @Inject constructor(val gameRepository: GameRepository) : BaseViewModel() {

    private val mutableUiState = MutableStateFlow<ApiState<BaseDto<PrivilegeListDto>, BaseDto<PrivilegeListDto>>?>(null)
    val uiState = mutableUiState.asStateFlow()


    init {
        // tryEmit on a MutableStateFlow never suspends, so it can run in init and replaces the
        // initial null.
        mutableUiState.tryEmit(ApiState.Loading)
        // Without a segment type no request is made and the state stays Loading.
        UserInfoHolder.userInfo?.segmentType?.let {
            viewModelScope.launch {
                mutableUiState.emit(gameRepository.getGameList(it))
            }
        }
    }
}

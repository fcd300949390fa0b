/*
 * Hosts the game list screen, passing each UI state its view model emits to a UiStateCollector
 * that draws into this fragment's binding.
 */
package com.meltemex.gnc2.ui.gameList

import androidx.fragment.app.viewModels
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentGameListBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle

class GameListFragment : Hilt_GameListFragment<FragmentGameListBinding>(R.layout.fragment_game_list) {

    val viewModelLazy by viewModels<GameListViewModel>()
    override fun getScreenName(): String = DeeplinkTypes.GAME_LIST.path

    override fun setupViews() {
        // A StateFlow hands each new collector its current value, so a restarted collection
        // redraws the latest state.
        launchCoroutineRepeatOnLifecycle {
            with(viewModelLazy) {
                uiState.collect(UiStateCollector(fragment = this@GameListFragment))
            }
        }
    }
}

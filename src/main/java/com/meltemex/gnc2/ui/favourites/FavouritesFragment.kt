package com.meltemex.gnc2.ui.favourites

import androidx.fragment.app.viewModels
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentFavouritesBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavouritesFragment :
    Hilt_FavouritesFragment<FragmentFavouritesBinding>(R.layout.fragment_favourites) {

    /**
     * The favourites deeplink path doubles as this screen's name.
     */
    private val path: String = DeeplinkTypes.FAVOURITES_LIST.path

    override fun getScreenName(): String = path
    val viewModel by viewModels<FavouritesViewModel>()

    override fun setupViews() {
        launchCoroutineRepeatOnLifecycle {
            // The collector holds this fragment to reach its binding, view model and
            // analyticsSender. The binding is read with safe calls, so updates arriving while it is
            // null change nothing.
            viewModel.combinedFavAndPrivilegeFlow.collect(FavouriteStateCollector(this@FavouritesFragment))
        }
    }
}

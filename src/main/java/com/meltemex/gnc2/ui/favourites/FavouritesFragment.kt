package com.meltemex.gnc2.ui.favourites

import androidx.fragment.app.viewModels
import com.meltemex.gnc2.R
import com.meltemex.gnc2.base.BaseFragment
import com.meltemex.gnc2.databinding.FragmentFavouritesBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavouritesFragment :
    BaseFragment<FragmentFavouritesBinding>(R.layout.fragment_favourites) {

    /**
     * The favourites deeplink path doubles as this screen's name.
     */
    private val path: String = DeeplinkTypes.FAVOURITES_LIST.path

    override val screenName: String
        get() = path
    val viewModel by viewModels<FavouritesViewModel>()

    override fun observeData() {
        launchCoroutineRepeatOnLifecycle {
            // The collector holds this fragment to reach its binding, view model and
            // deeplinkSender. The binding is read with safe calls, so updates arriving while it is
            // null change nothing.
            viewModel.combinedFavAndPrivilege.collect(FavouriteStateCollector(this@FavouritesFragment))
        }
    }
}

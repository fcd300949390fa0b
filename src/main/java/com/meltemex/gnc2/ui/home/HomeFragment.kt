package com.meltemex.gnc2.ui.home

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentHomeBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.ui.crack.CrackViewModel
import com.meltemex.gnc2.ui.favourites.FavouritesViewModel
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.dto.privilegeList.CampaignDto
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The home feed: the home page sections, the highlights, the favourites heart and the crack egg.
 * A link stored while an earlier screen was up (MainViewModel.deeplinkRequest) is opened once home
 * shows; links that arrive while home is up are routed at once (isReady is false).
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>(R.layout.fragment_home) {

    /** Injected: builds the crack view model, which home asks for the egg's status only. */
    @Inject
    lateinit var crackViewModelFactory: CrackViewModel.CrackViewModelFactory

    val viewModel by viewModels<HomeViewModel>()
    private val favouritesViewModel by viewModels<FavouritesViewModel>()
    private val crackViewModel by viewModels<CrackViewModel> {
        CrackViewModel.provideFactory(crackViewModelFactory, false)
    }

    private val crackEligible = MutableStateFlow(false)
    private val crackStatus = MutableStateFlow<String?>(null)

    override val isReady: Boolean = false

    override fun getScreenName(): String = DeeplinkTypes.HOME.path

    override fun setupViews() {
        // After this screen's own transaction is done, so the link's screen comes on top of home.
        binding?.root?.post { openStoredDeeplink() }

        binding?.composeView?.bindCompose {
            val homePage by viewModel.homePageDataFlow.collectAsStateWithLifecycle()
            val highlights by viewModel.highlightDataFlow.collectAsStateWithLifecycle()
            val favourites by viewModel.favouriteCampaignsFlow.collectAsStateWithLifecycle()
            val eligible by crackEligible.collectAsStateWithLifecycle()
            val status by crackStatus.collectAsStateWithLifecycle()
            HomeScreen(
                view = binding?.root,
                layoutList = homePage,
                highlights = highlights?.items ?: emptyList(),
                homeViewModel = viewModel,
                mainViewModel = mainViewModel,
                unreadNotificationCount = null,
                crackEligible = eligible,
                crackStatus = status,
                analyticsSender = analyticsSender,
                isFavEmpty = favourites.isEmpty(),
            )
        }

        lifecycleScope.launch { viewModel.loadHighlightList() }

        launchCoroutineRepeatOnLifecycle {
            viewModel.homePageStateFlow.collect { state ->
                when (state) {
                    is ApiState.Loading -> binding?.composeLoader?.bindCompose(loadingDialogShownFirst)
                    is ApiState.Success -> {
                        binding?.composeLoader?.bindCompose(loadingDialogHiddenFirst)
                        viewModel.homePageData.value = state.body?.data
                    }
                    is ApiState.Error -> {
                        binding?.composeLoader?.bindCompose(loadingDialogHiddenSecond)
                        binding?.composePopup?.bindCompose {
                            ShowPopup(fragment = this@HomeFragment, popup = state.popup, isVisible = remember { mutableStateOf(true) })
                        }
                    }
                    else -> Log.d("HomeFragment", "homePageState: not requested")
                }
            }
        }
        launchCoroutineRepeatOnLifecycle {
            viewModel.highlightsStateFlow.collect { state ->
                if (state is ApiState.Success) viewModel.highlightData.value = state.body?.data
            }
        }
        // The heart is filled while any favourite is among the listed privileges.
        launchCoroutineRepeatOnLifecycle {
            favouritesViewModel.combinedFavAndPrivilegeFlow.collect { (favourites, privileges) ->
                if (favourites !is ApiState.Success || privileges !is ApiState.Success) return@collect
                val ids = favourites.body?.data?.privilegeFavouriteDataList?.map { it.favouriteUniqueId } ?: emptyList()
                val tuples = privileges.body?.data?.privilegeTuples ?: emptyList()
                viewModel.emitFilteredFavourites(ids.flatMap { id ->
                    tuples.flatMap { listOfNotNull(it.leftPrivilege, it.rightPrivilege) }
                        .filter { it.uniqueId == id }
                        .map { CampaignDto(it, null) }
                })
            }
        }
        launchCoroutineRepeatOnLifecycle {
            crackViewModel.crackStatusFlow.collect { state ->
                if (state is ApiState.Success) {
                    val data = state.body?.data
                    crackEligible.value = data?.crackEligible == true
                    crackStatus.value = data?.crackStatusList?.firstOrNull()?.crackType?.name
                }
            }
        }
        // An app link (https) that the base screen looked up comes back as the app's own link.
        launchCoroutineRepeatOnLifecycle {
            mainViewModel.deeplinkFlow.collect { state ->
                if (state is ApiState.Success) {
                    state.body?.data?.deepLink?.let { Router.handleDeeplink(this@HomeFragment, it.toRoute()) }
                }
            }
        }
    }

    /** Opens the link the activity kept while an earlier screen was shown, once. */
    private fun openStoredDeeplink() {
        val request = mainViewModel.deeplinkRequest ?: return
        mainViewModel.deeplinkRequest = null
        Router.handleDeeplink(this, request.uri.toRoute())
    }
}

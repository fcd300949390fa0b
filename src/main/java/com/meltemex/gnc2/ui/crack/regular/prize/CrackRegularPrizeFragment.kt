/*
 * Runs the crack-prize screen: a background first, then a loader, an error popup or a prize video
 * driven by the join flow of its own view model. When the video ends, the screen shows the prize
 * content and, for extra cracks, may ask the platform review flow. Each state change replaces the
 * compose content of a binding view rather than adding to it. The prize button and the error
 * popup's deeplink both end in one of three navigations, and each of them trims the back stack to
 * the home fragment.
 */
package com.meltemex.gnc2.ui.crack.regular.prize

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.play.core.review.ReviewManagerFactory
import com.meltemex.gnc2.ChangeCrackDayDirections
import com.meltemex.gnc2.R
import com.meltemex.gnc2.base.BaseFragment
import com.meltemex.gnc2.CrackChangeDayDirections
import com.meltemex.gnc2.core.SwitchManager.Companion.RatingType
import com.meltemex.gnc2.databinding.FragmentCrackRegularPrizeBinding
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.IAction
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.ui.dialog.ShowLoader
import com.meltemex.gnc2.ui.crack.CrackBackground
import com.meltemex.gnc2.ui.crack.CrackViewModel
import com.meltemex.gnc2.ui.popup.Popup
import com.meltemex.gnc2.ui.video.VideoPlayer
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.crack.translateDaysInTurkishUppercase
import com.sysabex.data.network.dto.crack.CrackJoinCampaignDto
import com.sysabex.data.network.dto.crack.CrackType
import com.sysabex.data.network.dto.crack.CrackStatusDto
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CrackRegularPrizeFragment :
    BaseFragment<FragmentCrackRegularPrizeBinding>(R.layout.fragment_crack_regular_prize) {
    /**
     * Hilt fills this before the lazy crackViewModel below is first read, so the factory is ready
     * when that view model is built.
     */
    @Inject
    lateinit var serviceFactory: CrackViewModel.CrackViewModelFactory

    private val viewModel by viewModels<CrackRegularPrizeViewModel>()
    /**
     * Scoped to the activity, so flags written here, such as isDialogShown, are seen by other
     * screens in the same activity.
     */
    private val crackViewModel by activityViewModels<CrackViewModel> {
        CrackViewModel.provideFactory(serviceFactory, true)
    }
    private val args by navArgs<CrackRegularPrizeFragmentArgs>()

    val awardType: String = "award"

    override fun populateUI() {
        // Puts up the background before the join flow emits, so the screen is never blank while
        // loading.
        binding?.contentView?.composeInto {
            CrackBackground(requireView(), {})
        }

        collectJoinCrack()
    }

    private fun collectJoinCrack() {
        // Collection restarts each time the lifecycle re-enters its active state, so the latest
        // join state is drawn again after returning to the screen.
        launchCoroutineRepeatOnLifecycle {
            viewModel
                .joinFlow
                .collect {
                    when (it) {
                        is ApiState.Error -> {
                            // Clears any loader left by a Loading emission before the popup is
                            // drawn.
                            binding?.overlayView?.composeInto {
                                ShowLoader(false)
                            }

                            binding?.popupView?.composeInto {
                                // The popup's button URL is overwritten before rendering, so
                                // tapping it arrives in onDeeplinkAction as a navigate-page action
                                // and leads home.
                                val popup = it.popup
                                // Route the popup button to the navigate-page deeplink.
                                it.popup?.button?.url = "tcellgnc://navigatePage"

                                Popup(
                                    popupInfo = popup,
                                    isPopupVisible = mutableStateOf(true)
                                )
                            }
                        }
                        is ApiState.Loading -> {
                            binding?.overlayView?.composeInto {
                                ShowLoader(true)
                            }
                        }
                        is ApiState.Success -> {
                            // The event label comes from the navigation argument: crackExtra true
                            // gives "Extra", false gives "Regular".
                            analyticsSender.trackButtonClickEvent(
                                "buttonTitle" to if (args.crackExtra) "Extra" else "Regular"
                            )
                            binding?.overlayView?.composeInto {
                                ShowLoader(false)
                            }

                            // Resets the shared dialog flag on the activity-scoped view model once
                            // the join has succeeded.
                            crackViewModel.isDialogShown.value = false

                            binding?.contentView?.composeInto {
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .fillMaxHeight()
                                        .background(Color(0xFF0084E1L)),
                                    verticalArrangement = Arrangement.Bottom,
                                ) {
                                    item {
                                        // The trailing block runs when the video calls back, and
                                        // it swaps the whole content view for the rating check and
                                        // the prize content.
                                        VideoPlayer(R.raw.crack_prize) {
                                            binding?.contentView?.composeInto {
                                                ShowRateDialog()
                                                CrackRegularPrize(it)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        else -> Log.e("CrackRegularPrizeFragment", "collectJoinCrack: $it")
                    }
                }
        }
    }

    @Composable
    private fun CrackRegularPrize(uiState: ApiState.Success<BaseDto<CrackJoinCampaignDto>>) {
        val view = requireView()
        val campaignName = uiState.body?.data?.splintedCampaignName
        // Only the first status entry decides the button's target. An empty or missing list gives
        // null, which falls through to navigateToHome.
        val crackStatus = uiState.body?.data?.crackV2StatusResponseDto?.crackStatusList?.firstOrNull()?.crackType

        crackRegularPrizeContent(
            view = view,
            campaignName = campaignName,
            crackStatus = crackStatus,
            onButtonText = {
                when (crackStatus) {
                    CrackType.CHANGE_DAY -> {
                        // Passes the first and second crack days, each run through
                        // translateDaysInTurkishUppercase, as navigation arguments.
                        val changeCrackDay = ChangeCrackDayDirections(
                            uiState.body?.data?.crackV2StatusResponseDto?.firstCrackDay.translateDaysInTurkishUppercase(),
                            uiState.body?.data?.crackV2StatusResponseDto?.secondCrackDay.translateDaysInTurkishUppercase()
                        )

                        // Pops back to the home fragment but keeps it, so back from the change-day
                        // screen returns home.
                        this@CrackRegularPrizeFragment.view?.findNavController()?.navigate(
                            changeCrackDay,
                            NavOptions.Builder().setPopUpTo(R.id.homeFragment, false).build()
                        )
                    }
                    CrackType.EXTRA -> {
                        // Builds a status holding only the two crack days and passes its
                        // getTodayCrackDay result, along with true, to the next screen.
                        val extraCrackDay = CrackChangeDayDirections(
                            uiState.body?.data?.crackV2StatusResponseDto?.let { CrackStatusDto(firstCrackDay = it.firstCrackDay, secondCrackDay = it.secondCrackDay) }?.getTodayCrackDay(),
                            true
                        )

                        // Unlike the change-day branch, this pop is inclusive, so the home
                        // fragment is removed from the back stack as well.
                        this@CrackRegularPrizeFragment.view?.findNavController()?.navigate(
                            extraCrackDay,
                            NavOptions.Builder().setPopUpTo(R.id.homeFragment, true).build()
                        )
                    }
                    else -> navigateToHome()
                }
            }
        )
    }

    @Composable
    private fun ShowRateDialog() {
        // Regular cracks never reach the review flow; only the extra-crack path checks its switch.
        if (args.crackExtra) {
            val activity = requireActivity()
            val type = RatingType.CRACK_EXTRA
            // The review flow is only requested when rating is switched on for this type.
            val isRatingEnabled = when (type) {
                RatingType.PENNA -> switchManager.isAppRatingEnabledPenna()
                RatingType.GAMES -> switchManager.isAppRatingEnabledGames()
                RatingType.CRACK_EXTRA -> switchManager.isAppRatingEnabledExtraCrack()
                else -> true
            }
            // Keyed on Unit, the effect runs once when this composable enters the composition, not
            // on every recomposition.
            if (isRatingEnabled) LaunchedEffect(Unit) {
                val manager = ReviewManagerFactory.create(activity)
                val requestReviewFlow = manager.requestReviewFlow()
                requestReviewFlow
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            manager.launchReviewFlow(activity, task.result)
                        }
                    }
            }
        }
    }

    /**
     * Any navigate-page action, including the error popup's rewritten button, leads home. The
     * method returns false in every case, even after navigating.
     */
    override fun onDeeplinkAction(route: IAction): Boolean {
        if (route is Deeplink.NavigatePageAction) {
            navigateToHome()
        }
        return false
    }

    private fun navigateToHome() {
        // The pop to the home fragment is not inclusive, so the home fragment stays on the back
        // stack beneath the destination of action_homefragment.
        val directions = ActionOnlyNavDirections(R.id.action_homefragment)
        val options = NavOptions.Builder().setPopUpTo(R.id.homeFragment, false).build()
        view?.findNavController()?.navigate(directions, options)
    }
}

package com.meltemex.gnc2.ui.crack

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentCrackBinding
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.deeplink.IAction
import com.meltemex.gnc2.ui.components.CrackHeader
import com.meltemex.gnc2.ui.components.CrackPopup
import com.meltemex.gnc2.ui.crack.changeDay.CrackChangeDay
import com.meltemex.gnc2.ui.crack.changeDay.CrackChangeDayViewModel
import com.meltemex.gnc2.ui.crack.earlyBird.CrackEarlyBirdScreen
import com.meltemex.gnc2.ui.crack.earlyBird.CrackEarlyBirdViewModel
import com.meltemex.gnc2.ui.crack.paidOffer.CrackPaidOffer
import com.meltemex.gnc2.ui.crack.regular.home.CrackRegular
import com.meltemex.gnc2.ui.crack.regular.prize.CrackRegularPrize
import com.meltemex.gnc2.ui.crack.regular.prize.CrackRegularPrizeViewModel
import com.meltemex.gnc2.ui.crack.secondScreen.CrackSecondScreen
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.sysabex.data.network.dto.crack.CrackDayDto
import com.sysabex.data.network.dto.crack.CrackType
import com.meltemex.gnc2.ui.theme.AppColors
import javax.inject.Inject

class CrackFragment : Hilt_CrackFragment<FragmentCrackBinding>(R.layout.fragment_crack) {

    @Inject
    lateinit var serviceFactory: CrackViewModel.Factory

    /**
     * The view model comes from the injected assisted factory, so it must not be read before
     * injection; `viewModels` builds it lazily on first access, which here is in setupViews.
     */
    private val viewModel: CrackViewModel by viewModels(
        factoryProducer = {
            CrackViewModel.provideFactory(
                serviceFactory, true
            )
        })

    /**
     * These three view models are scoped to this fragment and are rebuilt when the fragment is.
     */
    private val changeDayViewModel: CrackChangeDayViewModel by viewModels()
    private val regularPrizeViewModel: CrackRegularPrizeViewModel by viewModels()
    private val earlyBirdViewModel: CrackEarlyBirdViewModel by viewModels()

    private val path = DeeplinkTypes.CRACK.path

    private val navigatePageUri = "tcellgnc://navigatePage"

    override fun getScreenName(): String = path

    override fun setupViews() {
        binding?.composeView?.bindCompose {
            CrackScreen(viewModel, changeDayViewModel, earlyBirdViewModel)
        }
        // Each collector gets its own launch because a flow collect suspends until the flow ends,
        // so a shared coroutine would never reach the later collectors.
        launchCoroutineRepeatOnLifecycle {
            collectCrackStatus()
        }
        launchCoroutineRepeatOnLifecycle {
            collectJoinCrack()
        }
        launchCoroutineRepeatOnLifecycle {
            collectBuyCrackPackage()
        }
        launchCoroutineRepeatOnLifecycle {
            collectChangeCrackDay()
        }
    }

    @Composable
    private fun CrackScreen(
        viewModel: CrackViewModel,
        changeDayViewModel: CrackChangeDayViewModel,
        earlyBirdViewModel: CrackEarlyBirdViewModel
    ) {

        // Only the state holder is remembered; reading its value below still subscribes, so the
        // screen recomposes when the items change.
        val crackItems = remember {
            viewModel.crackItems
        }
        val coinList = remember {
            mutableStateOf(true)
        }
        val crackPopup = remember {
            mutableStateOf(false)
        }

        val crackType = viewModel.crackTypeState

        // Keyed on the current type, so the effect restarts on each type change and any run still
        // in progress for the old type is cancelled.
        LaunchedEffect(crackType.value) {
            crackScreenEffect(earlyBirdViewModel, crackType)
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CrackHeader(onItemClickActions = {
                crackHeaderAction(crackItems, crackPopup)
            })
            // Only the first item is checked, so a paid offer later in the list does not set the
            // password here.
            val crackPassword = crackItems.value.firstOrNull()?.crackType == CrackType.PAID_OFFER
            val password = viewModel.crackPassword
            if (crackPassword){
                // `first()` cannot throw here because `firstOrNull()` above returned an item; a
                // null id stores an empty string.
                password.value = crackItems.value.first().paidCrackId.orEmpty()
            }

            crackItems.value.CrackFilter(coinList.value) {
                viewModel.selectCrackFilter(it)
            }

            when (crackType.value) {

                // Popping crackFragment inclusively removes this screen, so Back from the
                // assign-day screen skips it.
                CrackType.XMINUS1 -> {
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.crackFragment, true).build()
                    findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_crackAssignDayHomeFragment),
                        navOptions
                    )
                }

                CrackType.EXTRA, CrackType.REGULAR -> {
                    val extra = crackType.value == CrackType.EXTRA
                    if (crackType.value == CrackType.EXTRA) {
                        // The confetti goes into a separate compose view from the binding, outside
                        // this Column, and only for EXTRA.
                        binding?.composeConfetti?.bindCompose(confettiPopup)
                    }
                    CrackRegular(
                        buttonText = viewModel.crackMessage.value,
                        extra = extra,
                        onButtonClick = {
                            crackRegularAction(viewModel, extra, coinList, crackType)
                        }
                    )
                }

                CrackType.EXTRA_ALL -> {
                    LazyColumn(
                        modifier = Modifier
                            .background(
                                AppColors.PanelBackground,
                                RoundedCornerShape(32.dp, 32.dp, 0.dp, 0.dp)
                            )
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Bottom,
                    ) {
                        lazyPrizeList(viewModel, coinList, viewModel.showPaidOffer)
                    }
                }

                CrackType.REGULAR_ALL -> {
                    // REGULAR_ALL shows either the paid offer or the prize list, never both.
                    if (viewModel.showPaidOffer.value) {
                        CrackPaidOffer(
                            viewModel.crackOptions.value,
                            if (viewModel.isCrackVerified.value) viewModel.crackLink.value else viewModel.crackUrl.value,
                            onAction = { crackPaidOfferAction(password) },
                            crackAnalyticsSender = getAnalyticsSender(),
                            subTitle = viewModel.crackSubtitle.value
                        )

                    } else {
                        CrackRegularPrize(
                            viewModel.crackOptions.value,
                            getAnalyticsSender(),
                            viewModel.crackRegularPrizeLink,
                        )
                    }
                }

                CrackType.PAID_OFFER -> {
                    // Unlike the password check, this searches the whole list; with no match, the
                    // campaign name is empty.
                    val paidOfferItem = crackItems.value.firstOrNull { it.crackType == CrackType.PAID_OFFER }
                    CrackPaidOffer(
                        paidOfferItem?.splintedCampaignName.orEmpty(),
                        if (viewModel.isCrackVerified.value) viewModel.crackLink.value else viewModel.crackUrl.value,
                        onAction = { crackPaidOfferAction(password) },
                        crackAnalyticsSender = getAnalyticsSender(),
                        subTitle = viewModel.crackSubtitle.value
                    )
                }

                CrackType.EARLYBIRD_LOCKING -> {
                    CrackEarlyBirdScreen(
                        CrackDayDto(earlyBirdViewModel.firstInput.value, earlyBirdViewModel.secondInput.value),
                        viewModel.earlyBirdMessage.value
                    )
                }

                // These types draw their popup into the separate popup view, using the data read
                // at this composition.
                CrackType.EARLYBIRD_REDIRECT, CrackType.REFER_A_FRIEND, CrackType.BEYCELI -> {
                    val data = viewModel.crackPopup.value
                    binding?.composePopup?.bindCompose {
                        ShowRedirectPopup(data)
                    }
                }

                CrackType.ALL -> {
                    CrackSecondScreen(this@CrackFragment, viewModel)
                }

                CrackType.CHANGE_DAY -> {
                    // callback and value
                    CrackChangeDay({
                        crackChangeDayAction(changeDayViewModel)
                    }, changeDayViewModel)
                }

                else -> {
                    // Other types render only the header and filter.
                    Log.d("CrackFragment", "CrackScreen: else")
                }

            }
        }
        // Drawn after the Column so the popup sits above the screen content; crackHeaderAction
        // receives this flag.
        if (crackPopup.value) {
            val parent = requireView().findFragment<Fragment>()
            CrackPopup(parent, getAnalyticsSender())
        }

    }

    override fun onDeeplinkAction(route: IAction): Boolean {
        if(route is Deeplink.NavigatePageAction){
            // A navigate-page deeplink pops this screen first, but false is still returned, so the
            // route is never reported as consumed here.
            findNavController().popBackStack()
        }
        return false
    }

}

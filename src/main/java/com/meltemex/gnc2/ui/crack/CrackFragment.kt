/*
 * Hosts the crack screen as a Compose tree inside a view-binding fragment and switches its main
 * area on the crack type state held by CrackViewModel. setupViews binds the composable and starts
 * four collectors that each re-run with the lifecycle. CrackScreen reads shared state from the
 * main view model and two of the three sibling view models. Each branch either draws inline
 * content, navigates away, or binds extra content into the separate confetti or popup compose
 * views. Top-level lambdas at the end give fixed composable content for the loader and confetti.
 */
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
import com.meltemex.gnc2.ui.crack.earlyBird.CrackEarlyBird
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
import com.meltemex.gnc2.ui.dialog.ShowLoader

/**
 * Extends a generated base typed with the binding for fragment_crack; binding, bindCompose and
 * analyticsSender, used below but not declared here, are inherited from that base.
 */
class CrackFragment : Hilt_CrackFragment<FragmentCrackBinding>(R.layout.fragment_crack) {

    /**
     * Read inside the viewModel factoryProducer, so it must be injected before viewModel is first
     * accessed.
     */
    @Inject
    lateinit var crackViewModelFactory: CrackViewModel.CrackViewModelFactory

    /**
     * Created lazily on first access and scoped to this fragment; the factory wraps the injected
     * one with a fixed true argument.
     */
    val viewModel: CrackViewModel by viewModels(
        factoryProducer = {
            CrackViewModel.provideFactory(
                crackViewModelFactory, true
            )
        })

    /**
     * These use the default provider, so they share this fragment's scope and lifetime with
     * viewModel.
     */
    val changeDayViewModel: CrackChangeDayViewModel by viewModels()
    val regularPrizeViewModel: CrackRegularPrizeViewModel by viewModels()
    val earlyBirdViewModel: CrackEarlyBirdViewModel by viewModels()

    /**
     * Also returned as the screen name, so tracking and deeplink routing use the same string.
     */
    private val path = DeeplinkTypes.CRACK.path

    val navigatePageUri = "tcellgnc://navigatePage"

    override fun getScreenName(): String = path

    /**
     * Binding is nullable, so the composable is not bound if it is missing. Each collector gets
     * its own launch so one suspended collection cannot block another.
     */
    override fun setupViews() {
        binding?.composeView?.bindCompose {
            CrackScreen(viewModel, changeDayViewModel, earlyBirdViewModel)
        }
        launchCoroutineRepeatOnLifecycle {
            CrackStatusCollection(this@CrackFragment).run()
        }
        launchCoroutineRepeatOnLifecycle {
            collectJoinCrack()
        }
        launchCoroutineRepeatOnLifecycle {
            collectBuyCrackPackage()
        }
        launchCoroutineRepeatOnLifecycle {
            collectChangeCrackDay(this@CrackFragment)
        }
    }

    /**
     * Rebuilt on every recomposition; branch contents depend only on crackType.value, and side
     * effects are confined to LaunchedEffect blocks or bindCompose calls.
     */
    @Composable
    internal fun CrackScreen(
        viewModel: CrackViewModel,
        changeDayViewModel: CrackChangeDayViewModel,
        earlyBirdViewModel: CrackEarlyBirdViewModel
    ) {

        // remember keeps the first state reference across recompositions; changes to its value
        // still trigger recomposition.
        val crackItems = remember {
            viewModel.crackItems
        }
        // Starts true; passed to CrackFilter and handed to CrackFilterAction and VideoListBuilder,
        // which can change it.
        val coinList = remember {
            mutableStateOf(true)
        }
        // Set through the header action; while true, CrackPopup is composed after the column.
        val crackPopup = remember {
            mutableStateOf(false)
        }

        val crackType = viewModel.crackTypeState

        // Keyed on the current type, so the tracking effect is cancelled and restarted whenever
        // the type changes; it receives the State itself, not the value.
        LaunchedEffect(crackType.value) {
            CrackScreenTrackingEffect(this@CrackFragment, earlyBirdViewModel, crackType)(this)
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CrackHeader(onItemClickActions = {
                CrackPaidExitAction(this@CrackFragment, crackItems, crackPopup)()
            })
            // Only the first item is checked. When it is PAID_OFFER, its paidCrackId, or a blank
            // string if null, is written to crackPassword on every recomposition.
            val crackPassword = crackItems.value.firstOrNull()?.crackType == CrackType.PAID_OFFER
            val password = viewModel.crackPassword
            if (crackPassword){
                password.value = crackItems.value.first().paidCrackId.orEmpty()
            }

            CrackFilter(crackItems.value, coinList.value, SelectCrackItemAction(viewModel))

            when (crackType.value) {

                // LaunchedEffect(Unit) fires once on entering this branch; popping crackFragment
                // inclusively removes this screen from the back stack.
                CrackType.ASSIGN_DAY -> {
                    LaunchedEffect(Unit) {
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.crackFragment, true).build()
                        findNavController().navigate(
                            ActionOnlyNavDirections(R.id.action_crackAssignDayHomeFragment),
                            navOptions
                        )
                    }
                }

                // The confetti binding happens during composition, so it is repeated on each
                // recomposition while the type is EXTRA.
                CrackType.EXTRA, CrackType.REGULAR -> {
                    val extra = crackType.value == CrackType.EXTRA
                    if (crackType.value == CrackType.EXTRA) {
                        binding?.composeConfetti?.bindCompose(confettiPopup)
                    }
                    CrackRegular(
                        crackDay = viewModel.crackMessage.value,
                        crackExtra = extra,
                        toInfoScreen = CrackFilterAction(viewModel, extra, this@CrackFragment, coinList, crackType)
                    )
                }

                CrackType.PRIZE_VIDEO -> {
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
                        // The builder is invoked with the LazyColumn's list scope as receiver so
                        // it can add items directly.
                        VideoListBuilder(viewModel, coinList, viewModel.isDialogShown)(this)
                    }
                }

                CrackType.REGULAR_PRIZE -> {
                    // The dialog flag selects between the paid offer and the regular prize
                    // content. The verified flag picks crackLink over crackUrl.
                    if (viewModel.isDialogShown.value) {
                        CrackPaidOffer(
                            viewModel.crackOptions.value,
                            if (viewModel.isCrackVerified.value) viewModel.crackLink.value else viewModel.crackUrl.value,
                            onAction = BuyPackagePopupOpener(this@CrackFragment, password),
                            crackAnalyticsSender = analyticsSender,
                            subTitle = viewModel.crackSubtitle.value
                        )

                    } else {
                        CrackRegularPrize(
                            viewModel.crackOptions.value,
                            analyticsSender,
                            viewModel.crackRegularPrizeLink,
                        )
                    }
                }

                CrackType.PAID_OFFER -> {
                    // Searches the whole list, unlike the first-item check above. With no match,
                    // the campaign name passed is blank.
                    val paidOfferItem = crackItems.value.firstOrNull { it.crackType == CrackType.PAID_OFFER }
                    CrackPaidOffer(
                        paidOfferItem?.splintedCampaignName.orEmpty(),
                        if (viewModel.isCrackVerified.value) viewModel.crackLink.value else viewModel.crackUrl.value,
                        onAction = BuyPackagePopupOpener(this@CrackFragment, password),
                        crackAnalyticsSender = analyticsSender,
                        subTitle = viewModel.crackSubtitle.value
                    )
                }

                CrackType.EARLY_BIRD -> {
                    // requireView throws if the fragment has no view; composition runs inside that
                    // view, so it exists here.
                    CrackEarlyBird(
                        CrackDayDto(earlyBirdViewModel.firstInput.value, earlyBirdViewModel.secondInput.value),
                        viewModel.crackTitle.value,
                        requireView()
                    )
                }

                // These three types share one redirect popup bound into composePopup, outside this
                // Column. The popup data is read at this recomposition.
                CrackType.NON_SYSABEX, CrackType.INVALID_AGE, CrackType.CORPORATE -> {
                    val data = viewModel.crackPopup.value
                    binding?.composePopup?.bindCompose {
                        CrackFragmentRedirectPopupContent(this@CrackFragment, data)()
                    }
                }

                CrackType.SECOND_SCREEN -> {
                    CrackSecondScreen(this@CrackFragment, viewModel)
                }

                // The lambda opens the change-day popup; the view model supplies the displayed
                // values.
                CrackType.CHANGE_DAY -> {
                    // callback and value
                    CrackChangeDay({
                        ChangeDayPopupOpener(this@CrackFragment, changeDayViewModel)()
                    }, changeDayViewModel)
                }

                else -> {
                    // Any other type only logs, leaving just the header and filter on screen.
                    Log.d("CrackFragment", "CrackScreen: else")
                }

            }
        }
        if (crackPopup.value) {
            // Resolves the fragment that owns the root view, which is this fragment.
            val parent = requireView().findFragment<Fragment>()
            CrackPopup(parent, analyticsSender)
        }

    }

    /**
     * Pops the back stack for a navigate-page action, and returns false for every route, handled
     * or not.
     */
    override fun onDeeplinkAction(route: IAction): Boolean {
        if(route is Deeplink.NavigatePageAction){
            findNavController().popBackStack()
        }
        return false
    }

}

/**
 * Top-level lambdas keep the same instance across calls; each ShowLoader variant differs only in
 * its flag, false to hide and true to show.
 */
val loadingDialogHidden: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogShown: @Composable () -> Unit = { ShowLoader(true) }

val loadingDialogHidden2: @Composable () -> Unit = { ShowLoader(false) }

/**
 * Bound into the confetti compose view when the type is EXTRA.
 */
val confettiPopup: @Composable () -> Unit = { CrackPopConfetti() }

val loadingDialogHidden3: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogShown2: @Composable () -> Unit = { ShowLoader(true) }

val loadingDialogHidden4: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogHidden5: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogShown3: @Composable () -> Unit = { ShowLoader(true) }

val loadingDialogHidden6: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogHidden7: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogShown4: @Composable () -> Unit = { ShowLoader(true) }

/**
 * Same hide behaviour as the other false variants.
 */
val loadingDialogHidden8: @Composable () -> Unit = { ShowLoader(false) }

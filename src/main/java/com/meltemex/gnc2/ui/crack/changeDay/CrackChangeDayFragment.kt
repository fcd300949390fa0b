/*
 * Hosts a Compose screen for changing two days, then runs a change request only after the user
 * confirms it in a popup. populateUI draws the screen and seeds the screen-scoped view model with
 * the two days from the navigation arguments. It then starts collecting that view model's results.
 * Each result swaps the Compose content of the loader and popup views. A success also writes the
 * returned eligibility flag into the activity-scoped CrackViewModel, so other screens in the same
 * activity see it, and picks the next destination from the type of the first returned status.
 */
package com.meltemex.gnc2.ui.crack.changeDay

import android.util.Log
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meltemex.gnc2.CrackChangeDayDirections
import com.meltemex.gnc2.R
import com.meltemex.gnc2.base.BaseFragment
import com.meltemex.gnc2.databinding.FragmentCrackChangeDayBinding
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.ui.crack.CrackViewModel
import com.meltemex.gnc2.ui.popup.showPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.crack.CrackType
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import localization.StringResolver

/**
 * Hilt injects serviceFactory when the fragment attaches, before crackViewModel's lazy factory
 * lambda can first read it.
 */
@AndroidEntryPoint
class CrackChangeDayFragment :
    BaseFragment<FragmentCrackChangeDayBinding>(R.layout.fragment_crack_change_day) {

    override fun getScreenName() = "changeDay"

    /**
     * Read only inside crackViewModel's factory lambda, which runs on first access to that
     * property.
     */
    @Inject
    lateinit var serviceFactory: CrackViewModel.CrackViewModelFactory

    /**
     * Holds the two current days that populateUI copies into the view model.
     */
    val args: CrackChangeDayFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so its results flow and starting days are dropped together with the
     * fragment.
     */
    private val changeDayViewModel: CrackChangeDayViewModel by viewModels()
    /**
     * Shared by every fragment of the activity. The factory, and with it the true flag, is used
     * only if the activity has no instance yet; otherwise the existing instance is returned
     * unchanged.
     */
    private val crackViewModel: CrackViewModel by activityViewModels {
        CrackViewModel.provideFactory(serviceFactory, true)
    }

    override fun populateUI() {
        binding?.contentView?.let { contentView ->
            setComposeContent(contentView) {
                // The first lambda passed to CrackChangeDay replaces the popup view's content with
                // an info popup. The change request is sent only from that popup's button, so
                // nothing goes to the server until the user confirms.
                CrackChangeDay(
                    {
                        binding?.popupView?.let { popupView ->
                            setComposeContent(popupView) {
                                // A new mutableStateOf(true) is created on each call, so the popup
                                // opens every time this content is set, even if an earlier one was
                                // closed.
                                showPopup(
                                    dto = PopupDto(
                                        title = StringResolver.resolve("crack.change.popup.title"),
                                        desc = StringResolver.resolve("crack.change.popup.desc"),
                                        type = PopupType.INFO,
                                        buttonDto = ButtonDto(title = StringResolver.resolve("crack.change.popup.button.title")),
                                    ),
                                    onButtonClick = { changeDayViewModel.changeCrackDay() },
                                    showCloseButton = true,
                                    openDialog = mutableStateOf(true),
                                )
                            }
                        }
                    },
                    changeDayViewModel
                )
            }
        }
        // Seeds the view model with the days from the navigation arguments, which serve as the
        // starting left and right values.
        changeDayViewModel.initialLeftDay = args.firstCrackDay
        changeDayViewModel.initialRightDay = args.secondCrackDay
        // Results are collected for the whole visible life of the fragment, including any
        // emissions caused by the confirmation popup above.
        collectChangeCrackDay()
    }

    /**
     * Maps each ApiState from changeDayResults to UI. Every branch overwrites the Compose content
     * of loaderView or popupView instead of adding views, so the latest result always replaces the
     * previous loader or popup.
     */
    private fun collectChangeCrackDay() {
        launchCoroutineRepeatOnLifecycle {
            changeDayViewModel.changeDayResults.collect { result ->
                when (result) {
                    is ApiState.Error -> {
                        // On failure the loader is hidden before the popup is shown, so the error
                        // popup is not left under a spinner.
                        binding?.loaderView?.let {
                            setComposeContent(it) {
                                hiddenLoadingDialog()
                            }
                        }
                        binding?.popupView?.let {
                            // The error popup's content comes entirely from the popup carried by
                            // the result, not from local strings.
                            setComposeContent(it) {
                                showPopup(
                                    dto = result.popup,
                                    openDialog = mutableStateOf(true),
                                )
                            }
                        }
                    }
                    // Loading only turns the spinner on; Success and Error are the branches that
                    // turn it off.
                    ApiState.Loading -> {
                        binding?.loaderView?.let {
                            setComposeContent(it) {
                                shownLoadingDialog()
                            }
                        }
                    }
                    is ApiState.Success -> {
                        binding?.loaderView?.let {
                            setComposeContent(it) {
                                hiddenLoadingDialog()
                            }
                        }
                        // Falls back to false whenever the body, data, status object or flag is
                        // null. For example, an empty body marks the user as not eligible on the
                        // shared view model.
                        crackViewModel.crackEligible.value = result.body?.data?.crackV2StatusResponseDto?.crackEligible ?: false
                        binding?.popupView?.let {
                            setComposeContent(it) {
                                // Every typed success branch below shows this same popup; only the
                                // button's navigation differs.
                                val dto = PopupDto(
                                    title = StringResolver.resolve("crack.change.day.success.popup.title"),
                                    desc = StringResolver.resolve("crack.change.day.success.popup.desc"),
                                    type = PopupType.SUCCESS,
                                    buttonDto = ButtonDto(StringResolver.resolve("crack.change.day.success.popup.button"))
                                )
                                // Only the first status in the list decides the route. A null or
                                // empty list yields null and falls to the else branch.
                                when (result.body?.data?.crackV2StatusResponseDto?.crackStatusList?.firstOrNull()?.crackType) {
                                    // Opens the assign-day flow and pops this fragment
                                    // inclusively, so Back does not return to the change screen.
                                    CrackType.ASSIGN_DAY -> {
                                        showPopup(
                                            dto = dto,
                                            onButtonClick = {
                                                findNavController().navigate(
                                                    ActionOnlyNavDirections(R.id.action_crackAssignDayHomeFragment),
                                                    NavOptions.Builder()
                                                        .setPopUpTo(R.id.crackChangeDayFragment, true)
                                                        .build()
                                                )
                                            },
                                            openDialog = mutableStateOf(true),
                                        )
                                    }
                                    // Passes today's day from the response with isExtra false;
                                    // this fragment is removed from the back stack in the same
                                    // navigation.
                                    CrackType.REGULAR -> {
                                        showPopup(
                                            dto = dto,
                                            onButtonClick = {
                                                findNavController().navigate(
                                                    directions = CrackChangeDayDirections(todayCrackDay = result.body?.data?.getTodayCrackDay(),
                                                        isExtra = false),
                                                    navOptions = NavOptions.Builder()
                                                        .setPopUpTo(R.id.crackChangeDayFragment, true)
                                                        .build()
                                                )
                                            },
                                            openDialog = mutableStateOf(true),
                                        )
                                    }
                                    // Same destination as REGULAR but with isExtra true, so the
                                    // next screen is told this is the extra case.
                                    CrackType.EXTRA -> {
                                        showPopup(
                                            dto = dto,
                                            onButtonClick = {
                                                findNavController().navigate(
                                                    directions = CrackChangeDayDirections(
                                                        todayCrackDay = result.body?.data?.getTodayCrackDay(),
                                                        isExtra = true
                                                    ),
                                                    navOptions = NavOptions.Builder()
                                                        .setPopUpTo(R.id.crackChangeDayFragment, true)
                                                        .build()
                                                )
                                            },
                                            openDialog = mutableStateOf(true),
                                        )
                                    }
                                    else -> {
                                        // No popup for other states: go straight back to home
                                        LaunchedEffect(result) {
                                            // Keyed on result, so this navigation runs once per
                                            // success value rather than on every recomposition.
                                            // Popping up to homeFragment non-inclusively keeps the
                                            // home entry and clears everything above it.
                                            findNavController().navigate(
                                                ActionOnlyNavDirections(R.id.action_homefragment),
                                                NavOptions.Builder()
                                                    .setPopUpTo(R.id.homeFragment, false)
                                                    .build()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        // Any other ApiState value is only logged and leaves the loader and popup
                        // views as they were.
                        Log.d("CrackChangeDayFragment", "collectChangeCrackDay: else")
                    }
                }
            }
        }
    }

}

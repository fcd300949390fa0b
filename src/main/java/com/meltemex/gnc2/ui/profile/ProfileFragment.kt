/*
 * Shows the signed-in user's profile screen, with the profile photo, balance packages and an
 * amount line, and handles logout and phone-call deeplinks. setupViews starts four lifecycle-bound
 * collectors that turn the view model's ResponseState events into loading flags and data values on
 * that view model. The Compose content reads those values back as lifecycle-aware state, so each
 * network result reaches the UI through the view model. Logout runs in two steps: a confirmation
 * popup calls viewModel.logout, and collectLogout then restarts the app or shows the error popup.
 */
package com.meltemex.gnc2.ui.profile

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentProfileBinding
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.deeplink.IAction
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.extensions.restartApp
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.popup.PopupDto
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<FragmentProfileBinding>(R.layout.fragment_profile) {

    private val viewModel: ProfileViewModel by viewModels()
    /**
     * The profile-info deeplink path also serves as the analytics screen name returned by
     * getScreenName.
     */
    private val deeplinkPath = DeeplinkTypes.PROFILE_INFO.path

    override fun getScreenName() = deeplinkPath

    /**
     * The collectors start before the Compose content is bound, so events are already being turned
     * into state by the time the screen first reads it.
     */
    override fun setupViews() {

        collectBalanceInfo()

        collectInvoiceList()

        collectLogout()

        collectRemainingTL()

        binding?.composeView?.bindCompose {

            // Prepaid lines show the remaining TL, other lines the recent invoice amount
            val totalAmount = if (UserInfoHolder.userInfo?.isPrepaid == true) viewModel.progressState.collectAsStateWithLifecycle().value?.toString() else viewModel.invoiceListState.collectAsStateWithLifecycle().value?.getRecentAmount()

            // The loading flags are wrapped in a fresh mutableStateOf on each recomposition,
            // holding the value collected on that pass.
            ProfileScreen(
                fragment = this,
                profilePhotoUrl = UserInfoHolder.userInfo?.profileImageUrl,
                balancePackages = viewModel.balanceUnitsState.collectAsStateWithLifecycle().value ?: emptyList(),
                showLoadingStateAmount = mutableStateOf(viewModel.amountVisibleState.collectAsStateWithLifecycle().value),
                showLoadingStateBalance = mutableStateOf(viewModel.balanceVisibleState.collectAsStateWithLifecycle().value),
                amount = totalAmount,
                secondaryButtonClicked = {
                    val logoutDialogItem = PopupDto(
                        body = getStringSetting("exit.popup.desc"),
                        primaryButton = ButtonDto(title = getStringSetting("exit.popup.button"))
                    )

                    binding?.composePopup?.bindCompose {
                        // The popup is bound into composePopup, a separate view from the main
                        // screen, so the profile stays underneath it. Its primary action sends the
                        // logout analytics event before requesting logout; the outcome arrives
                        // later through collectLogout.
                        ShowPopup(
                            item = logoutDialogItem,
                            primaryAction = {
                                analyticsSender.trackLogoutEvent(UserInfoHolder.userInfo?.userId)
                                viewModel.logout()
                            },
                            canBeDismissedOnClickAction = true,
                            visible = mutableStateOf(true)
                        )
                    }
                }
            )
        }
    }

    /**
     * Returns true to mark the route as handled here; any other route is left to the base class.
     */
    override fun onDeeplinkAction(route: IAction): Boolean {

        if(route is Deeplink.CallAction) {
            // With a null phone number nothing is dialled, but the route is still reported as
            // handled.
            route.phoneNumber?.also{
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // A number such as 5551234 becomes the URI tel:5551234, which opens the
                    // dialler with the number filled in rather than placing the call.
                    intent.data = Uri.parse("tel:$it")
                    startActivity(intent)
                } catch (e: Exception) {
                    // If starting the dial activity fails, the error is only logged and the route
                    // still counts as handled.
                    Log.e("actionCall", e.message.toString())
                }
            }
            return true
        }

        return super.onDeeplinkAction(route)
    }

    /**
     * On success the tlAmount is written to viewModel.progress. The Compose content reads it
     * through progressState only for prepaid users.
     */
    private fun collectRemainingTL() {
        launchCoroutineRepeatOnLifecycle {
            viewModel.remainingTLState.collect {
                when (it) {
                    is ResponseState.Loading -> {
                        // The amount loader uses the same flag as collectInvoiceList, so it ends
                        // up showing whichever event arrived last from either flow.
                        viewModel.setAmountVisible(true)
                    }

                    is ResponseState.Success -> {
                        viewModel.setAmountVisible(false)
                        viewModel.progress.value = it.response?.tlAmount
                    }

                    is ResponseState.Error -> {
                        viewModel.setAmountVisible(false)
                    }

                    else -> {
                        Log.d("ProfileFragment", "collectRemainingTL: else")
                    }
                }
            }
        }
    }

    /**
     * The amount shown to non-prepaid users comes from this list through getRecentAmount. Its
     * loading flag is the same amount flag set by collectRemainingTL.
     */
    private fun collectInvoiceList() {
        launchCoroutineRepeatOnLifecycle {
            viewModel.invoiceEventsFlow.collect {
                when (it) {
                    is ResponseState.Loading -> viewModel.setAmountVisible(true)

                    is ResponseState.Success -> {
                        viewModel.setAmountVisible(false)
                        viewModel.invoiceList.value = it.response
                    }

                    is ResponseState.Error -> {
                        viewModel.setAmountVisible(false)
                    }

                    else -> {
                        Log.e("ProfileFragment", "collectInvoiceList: else")
                    }
                }
            }
        }
    }

    /**
     * Unlike the amount flows, this sets the balanceVisible value directly instead of going
     * through a setter.
     */
    private fun collectBalanceInfo() {
        launchCoroutineRepeatOnLifecycle {
            viewModel.balanceEventsFlow.collect {
                when (it) {
                    is ResponseState.Loading -> {
                        viewModel.balanceVisible.value = true
                    }

                    is ResponseState.Success -> {
                        viewModel.balanceVisible.value = false
                        // A null response or a null package list is shown as an empty list by the
                        // Compose content.
                        viewModel.balanceUnits.value = it.response?.allPackages
                    }

                    is ResponseState.Error -> {
                        viewModel.balanceVisible.value = false
                    }

                    else -> {
                        Log.d("ProfileFragment", "collectBalanceInfo: else")
                    }
                }
            }
        }
    }

    /**
     * A successful logout restarts the whole app through the context, so the fragment does not
     * clean up its own state here.
     */
    private fun collectLogout() {
        launchCoroutineRepeatOnLifecycle {
            viewModel.logoutEventsFlow.collect {
                when (it) {
                    is ResponseState.Success -> {
                        requireContext().restartApp(true)
                    }

                    is ResponseState.Error -> {
                        // The error popup replaces whatever is bound in composePopup, including
                        // the logout confirmation. It shows the popup carried by the error state.
                        binding?.composePopup?.bindCompose {
                            ShowPopup(
                                item = it.popup,
                                visible = mutableStateOf(true)
                            )
                        }
                    }

                    ResponseState.Loading -> {
                        Log.d("ProfileFragment", "collectLogout: Loading")
                    }

                    else -> {
                        Log.e("ProfileFragment", "collectLogout: else")
                    }
                }
            }
        }
    }
}

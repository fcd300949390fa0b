/*
 * Shows the referral screen in a Compose view driven by ReferralViewModel, and turns the result of
 * using a referral code into a loader and a popup. populateUI first copies the navigation argument
 * into the view model, then binds the screen, which draws nothing until an eligibility value
 * exists. Two collectors consume the eligibility and referral-code flows. A separate coroutine
 * maps each use-code ApiState onto the loader and popup compose views. The view model holds the
 * state shared by the screen, the collectors and this fragment.
 */
package com.meltemex.gnc2.ui.referral

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentReferralBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReferralFragment : Hilt_ReferralFragment<FragmentReferralBinding>(R.layout.fragment_referral) {
    val viewModel: ReferralViewModel by viewModels()
    /**
     * The screen name used by the base class is the REFERRAL deeplink path.
     */
    override fun getScreenName(): String = DeeplinkTypes.REFERRAL.path

    private val args by navArgs<ReferralFragmentArgs>()


    override fun populateUI() {
        // Seeds the view model's banner message from the navigation argument before the screen is
        // composed.
        viewModel.bannerMessage.value = args.type
        binding?.composeView?.bindCompose {
            val referralCode by viewModel.referralCodeFlow.collectAsStateWithLifecycle()
            val eligibleReferral by viewModel.eligibleReferralFlow.collectAsStateWithLifecycle()
            // A new MutableState is built on each recomposition from the current loading value, so
            // ReferralScreen gets a fresh holder whenever loadingFlow emits.
            val loading = mutableStateOf(viewModel.loadingFlow.collectAsStateWithLifecycle().value)
            val bannerMessage by viewModel.bannerMessageFlow.collectAsStateWithLifecycle()
            val pageTitle by viewModel.pageTitleFlow.collectAsStateWithLifecycle()
            // Until eligibility is known (non-null), the compose view stays empty.
            eligibleReferral?.let { eligible ->
                // Prefer the code from the view model, fall back to the one in the eligibility response
                ReferralScreen(
                    this@ReferralFragment,
                    viewModel,
                    referralCode ?: eligible.referralCodeDto?.code,
                    eligibleReferral,
                    bannerMessage,
                    loading,
                    pageTitle
                )
            }
        }
        // Both collectors run side by side as child coroutines, so a slow eligibility stream does
        // not hold up referral-code updates.
        launchCoroutineRepeatOnLifecycle {
            launch { collectReferralState() }
            launch { collectReferralCode() }
        }

        lifecycleScope.launch {
            // With CREATED, collection keeps running while the fragment is stopped, so a use-code
            // result that arrives in the background still updates the loader and popup.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.useCodeStateFlow.collect { state ->
                    when (state) {
                        is ApiState.Loading -> binding?.composeLoader?.bindCompose {
                            loadingDialogLambda8()
                        }

                        is ApiState.Success -> {
                            binding?.composeLoader?.bindCompose {
                                loadingDialogLambda7()
                            }
                            // The button title comes from the redeem content, and the call is
                            // null-safe, so a missing page, button or title sends null as the
                            // value.
                            analyticsSender.trackButtonClickEvent(
                                "buttonTitle" to viewModel.redeemDto.page1Content?.button?.buttonTitle
                            )
                            binding?.composePopup?.bindCompose {
                                // showDialog starts as true each time, so every Success opens the
                                // popup again.
                                ShowPopup(
                                    this@ReferralFragment,
                                    state.popup,
                                    showDialog = mutableStateOf(true)
                                )
                            }
                        }

                        is ApiState.Error -> {
                            binding?.composeLoader?.bindCompose {
                                loadingDialogLambda9()
                            }
                            binding?.composePopup?.bindCompose {
                                ShowPopup(
                                    this@ReferralFragment,
                                    state.popup,
                                    showDialog = mutableStateOf(true)
                                )
                            }
                        }

                        else -> {
                            // Every state other than Loading, Success and Error is only logged.
                            Log.d("ReferralFragment", "collectUseCode: ")
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects the referral state flow from the view model.
     * Updates the eligibility, the use-code countdown and the loader in the view model.
     */
    private suspend fun collectReferralState() {
        // Each eligibility emission goes to a collector object that holds a reference to this
        // fragment.
        viewModel.eligibleStateFlow.collect(ReferralStateCollector(this))
    }

    private suspend fun collectReferralCode() {
        // Referral-code emissions are handled the same way, by a separate collector bound to this
        // fragment.
        viewModel.referralCodeStateFlow.collect(ReferralCodeCollector(this))
    }

}

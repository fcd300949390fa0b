/*
 * Hosts the Pro screen and drives it from the view model's flows. Status, history, claim and
 * UI-state emissions each go to a collector object that receives this fragment, and a
 * navigate-back request pops the back stack after a short pause. The window background and status
 * bar are styled in onResume and restored in onStop, so the Pro styling applies only while the
 * screen is visible.
 */
package com.meltemex.gnc2.ui.pro

import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentProBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.ui.theme.AppColors
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader
import com.meltemex.gnc2.ui.pro.common.RewardSuccessBottomSheet

/**
 * ProFragment: screen of the Pro feature.
 * Hosts the Compose UI, observes the status, history and claim responses
 * and styles the window background and status bar.
 */
@AndroidEntryPoint
class ProFragment : Hilt_ProFragment<FragmentProBinding>(R.layout.fragment_pro) {

    /**
     * Scoped to this fragment by viewModels(), so the collectors and lifecycle callbacks below all
     * read the same instance.
     */
    val viewModel: ProViewModel by viewModels()
    override fun getScreenName(): String = DeeplinkTypes.PRO_SCREEN.path

    // Start collecting the view model's flows.
    override fun setupViews() {
        launchCoroutineRepeatOnLifecycle {
            // Each collector gets the fragment itself, so it can act on the screen directly.
            viewModel.extraStatusFlow.collect(ProStatusCollector(this@ProFragment))
        }

        launchCoroutineRepeatOnLifecycle {
            viewModel.historyResponseFlow.collect(HistoryResponseCollector(this@ProFragment))
        }

        launchCoroutineRepeatOnLifecycle {
            viewModel.claimResponseFlow.collect(ClaimResponseCollector(this@ProFragment))
        }

        // When navigating back is requested, wait briefly and pop the back stack.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigateBackFlow.collect { flag ->
                navigateBackAfterDelay(flag, viewModel)
            }
        }

        // Dynamically update the window background + status bar depending on the
        // currently active ProBackground variant emitted by the ViewModel.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow.collect(StatusBarConfigCollector(this@ProFragment))
        }
    }

    /**
     * Does nothing when flag is false. On true it waits 200 ms, pops the back stack, then sets
     * navigateBack back to false.
     */
    private suspend fun navigateBackAfterDelay(flag: Boolean, viewModel: ProViewModel) {
        if (flag) {
            delay(200L)
            findNavController().popBackStack()
            viewModel.navigateBack.value = false
        }
    }
    /**
     * Skips the restyling while busyFlow is true. Status bar colour 0 is fully transparent in
     * ARGB, so the gradient drawable shows behind it. If the context is null, the background is
     * set to null instead.
     */
    override fun onResume() {
        super.onResume()
        if (!viewModel.busyFlow.value) {
            requireActivity().window.apply {
                setBackgroundDrawable(this@ProFragment.context?.let {
                    ContextCompat.getDrawable(it, R.drawable.gradient_status_bar_background)
                })
                statusBarColor = 0
            }
        }
    }
    /**
     * Undoes onResume by clearing the background drawable and converting AppColors.statusBar from
     * a Compose Color to an ARGB int.
     */
    override fun onStop() {
        super.onStop()
        requireActivity().window.apply {
            setBackgroundDrawable(null)
            statusBarColor = AppColors.statusBar.toArgb()
        }
    }
}

/**
 * Each of these top-level composable lambdas calls ShowLoader, with true or false as its only
 * argument.
 */
private val hiddenLoadingDialogA = @Composable { ShowLoader(false) }

private val shownLoadingDialogA = @Composable { ShowLoader(true) }

private val hiddenLoadingDialogB = @Composable { ShowLoader(false) }

private val hiddenLoadingDialogC = @Composable { ShowLoader(false) }

private val shownLoadingDialogB = @Composable { ShowLoader(true) }

private val hiddenLoadingDialogD = @Composable { ShowLoader(false) }

private val hiddenLoadingDialogE = @Composable { ShowLoader(false) }

private val shownLoadingDialogC = @Composable { ShowLoader(true) }

private val hiddenLoadingDialogF = @Composable { ShowLoader(false) }

/**
 * Opts in because RewardSuccessBottomSheet is used under the experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
private val rewardSuccessBottomSheet = @Composable { RewardSuccessBottomSheet() }

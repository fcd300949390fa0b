/*
 * Shows the balance screen. It draws a placeholder, asks the view model for the balance info, then
 * collects the balance state and swaps the Compose content for each state that arrives. A success
 * clears the loader and draws the balance. An error clears the loader and opens a popup. While
 * loading, a spinner is shown.
 */
package com.meltemex.gnc2.ui.balance

import android.util.Log
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentBalanceBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.balance.BalanceDto
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BalanceFragment :
    Hilt_BalanceFragment<FragmentBalanceBinding>(R.layout.fragment_balance) {
    private val viewModel: BalanceViewModel by viewModels()

    private val screenName = DeeplinkTypes.BALANCE.path

    override fun getScreenName() = screenName

    override fun setupViews() {
        // The placeholder stays in the main compose view until a Success state replaces it with
        // the balance screen.
        binding?.composeView?.bindCompose {
            BalancePlaceHolder(requireView())
        }
        viewModel.getBalanceInfo()

        launchCoroutineRepeatOnLifecycle {
            viewModel.balance.collect { state: ResponseState<BalanceDto> ->
                when (state) {
                    is ResponseState.Success -> {
                        // Binding an empty block clears the spinner that the Loading branch put in
                        // the loader view.
                        binding?.composeLoader?.bindCompose { }
                        binding?.composeView?.bindCompose {
                            BalanceScreen(
                                requireView(),
                                state.response,
                                requireContext()
                            )
                        }
                    }

                    is ResponseState.Error -> {
                        binding?.composeLoader?.bindCompose { }
                        // A new popup state set to true is made for each Error, so each error
                        // emission shows its popup again.
                        binding?.composePopup?.bindCompose {
                            ShowPopup(
                                fragment = this@BalanceFragment,
                                popup = state.popup,
                                showPopup = mutableStateOf(true)
                            )
                        }
                    }

                    is ResponseState.Loading -> {
                        binding?.composeLoader?.bindCompose {
                            CircularProgressIndicator()
                        }
                    }

                    else -> {
                        // Any other state only logs, and the views stay as they are.
                        Log.d("BalanceFragment", "collectBalanceInfo: ")
                    }
                }
            }
        }
    }


}

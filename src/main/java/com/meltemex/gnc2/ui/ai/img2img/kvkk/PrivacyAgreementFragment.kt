/*
 * Shows agreement text for the template named by the navigation argument. It pushes Loading into
 * the view model's state, starts the fetch, and sends every published state to a StateCollector
 * that fills the Compose slots. The host window background is switched while this screen is
 * visible.
 */
package com.meltemex.gnc2.ui.ai.img2img.kvkk

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentAiKvkkBinding
import com.meltemex.gnc2.extensions.collectWhenStarted
import com.meltemex.gnc2.ui.ai.agreement.AiAgreementFragmentArgs
import com.sysabex.data.network.adapter.ApiState
import kotlinx.coroutines.launch

class PrivacyAgreementFragment :
    Hilt_PrivacyAgreementFragment<FragmentAiKvkkBinding>(R.layout.fragment_ai_kvkk) {

    private val viewModel by viewModels<PrivacyAgreementViewModel>()
    /**
     * Public because StateCollector reads agreementType to pick the page title and to pass it on
     * to the screen.
     */
    val navArgs by navArgs<AiAgreementFragmentArgs>()

    override fun populateUI() {

        val templateName = navArgs.agreementType
        // Loading is pushed before the request starts, so a finished result comes after it and is
        // never overwritten by it.
        viewModel.mutableAgreementState.tryEmit(ApiState.Loading)
        // The request runs in the view model's scope, not the fragment's, so it follows the view
        // model's lifetime.
        viewModel.viewModelScope.launch {
            viewModel.getAiAgreement(
                templateName
            )
        }

        collectWhenStarted {
            // A new StateCollector gets this fragment, which lets it reach binding and navArgs for
            // each state.
            viewModel.agreementState.collect(
                StateCollector(
                    fragment = this@PrivacyAgreementFragment
                )
            )
        }

        lifecycle.addObserver(object : DefaultLifecycleObserver {

            // Dark window background while this screen is resumed
            override fun onResume(owner: LifecycleOwner) {
                // A null activity, once detached, skips the change.
                activity?.let { hostActivity ->
                    hostActivity.window.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            hostActivity,
                            R.color.c_332F33
                        )
                    )
                }
            }

            // Back to the yellow window background once this screen stops
            override fun onStop(owner: LifecycleOwner) {
                activity?.let { hostActivity ->
                    hostActivity.window.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            hostActivity,
                            R.color.gnc_yellow
                        )
                    )
                }
            }
        })
    }
}

/*
 * Reacts to each agreement request state by swapping the fragment's Compose loader content and, on
 * a final state, reporting the outcome and leaving the screen. Success posts didAgree true under
 * requestAgreement and navigates up. Error posts didAgree false, shows the repeat loader and pops
 * the back stack. Loading shows the flagged loader.
 */
package com.meltemex.gnc2.ui.agreement

import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.sysabex.data.network.adapter.ApiState
import kotlinx.coroutines.flow.FlowCollector

internal class AgreementStateCollector(private val fragment: AgreementFragment) :
    FlowCollector<ApiState<Any?, Any?>?> {
    override suspend fun emit(value: ApiState<Any?, Any?>?) {
        when (value) {
            is ApiState.Success<*> -> {
                fragment.run {
                    // binding may be null once the view is gone; then the loader is not updated,
                    // but the result and navigation still happen.
                    binding?.composeLoader?.bindCompose(ComposableSingletons.loaderContent)
                    setFragmentResult(
                        "requestAgreement",
                        bundleOf("didAgree" to true)
                    )
                    findNavController().navigateUp()
                }
            }
            is ApiState.Error -> {
                fragment.run {
                    setFragmentResult(
                        "requestAgreement",
                        bundleOf("didAgree" to false)
                    )
                    binding?.composeLoader?.bindCompose(ComposableSingletons.loaderContentRepeat)
                    findNavController().popBackStack()
                }
            }
            is ApiState.Loading -> {
                fragment.run {
                    binding?.composeLoader?.bindCompose(ComposableSingletons.loaderContentWithFlag)
                }
            }
            else -> {
                Log.d("AgreementFragment", "collectAgreement: $value")
            }
        }
    }
}

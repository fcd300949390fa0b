/*
 * Applies the window background and status bar color chosen by each emitted ProBackground, using
 * the window of the activity that hosts ProFragment.
 */
package com.meltemex.gnc2.ui.pro

import androidx.core.content.ContextCompat
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.pro.common.ProBackground
import kotlinx.coroutines.flow.FlowCollector

internal class StatusBarConfigCollector(
    private val fragment: ProFragment
) : FlowCollector<ProBackground> {
    override suspend fun emit(value: ProBackground) {
        // requireActivity and requireContext throw if the fragment is not attached when a value
        // arrives.
        val window = fragment.requireActivity().window
        when(value){
            is ProBackground.Gradient -> {
                window.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.gradient_status_bar_background,
                    )
                )
                // Color 0 is fully transparent ARGB, so the gradient drawable behind the status
                // bar shows through.
                window.statusBarColor = 0
            }
            is ProBackground.Yellow -> {
                // Clearing the drawable removes any gradient set by an earlier Gradient value
                // before the solid color is applied.
                window.setBackgroundDrawable(null)
                window.statusBarColor =
                    ContextCompat.getColor(fragment.requireContext(), R.color.gnc_yellow)
            }
            is ProBackground.ProDarkBackground -> {
                window.setBackgroundDrawable(null)
                window.statusBarColor =
                    ContextCompat.getColor(fragment.requireContext(), R.color.c_ff302E33)
            }
        }
    }
}

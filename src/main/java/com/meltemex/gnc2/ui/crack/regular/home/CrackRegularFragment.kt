/*
 * Logs a screen event, then hosts the CrackRegular composable in the layout's ComposeView and
 * passes it the crackDay and crackExtra navigation arguments.
 */
package com.meltemex.gnc2.ui.crack.regular.home

import androidx.navigation.fragment.navArgs

import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentCrackRegularBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CrackRegularFragment : Hilt_CrackRegularFragment<FragmentCrackRegularBinding>(
    R.layout.fragment_crack_regular
) {

    private val navArgs by navArgs<CrackRegularFragmentArgs>()

    override fun populateUI() {
        // The screen name is extra when crackExtra is true and regular otherwise.
        analyticsSender.trackScreenEvent(
            screenName = if (navArgs.crackExtra) "extra" else "regular",
        )
        // If the binding or its composeView is null, nothing is rendered.
        binding?.composeView?.let { composeView ->
            composeView.bindCompose {
                CrackRegular(
                    crackDay = navArgs.crackDay,
                    crackExtra = navArgs.crackExtra,
                    toInfoScreen = {
                    }
                )
            }
        }
    }
}

/*
 * Renders the second screen from viewModel.secondScreenConfig inside CrackBackground. It uses the
 * fragment's root view for the background and the fragment itself for routing. The description is
 * always passed to CrackSecondScreenDescription, as empty text when it is missing. The button
 * appears only when the config has one.
 */
package com.meltemex.gnc2.ui.crack.secondScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.crack.CrackBackground
import com.meltemex.gnc2.ui.crack.CrackFragment
import com.meltemex.gnc2.ui.crack.CrackPrimaryButton
import com.meltemex.gnc2.ui.crack.CrackViewModel

/** The crack page's second screen (CMS crack.secondscreen.json): its description and button. */
@Composable
fun CrackSecondScreen(fragment: CrackFragment, viewModel: CrackViewModel) {
    val config = viewModel.secondScreenConfig
    // requireView throws if the fragment has no view, so this must only be composed while the
    // fragment's view exists.
    CrackBackground(fragment.requireView(), {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CrackSecondScreenDescription(Modifier, config.description.orEmpty(), fragment)
            // A missing title gives an empty label, and a missing URL hands the router a null
            // route.
            config.button?.let { button ->
                CrackPrimaryButton(
                    text = button.buttonTitle.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { Router.handleDeeplink(fragment, button.buttonUrl?.toRoute()) }
                )
            }
        }
    })
}

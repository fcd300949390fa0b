/*
 * A callback with no arguments that pops the fragment's current back-stack entry and then routes
 * the fragment to the AI onboarding deeplink.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router

class ProfileErrorOnboardingAction(private val fragment: PiksoGeneralFragment) : () -> Unit {
    override fun invoke() {
        // The pop runs before the router is called, so the onboarding deeplink is handled after
        // the current destination has left the back stack.
        fragment.findNavController().popBackStack()
        Router.handleDeeplink(
            fragment,
            Deeplink.AiOnboarding
        )
    }
}

/*
 * Treats a back press on the agreement screen as a refusal: it posts didAgree false under
 * requestAgreement, then navigates up.
 */
package com.meltemex.gnc2.ui.agreement

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

/**
 * Created enabled (true), so it intercepts back presses while it is registered.
 */
private class AgreementBackPressCallback(val hostFragment: AgreementFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        hostFragment.setFragmentResult(
            "requestAgreement",
            bundleOf("didAgree" to false)
        )
        hostFragment.findNavController().navigateUp()
    }
}

/*
 * Shows a warning bottom sheet for a suspended account. Fonts and corner radius are set in
 * onStart, and initUI adds nothing. Its one button opens the forgot-password sheet and then closes
 * this one.
 */
package com.galrator.ui.dialog

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import android.view.View
import androidx.fragment.app.viewModels
import com.galrator.base.BaseBottomSheetDialogFragment
import com.galrator.ui.login.LoginStepViewModel
import com.eltetra.databinding.BottomSheetSuspendedWarningBinding

class SuspendedBottomSheet : BaseBottomSheetDialogFragment<BottomSheetSuspendedWarningBinding, LoginStepViewModel>(
    BottomSheetSuspendedWarningBinding::inflate
) {

    override val viewModel: LoginStepViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        binding?.mainHeaderSuspendedWarningTv?.applyFontStyle(AppFont.MEDIUM_STYLE, 18f, 21f, null)
        binding?.descriptionSuspendedWarningTv?.applyFontStyle(AppFont.REGULAR_STYLE, 14f, 20f, null)
        bottomSheetBackgroundCornerRadius()
    }

    override fun initUI(view: View) {

    }

    override fun initListener() {
        binding?.renewPasswordBtnSuspendedWarning?.setDebouncedClickListener {
            // The forgot-password sheet is requested before dismiss(), while this fragment is
            // still added.
            newOnForgotPasswordBottomSheet()
            dismiss()
        }
    }

    companion object {
        /**
         * Builds the sheet with no arguments, so everything it shows comes from its layout.
         */
        fun newInstance() = SuspendedBottomSheet()
    }
}

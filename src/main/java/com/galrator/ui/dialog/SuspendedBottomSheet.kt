package com.galrator.ui.dialog

import android.view.View
import androidx.fragment.app.viewModels
import com.galrator.base.BaseBottomSheetDialogFragment
import com.galrator.ui.login.LoginStepViewModel
import com.galrator.utils.FontStyle
import com.galrator.utils.applyStyle
import com.galrator.utils.setClickListener
import com.eltetra.databinding.BottomSheetSuspendedWarningBinding

class SuspendedBottomSheet : BaseBottomSheetDialogFragment<BottomSheetSuspendedWarningBinding, LoginStepViewModel>(
    BottomSheetSuspendedWarningBinding::inflate
) {

    override val viewModel: LoginStepViewModel by viewModels()

    /**
     * Applied on every start, after super.onStart(), alongside the corner radius.
     */
    override fun onStart() {
        super.onStart()
        binding?.mainHeaderSuspendedWarningTv?.applyStyle(
            fontStyle = FontStyle.MEDIUM_STYLE, fontSize = 18f, lineHeight = 21f
        )
        binding?.descriptionSuspendedWarningTv?.applyStyle(
            fontStyle = FontStyle.REGULAR_STYLE, fontSize = 14f, lineHeight = 20f
        )
        bottomSheetBackgroundCornerRadius()
    }

    override fun initUI(view: View) {

    }

    override fun initListener() {
        binding?.continueButton?.setClickListener {
            // Called before dismiss(), so it runs while this sheet is still showing.
            newOnForgotPasswordBottomSheet()
            dismiss()
        }
    }

    companion object {
        /**
         * Takes no arguments, so the sheet needs no bundle state.
         */
        fun newInstance() = SuspendedBottomSheet()
    }
}

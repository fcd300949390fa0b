/*
 * Shows a bottom sheet telling the user where the password-reset link was sent, taking the masked
 * email from the app-wide ElteTraApp.preAccountResponse. initUI enables the button and fills the
 * title text once per view creation. onStart applies font styles and the corner radius each time
 * the sheet starts. The only button just dismisses the sheet.
 */
package com.galrator.ui.dialog

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import android.view.View
import androidx.fragment.app.viewModels
import com.galrator.ElteTraApp
import com.galrator.base.BaseBottomSheetDialogFragment
import com.galrator.ui.login.LoginStepViewModel
import com.eltetra.databinding.ForgotCheckPasswordBottomSheetBinding

class PasswordCheckBottomSheet: BaseBottomSheetDialogFragment<ForgotCheckPasswordBottomSheetBinding, LoginStepViewModel>(
    ForgotCheckPasswordBottomSheetBinding::inflate
) {

    override val viewModel: LoginStepViewModel by viewModels()

    override fun initListener() {
        binding?.primaryButton?.setDebouncedClickListener {
            dismiss()
        }
    }

    override fun initUI(view: View) {
        binding?.primaryButton?.isEnabled = true
        setSpannableDescription()
    }

    override fun onStart() {
        super.onStart()
        binding?.descriptionView?.applyFontStyle(AppFont.MEDIUM_STYLE, 18f, 21f, null)
        binding?.titleView?.applyFontStyle(AppFont.REGULAR_STYLE, 14f, 20f, null)
        bottomSheetBackgroundCornerRadius()
    }

    private fun setSpannableDescription(){
        // The message is read from the shared response when the view is built, so a response that
        // changes later is not reflected until the sheet is recreated.
        val preAccountResponse = ElteTraApp.preAccountResponse
        val mail = preAccountResponse?.maskedEmail
        // holder stays null unless both the response and its masked email exist, so the title is
        // then cleared rather than left showing layout text.
        var holder: String? = null

        if(preAccountResponse != null && mail != null){
            // The {mail} token is replaced with the masked address, for example "a***@x.com" gives
            // a sentence starting "a***@x.com ".
            holder = "{mail} \u015fifre yenileme ba\u011flant\u0131s\u0131 yollanm\u0131\u015ft\u0131r".replace("{mail}", mail)
        }
        binding?.titleView?.text = holder
    }

}

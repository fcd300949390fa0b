/*
 * Shows the user's masked email and sends a forgot-PIN request from a bottom sheet. On resume it
 * fetches pre-account data once, keeps the send button passive until that data arrives, then makes
 * it active. A click sends a ForgotPinRequest through the view model. Any response dismisses the
 * sheet, and response code "0" also calls newOnPasswordCheckBottomSheet.
 */
package com.galrator.ui.dialog

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import com.galrator.utils.createRequestHeader

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.galrator.base.BaseBottomSheetDialogFragment
import com.galrator.remote.model.ForgotPinRequest
import com.galrator.remote.model.ForgotPinResponse
import com.galrator.remote.model.PreAccountResponse
import com.galrator.ui.login.LoginStepViewModel
import com.eltetra.databinding.ForgotPasswordBottomSheetBinding
import android.view.View

internal class ForgotPasswordBottomSheet : BaseBottomSheetDialogFragment<ForgotPasswordBottomSheetBinding, LoginStepViewModel>(
    ForgotPasswordBottomSheetBinding::inflate)  {

    /**
     * Never reset, so getPreAccount runs at most once per fragment instance even though onResume
     * can run many times.
     */
    private var getAccountRequestFlag : Boolean = false
    override val viewModel: LoginStepViewModel by viewModels()

    private val forgotPinObserver = Observer<ForgotPinResponse?> { response ->
        onForgotPinResponse(response)
    }

    private val preAccountObserver = Observer<PreAccountResponse?> { response ->
        binding?.let { bindPreAccountResponse(it, response) }
    }

    override fun initUI(view: View) {
    }

    override fun initListener() {
        binding?.sendEmailBtnForgotPass?.let {
            it.setDebouncedClickListener {
                sendForgotPinRequest(this)}
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.let { mBinding ->
            mBinding.sendEmailBtnForgotPass.setButtonStatePassive(true)
            if (!getAccountRequestFlag) {
                // The lambda dismisses the sheet whenever getPreAccount invokes it.
                viewModel.getPreAccount {
                    dismiss()
                }
                getAccountRequestFlag = true
            }
            // Observers are re-registered on every resume; LiveData ignores a repeat registration
            // of the same observer with the same owner.
            observeGetAccountResponse()
            forgotPinObserve()
        }
    }

    private fun forgotPinObserve(){
        // The owner is the fragment itself, not viewLifecycleOwner, so this observer outlives view
        // recreation.
        viewModel.forgotResponse.observe(this, forgotPinObserver)
    }

    fun onForgotPinResponse(response: ForgotPinResponse?) {
        // Dismisses on every response, including null or error codes.
        dismiss()
        when (response?.responseHeader?.responseCode) {
            "0" -> {
                newOnPasswordCheckBottomSheet()
            }
        }
    }

    private fun observeGetAccountResponse() {
        binding?.let {
            viewModel.preAccountResponse.observe(viewLifecycleOwner, preAccountObserver)
        }
    }

    private fun bindPreAccountResponse(mBinding: ForgotPasswordBottomSheetBinding, response: PreAccountResponse?) {
        // A null response sets null text.
        mBinding.userEmailText.setText(response?.maskedEmail)
        mBinding.sendEmailBtnForgotPass.setButtonStateActive(true)
    }

    /**
     * initListener always passes this fragment as bottomSheet.
     */
    private fun sendForgotPinRequest(bottomSheet: ForgotPasswordBottomSheet) {
        val requestHeaders = createRequestHeader()

        val request = ForgotPinRequest(
            requestHeader = requestHeaders
        )
        bottomSheet.viewModel.forgotPinRequest(request)
    }

    override fun onStart() {
        super.onStart()
        binding?.apply {
            mainHeaderSuspendedWarningTv.applyFontStyle(AppFont.MEDIUM_STYLE, 18f, 21f, null)
            descriptionSuspendedWarningTv.applyFontStyle(AppFont.REGULAR_STYLE, 14f, 20f, null)
            userEmailText.applyFontStyle(AppFont.MEDIUM_STYLE, 14f, 20f, null)
        }
        // Fonts and corner radius are reapplied on every start.
        bottomSheetBackgroundCornerRadius()
    }
}

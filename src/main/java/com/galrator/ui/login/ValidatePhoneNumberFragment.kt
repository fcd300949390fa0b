/*
 * Runs the OTP entry step of login. On start it shows the pending OTP state from the pin
 * validation response held on ElteTraApp, falling back to the auth state response. Once the pin
 * field reports complete, it sends a validate request. The view model's validateOtp result is
 * routed by response code, and success code "0" is routed again by AuthState to navigation, a
 * bottom sheet, or a getAccount/getPreAccount call. lastAuthState links those two steps, so
 * account and pre-account responses act only while it still holds the state that asked for them. A
 * resent OTP stores its id in sendOtpId, which then takes priority for later submissions.
 */
package com.galrator.ui.login

import com.galrator.utils.design.DesignUtils

import com.galrator.extensions.nullToEmpty

import com.galrator.extensions.hideKeyboard

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import com.galrator.helper.BottomSheetCallbacks

import com.galrator.utils.ClientParamKey

import com.galrator.utils.ClientParamStore

import com.galrator.utils.DeviceInfoHelper

import com.galrator.SdkConstants

import com.galrator.utils.createRequestHeader

import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.galrator.ElteTraApp
import com.galrator.base.BaseFragment
import com.galrator.remote.model.AuthState
import com.galrator.remote.model.GetAccountResponse
import com.galrator.remote.model.PreAccountResponse
import com.galrator.remote.model.SendOtpRequest
import com.galrator.remote.model.SendOtpResponse
import com.galrator.remote.model.ValidateOtpRequest
import com.galrator.remote.model.ValidatePinResponse
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.ui.GalratorActivity
import com.eltetra.R
import com.eltetra.databinding.ValidatePhoneNumberBinding

/**
 * Passes itself as BottomSheetCallbacks to the user-error bottom sheets, but the callback
 * overrides at the end of the class have empty bodies, so those sheets trigger nothing here.
 */
class ValidatePhoneNumberFragment() : BaseFragment<ValidatePhoneNumberBinding, LoginStepViewModel>(ValidatePhoneNumberBinding::inflate), BottomSheetCallbacks {
    /**
     * Scoped to the activity, so other fragments hosted by the same activity share this
     * LoginStepViewModel instance and its LiveData.
     */
    override val viewModel by activityViewModels<LoginStepViewModel>()

    /**
     * Replaced by every SendOtpResponse. When non-empty it wins over the pin validation and auth
     * state ids on the next submission.
     */
    private var sendOtpId: String? = null
    /**
     * Holds the id chosen on the latest pin text change, whether or not the pin was complete.
     */
    private var sendOtpValidationId: String? = null
    /**
     * Copied once from ElteTraApp in setupObservers. It supplies both the fallback validationId
     * and the pinValidationId sent with each OTP check.
     */
    private var validatePinResponse: ValidatePinResponse? = null
    /**
     * Set only when validateOtp returns code "0". The account and pre-account handlers ignore
     * responses unless this matches their expected state.
     */
    private var lastAuthState: AuthState? = null

    companion object {
        /**
         * Shown on the pin layout when a resend fails, and also matched as a validate response
         * code.
         */
        private const val RETRY_SEND_OTP_CODE = "3027"
    }

    /**
     * setupObservers copies validatePinResponse before the text listener is attached, so the first
     * complete pin can already read its ids. The soft input mode is reverted in onDestroyView.
     */
    override fun initUI(view: View) {
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        setLayoutColors()
        setTextsFont()
        setupObservers()
        sendValidateOtpRequest()
        observeViewModel()
        backButtonHandle()

        // All three observers use viewLifecycleOwner, so they detach with the view and are added
        // again on the next initUI.
        observeGetAccount()
        observePreAccount()
        observeSendOtp()
    }

    override fun initListener() {
        binding?.apply {
            // The result of a resend reaches handleSendOtpResponse through observeSendOtp, not
            // this lambda.
            pinLayout.setOnResendClick {
                sendOtpRequest()
            }
        }
    }

    /**
     * Registered with this fragment as lifecycle owner, so the callback is removed when the
     * fragment is destroyed. Back pops this screen and then opens the main page instead of
     * returning to the previous login step.
     */
    private fun backButtonHandle() {
        (activity as GalratorActivity).onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                    findNavController().navigate(R.id.global_action_main_page)
                }
            }
        )
    }

    /**
     * Treats null, empty and the literal text "null" as missing. ("", "7") gives "7", ("null",
     * null) gives null, and ("42", "7") gives "42".
     */
    private fun nonNullStringValue(firstValue: String?, secondValue: String?): String? {
        if (firstValue == null || firstValue == "null" || firstValue.isEmpty()) return secondValue
        return firstValue
    }

    /**
     * Calls success only when both strings are non-empty. Otherwise the pin layout goes through
     * its "3031" error path and then has its error cleared, and success is skipped.
     */
    private fun retrySendOtpIfNeeded(
        expireDate: String?,
        responseTime: String?,
        success: () -> Unit
    ) {
        if (expireDate.isNullOrEmpty() || responseTime.isNullOrEmpty()) {
            binding?.let { binding ->
                binding.pinLayout.handleErrorCode("3031", "", -1)
                binding.pinLayout.clearError()
            }
        } else {
            success()
        }
    }

    /**
     * Each value is taken from the given response first and from ElteTraApp.checkAuthStateResponse
     * otherwise. The OTP state is shown only when a response code exists as well as both dates.
     */
    private fun sendOtpHandle(response: ValidatePinResponse?) {
        val finalSendOtpExpireDate =
            nonNullStringValue(response?.sendOtp?.expireDate, ElteTraApp.checkAuthStateResponse?.sendOtp?.expireDate)

        val finalResponseCode =
            nonNullStringValue(response?.responseHeader?.responseCode, ElteTraApp.checkAuthStateResponse?.responseHeader?.responseCode)

        val finalResponseTime =
            nonNullStringValue(response?.responseHeader?.responseDateTime, ElteTraApp.checkAuthStateResponse?.responseHeader?.responseDateTime)

        retrySendOtpIfNeeded(finalSendOtpExpireDate, finalResponseTime) {
            finalResponseCode?.let {
                binding?.pinLayout?.handleOtpResponse(
                    it,
                    finalSendOtpExpireDate,
                    finalResponseTime
                )
            }
        }

        // Runs whatever the outcome above, so the pin field is always enabled and focused on
        // entry.
        binding?.pinLayout?.apply {
            pinEditText.isEnabled = true
            pinEditText.requestFocus()
            clearError()
        }
    }

    private fun setupObservers() {
        // Read once. If ElteTraApp.validatePinResponse changes later, this fragment does not see
        // it. A null value still reaches sendOtpHandle so the auth state fallback can fill the
        // fields.
        validatePinResponse = ElteTraApp.validatePinResponse
        if (validatePinResponse == null) sendOtpHandle(null)
        else validatePinResponse?.let { sendOtpHandle(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the always-visible keyboard mode set in initUI, so screens shown after this one
        // do not inherit it.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    private fun showRetrySendOtpError() {
        binding?.pinLayout?.handleErrorCode(RETRY_SEND_OTP_CODE, "", 0)
    }

    /**
     * The listener fires on every pin change. The id is resolved each time, but a request is sent
     * only when isComplete is true.
     */
    private fun sendValidateOtpRequest() {
        binding?.let { binding ->
            binding.pinLayout.setOnTextChanged { isComplete ->
                // Prefer the id from the last resent OTP, otherwise fall back to the pin validation / auth state id
                val validationId = if (!sendOtpId.isNullOrEmpty()) {
                    sendOtpId
                } else {
                    nonNullStringValue(
                        validatePinResponse?.validationId,
                        ElteTraApp.checkAuthStateResponse?.validationId
                    )
                }
                sendOtpValidationId = validationId

                if (isComplete) {
                    // With no usable id from any source, no request is sent and the server error
                    // sheet is shown instead.
                    if (!validationId.isNullOrEmpty()) {
                        val holder by DeviceInfoHelper.deviceInfoFactory
                        val header = createRequestHeader()
                        // getPin is read here, before the field is cleared below, so the request
                        // carries the typed code.
                        val validateOtpRequest = ValidateOtpRequest(
                            header,
                            binding.pinLayout.getPin(),
                            sendOtpValidationId!!,
                            validatePinResponse?.pinValidationId,
                            false
                        )
                        // The outcome arrives later through validateOtpResponse. Meanwhile the
                        // field is emptied and reset so a new code can be typed.
                        viewModel.validateOtp(validateOtpRequest)
                        binding.pinLayout.clearError()
                        binding.pinLayout.apply {
                            pinEditText.clearFocus()
                            hideKeyboard(context, pinEditText)
                            pinEditText.setText("")
                        }
                        binding.pinLayout.reset()
                    } else {
                        hideKeyboardFrom(requireContext(), requireView())
                        goDashboardBottomSheet()
                    }
                }
            }
        }
    }

    private fun observeSendOtp() {
        viewModel.sendOtpResponse.observe(viewLifecycleOwner) {
            handleSendOtpResponse(it)
        }
    }

    /**
     * A null response is ignored. If the response has no otpValidationId, sendOtpId becomes null
     * and later submissions fall back to the pin validation id.
     */
    private fun handleSendOtpResponse(response: SendOtpResponse?) {
        response?.let {
            sendOtpId = it.otpValidationId

            binding?.pinLayout?.handleOtpResponse(
                it.responseHeader.responseCode.nullToEmpty(),
                it.expireDate,
                it.responseHeader.responseDateTime
            )
        }
    }

    /**
     * Only non-null responses are handled. Codes listed below get specific handling, and any other
     * code clears the pin error and hides loading.
     */
    private fun observeViewModel() {
        binding?.let { binding ->

            viewModel.validateOtpResponse.observe(viewLifecycleOwner) { response ->
                response?.let {
                    when (response.responseHeader.responseCode) {
                        "0" -> {
                            // Stored before routing, so the later getAccount or getPreAccount
                            // response can be matched against it.
                            lastAuthState = response.authState
                            validateOtpAuthStateHandle(response.authState)
                        }

                        "1002" -> {
                            binding.pinLayout.clearError()
                            // Unlike the codes below, this clears the inline pin error and passes
                            // false as the second argument.
                            newOnSpecificErrorHandler(
                                response.responseHeader.displayText,
                                false,
                                null
                            )
                        }

                        "1006", "1016", "1017" -> {
                            newOnSpecificErrorHandler(
                                response.responseHeader.displayText,
                                true,
                                null
                            )
                        }

                        "3024" -> {
                            // Same as the group above, but also passes the reclaimDate from
                            // sendOtp, which may be null.
                            newOnSpecificErrorHandler(
                                response.responseHeader.displayText,
                                true,
                                response.sendOtp?.reclaimDate
                            )
                        }

                        // Shown inline on the pin layout together with remainingTryCount, rather
                        // than in a sheet.
                        RETRY_SEND_OTP_CODE, "3031" -> {
                            binding.pinLayout.handleErrorCode(
                                response.responseHeader.responseCode.nullToEmpty(),
                                response.responseHeader.displayText,
                                response.remainingTryCount
                            )
                        }

                        "4107" -> isUserPasswordExpire()

                        else -> {
                            // Also reached when the response code is null, since no branch matches
                            // it.
                            binding.pinLayout.clearError()
                            hideLoading()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each handled state returns right after acting. A null or unlisted state shows the server
     * error. AUTHENTICATED and WAITING_REGISTRATION only start a request, and navigation follows
     * in the matching response handler.
     */
    private fun validateOtpAuthStateHandle(authState: AuthState?) {
        when (authState) {
            AuthState.WAITING_UPDATE_PIN_VALIDATION -> {
                isUserPasswordExpire()
                return
            }

            AuthState.WAITING_REGISTRATION -> {
                viewModel.getPreAccount()
                return
            }

            AuthState.WAITING_CREATE_MAIN_PASSWORD -> {
                findNavController().navigate(R.id.action_validatePhoneNumberFragment_to_createGalratorPasswordFragment)
                return
            }

            AuthState.WAITING_UPDATE_MAIN_PASSWORD -> {
                // Uses different title and description strings from isUserPasswordExpire, with the
                // same button and image.
                newOnUserErrorInfoBottomSheet(
                    UserErrorInfoModel(errorTitle = getString(R.string.galrator_pass_expire_text), errorDescription = getString(R.string.galrator_pass_expire_description_text), firstButtonText = getString(R.string.galrator_git), errorImage = R.drawable.ic_error_information),
                    this
                )
                return
            }

            AuthState.AUTHENTICATED -> {
                viewModel.getAccount()
                return
            }

            AuthState.WAITING_CREATE_SECURE_QUESTION -> {
                // Both security question states open the same destination. Only the localized text
                // keys differ.
                findNavController().navigate(
                    ValidatePhoneNumberFragmentDirections.actionValidatePhoneNumberFragmentToSecurityQuestionFragment(
                        title = ElteTraApp.getLocalizedText("must_create_secure_question_title"),
                        description = ElteTraApp.getLocalizedText("must_create_secure_question_subtext"),
                        buttonText = ElteTraApp.getLocalizedText("must_create_secure_question_button")
                    )
                )
                return
            }

            AuthState.WAITING_UPDATE_SECURE_QUESTION -> {
                findNavController().navigate(
                    ValidatePhoneNumberFragmentDirections.actionValidatePhoneNumberFragmentToSecurityQuestionFragment(
                        title = ElteTraApp.getLocalizedText("must_update_secure_question_title"),
                        description = ElteTraApp.getLocalizedText("must_update_secure_question_subtext"),
                        buttonText = ElteTraApp.getLocalizedText("must_update_secure_question_button")
                    )
                )
                return
            }

            else -> newOnServerError()
        }
    }

    private fun observeGetAccount() {
        viewModel.getAccountResponse.observe(viewLifecycleOwner) { response ->
            handleGetAccountResponse(response)
        }
    }


    private fun observePreAccount() {
        viewModel.preAccountResponse.observe(viewLifecycleOwner) { response ->
            handlePreAccountResponse(response)
        }
    }

    /**
     * Acts only while lastAuthState is AUTHENTICATED, and other states drop the response. The
     * account is stored on ElteTraApp before any navigation.
     */
    private fun handleGetAccountResponse(accountResponse: GetAccountResponse?) {
        accountResponse?.let { response ->
            when (lastAuthState) {
                AuthState.AUTHENTICATED -> {
                    ElteTraApp.getAccountResponse = response
                    response.doCardValidation.isDoCardValidation {
                        navigateToDetailPage()
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * Mirrors handleGetAccountResponse for WAITING_REGISTRATION, storing the pre-account before
     * navigating.
     */
    private fun handlePreAccountResponse(preAccountResponse: PreAccountResponse?) {
        preAccountResponse?.let { response ->
            when (lastAuthState) {
                AuthState.WAITING_REGISTRATION -> {
                    ElteTraApp.preAccountResponse = response
                    response.doCardValidation.isDoCardValidation {
                        navigateToCreatePassword()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Only true starts card validation, with navigation to card verification inside the getCard
     * callback. Both null and false run goPreviousAction.
     */
    private fun Boolean?.isDoCardValidation(goPreviousAction: () -> Unit) {
        if (this == true) {
            viewModel.isCardValidation(true)
            viewModel.getCard {
                findNavController().navigate(R.id.action_validatePhoneNumberFragment_to_cardVerificationFragment)
            }
        } else {
            goPreviousAction()
        }
    }

    private fun navigateToCreatePassword() {
        findNavController().navigate(R.id.action_validatePhoneNumberFragment_to_createPasswordFragment)
    }

    /**
     * Used when no validation id is available. It shows the server error, then resets the pin and
     * clears its error.
     */
    private fun goDashboardBottomSheet() {
        newOnServerError()
        binding?.pinLayout?.reset()
        binding?.pinLayout?.clearError()
    }

    /**
     * Each color is applied only when the template and that value exist. Otherwise the layout
     * keeps its own colors.
     */
    private fun setLayoutColors() {
        binding?.let { binding ->
            ElteTraApp.template?.textColor?.let { DesignUtils.applyColor(binding.phoneDescription, it) }
            ElteTraApp.template?.mainBackgroundColor?.let { DesignUtils.applyColor(binding.rootLayout, it) }
        }
    }

    /**
     * The prompt names a 6-digit code when the EXT_SDK_OTP_SIX_DIGIT client param is true, and a
     * 4-digit code otherwise.
     */
    private fun setTextsFont() {
        binding?.let { binding ->
            binding.phoneDescription.applyFontStyle(AppFont.MEDIUM_STYLE, 18f, 21f, null)
            binding.phoneDescription.text =
                if (ClientParamStore.getBoolean(ClientParamKey.EXT_SDK_OTP_SIX_DIGIT)) {
                    getString(R.string.telefonuna_gelen_6_haneli_kodu_girebilir_misin)
                } else {
                    getString(R.string.telefonuna_gelen_4_haneli_kodu_girebilir_misin)
                }
        }
    }

    private fun sendOtpRequest() {
        val pin by DeviceInfoHelper.deviceInfoFactory
        val header = createRequestHeader()

        // Strips only one leading zero, so "0123456" becomes "123456" and "00123" becomes "0123".
        var userPhone = SdkConstants.phoneNumber
        if (userPhone.startsWith("0"))
            userPhone = userPhone.substring(1)

        val sendOtpRequest = SendOtpRequest(
            requestHeader = header,
            msisdn = userPhone
        )

        // A successful resend comes back through sendOtpResponse. The trailing lambda handed to
        // sendOtp shows the RETRY_SEND_OTP_CODE error on the pin layout.
        viewModel.sendOtp(sendOtpRequest) {
            showRetrySendOtpError()
        }
    }

    override fun onMernisErrorDismissDialog(displayText: String) {}
    override fun onMernisSuccessDismissDialog() {}
    override fun onDismissOnUserChoice() {}

    override fun onWifiBottomSheetCallback() {}
    override fun onUserErrorInfoRetryButtonCallBack() {}
    override fun onUserErrorInfoRetryButtonCallBackWithoutDismiss() {}

    override fun onSecondButtonClick() {}
    fun onDismissKycDialogFragment() {}

    override fun onPaymentBottomSheetButtonCallback(buttonId: Int) {}

    /**
     * Reached both for response code "4107" and for the WAITING_UPDATE_PIN_VALIDATION auth state.
     */
    private fun isUserPasswordExpire() {
        newOnUserErrorInfoBottomSheet(
            UserErrorInfoModel(errorTitle = getString(R.string.sifrenizin_suresi_dolmus), errorDescription = getString(R.string.pass_expire_description_text), firstButtonText = getString(R.string.galrator_git), errorImage = R.drawable.ic_error_information),
            this
        )
    }

    /**
     * The flag is set on ElteTraApp before navigating to the detail page.
     */
    private fun navigateToDetailPage() {
        ElteTraApp.showDetailPage = true
        findNavController()
            .navigate(R.id.action_validatePhoneNumberFragment_to_detailPageFragment)
    }
}

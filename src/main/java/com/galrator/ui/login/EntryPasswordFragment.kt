package com.galrator.ui.login

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.AppFont

import android.graphics.Color
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.galrator.ElteTraApp
import com.galrator.base.BaseFragment
import com.galrator.helper.BottomSheetCallbacks
import com.galrator.remote.model.AuthState
import com.galrator.remote.model.ValidatePinRequest
import com.galrator.remote.model.ValidatePinResponse
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.utils.create
import com.galrator.utils.design.DesignTheme
import com.galrator.utils.design.applyColor
import com.eltetra.R
import com.eltetra.databinding.FragmentEntryPasswordBinding
import kotlinx.coroutines.launch

class EntryPasswordFragment :
    BaseFragment<FragmentEntryPasswordBinding, LoginStepViewModel>(FragmentEntryPasswordBinding::inflate),
    BottomSheetCallbacks {

    /**
     * Scoped to the activity, so this state is shared with the other login steps in it and
     * outlives this fragment's view.
     */
    override val viewModel: LoginStepViewModel by activityViewModels()

    /**
     * Stays 6 until the pre-account response arrives and setupUI recomputes it, so the length
     * checks use 6 until then.
     */
    private var passwordLength = 6

    override fun initUI(view: View) {
        setupFontAndColorDesign()
        // Requested before the observer is attached; LiveData still hands the latest value to the
        // new observer, so the order is harmless.
        viewModel.getPreAccount()
        hideKeyboardFrom(requireContext(), requireView())
        observeValidatePin()
        backButtonHandle()
        observePreAccountResponse()
    }

    private fun backButtonHandle() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController = findNavController()
                navController.navigate(
                    resId = R.id.global_action_main_page,
                    args = null,
                    navOptions = NavOptions.Builder().setPopUpTo(
                        navController.graph.startDestinationId,
                        true
                    ).build()
                )
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    private fun observePreAccountResponse() {
        viewModel.preAccountResponse
            .observe(viewLifecycleOwner) { preAccountResponse ->
                ElteTraApp.preAccountResponse = preAccountResponse
                setupUI()
            }
    }

    override fun initListener() {
        binding?.let { ff ->
            ff.btnNext.setDebouncedClickListener {
                if (characterCount()) {
                    validatePinRequest()
                }
            }
            ff.retryCodeSend.setDebouncedClickListener { showForgotPinEmailDialog() }
            ff.container.setDebouncedClickListener { /* intentionally empty */ }
        }
    }

    /**
     * Required by BottomSheetCallbacks; this screen takes no action on these sheet events.
     */
    override fun onPaymentBottomSheetButtonCallback(buttonIndex: Int) {
    }

    override fun onDismissOnUserChoice() {
    }

    fun onDismissKycDialogFragment() {
    }

    override fun onUserErrorInfoRetryButtonCallBack() {
    }

    override fun onUserErrorInfoRetryButtonCallBackWithoutDismiss() {
    }

    override fun onMernisSuccessDismissDialog() {
    }

    override fun onMernisErrorDismissDialog(displayText: String) {
    }

    override fun onWifiBottomSheetCallback() {
    }

    override fun onSecondButtonClick() {
    }

    private fun calculateResponseAuthState(validatePinResponse: ValidatePinResponse) {
        // A response whose authState is handled here leaves isAuthStateHandled true, and
        // calculateResponseCode then ignores its response code.
        isAuthStateHandled = when (validatePinResponse.authState) {
            AuthState.WAITING_UPDATE_PIN_VALIDATION -> {
                isUserPasswordExpire()
                true
            }
            AuthState.WAITING_OTP_VALIDATION -> {
                findNavController().navigate(R.id.action_entryPasswordFragment_to_validatePhoneNumberFragment)
                true
            }
            else -> {
                false
            }
        }
    }

    private fun observeValidatePin() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.validatePinResponse.observe(viewLifecycleOwner) { validatePinResponse ->
                validatePinResponse?.let {
                    // Order matters: calculateResponseAuthState sets isAuthStateHandled, and
                    // calculateResponseCode reads it, so the auth-state check must run first.
                    calculateResponseAuthState(it)
                    calculateResponseCode(it)
                }
            }
        }
    }

    /**
     * Starts null, and calculateResponseCode only acts on false, so no response code is handled
     * before an auth state has been checked.
     */
    private var isAuthStateHandled: Boolean? = null
    private fun calculateResponseCode(validatePinResponse: ValidatePinResponse) {
        if(isAuthStateHandled == false) {
            when (validatePinResponse.responseHeader?.responseCode) {
                "0" -> {
                    hideKeyboardFrom(requireContext(), requireView())
                    // On success, only a 4-digit PIN moves on to the create-password screen, which
                    // is passed the entered PIN text.
                    if (passwordLength == 4) {
                        viewModel.isPasswordUpdate(true)
                        val action = EntryPasswordFragmentDirections.actionEntryPasswordFragmentToCreatePasswordFragment(
                            binding?.pinEditText?.text.toString()
                        )
                        findNavController().navigate(action)
                    } else {
                        newOnServerError()
                    }
                }

                "3025" -> {
                    // The PIN is wiped and the underline reset before the suspend error is shown.
                    clearPinEditText()
                    newOnSuspendError()
                }

                "1011" -> {
                    userSimChange()
                }

                "1002" -> {
                    newOnSpecificErrorHandler(
                        errorMessage = validatePinResponse.responseHeader.displayText,
                        dismissListener = false,
                        expireReclaimDate = null
                    )
                }

                "1006" -> {
                    newOnSpecificErrorHandler(
                        errorMessage = validatePinResponse.responseHeader.displayText,
                        dismissListener = true,
                        expireReclaimDate = null
                    )
                }

                "5213" -> {
                    newOpenSimChangeBottomSheet(validatePinResponse.responseHeader.displayText, null)
                }

                "5214" -> {
                    newOpenWifiBottomSheet(onWifiBottomSheetCallback = null)
                }

                "3028" -> {
                    validatePinResponse.responseHeader.displayText?.let {
                        // Shown inline on the PIN field instead of in a sheet.
                        binding?.pinEditText?.setError(it)
                    }
                }

                "4107" -> {
                    isUserPasswordExpire()
                }

                else -> {
                    // With no displayText nothing is shown; sendOtp's reclaimDate is passed on
                    // when present.
                    validatePinResponse.responseHeader?.displayText?.let {
                        newOnSpecificErrorHandler(
                            errorMessage = it,
                            dismissListener = false,
                            expireReclaimDate = validatePinResponse.sendOtp?.reclaimDate
                        )
                    }
                }
            }
        }
    }

    private fun clearPinEditText() {
        binding?.let { ff ->
            ff.pinEditText.innerEditText.setText("")
            ff.pinEditText.innerEditText.clearFocus()
            ff.pinEditText.underline.setBackgroundResource(R.color.grey_800)
        }
    }

    private fun isUserPasswordExpire() {
        newOnUserErrorInfoBottomSheet(
            errorModel = UserErrorInfoModel(errorTitle = getString(R.string.sifrenizin_suresi_dolmus), errorDescription = getString(R.string.pass_expire_description_text), firstButtonText = getString(R.string.galrator_git), errorImage = R.drawable.ic_error_information, isDismissBottomSheet = true),
            userErrorInfoRetryButtonListener = this@EntryPasswordFragment
        )
    }

    private fun userSimChange() {
        findNavController().navigate(R.id.action_entryPasswordFragment_to_ivrSimChangeFragment)
    }

    private fun setupFontAndColorDesign() {
        binding?.let { ff ->

            ElteTraApp.template?.let {
                it.textColor?.let { applyColor(ff.createPasswordTitleTv, it) }
                applyColor(ff.retryCodeSend, it.alternativeSecondaryButtonColor)
                it.mainBackgroundColor?.let { applyColor(ff.container, it) }
            }

            // Runs after the template colours, so on the container the palette body colour is set
            // last.
            ff.container.setBackgroundColor(Color.parseColor(DesignTheme.Current.palette.bodyColor))

            AppFont.MEDIUM_STYLE.let {
                ff.createPasswordTitleTv.applyStyle(it, 18f, 21f, null)
                ff.retryCodeSend.applyStyle(it, 16f, 19f, null)
            }

        }
    }

    private fun setupUI() {
        binding?.let { ff ->
            passwordLength = if (ElteTraApp.preAccountResponse?.lastValidPinLength == 4) 4 else 6
            ff.pinEditText.setTitle("$passwordLength ${getText(R.string.enter_your_digit_pass)}")
            ff.createPasswordTitleTv.text = ("$passwordLength ${getString(R.string.haneli_sifreni_girip_galrator_i_kullanmaya_hemen_ba_layabilirsin)}")
            ff.retryCodeSend.text = getString(R.string.sifremi_unuttum)
            ff.pinEditText.setMaxlength(passwordLength)
            ff.pinEditText.setBorderEnabled(false)
        }
    }

    private fun validatePinRequest() {
        binding?.pinEditText?.text?.let {
            viewModel.validatePinRequest(ValidatePinRequest(create(), it))
        }
    }


    override fun onResume() {
        super.onResume()
        changeNextButtonStatus()
    }

    private fun changeNextButtonStatus() {
        binding?.let { ff ->
            ff.pinEditText.setOnTextChanged {

                // Compares against the current passwordLength, so a length change from setupUI is
                // respected on the next keystroke.
                if (ff.pinEditText.text.length == passwordLength) {
                    ff.btnNext.setButtonStateActive(true)
                    hideKeyboardFrom(requireContext(), requireView())
                } else {
                    ff.btnNext.setButtonStatePassive(true)
                }
            }
        }
    }

    /**
     * A null binding gives a null length, which counts as not complete, so no request is sent.
     */
    private fun characterCount() = binding?.pinEditText?.text.let { it?.length == passwordLength }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.pinEditText?.removeAllViews()
    }

    private fun showForgotPinEmailDialog() {
        newOnForgotPasswordBottomSheet()
    }
}

/*
 * Drives a PIN entry screen in the login flow. After the pre-account data arrives, `setupUI` picks
 * a 4- or 6-digit PIN length, which then sizes the field, gates the next button and guards
 * submission. On submit, the PIN goes to the activity-scoped `LoginStepViewModel`. Its
 * validate-PIN response passes through `calculateResponseAuthState` and then
 * `calculateResponseCode`, which share the `isAuthStateHandled` flag, so the auth-state check must
 * run first. Back press always leaves for the main page with the back stack cleared.
 */
package com.galrator.ui.login

import com.galrator.utils.applyFontStyle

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
import com.galrator.utils.createRequestHeader
import com.galrator.utils.design.DesignUtils
import com.eltetra.R
import com.eltetra.databinding.FragmentEntryPasswordBinding
import kotlinx.coroutines.launch

class EntryPasswordFragment :
    BaseFragment<FragmentEntryPasswordBinding, LoginStepViewModel>(FragmentEntryPasswordBinding::inflate),
    BottomSheetCallbacks {

    /**
     * Scoped to the activity, so this fragment shares login state with the other login steps.
     */
    override val viewModel: LoginStepViewModel by activityViewModels()

    /**
     * Stays 6 until `setupUI` runs; only a stored last PIN length of exactly 4 changes it.
     */
    private var passwordLength = 6

    override fun initUI(view: View) {
        setupFontAndColorDesign()
        // The request goes out before the observer below is attached; LiveData still hands the
        // latest value to an observer that attaches later.
        viewModel.getPreAccount()
        hideKeyboardFrom(requireContext(), requireView())
        observeValidatePin()
        backButtonHandle()
        observePreAccountResponse()
    }

    private fun backButtonHandle() {
        // Pops everything up to and including the graph's start destination, so Back cannot return
        // to any login step.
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
        // Tying the callback to `viewLifecycleOwner` removes it when the view is destroyed.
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
                // Submits only when the text length equals `passwordLength`; e.g. 5 characters
                // against 6 sends nothing.
                if (characterCount()) {
                    validatePinRequest()
                }
            }
            ff.retryCodeSend.setDebouncedClickListener { showForgotPinEmailDialog() }
            ff.container.setDebouncedClickListener { /* intentionally empty */ }
        }
    }

    /**
     * These interface callbacks do nothing here. Bottom sheets opened with this fragment as
     * listener, such as the expired-PIN sheet, trigger no follow-up action.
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
        // Records whether the auth state already decided the outcome, so `calculateResponseCode`
        // can skip response-code handling for those states.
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
            // The auth state is evaluated before the response code because the code branch reads
            // the flag that the auth-state step sets.
            viewModel.validatePinResponse.observe(viewLifecycleOwner) { validatePinResponse ->
                validatePinResponse?.let {
                    calculateResponseAuthState(it)
                    calculateResponseCode(it)
                }
            }
        }
    }

    /**
     * Stays null until the first response and is overwritten on every response; only `false` lets
     * code handling run.
     */
    private var isAuthStateHandled: Boolean? = null
    private fun calculateResponseCode(validatePinResponse: ValidatePinResponse) {
        if(isAuthStateHandled == false) {
            // A null header or code falls to the else branch, which shows nothing unless display
            // text exists.
            when (validatePinResponse.responseHeader?.responseCode) {
                "0" -> {
                    hideKeyboardFrom(requireContext(), requireView())
                    if (passwordLength == 4) {
                        viewModel.isPasswordUpdate(true)
                        // Passes the entered PIN on to the create-password screen as its argument.
                        val action = EntryPasswordFragmentDirections.actionEntryPasswordFragmentToCreatePasswordFragment(
                            binding?.createPassEt?.getText().toString()
                        )
                        findNavController().navigate(action)
                    } else {
                        newOnServerError()
                    }
                }

                "3025" -> {
                    // For code 3025, the PIN field is wiped before the suspend error appears.
                    clearPinEditText()
                    newOnSuspendError()
                }

                "1011" -> {
                    userSimChange()
                }

                "1002" -> {
                    // Codes 1002 and 1006 show the same server text and differ only in whether the
                    // dashboard opens afterwards.
                    newOnSpecificErrorHandler(
                        displayText = validatePinResponse.responseHeader.displayText,
                        shouldDashboardOpen = false,
                        reclaimDate = null
                    )
                }

                "1006" -> {
                    newOnSpecificErrorHandler(
                        displayText = validatePinResponse.responseHeader.displayText,
                        shouldDashboardOpen = true,
                        reclaimDate = null
                    )
                }

                "5213" -> {
                    newOpenSimChangeBottomSheet(validatePinResponse.responseHeader.displayText, null)
                }

                "5214" -> {
                    newOpenWifiBottomSheet(callback = null)
                }

                "3028" -> {
                    // Shows the server text inline on the PIN field; if there is no text, the
                    // field is left untouched.
                    validatePinResponse.responseHeader.displayText?.let {
                        binding?.createPassEt?.setError(it)
                    }
                }

                "4107" -> {
                    isUserPasswordExpire()
                }

                else -> {
                    // Any other code shows its display text, along with the OTP reclaim date when
                    // the response carries one.
                    validatePinResponse.responseHeader?.displayText?.let {
                        newOnSpecificErrorHandler(
                            displayText = it,
                            shouldDashboardOpen = false,
                            reclaimDate = validatePinResponse.sendOtp?.reclaimDate
                        )
                    }
                }
            }
        }
    }

    private fun clearPinEditText() {
        binding?.let { ff ->
            ff.createPassEt.getEditext().setText("")
            ff.createPassEt.getEditext().clearFocus()
            ff.createPassEt.updateUnderline(false)
        }
    }

    private fun isUserPasswordExpire() {
        newOnUserErrorInfoBottomSheet(
            userErrorInfoModel = UserErrorInfoModel(errorTitle = getString(R.string.sifrenizin_suresi_dolmus), errorDescription = getString(R.string.pass_expire_description_text), firstButtonText = getString(R.string.galrator_git), errorImage = R.drawable.ic_error_information, isDismissBottomSheet = true),
            callBackListener = this@EntryPasswordFragment
        )
    }

    private fun userSimChange() {
        findNavController().navigate(R.id.action_entryPasswordFragment_to_ivrSimChangeFragment)
    }

    private fun setupFontAndColorDesign() {
        binding?.let { ff ->

            ElteTraApp.template?.let {
                // The text and background colors are applied only when the template defines them;
                // the secondary button color is passed through as is.
                it.textColor?.let { DesignUtils.applyColor(ff.createPasswordTitleTv, it) }
                DesignUtils.applyColor(ff.retryCodeSend, it.alternativeSecondaryButtonColor)
                it.mainBackgroundColor?.let { DesignUtils.applyColor(ff.container, it) }
            }

            AppFont.MEDIUM_STYLE.let {
                ff.createPasswordTitleTv.applyFontStyle(it, 18f, 21f, null)
                ff.retryCodeSend.applyFontStyle(it, 16f, 19f, null)
            }

        }
    }

    private fun setupUI() {
        binding?.let { ff ->
            passwordLength = if (ElteTraApp.preAccountResponse?.lastValidPinLength == 4) 4 else 6
            ff.createPassEt.setHint("$passwordLength ${getText(R.string.enter_your_digit_pass)}")
            ff.createPasswordTitleTv.text = ("$passwordLength ${getString(R.string.haneli_sifreni_girip_galrator_i_kullanmaya_hemen_ba_layabilirsin)}")
            ff.retryCodeSend.text = getString(R.string.sifremi_unuttum)
            // Caps input at the chosen length, so the equality checks elsewhere mean "field full".
            ff.createPassEt.setMaxlength(passwordLength)
        }
    }

    private fun validatePinRequest() {
        binding?.createPassEt?.getText()?.let {
            // Sends the raw field text with a fresh request header; nothing is sent when the
            // binding is gone.
            viewModel.validatePinRequest(ValidatePinRequest(createRequestHeader(), it))
        }
    }


    override fun onResume() {
        super.onResume()
        // The text watcher is installed on every resume, not once in `initUI`.
        changeNextButtonStatus()
    }

    private fun changeNextButtonStatus() {
        binding?.let { ff ->
            ff.createPassEt.setOnTextChanged {

                // When the PIN reaches full length, the button becomes active and the keyboard
                // closes; any shorter or longer text makes it passive.
                if (ff.createPassEt.getText().length == passwordLength) {
                    ff.btnNext.setButtonStateActive(true)
                    hideKeyboardFrom(requireContext(), requireView())
                } else {
                    ff.btnNext.setButtonStatePassive(true)
                }
            }
        }
    }

    /**
     * Returns false when the binding is null, because a null length never equals `passwordLength`.
     */
    private fun characterCount() = binding?.createPassEt?.getText().let { it?.length == passwordLength }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.createPassEt?.removeAllViews()
    }

    private fun showForgotPinEmailDialog() {
        newOnForgotPasswordBottomSheet()
    }
}

/*
 * Runs the step where the user creates a six-digit password, then either changes an existing PIN
 * or passes the password on to registration. initUI hides the keyboard, applies colors and fonts,
 * and starts the primary button passive. It also adds text listeners to both inputs. Each change
 * to the first input updates two checklist icons and the isValidPassword flow, then restarts a
 * coroutine that enables the button only when both entries pass and match. The view model is
 * shared across the activity, so its card-validation and password-update flags steer onResume, the
 * back callback and nextPage.
 */
package com.galrator.ui.login

import com.galrator.extensions.hasNoSequence

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import com.galrator.utils.createRequestHeader

import android.graphics.Color
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galrator.ElteTraApp
import com.galrator.base.BaseFragment
import com.galrator.remote.model.ChangePinRequest
import com.galrator.ui.GalratorActivity
import com.galrator.utils.design.DesignUtils
import com.eltetra.R
import com.eltetra.databinding.CreatePasswordBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CreatePasswordFragment :
    BaseFragment<CreatePasswordBinding, LoginStepViewModel>(CreatePasswordBinding::inflate) {
    /**
     * Scoped to the activity, so flags such as isCardValidationVerify that other fragments set are
     * still there when this screen reads them.
     */
    override val viewModel: LoginStepViewModel by activityViewModels()
    /**
     * oldUserPass is read only in the password-update branch of nextPage.
     */
    private val navArgs: CreatePasswordFragmentArgs by navArgs()
    override fun initUI(view: View) {
        hideKeyboardFrom(requireContext(), requireView())
        this.setupFontAndColorDesign()
        binding?.run {
            showThisPage()
            primaryButton.setButtonStatePassive(true)
            checkPasswordValidityChecklist()
            repeatPasswordValid()
        }
        backButtonHandle()
        changePinResponse()
    }

    /**
     * The fragment is the lifecycle owner here, so the callback stops receiving back presses once
     * the fragment is destroyed.
     */
    private fun backButtonHandle() {
        (activity as GalratorActivity).onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // After card verification, back goes to the card verification screen.
                    // Otherwise this screen is popped and the main page opens.
                    if (viewModel.isCardValidationVerify) {
                        findNavController().navigate(R.id.action_createPasswordFragment_to_cardVerificationFragment)
                    } else {
                        findNavController().popBackStack()
                        findNavController().navigate(R.id.global_action_main_page)
                    }

                }
            },
        )
    }


    private fun changePinResponse() {
        // Navigates on any non-null changePinResponse value without looking at what it contains.
        // Observing through viewLifecycleOwner stops updates once the view is destroyed.
        lifecycleScope.launch {
            val result = this@CreatePasswordFragment.viewModel.changePinResponse
            result.observe(viewLifecycleOwner) {
                if (it != null) {
                    findNavController().navigate(R.id.action_createPasswordFragment_to_detailPageFragment)
                }
            }
        }
    }

    override fun initListener() {
        binding?.run {
            primaryButton.setDebouncedClickListener {
                nextPage()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.passwordInput?.removeAllViews()
        binding?.confirmPasswordInput?.removeAllViews()
    }

    /**
     * Runs on every resume, including a return from card verification. It can redirect before the
     * user types anything.
     */
    override fun onResume() {
        super.onResume()
        showThisPage()
        if (this.viewModel.isCardValidation() && !this.viewModel.isCardValidationVerify)
            findNavController().navigate(R.id.action_createPasswordFragment_to_cardVerificationFragment)

        // With registration completed and neither card validation nor password update active, this
        // screen is skipped and the entry-password screen opens instead.
        if (ElteTraApp.registerCompleted && !viewModel.isCardValidation() && !viewModel.isPasswordUpdate()) {
            findNavController().navigate(R.id.action_createPasswordFragment_to_entryPasswordFragment)
        }
    }

    private fun checkPasswordValidityChecklist() {
        // Each keystroke in the first field checks both rules, so the icons follow the text live.
        binding?.passwordInput?.setOnTextChanged { inputText ->
            checklistPasswordUI(
                viewModel.isValidLengthAndNumeric(inputText),
                inputText.hasNoSequence(),
            )
            // Must run after checklistPasswordUI. For empty text it replaces the error icons just
            // set with neutral ones, so a cleared field shows no failures.
            defaultChecklistPasswordUI(inputText)
        }
    }

    private fun checklistPasswordUI(validLengthAndNumeric: Boolean, noSequentialOrRepeating: Boolean) {
        binding?.run {
            if (validLengthAndNumeric) {
                imageView.setBackgroundResource(R.drawable.ic_success_checklist_password)
            } else {
                imageView.setBackgroundResource(R.drawable.ic_error_checklist_password)
            }
            if (noSequentialOrRepeating) {
                iconImage.setBackgroundResource(R.drawable.ic_success_checklist_password)
            } else {
                iconImage.setBackgroundResource(R.drawable.ic_error_checklist_password)
            }
        }
        // True only when both rules pass. userIsValidPassword then reads this value to decide the
        // button state.
        isValidPassword.value = (validLengthAndNumeric && noSequentialOrRepeating)
        userIsValidPassword()
    }

    private fun defaultChecklistPasswordUI(inputText: String) {
        if (inputText.isEmpty()) {
            binding?.run {
                imageView.setBackgroundResource(R.drawable.ic_default_checklist_password)
                iconImage.setBackgroundResource(R.drawable.ic_default_checklist_password)
            }
        }
    }

    private fun nextPage() {
        val password = binding?.passwordInput?.getText().toString()
        if (this.viewModel.isPasswordUpdate()) {
            // Sends the old password from the navigation arguments together with the new one.
            // Navigation then waits for the changePinResponse observer.
            this.viewModel.changePin(
                ChangePinRequest(
                    createRequestHeader(),
                    navArgs.oldUserPass,
                    password,
                ),
            )
        } else {
            // In the registration path the new password travels on as a navigation argument.
            findNavController().navigate(
                CreatePasswordFragmentDirections.actionCreatePasswordFragmentToCreateEmailAndConditionFragment(password),
            )
        }
    }

    private fun repeatPasswordValid() {
        // A change to the confirm field does not recompute isValidPassword. It re-runs the match
        // check against the last validity value.
        binding?.confirmPasswordInput?.setOnTextChanged {
            userIsValidPassword()
        }
    }

    private fun setupFontAndColorDesign() {
        binding?.run {
            val template = ElteTraApp.template
            if (template != null) {
                template.mainBackgroundColor?.let { color ->
                    DesignUtils.applyColor(rootLayout, color)
                }
                template.textColor?.let { color ->
                    DesignUtils.applyColor(subtitleView, color)
                }
                // Inside apply, this is the info color string. Color.parseColor throws
                // IllegalArgumentException if the string cannot be parsed. The information icon is
                // tinted with the same color.
                template.infoTextColor.apply {
                    DesignUtils.applyColor(hintView, this)
                    DesignUtils.applyColor(titleView, this)
                    infoBlock.infoText.setTextColor(
                        Color.parseColor(this),
                    )
                    val icon =
                        ElteTraApp.appContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_information) }
                    DrawableCompat.setTint(
                        icon!!,
                        Color.parseColor(
                            template.infoTextColor,
                        ),
                    )
                    infoBlock.infoImage.setImageDrawable(icon)
                }
            }
            passwordInput.setHint(getString(R.string.create_pass_text_hint))
            confirmPasswordInput.setHint(getString(R.string.valid_pass_text_hint))
            infoBlock.infoText.text =
                getText(R.string.entry_pass_info_text)
            subtitleView.applyFontStyle(AppFont.MEDIUM_STYLE, 18f, 21f, null)
            hintView.applyFontStyle(AppFont.REGULAR_STYLE, 12f, 18f, null)
            titleView.applyFontStyle(AppFont.REGULAR_STYLE, 12f, 18f, null)
            infoBlock.infoText.applyFontStyle(AppFont.REGULAR_STYLE, 12f, 18f, null)
            subtitleView.text =
                getString(R.string._6_haneli_sifreni_girip_galrator_i_kullanmaya_hemen_ba_layabilirsin)
        }
    }

    private fun showThisPage() {
        // Clears focus from both inputs on init and on every resume.
        binding?.passwordInput?.setHasFocus(false)
        binding?.confirmPasswordInput?.setHasFocus(false)
    }

    /**
     * A StateFlow does not re-emit a value equal to its current one. That is why
     * userIsValidPassword restarts its collector instead of relying on new emissions: a new
     * collector receives the current value at once.
     */
    private val isValidPassword =
        MutableStateFlow(false)

    private var validityJob: Job? = null

    // The button becomes active only when the password is valid and both six-digit entries match
    private fun userIsValidPassword() {
        // Cancelling the previous job leaves only one collector running, so older jobs cannot
        // overwrite the button state.
        validityJob?.cancel()
        validityJob = lifecycleScope.launch {
            isValidPassword.collectLatest { isValidDate ->
                binding?.run {
                    if (isValidDate) {
                        // When the first entry is valid but the confirm field is not yet six
                        // characters long, focus moves to the confirm field.
                        if (confirmPasswordInput.getText().length != 6) {
                            confirmPasswordInput.getEditext().requestFocus()
                        }
                        // Example: password 482915 with confirm 482919 shows the mismatch error
                        // and keeps the button passive. Changing the confirm to 482915 clears the
                        // error, activates the button and hides the keyboard.
                        if (confirmPasswordInput.getText().length == 6 && passwordInput.getText().length == 6) {
                            if (passwordInput.getText() != confirmPasswordInput.getText()) {
                                confirmPasswordInput.setError(getString((R.string.pass_match_fail_text)))
                                primaryButton.setButtonStatePassive(true)
                            } else {
                                confirmPasswordInput.clearError()
                                primaryButton.setButtonStateActive(true)
                                hideKeyboardFrom(requireContext(), requireView())
                            }
                        } else {
                            primaryButton.setButtonStatePassive(true)
                        }
                    } else {
                        // An invalid first entry shows the format error only once six characters
                        // are typed. A shorter entry just keeps the button passive.
                        if (passwordInput.getText().length == 6) {
                            passwordInput.setError(getString(R.string.pass_format_fail_text))
                        }
                        primaryButton.setButtonStatePassive(true)
                    }
                }
            }
        }
    }
}

/*
 * Runs a screen where the user creates a password and types it again. Each keystroke in the first
 * field runs three view-model checks, shows each result as a checklist icon and writes their
 * combined result into the isValidPassword state flow. A collector that is restarted after every
 * keystroke in either field reads that flow and turns the create button on only when the password
 * is valid, both fields hold six characters and the two match. Tapping the button sends a
 * CreateMainPasswordRequest that carries a validation id stored on ElteTraApp. The response
 * observer then navigates according to the returned auth state. initUI wires these steps, and back
 * press leaves for the main page.
 */
package com.galrator.ui.login

import com.galrator.utils.design.DesignUtils

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import com.galrator.utils.createRequestHeader

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galrator.ElteTraApp
import com.galrator.base.BaseFragment
import com.galrator.remote.model.AuthState
import com.galrator.remote.model.createMainPassword.CreateMainPasswordRequest
import com.galrator.ui.GalratorActivity
import com.eltetra.R
import com.eltetra.databinding.FragmentCreateGalratorPasswordBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import android.view.View

/**
 * The view model comes from activityViewModels, so it is shared with the hosting activity and
 * outlives this fragment's view.
 */
class CreateGalratorPasswordFragment : BaseFragment<FragmentCreateGalratorPasswordBinding, LoginStepViewModel>(FragmentCreateGalratorPasswordBinding::inflate) {

    /**
     * Starts as false, so the button stays passive until the checklist first runs; only
     * checklistPasswordUI writes it.
     */
    private val isValidPassword: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Holds the single live collector of isValidPassword, so userIsValidPassword can cancel it
     * before starting a new one.
     */
    private var validPasswordJob: Job? = null
    override val viewModel: LoginStepViewModel by activityViewModels()

    /**
     * The callback is registered with the fragment as lifecycle owner, so it is removed when the
     * fragment is destroyed.
     */
    private fun backButtonHandle() {
        (activity as GalratorActivity).onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // This screen is popped first, so the main page is not stacked on top of it.
                    findNavController().popBackStack()
                    findNavController().navigate(R.id.global_action_main_page)
                }
            })
    }

    private fun checkPasswordValidityChecklist() {
        // Only the first field triggers the three rule checks; the repeat field only triggers the
        // match logic in repeatPasswordValid.
        binding?.galratorPasswordEditText?.setOnTextChanged { password ->
            val isLengthValid = viewModel.isValidLengthAndNumeric(password)
            val hasNoSequentialOrRepeatingDigits =
                viewModel.hasNoSequentialOrRepeatingDigits(password)
            val doesNotStartWithNineteen = viewModel.doesNotStartWithNineteen(password)
            checklistPasswordUI(
                isLengthValid,
                hasNoSequentialOrRepeatingDigits,
                doesNotStartWithNineteen
            )
            // Must run after checklistPasswordUI: for an empty field it replaces the error icons
            // just set with neutral ones.
            defaultChecklistPasswordUI(password)
        }
    }

    private fun checklistPasswordUI(
        isLengthValid: Boolean,
        hasNoSequentialOrRepeatingDigits: Boolean,
        doesNotStartWithNineteen: Boolean
    ) {
        binding?.apply {
            if (isLengthValid) {
                maxLineWarningImage.setBackgroundResource(R.drawable.ic_success_checklist_password)
            } else {
                maxLineWarningImage.setBackgroundResource(R.drawable.ic_error_checklist_password)
            }
            if (hasNoSequentialOrRepeatingDigits) {
                consecutiveWarningImage.setBackgroundResource(R.drawable.ic_success_checklist_password)
            } else {
                consecutiveWarningImage.setBackgroundResource(R.drawable.ic_error_checklist_password)
            }

            if (doesNotStartWithNineteen) {
                leadingIcon.setBackgroundResource(R.drawable.ic_success_checklist_password)
            } else {
                leadingIcon.setBackgroundResource(R.drawable.ic_error_checklist_password)
            }
        }
        // All three rules must pass; a password that passes length and digit checks but fails
        // doesNotStartWithNineteen still yields false.
        isValidPassword.value =
            (isLengthValid && hasNoSequentialOrRepeatingDigits && doesNotStartWithNineteen)
        // Restarting the collector here makes the button state follow the new flag and the current
        // text of both fields at once.
        userIsValidPassword()
    }

    private fun defaultChecklistPasswordUI(password: String) {
        // binding may be null once the view is gone, so the icons are only reset while it exists.
        if (password.isEmpty() && binding != null) {
            binding!!.maxLineWarningImage.setBackgroundResource(R.drawable.ic_default_checklist_password)
            binding!!.consecutiveWarningImage.setBackgroundResource(R.drawable.ic_default_checklist_password)
            binding!!.leadingIcon.setBackgroundResource(R.drawable.ic_default_checklist_password)
        }
    }

    private fun observeCreateMainPassword() {
        lifecycleScope.launch {
            // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
            // and is added again by initUI on the next view.
            viewModel.createMainPasswordResponse.observe(viewLifecycleOwner) { response ->
                hideLoading()
                // A null response or any state other than the two secure-question states falls to
                // the else branch and opens the detail page.
                when (response?.authState) {
                    AuthState.WAITING_CREATE_SECURE_QUESTION -> {
                        // The create and update branches open the same destination and differ only
                        // in the three localized texts passed as arguments.
                        val action =
                            CreateGalratorPasswordFragmentDirections.actionCreateGalratorPasswordFragmentToToSecurityQuestionFragment(
                                ElteTraApp.getLocalizedText("must_create_secure_question_title"),
                                ElteTraApp.getLocalizedText("must_create_secure_question_subtext"),
                                ElteTraApp.getLocalizedText("must_create_secure_question_button")
                            )
                        findNavController().navigate(action)
                    }

                    AuthState.WAITING_UPDATE_SECURE_QUESTION -> {
                        val action =
                            CreateGalratorPasswordFragmentDirections.actionCreateGalratorPasswordFragmentToToSecurityQuestionFragment(
                                ElteTraApp.getLocalizedText("must_update_secure_question_title"),
                                ElteTraApp.getLocalizedText("must_update_secure_question_subtext"),
                                ElteTraApp.getLocalizedText("must_update_secure_question_button")
                            )
                        findNavController().navigate(action)
                    }

                    else -> {
                        findNavController().navigate(R.id.action_createGalratorPasswordFragment_to_detailPageFragment)
                    }
                }
            }
        }
    }

    private fun performCreateMainPassword(validationId: String) {
        // With an empty id nothing is sent and the button is left unchanged.
        if (validationId.isNotEmpty()) {
            viewModel.createMainPasswordRequest(
                CreateMainPasswordRequest(
                    validationId,
                    binding?.galratorPasswordEditText?.getText() ?: "",
                    binding?.repeatGalratorPasswordEditText?.getText() ?: "",
                    createRequestHeader()
                )
            )

            // The button goes passive right after sending, which blocks repeated taps while the
            // request is pending.
            binding?.createPasswordButton?.setButtonStatePassive(true)
        }
    }

    private fun repeatPasswordValid() {
        binding?.repeatGalratorPasswordEditText?.setOnTextChanged {
            userIsValidPassword()
        }
    }

    private fun requestCreateMainPassword() {
        binding?.createPasswordButton?.setOnClickListener {
            // validationId starts as an empty string and is only overwritten inside the two let
            // blocks below.
            var validationId: String? = ""

            // If both registerResponse and validateOtpResponse carry an id,
            // performCreateMainPassword runs twice, first with the registration id. If neither has
            // one, the tap does nothing.
            ElteTraApp.registerResponse?.validationId?.let { registerValidationId ->
                validationId = registerValidationId
                performCreateMainPassword(validationId ?: "")
            }

            ElteTraApp.validateOtpResponse?.validationId?.let { validateOtpValidationId ->
                validationId = validateOtpValidationId
                performCreateMainPassword(validationId ?: "")
            }
        }
    }

    /**
     * Template colors are applied only when ElteTraApp.template exists. Fonts, hints, the info
     * text and the passive button are always set.
     */
    private fun setupLayout() {
        binding?.apply {
            if (ElteTraApp.template != null) {
                ElteTraApp.template?.apply {
                    mainBackgroundColor?.let { color ->
                        DesignUtils.applyColor(
                            constraintLayout,
                            color
                        )
                    }
                    textColor?.let { color -> DesignUtils.applyColor(createPasswordTitleText, color) }
                    // Color.parseColor throws IllegalArgumentException on a malformed color
                    // string, so infoTextColor must be a parsable color.
                    DesignUtils.applyColor(
                        maxLineWarningText,
                        infoTextColor
                    )
                    DesignUtils.applyColor(
                        consecutiveWarningText,
                        infoTextColor
                    )
                    DesignUtils.applyColor(
                        helperText,
                        infoTextColor
                    )

                    infoBlock.infoText.setTextColor(
                        Color.parseColor(infoTextColor)
                    )

                    val drawable: Drawable? =
                        ElteTraApp.appContext?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.ic_information
                            )
                        }

                    // Requires ElteTraApp.appContext. Without it the drawable is null and
                    // the non-null assertion throws.
                    DrawableCompat.setTint(
                        drawable!!,
                        Color.parseColor(infoTextColor)
                    )
                    infoBlock.infoImage.setImageDrawable(drawable)

                }
            }

            // The title uses the medium style at the larger size. The helper and info texts all
            // share the regular style at the smaller size.
            createPasswordTitleText.applyFontStyle(AppFont.MEDIUM_STYLE, 18.0f, 21.0f, null)

            maxLineWarningText.applyFontStyle(AppFont.REGULAR_STYLE, 12.0f, 18.0f, null)
            consecutiveWarningText.applyFontStyle(AppFont.REGULAR_STYLE, 12.0f, 18.0f, null)
            helperText.applyFontStyle(AppFont.REGULAR_STYLE, 12.0f, 18.0f, null)

            infoBlock.infoText.applyFontStyle(AppFont.REGULAR_STYLE, 12.0f, 18.0f, null)

            galratorPasswordEditText.setHint(getString(R.string.galrator_pass_hint_text))
            repeatGalratorPasswordEditText.setHint(getString(R.string.repeat_pin_hint_text))
            infoBlock.infoText.text =
                getText(R.string.create_pass_warning_message)

            // The button starts passive and is only turned active by userIsValidPassword.
            createPasswordButton.setButtonStatePassive(true)

        }
    }

    private fun userIsValidPassword() {
        // Cancelling first keeps a single collector. Without it, each keystroke would add another
        // coroutine updating the same views.
        validPasswordJob?.cancel()
        validPasswordJob = viewLifecycleOwner.lifecycleScope.launch {
            // A StateFlow hands its current value to a new collector at once, so this block runs
            // immediately with the latest flag.
            isValidPassword.collectLatest {
                binding?.apply {
                    if (it) {
                        galratorPasswordEditText.clearError()
                        // Once the password is valid, focus moves to the repeat field as long as
                        // that field does not yet have six characters.
                        if (repeatGalratorPasswordEditText.getText().length != 6) repeatGalratorPasswordEditText.getEditext().requestFocus()
                        // Example: "482915" and "482915" turn the button active and hide the
                        // keyboard. "482915" and "482916" show the mismatch error. A
                        // four-character repeat leaves the button passive.
                        if (galratorPasswordEditText.getText().length == 6 && repeatGalratorPasswordEditText.getText().length == 6) {
                            if (galratorPasswordEditText.getText() == repeatGalratorPasswordEditText.getText()) {
                                repeatGalratorPasswordEditText.clearError()
                                createPasswordButton.setButtonStateActive(true)
                                hideKeyboardFrom(requireContext(), requireView())
                            } else {
                                repeatGalratorPasswordEditText.setError(getString(R.string.pass_match_fail_text))
                                createPasswordButton.setButtonStatePassive(true)
                            }
                        } else {
                            createPasswordButton.setButtonStatePassive(true)
                        }

                    } else {
                        // The format error appears only after six characters have been typed, so
                        // partly entered input is not flagged.
                        if (galratorPasswordEditText.getText().length == 6) {
                            galratorPasswordEditText.setError(getString(R.string.pass_format_fail_text))
                        }
                        createPasswordButton.setButtonStatePassive(true)
                    }
                }
            }
        }
    }

    override fun initUI(view: View) {
        // Layout is set up before the listeners are attached, so the button starts passive before
        // any text event can change it.
        setupLayout()
        checkPasswordValidityChecklist()
        repeatPasswordValid()
        observeCreateMainPassword()
        requestCreateMainPassword()
        backButtonHandle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the child views of both custom input fields when the fragment's view is torn
        // down.
        binding?.galratorPasswordEditText?.removeAllViews()
        binding?.repeatGalratorPasswordEditText?.removeAllViews()
    }


}

/*
 * Runs the phone-number entry screen of the login flow. initUI styles the title, watches the text
 * field and installs back handling. initListener wires the Next button and the field hint. The
 * text watcher and the click handler share the isNextPage flag: the watcher sets it from the text
 * length, and the click handler reads it. A click with a number that passes the pattern check,
 * isNextPage set and connection() true stores the number, spaces removed, in
 * SdkConstants.phoneNumber.
 */
package com.galrator.ui.login

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import com.galrator.SdkConstants

import android.util.Patterns
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.galrator.base.BaseFragment
import com.galrator.customviews.CVEditText
import com.galrator.ui.GalratorActivity
import com.eltetra.R
import com.eltetra.databinding.FragmentEntryPhoneNumberBinding

class EntryPhoneNumberFragment :
    BaseFragment<FragmentEntryPhoneNumberBinding, LoginStepViewModel>(FragmentEntryPhoneNumberBinding::inflate) {
    /**
     * Scoped to the activity, so the other login fragments in the same activity share this
     * instance.
     */
    override val viewModel: LoginStepViewModel by activityViewModels()
    /**
     * Stays false until the field holds exactly 13 characters, and goes back to false when the
     * length changes.
     */
    private var isNextPage = false

    private fun backButtonHandle() {
        // Assumes the host is GalratorActivity; any other host throws a ClassCastException here.
        val mActivity = activity as GalratorActivity
        // Passing the fragment as lifecycle owner means the callback is only active while the
        // fragment is started, and it is removed when the fragment is destroyed.
        mActivity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true // default to enabled
        ) {
            override fun handleOnBackPressed() {
                // Popping first removes this screen, so back from the main page does not return
                // here.
                findNavController().popBackStack()
                findNavController().navigate(R.id.global_action_main_page)
            }
        })
    }

    private fun changeNextButtonBack() {
        binding?.run {
            numberEntryEt.setOnTextChanged {
                // A complete number, spaces included, has 13 characters
                if (it.length == 13) {
                    isNextPage = true
                    btnNext.setButtonStateActive(true)
                } else {
                    isNextPage = false
                    btnNext.setButtonStatePassive(true)
                }
            }
        }
    }

    private fun phoneValidation(phone: String): Boolean {
        // matches() tests the whole string against the pattern, and that pattern accepts
        // separators such as spaces, so spaced input can pass.
        return Patterns.PHONE.matcher(phone).matches()
    }

    private fun removeSpacesFromPhoneNumber(number: String): String {
        // For example, "555 123 45 67" becomes "5551234567".
        return number.replace(" ", "")
    }

    override fun initListener() {
        binding?.run {
            btnNext.setDebouncedClickListener {
                // A number that fails the pattern shows an error. A valid number does nothing if
                // isNextPage is false or connection() returns false.
                if (phoneValidation(numberEntryEt.getText())) {
                    if (isNextPage && viewModel.connection()) {
                        SdkConstants.phoneNumber =
                            removeSpacesFromPhoneNumber(numberEntryEt.getText())
                    }
                } else {
                    numberEntryEt.setError(getString(R.string.invalid_number))
                }
            }
            numberEntryEt.setHint(getString(R.string.phone_number_text))
        }
    }

    override fun initUI(view: View) {
        binding?.run {
            entryNumberTitleTv.applyFontStyle(AppFont.MEDIUM_STYLE, 18f, 20f, null)
        }
        changeNextButtonBack()
        backButtonHandle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe call skips the cleanup if the binding is already null.
        binding?.run {
            numberEntryEt.removeAllViews()
        }
    }
}

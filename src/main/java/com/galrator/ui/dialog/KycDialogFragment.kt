/*
 * Defines a dialog fragment, not full screen, that asks the user to verify their identity. initUI
 * stores the constructor listener and styles the texts. initListener then wires debounced clicks:
 * the verify button passes the activity, a fixed address and an empty string to f.A, and the close
 * icon notifies the listener and then dismisses the dialog.
 */
package com.galrator.ui.dialog

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import android.view.View

import com.galrator.base.BaseDialogFragment
import com.eltetra.databinding.DialogKycBinding


import kotlinx.coroutines.flow.f

import listener.KycDialogListener


class KycDialogFragment(
    private val callBackListener: KycDialogListener? = null
) : BaseDialogFragment<DialogKycBinding>(
    DialogKycBinding::inflate,
) {

    /**
     * Stays null until initUI copies the constructor listener into it, so the close handler
     * depends on initUI having run.
     */
    private var bottomSheetCallback: KycDialogListener? = null

    /**
     * Returns false to the base class, asking it not to show this dialog full screen.
     */
    override fun getFullScreen(): Boolean {
        return false
    }

    override fun initUI() {
        bottomSheetCallback = callBackListener
        binding?.apply {
            // The close icon is made visible here whatever its visibility in the layout.
            binding?.closeBtnSuspendedWarningIv?.visibility = View.VISIBLE
            mainHeaderSuspendedWarningTv.applyFontStyle(AppFont.MEDIUM_STYLE, 22f, 20f, null)
            descriptionSuspendedWarningTv.applyFontStyle(AppFont.REGULAR_STYLE, 14f, 18f, null)
        }
    }

    override fun initListener() {
        binding?.verifyIdentityBtn?.setDebouncedClickListener {
            f.A(
                requireActivity(),
                "https://app.example/kimlikdogrula",
                ""
            )
        }
        // The listener is notified before the dismiss; requireDialog throws if the fragment has no
        // dialog at that point.
        binding?.closeBtnSuspendedWarningIv?.setDebouncedClickListener {
            bottomSheetCallback?.onDismissKycDialogFragment()
            requireDialog().dismiss()
        }
    }
}

package com.galrator.ui.dialog

import android.view.View

import com.galrator.base.BaseDialogFragment
import com.eltetra.databinding.DialogKycBinding

import extensions.click

import kotlinx.coroutines.flow.f
import kotlinx.coroutines.test.i_2

import listener.KycDialogListener

import typography.FontStyle

class KycDialogFragment(
    private val callBackListener: KycDialogListener? = null
) : BaseDialogFragment<DialogKycBinding>(
    DialogKycBinding::inflate,
) {

    /**
     * Filled from callBackListener in initUI, and null until then.
     */
    private var bottomSheetCallback: KycDialogListener? = null

    override fun getFullScreen(): Boolean {
        return false
    }

    override fun initUI() {
        bottomSheetCallback = callBackListener
        binding?.apply {
            binding?.closeBtnSuspendedWarningIv?.visibility = View.VISIBLE
            i_2.i(mainHeaderSuspendedWarningTv, FontStyle.MEDIUM_STYLE, 22f, 20f)
            i_2.i(descriptionSuspendedWarningTv, FontStyle.REGULAR_STYLE, 14f, 18f)
        }
    }

    override fun initListener() {
        // Tapping verify opens the link and leaves the dialog open, without notifying the
        // listener.
        binding?.verifyIdentityBtn?.click {
            f.A(
                requireActivity(),
                "https://app.example/kimlikdogrula",
                ""
            )
        }
        // The listener is told before dismissing, so it runs while the dialog is still attached.
        binding?.closeBtnSuspendedWarningIv?.click {
            bottomSheetCallback?.onDismissKycDialogFragment()
            requireDialog().dismiss()
        }
    }
}

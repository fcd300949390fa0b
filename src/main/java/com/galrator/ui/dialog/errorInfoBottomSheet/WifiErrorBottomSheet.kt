/*
 * Shows a Wi-Fi error bottom sheet with retry, dismiss and open-Wi-Fi-settings actions. The
 * constructor callback is copied into bottomSheetCallback in initPresenter, and retry reports
 * through it before closing. setupUI, run from initUI, wires the clicks and applies template
 * colors, while onStart restyles the text and rounds the corners.
 */
package com.galrator.ui.dialog.errorInfoBottomSheet

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import com.galrator.helper.BottomSheetCallbacks

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.viewModels
import com.galrator.ElteTraApp
import com.galrator.base.BaseBottomSheetDialogFragment
import com.galrator.ui.login.LoginStepViewModel
import com.galrator.utils.design.DesignUtils
import com.eltetra.databinding.ErrorWifiBottomSheetLayoutBinding

/**
 * The null default lets the sheet be built without arguments, and retry then only dismisses.
 */
internal class WifiErrorBottomSheet (
    private val callback: BottomSheetCallbacks? = null
) : BaseBottomSheetDialogFragment<ErrorWifiBottomSheetLayoutBinding, LoginStepViewModel>(
    ErrorWifiBottomSheetLayoutBinding::inflate
) {
    override val viewModel: LoginStepViewModel by viewModels()
    var bottomSheetCallback: BottomSheetCallbacks? = null

    override fun initListener() {}

    override fun initPresenter() {
        super.initPresenter()
        // This overwrites any value assigned to bottomSheetCallback before initPresenter runs.
        bottomSheetCallback = callback
    }

    override fun initUI(view: View) {
        setupUI()
        initializeBottomSheetBehavior {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the styling is reapplied each time the sheet becomes visible.
        binding?.run {
            errorTitle.applyFontStyle(AppFont.MEDIUM_STYLE, 18f, 21f, null)
            errorDescription.applyFontStyle(AppFont.REGULAR_STYLE, 14f, 20f, null)
            wifiSettingButton.applyFontStyle(AppFont.MEDIUM_STYLE, 14f, 20f, null)
            retryButton.applyFontStyle(AppFont.MEDIUM_STYLE, 16f, 23f, null)
            dismissButton.applyFontStyle(AppFont.MEDIUM_STYLE, 16f, 23f, null)
        }
        bottomSheetBackgroundCornerRadius()
    }

    private fun setupUI() {
        binding?.run {
            retryButton.setDebouncedClickListener {
                // The callback fires before dismiss, while the sheet is still attached.
                bottomSheetCallback?.onWifiBottomSheetCallback()
                dismiss()
            }

            dismissButton.setDebouncedClickListener {
                dismiss()
            }

            // With no template, the buttons keep their layout colors, and a null textColor is
            // passed through unchanged.
            ElteTraApp.template?.let {
                it.secondaryButtonColor?.borderColor?.let { color ->
                    DesignUtils.setColors(borderBackground, color, null)
                }
                it.secondaryButtonColor?.backgroundColor?.let { color ->
                    DesignUtils.setColors(
                        dismissButton,
                        color,
                        it.secondaryButtonColor?.textColor
                    )
                }

            }

            wifiSettingButton.setDebouncedClickListener {
                // The system Wi-Fi settings screen opens on top, and this sheet stays open
                // underneath.
                val intentOpenWifiSettings = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intentOpenWifiSettings)
            }
        }
    }
}

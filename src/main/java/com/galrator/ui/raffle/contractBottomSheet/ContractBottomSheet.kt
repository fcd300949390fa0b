/*
 * Shows a web page in a bottom sheet: initUI sets up the sheet, gives the web view a client and
 * loads the URL passed to the constructor, then passes that web view to
 * bottomSheetScrollableWebView, while onStart styles the sheet's corners each time the sheet
 * starts.
 */
package com.galrator.ui.raffle.contractBottomSheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galrator.base.BaseBottomSheetDialogFragment
import com.galrator.customviews.BaseWebViewCustomView
import com.galrator.customviews.CustomWebViewClient
import com.galrator.ui.login.LoginStepViewModel
import com.eltetra.databinding.ContractWebviewBottomSheetLayoutBinding

class ContractBottomSheet(
    private val webViewUrl: String = ""
) : BaseBottomSheetDialogFragment<ContractWebviewBottomSheetLayoutBinding, LoginStepViewModel>(
    ContractWebviewBottomSheetLayoutBinding::inflate
) {

    /**
     * Obtained with viewModels(), so it is scoped to this sheet and is not shared with the screen
     * that opened it.
     */
    override val viewModel: LoginStepViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, process restore), the sheet has no address
        // to load: it closes, and the summary's contract link opens a new one.
        if (savedInstanceState != null) dismiss()
    }

    override fun initUI(view: View) {
        initializeBottomSheetBehavior()
        getTermsOfUseText()
        bottomSheetScrollableWebView(binding?.webViewTermsOfUse)
    }

    override fun initListener() {
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart(), which shows the dialog, so the styling is applied once the
        // sheet's window exists.
        bottomSheetBackgroundCornerRadius()
    }

    private fun getTermsOfUseText() {
        // Nothing loads while the binding or web view is null; the client is set before loadUrl so
        // it handles the first navigation.
        binding?.webViewTermsOfUse?.let { webView: BaseWebViewCustomView ->
            val contractWebViewClient = CustomWebViewClient(webView) { }
            webView.webViewClient = contractWebViewClient
            webView.loadUrl(webViewUrl)
        }
    }
}

/*
 * Shows an agreement document in a full-screen web view dialog and reports the user's choice back
 * through the fragment result API under REQUEST_KEY. The accept button is enabled once the page
 * turns out to need no scrolling, or once the user scrolls near its end. Accepting marks the
 * parcelled agreement as checked and returns it under ACCEPTED_AGREEMENT_DATA. Declining returns
 * an empty bundle, so the receiver tells the two outcomes apart by whether that key is present.
 * Either choice dismisses the dialog.
 */
package com.galrator.ui.agreement

import com.galrator.ElteTraApp

import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.galrator.base.BaseDialogFragment
import com.galrator.customviews.CustomWebViewClient
import com.galrator.remote.model.AgreementContentPartApiResponseModel
import com.eltetra.databinding.WebViewScreenBinding

internal class AgreementFragment : BaseDialogFragment<WebViewScreenBinding>(WebViewScreenBinding::inflate) {

    companion object {
        const val REQUEST_KEY = "agreement_request"
        const val ARG_AGREEMENT_DATA = "agreement_data"
        const val ACCEPTED_AGREEMENT_DATA = "accepted_agreement_data"
        private const val ARG_URL ="content_url"
        private const val SCROLL_DIRECTION_DOWN = 1

        fun newInstance(data: AgreementContentPartApiResponseModel?, url:String): AgreementFragment = AgreementFragment().apply {
            // bundleOf needs the model to be Parcelable here, and a null data or url is stored as
            // a null entry.
            arguments = bundleOf(ARG_AGREEMENT_DATA to data, ARG_URL to url)
        }
    }

    /**
     * The model is read from arguments once and cached, so the instance marked checked in
     * onAcceptClicked is the same one sent back.
     */
    private val agreementData: AgreementContentPartApiResponseModel? by lazy {
        arguments?.getParcelable<AgreementContentPartApiResponseModel>(ARG_AGREEMENT_DATA)
    }

    override val fullScreen = true

    override fun initUI() {
        setupWebView(arguments?.getString(ARG_URL))
        binding?.let {
            it.toolbar.titleTextView.text = agreementData?.title
            it.primaryButton.text = ElteTraApp.getLocalizedText("ext_sdk_agreements_approve_button")
            it.primaryButton.setOnClickListener(::onAcceptClicked)
            it.toolbar.cancelTextView.setOnClickListener(::onDeclineClicked)
        }
    }

    private fun setupWebView(url: String?) {
        binding?.let { binding ->
            val webView = binding.webView
            // With no url, nothing is loaded and no client is set, but the finish callback and the
            // scroll listener are still installed.
            url?.let {
                webView.webViewClient = CustomWebViewClient(webView, null)
                webView.loadUrl(it)
            }
            webView.onPageFinishedCallBack = {
                // Give the page a moment to lay out before checking whether it needs scrolling
                view?.postDelayed({
                    checkIfScrollIsNeeded()
                }, 100L)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                    val contentHeight = (webView.contentHeight * webView.scale).toInt()
                    // Enable accepting once the user has scrolled to the bottom of the content
                    if (webView.height + scrollY >= contentHeight - 10) {
                        this.binding?.primaryButton?.isEnabled = true
                    }
                }
            } else {
                // The scroll listener needs API 23, so on older versions accepting is allowed at
                // once.
                this.binding?.primaryButton?.isEnabled = true
            }
        }
    }

    private fun checkIfScrollIsNeeded() {
        if (binding?.webView?.canScrollVertically(SCROLL_DIRECTION_DOWN) == false) {
            binding?.primaryButton?.isEnabled = true
        }
    }


    private fun onAcceptClicked(view: View) {
        agreementData?.apply {
            isChecked = true
        }
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                ACCEPTED_AGREEMENT_DATA to agreementData
            )
        )
        dismiss()
    }

    fun onDeclineClicked(view: View) {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf()
        )
        dismiss()
    }
}

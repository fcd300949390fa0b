/*
 * Shows a web page in a WebView, but only after its host passes a comma-separated whitelist read
 * from StringTable. setupViews takes one of two paths. It either loads the URL-decoded webViewUrl
 * directly, or, when the navigation args ask for it, requests a seamless token from the view model
 * and builds the URL when the Success state arrives. Both paths end in loadUrlIfWhitelisted, which
 * navigates up instead of loading whenever a check fails. The pending filePathCallback and
 * cameraImageUri are read and then cleared by the filePickerLauncher result, and screen open and
 * close are both reported to analytics with the decoded URL.
 */
package com.meltemex.gnc2.ui.webview

import android.app.Activity
import android.net.Uri
import android.util.Log
import android.webkit.ValueCallback
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.CircularProgressIndicator
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentWebViewBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.extensions.extractHost
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.adapter.ApiState
import app.strings.StringTable
import java.net.URLDecoder

class WebViewFragment : Hilt_WebViewFragment<FragmentWebViewBinding>(R.layout.fragment_web_view) {
    private val navArgsLazy by navArgs<WebViewFragmentArgs>()
    private val viewModelLazy: WebViewViewModel by viewModels()

    private val args: WebViewFragmentArgs get() = navArgsLazy

    /**
     * Public and mutable. The picker result answers it once and then sets it back to null, so each
     * stored callback gets a single reply.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Delivered only when no file was picked and the result is RESULT_OK. It is reset together
     * with the callback.
     */
    var cameraImageUri: Uri? = null

    /**
     * Asks for camera and microphone at setup. The grants are not checked here, so the result is
     * ignored.
     */
    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { /* no need to inspect */ }

    val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val selectedUri = if (result.resultCode == Activity.RESULT_OK) {
            // The Uri of the picked content. When the returned intent carries none, the camera URI
            // path below takes over.
            result.data?.data
        } else {
            null
        }
        // A picked file wins. Otherwise the camera URI prepared earlier is delivered, but only
        // when the result is RESULT_OK. Null tells the page the choice was cancelled.
        val results = when {
            selectedUri != null -> arrayOf(selectedUri)
            result.resultCode == Activity.RESULT_OK && cameraImageUri != null -> arrayOf(cameraImageUri!!)
            else -> null
        }

        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
        cameraImageUri = null
    }

    override fun setupViews() {
        // removePrefix leaves the path unchanged if the prefix is absent. The same screen name is
        // built again in onDestroy so that open and close events match.
        val destination = DeeplinkTypes.WEB.path.removePrefix("tcellgnc://")
        // A null webViewUrl is reported as an empty string.
        analyticsSender.trackScreenEvent(destination,"url" to URLDecoder.decode(args.webViewUrl ?: "", "UTF-8"))

        // The callback is tied to this fragment's lifecycle. Back always leaves the screen rather
        // than stepping back through the WebView history.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            },
        )

        permissionsLauncher.launch(
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO,
            ),
        )

        binding?.composeView?.bindCompose { WebViewHeader(requireView()) }

        launchCoroutineRepeatOnLifecycle {
            // Every Success emission rebuilds the URL and loads it again. Error and Loading only
            // log.
            viewModelLazy.seamlessTokenState.collect { apiState ->
                when (apiState) {
                    is ApiState.Error -> {
                        Log.e(TAG, apiState.popup?.title ?: "")
                    }

                    is ApiState.Loading -> {
                        Log.d(TAG, "Loading")
                    }

                    is ApiState.Success -> {
                        apiState.body?.data?.let { response ->
                            response.token?.let { token ->
                                val urlTemplate = args.webViewUrl
                                val hasTokenPlaceholder = urlTemplate?.contains("[token]") == true
                                val hasAccountIdPlaceholder = urlTemplate?.contains("[accountId]") == true

                                // Missing user info turns [accountId] into an empty string.
                                val accountId = UserInfoHolder.userInfo?.accountId ?: ""

                                val finalUrl = if (urlTemplate != null && (hasTokenPlaceholder || hasAccountIdPlaceholder)) {
                                    var finalUrl = urlTemplate

                                    finalUrl = finalUrl.replace("[token]", token)

                                    finalUrl = finalUrl.replace("[accountId]", accountId)

                                    finalUrl
                                } else {
                                    urlTemplate + token
                                }

                                loadUrlIfWhitelisted(finalUrl)
                            }
                        }
                    }

                    else -> {
                        Log.d(TAG, "Empty")
                    }
                }
            }
        }

        // Page scripts reach WebViewJsBridge through the global name "Android". The bridge is
        // handed this fragment's NavController.
        binding?.webView?.addJavascriptInterface(
            WebViewJsBridge(findNavController()),
            "Android",
        )
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.settings?.domStorageEnabled = true
        binding?.webView?.settings?.allowFileAccess = true
        binding?.webView?.settings?.userAgentString = appInfo.getUserAgent()
        // With multiple windows enabled, window.open requests go to the WebChromeClient's
        // onCreateWindow instead of replacing the current page.
        binding?.webView?.settings?.setSupportMultipleWindows(true)

        // Only one of the two loading paths runs for each setup.
        if (args.isSeamlessNeeded) {
            viewModelLazy.getSeamlessToken(args.destination)
        } else {
            args.webViewUrl?.let {
                val decoded = URLDecoder.decode(it, "UTF-8")
                loadUrlIfWhitelisted(decoded)
            }
        }

        binding?.composeLoader?.bindCompose { CircularProgressIndicator() }

        binding?.webView?.webViewClient = WebViewPageClient(this)
        binding?.webView?.webChromeClient = WebViewChromeClient(this)
        binding?.webView?.setOnTouchListener(WebViewTouchListener(this))

        // Posted on every setupViews call, always with didAgreeEtk set to true.
        setFragmentResult("requestEtk", bundleOf("didAgreeEtk" to true))
    }

    /**
     * Mirrors the open event from setupViews and is sent before super.onDestroy.
     */
    override fun onDestroy() {
        val destination = DeeplinkTypes.WEB.path.removePrefix("tcellgnc://")
        analyticsSender.trackScreenCloseEvent(destination,"url" to URLDecoder.decode(args.webViewUrl ?: "", "UTF-8"))
        super.onDestroy()
    }

    /**
     * Checks run in order: empty URL, missing whitelist, missing host, then host match. Any
     * failure logs and navigates up instead of loading.
     */
    private fun loadUrlIfWhitelisted(url: String) {
        if (url.isEmpty()) {
            Log.e(TAG, "URL is empty, cannot load")
            findNavController().navigateUp()
            return
        }

        val whitelistString =
            StringTable.lookupValue("gnc.client.webview.whitelist")

        // Eğer whitelist boşsa veya null ise, güvenlik için URL'yi yüklemiyoruz
        if (whitelistString.isNullOrEmpty()) {
            Log.e(TAG, "URL not in whitelist, closing WebView: $url")
            findNavController().navigateUp()
            return
        }

        val urlHost = extractHost(url)

        if (urlHost.isNullOrEmpty()) {
            Log.e(TAG, "URL not in whitelist, closing WebView: $url")
            findNavController().navigateUp()
            return
        }

        // Whitelist entries are parsed with the same extractHost as the URL. Entries that yield no
        // host are dropped, and blanks around commas are trimmed first.
        val whitelistUrls = whitelistString
            .split(",")
            .map { it.trim() }
            .mapNotNull { extractHost(it) }

        // Accepts an exact host or any subdomain. Whitelist host "example.com" admits
        // "example.com" and "m.example.com", but the leading dot rejects "badexample.com".
        val isWhitelisted = whitelistUrls.any { whitelistHost ->
            urlHost == whitelistHost || urlHost.endsWith(".$whitelistHost")
        }

        if (isWhitelisted) {
            Log.d(TAG, "URL is in whitelist, loading: $url")
            binding?.webView?.loadUrl(url)
        } else {
            Log.e(TAG, "URL not in whitelist, closing WebView: $url")
            findNavController().navigateUp()
        }
    }

    companion object {
        private const val TAG = "WebViewFragment"
    }
}

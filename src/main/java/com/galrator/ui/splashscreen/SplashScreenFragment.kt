/*
 * The splash screen clears the shared secure code, then reacts to view model results. A validated
 * seamless token stores the phone number and sends a signed init request. Retrieved params start a
 * delayed navigation to the main page or onboarding, chosen by a stored flag. Error flags open
 * bottom sheets with this fragment as listener, so their button returns to
 * onUserErrorInfoRetryButtonCallBack, which picks the next step from the current error state.
 * ElteTraApp holds the cross-screen state read and written here, and a three-finger gesture clears
 * cookies.
 */
package com.galrator.ui.splashscreen

import com.galrator.SdkEnvironment

import com.galrator.helper.BottomSheetCallbacks

import com.galrator.utils.AppPreferences

import com.galrator.SdkConstants

import com.galrator.utils.RequestSigner

import com.galrator.utils.createRequestHeader

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galrator.ElteTraApp
import com.galrator.LoginMode
import com.galrator.base.BaseFragment
import com.galrator.remote.model.init.InitRequest
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenRequest
import com.galrator.ui.GalratorActivity
import com.eltetra.R
import com.eltetra.databinding.FragmentMainSplashScreenBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts only this screen's bottom sheet callbacks; all but the retry callback are empty.
 */
internal class SplashScreenFragment : BaseFragment<FragmentMainSplashScreenBinding, SplashViewModel>(FragmentMainSplashScreenBinding::inflate),
    BottomSheetCallbacks {

    override val viewModel: SplashViewModel by viewModels()

    override fun initUI(view: View) {
        // Reset on every splash entry because ElteTraApp is shared state and this value later
        // keys the init hash.
        ElteTraApp.secureCode = ""
        gestureListener()
        devModeCookieClear()
        initViewModel()
    }

    private fun devModeCookieClear() {
        // The toast only marks the environment and changes no state.
        if (SdkConstants.environment == SdkEnvironment.DEV) {
            Toast.makeText(requireContext(), "Test ENV", Toast.LENGTH_SHORT).show()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun gestureListener() {
        val cookieClear = binding?.rootLayout
        // ACTION_POINTER_UP counts the lifting finger in pointerCount, so the clear fires when one
        // of three held fingers lifts. Returning true consumes every touch handled here.
        cookieClear?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.pointerCount == 3) {
                ElteTraApp.clearCookies()
                Toast.makeText(requireContext(), "ElteTra Clear Cookie", Toast.LENGTH_SHORT).show()
            }
            true
        }
    }

    private fun initNavigation() {
        lifecycleScope.launch {
            // Launched in lifecycleScope, so leaving the fragment within this second cancels the
            // navigation.
            delay(1000L)
            // Stored flag decides between the main page and onboarding
            val contractLogged = AppPreferences.onboardingPref
            // contractLogged holds the preference key and its default value.
            if (AppPreferences.preferences.getBoolean(contractLogged.first, contractLogged.second))
                findNavController().navigate(R.id.action_mainSplashScreenFragment_to_mainPageFragment)
            else findNavController().navigate(R.id.action_mainSplashScreenFragment_to_onboardingFragment)
        }
    }

    /** @describe Handling of view model response values on the splash screen. */
    private fun initViewModel() {
        viewModel.validateSeamlessLoginTokenResponse.observe(viewLifecycleOwner) { ValidateSeamlessLoginTokenResponse ->
            ValidateSeamlessLoginTokenResponse?.let {
                // The stored number must be set before requestInit builds its header and hash.
                SdkConstants.phoneNumber = ValidateSeamlessLoginTokenResponse.msisdn.toString()
                requestInit()
            }
        }

        // A null value leaves ElteTraApp.registerSwitch as it was, but the toolbar is still
        // recolored. The cast assumes the host activity is GalratorActivity and throws otherwise.
        viewModel.registerSwitch.observe(viewLifecycleOwner) { registerOrLogin ->
            registerOrLogin?.let { ElteTraApp.registerSwitch = it }
            (activity as GalratorActivity).apply {
                // Icon color falls back to text color, then to an empty string; without a template
                // header nothing is updated.
                ElteTraApp.template?.header?.let { header ->
                    getToolbar().updateToolbar(
                        header.backgroundColor,
                        null,
                        header.iconColor ?: header.textColor.orEmpty(),
                    )
                }
            }
        }

        // Only true opens the sheet; false and null are ignored.
        viewModel.initResponseError.observe(viewLifecycleOwner) {
            it?.let {
                if (it) openErrorRetryBottomSheet(getString(R.string.yeniden_dene))
            }
        }

        viewModel.internetError.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    // Unlike the server error sheet, this one uses the network error description.
                    newOnUserErrorInfoBottomSheet(
                        userErrorInfoModel = UserErrorInfoModel(errorTitle = getString(R.string.server_error_title), errorDescription = getString(R.string.network_connection_error), firstButtonText = getString(R.string.yeniden_dene), errorImage = R.drawable.ic_error_information),
                        callBackListener = this
                    )
                    viewModel.clearData()
                }
            }
        }

        // Because this flag stays true, the sheet's button reaches activity?.finish() in the retry
        // callback.
        viewModel.validateSeamlessLoginTokenResponseError.observe(viewLifecycleOwner) {
            it?.let {
                if (it)
                    openErrorRetryBottomSheet(getString(R.string.tamam))
            }
        }

        viewModel.paramsRetrieved.observe(viewLifecycleOwner) {
            // Any emitted value, including null, starts navigation.
            initNavigation()
        }
    }

    /** @describe General bottom sheet for server error alerts. */
    private fun openErrorRetryBottomSheet(buttonText: String) {
        // Shared by the init error, token error and failed params retry; only the button label
        // differs.
        newOnUserErrorInfoBottomSheet(
            userErrorInfoModel = UserErrorInfoModel(errorTitle = getString(R.string.server_error_title), errorDescription = getString(R.string.server_error_description), firstButtonText = buttonText, errorImage = R.drawable.ic_error_information),
            callBackListener = this
        )
    }

    override fun onUserErrorInfoRetryButtonCallBack() {
        // Order matters: a failed token validation closes the host activity, a failed params fetch
        // is retried before anything else, a token not yet validated is validated, and only then
        // is init retried.
        if (viewModel.validateSeamlessLoginTokenResponseError.value == true) {
            activity?.finish()
        } else if (viewModel.getParamsError) {
            // The lambda reopens the retry sheet, letting the user keep retrying the params fetch.
            viewModel.getParams {
                openErrorRetryBottomSheet(getString(R.string.yeniden_dene))
            }
        } else if (ElteTraApp.loginMode == LoginMode.FAST_TOKEN && viewModel.validateSeamlessLoginTokenResponse.value == null) {
            // A null client token is sent as an empty string.
            viewModel.getValidateSeamlessLoginToken(
                ValidateSeamlessLoginTokenRequest(
                    connectionType = connectionType,
                    language = "tr",
                    requestHeader = createRequestHeader(),
                    seamlessToken = ElteTraApp.clientToken.orEmpty()
                )
            )
        } else {
            requestInit()
        }
    }

    private fun requestInit() {
        // Built fresh on each call, so every retry gets a new header and a new hash.
        val requestHeader = createRequestHeader()

        val initRequest =
            InitRequest(requestHeader, connectionType, null, "", "tr")
        // The hash is calculated over the built request and keyed with ElteTraApp.secureCode, so
        // any field change must come before this line.
        initRequest.hashData =
            RequestSigner().sign(initRequest, null)
        // Sent only after hashData is set, so the signed request goes out complete.
        viewModel.getInit(initRequest)

    }

    /**
     * These callbacks are empty, so the matching bottom sheet actions do nothing on this screen.
     */
    override fun onUserErrorInfoRetryButtonCallBackWithoutDismiss() {}

    override fun onSecondButtonClick() {}

    override fun onWifiBottomSheetCallback() {}

    override fun onDismissOnUserChoice() {}

    override fun onPaymentBottomSheetButtonCallback(action: Int) {}

    override fun onMernisSuccessDismissDialog() {}

    override fun onMernisErrorDismissDialog(displayText: String) {}
    /**
     * Not an override, so nothing here calls it.
     */
    fun onDismissKycDialogFragment() {}
}

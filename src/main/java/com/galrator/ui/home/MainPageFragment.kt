/*
 * Hosts the main web page and drives the error handling around the seamless-login and init
 * requests. onViewCreated wires LiveData observers on the shared HomeViewModel before loading the
 * web content. A seamless-login response stores the phone number globally and then triggers a
 * signed init request. Each error flag opens a bottom sheet with a retry button, and that button's
 * callback decides whether to close the activity, fetch params again or resend init.
 */
package com.galrator.ui.home

import com.galrator.helper.BottomSheetCallbacks

import com.galrator.SdkConstants

import com.galrator.utils.RequestSigner

import com.galrator.utils.createRequestHeader

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.galrator.ElteTraApp
import com.galrator.base.BaseWebFragment
import com.galrator.remote.model.init.InitRequest
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenRequest
import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenResponse
import com.eltetra.R

class MainPageFragment : BaseWebFragment<HomeViewModel>(), BaseWebFragment.IListener, BottomSheetCallbacks {

    /**
     * Scoped to the host activity, so these responses and error flags are shared with its other
     * fragments, and LiveData can hand over an already stored value as soon as an observer
     * attaches.
     */
    override val viewModel : HomeViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initWeb(getMainUrl(ElteTraApp.registerSwitch),this)
    }

    override fun openSplash(goLogin: Boolean){
        if(goLogin){
            findNavController().navigate(R.id.action_mainPageFragment_to_loginFragment)
        }
    }

    override fun onPaymentBottomSheetButtonCallback(buttonCallBack: Int) {}

    override fun onSecondButtonClick() {}

    override fun onDismissOnUserChoice() {}

    /**
     * Branches are checked in priority order: a seamless-login error wins over a params error, and
     * only when neither flag is set is init simply resent.
     */
    override fun onUserErrorInfoRetryButtonCallBack() {

        // A failed seamless login cannot be retried here, so the host activity is closed
        if(viewModel.validateSeamlessLoginTokenResponseError.value == true){
            activity?.finish()
        }
        else if(viewModel.getGetParamsError())
            // The lambda given to getParams reopens the same retry sheet, so pressing its button
            // again comes back through this method.
            viewModel.getParams { openErrorRetryBottomSheet(btnText = getString(R.string.yeniden_dene)) }
        else requestInit()
    }

    private fun initViewModel() {
        viewModel.validateSeamlessLoginTokenResponse.observe(viewLifecycleOwner, ::onSeamlessLoginTokenResponseChanged)
        viewModel.initResponseError.observe(viewLifecycleOwner, ::onInitResponseErrorChanged)
        viewModel.internetError.observe(viewLifecycleOwner, ::onInternetErrorChanged)
        viewModel.validateSeamlessLoginTokenResponseError.observe(viewLifecycleOwner, ::onTamamErrorChanged)
    }

    fun onDismissKycDialogFragment() {}

    override fun onUserErrorInfoRetryButtonCallBackWithoutDismiss() {}
    override fun onWifiBottomSheetCallback() {}

    private fun onSeamlessLoginTokenResponseChanged(response: ValidateSeamlessLoginTokenResponse?) {
        if (response != null){
            // The phone number is stored before requestInit, so it is already set when the init
            // flow runs.
            SdkConstants.phoneNumber =response.msisdn.toString()
            requestInit()
        }
    }

    override fun onMernisSuccessDismissDialog() {}

    override fun onMernisErrorDismissDialog(displayText: String) {}


    private fun onInitResponseErrorChanged(value: Boolean?) {
        if (value == true) openErrorRetryBottomSheet(btnText = getString(R.string.yeniden_dene))
    }

    private fun onInternetErrorChanged(value: Boolean?) {
        if (value == true){
            val userErrorInfoData = UserErrorInfoModel(errorTitle = getString(R.string.server_error_title), errorDescription = getString(R.string.network_connection_error), firstButtonText = getString(R.string.yeniden_dene), errorImage = R.drawable.ic_error_information)
            newOnUserErrorInfoBottomSheet(userErrorInfoData, this)
            viewModel.clearData()
        }
    }

    /**
     * The button label differs here because, with this flag set, the retry callback finishes the
     * activity instead of retrying.
     */
    private fun onTamamErrorChanged(value: Boolean?){
        if (value == true) openErrorRetryBottomSheet(btnText = getString(R.string.tamam))
    }

    fun openErrorRetryBottomSheet(btnText: String) {
        val userErrorInfoData = UserErrorInfoModel(errorTitle = getString(R.string.server_error_title), errorDescription = getString(R.string.server_error_description), firstButtonText = btnText, errorImage = R.drawable.ic_error_information)
        newOnUserErrorInfoBottomSheet(userErrorInfoData, this)
    }

    /**
     * Builds the init request with Turkish as the language and an empty string in the fourth
     * argument, signs it, then hands it to the view model.
     */
    private fun requestInit() {
        val requestData = InitRequest(
            createRequestHeader(),
            connectionType,
            null,
            "",
            "tr"
        )

        // The hash is computed over the fully built request, so any field changed after this line
        // would not be covered by the signature.
        requestData.hashData = RequestSigner().sign(requestData, null)

        viewModel.getInit(requestData)
    }

    private fun getValidateSeamlessLoginTokenRequest() {
        val requestData = ValidateSeamlessLoginTokenRequest(
            connectionType = connectionType,
            language = "tr",
            requestHeader = createRequestHeader(),
            seamlessToken = ElteTraApp.clientToken.orEmpty()
        )

        viewModel.getValidateSeamlessLoginToken(requestData)
    }
}

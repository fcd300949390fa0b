/*
 * Runs the first login step and sends the user to the next login screen. `initUI` resets the
 * activity-scoped `LoginStepViewModel`, attaches three LiveData observers, fetches client params
 * and sends an auth-state check for the stored phone number. The auth-state response picks the
 * next screen in `redirectWithAuthState`. An init error opens a retry bottom sheet. Its retry
 * button comes back through `BottomSheetCallbacks` into `requestInit`, which signs and sends an
 * `InitRequest`. An init success repeats the client-params and auth-state calls.
 */
package com.galrator.ui.login

import com.galrator.utils.design.DesignUtils

import com.galrator.helper.BottomSheetCallbacks

import com.galrator.SdkConstants

import com.galrator.utils.RequestSigner

import com.galrator.utils.createRequestHeader

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.galrator.ElteTraApp
import com.galrator.base.BaseFragment
import com.galrator.remote.model.AuthState
import com.galrator.remote.model.checkauthstate.CheckAuthStateRequest
import com.galrator.remote.model.checkauthstate.CheckAuthStateResponse
import com.galrator.remote.model.init.InitRequest
import com.galrator.remote.model.init.InitResponse
import com.galrator.remote.model.raffle.UserErrorInfoModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.eltetra.R
import com.eltetra.databinding.FragmentLoginBinding

class LoginFragment : BaseFragment<FragmentLoginBinding, LoginStepViewModel>(FragmentLoginBinding::inflate),
    BottomSheetCallbacks {

    // Activity scope ViewModel
    override val viewModel: LoginStepViewModel by activityViewModels()

    /**
     * Null values are skipped, so only a non-null `CheckAuthStateResponse` can trigger navigation.
     */
    private fun setupObservers() {
        lifecycleScope.launch {
            viewModel.checkAuthStateResponse.observe(
                viewLifecycleOwner,
                { response -> response?.let { handleCheckAuthStateResponse(response) } })

        }
    }

    private fun initRequestCollect() {
        viewModel.initResponse.observe(
            viewLifecycleOwner,
            { response -> response?.let { handleInitResponse(response) } })
    }

    /**
     * The message text itself is never shown; any non-null value opens the same generic retry
     * sheet.
     */
    private fun initResponseErrorCollectHandle() {
        lifecycleScope.launch {
            viewModel.initResponseErrorMessage.observe(viewLifecycleOwner, { errorMessage ->
                errorMessage?.let {
                    openRetryInitRequestBottomSheet()
                }
            })
        }
    }

    private fun openRetryInitRequestBottomSheet() {
        // Passing `this` as the callback target routes the sheet's retry press to
        // `onUserErrorInfoRetryButtonCallBack`.
        newOnUserErrorInfoBottomSheet(UserErrorInfoModel(
            getString(R.string.server_error_title),
            getString(R.string.server_error_description),
            getString(R.string.yeniden_dene),
            null,
            R.drawable.ic_error_information,
            false, false
        ), this)
    }

    override fun initUI(view: View) {
        // If the binding is already null, only the background tint is skipped; the requests below
        // still run.
        binding?.let {
            ElteTraApp.template?.mainBackgroundColor?.let { color ->
                DesignUtils.applyBackground(it.rootLayout, color)
            }
        }
        // The ViewModel is shared at activity scope, so its LiveData can hold values from an
        // earlier visit. A LiveData observer gets the current value as soon as it becomes active,
        // which is why `clearData` runs before the observers attach.
        viewModel.clearData()
        initRequestCollect()
        initResponseErrorCollectHandle()
        setupObservers()
        
        viewModel.getClientParams()
       
        // Only one leading zero is stripped, so "0123" becomes "123" and "00123" becomes "0123".
        viewModel.checkAuthStateRequest(
            CheckAuthStateRequest(
                SdkConstants.phoneNumber.let { if(it.startsWith("0")) it.substring(1) else it },
                createRequestHeader()
            )
        )
    }

    override fun onPaymentBottomSheetButtonCallback(buttonIndex: Int) {
    }


    override fun onDismissOnUserChoice() {
    }

    override fun onSecondButtonClick() {
    }

    override fun onMernisSuccessDismissDialog() {
        // Do nothing
    }

    override fun onMernisErrorDismissDialog(displayText: String) {
        // Do nothing
    }

    override fun onWifiBottomSheetCallback() {
        // Do nothing
    }

    /**
     * Retry rebuilds the init request from scratch instead of replaying the failed one.
     */
    override fun onUserErrorInfoRetryButtonCallBack() {
        requestInit()
    }

    override fun onUserErrorInfoRetryButtonCallBackWithoutDismiss() {
        // Do nothing
    }

    fun onDismissKycDialogFragment() {
        // Do nothing
    }

    /**
     * The response content is not read; a successful init only repeats the client-params fetch and
     * auth-state check from `initUI`.
     */
    private fun handleInitResponse(response: InitResponse) {
        viewModel.getClientParams()
        
        // Immediately perform next step
        viewModel.checkAuthStateRequest(
            CheckAuthStateRequest(
                SdkConstants.phoneNumber.let { if(it.startsWith("0")) it.substring(1) else it },
                createRequestHeader()
            )
        )
    }

    private fun requestInit() {
        // With an empty `secureCode`, no request is sent and the server-error UI is shown instead.
        if (ElteTraApp.secureCode.isNotEmpty()) {
             val header = createRequestHeader()
             
             // Create InitRequest
             val initRequest = InitRequest(header, connectionType, null, "", "tr")
             
             // Generate Hash
             val hashGenerator = RequestSigner()
             // The signer is handed the fully built request, so every field set above is in place
             // before `hashData` is assigned.
             initRequest.hashData = hashGenerator.sign(initRequest, null)
             
             viewModel.getInit(initRequest)
        } else {
             newOnServerError()
        }
    }

    private fun handleCheckAuthStateResponse(response: CheckAuthStateResponse) {
        redirectWithAuthState(response.authState)
    }
    
    /**
     * Public so other code can drive the same routing with an `AuthState` it already holds.
     */
    fun redirectWithAuthState(authState: AuthState) {
        // Check allowMsisdnChange first
        if (ElteTraApp.initResponse?.allowMsisdnChange == true) {
            findNavController().navigate(R.id.action_loginFragment_to_createPasswordFragment)
        } else {
            when (authState) {
            AuthState.WAITING_CARD_VALIDATION -> {
                // Shared VM'deki isCardValidation alanını loginStepViewModel üzerinden set et
                viewModel.isCardValidation(true)
                findNavController().navigate(R.id.action_loginFragment_to_cardVerificationFragment)
            }
            AuthState.WAITING_REGISTRATION -> {
                // preAccount doCardValidation logic
                when (ElteTraApp.preAccountResponse?.doCardValidation ?: false) {
                    true -> {
                        findNavController().navigate(R.id.action_loginFragment_to_cardVerificationFragment)
                    }
                    else -> {
                        findNavController().navigate(R.id.action_loginFragment_to_createPasswordFragment)
                    }
                }
            }
            AuthState.WAITING_PIN_VALIDATION -> {
                findNavController().navigate(R.id.action_loginFragment_to_entryPasswordFragment)
            }
            AuthState.WAITING_OTP_VALIDATION -> {
                findNavController().navigate(R.id.action_loginFragment_to_validatePhoneNumberFragment)
            }
            else -> {
                // Any state not listed above is handled as a server error rather than a
                // navigation.
                newOnServerError()
            }
        }
    }
}
}

/*
 * Decides what this screen shows after entry by checking the cached account's KYC and MERNIS
 * state, then opening a web page, moving to a native destination, or raising a verification bottom
 * sheet. ElteTraApp holds the shared state read here: the account response, urlRefState and
 * DETAIL_URL, and backToContact writes urlRefState back. Web page events arrive through the
 * IListener overrides; upload, send and IBAN actions pass through handleStatus, which lets them
 * run only when verification resolves to VERIFIED. After each page load a secure-question sheet
 * may appear, held back by preference flags.
 */
package com.galrator.ui.home

import com.galrator.extensions.openApp

import com.galrator.helper.BottomSheetCallbacks

import com.galrator.utils.ClientParamKey

import com.galrator.utils.ClientParamStore

import com.galrator.utils.AppPreferences

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galrator.ElteTraApp
import com.galrator.SdkConstants
import com.galrator.base.BaseWebFragment
import com.galrator.remote.model.SecureQuestionState
import com.galrator.remote.model.UrlRefState
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.ui.dialog.errorInfoBottomSheet.UserErrorInfoBottomSheet
import com.galrator.ui.raffle.RaffleActivity
import com.eltetra.R

/**
 * Serves as the web event listener for its own pages and as the callback target for the MERNIS and
 * KYC sheets it raises.
 */
class DetailPageFragment : BaseWebFragment<DetailPageViewModel>(), BaseWebFragment.IListener, BottomSheetCallbacks {

    /**
     * Fragment-scoped view model; used here only to reload the account after a MERNIS success.
     */
    override val viewModel: DetailPageViewModel by viewModels()

    /**
     * The three outcomes that handleCustomerVerificationStatus reports to its caller.
     */
    enum class VerificationStatus {
        MERNIS_REQUIRED,
        KYC_REQUIRED,
        VERIFIED
    }

    /**
     * Created with the "create" texts on first access; checkSecurityQuestion changes its title and
     * description in place before the sheet is shown.
     */
    private val userErrorInfoModel: UserErrorInfoModel by lazy { createUserErrorInfoModel() }

    /**
     * Built on first use from userErrorInfoModel. checkSecurityQuestion touches the model before
     * showSecureQuestionBottomSheet touches this, so the sheet is built from the already updated
     * model.
     */
    private val userErrorInfoBottomSheet: UserErrorInfoBottomSheet by lazy {
        createUserErrorInfoBottomSheet()
    }

    private fun checkSecurityQuestion() {
        // The pair's first value is the preference key and the second its default.
        val isSecureQuestionShown = AppPreferences.preferences.getBoolean(
            AppPreferences.isSecurityQuestionBSShownOnThisSessionPref.first,
            AppPreferences.isSecurityQuestionBSShownOnThisSessionPref.second
        )
        // A missing string becomes the text "null" through toString, so it never counts as
        // answered unless that text equals SECURE_QUESTION_VALUE.
        val secureQuestionAnswer = AppPreferences.preferences.getString(
            AppPreferences.securityQuestionBottomSheetShownOnPref.first,
            AppPreferences.securityQuestionBottomSheetShownOnPref.second
        ).toString()
        // A null account response gives a null state, which falls to the else branch below, so no
        // sheet is shown.
        val secureQuestionState: SecureQuestionState? = ElteTraApp.getAccountResponse?.secureQuestionState

        //if secure question is shown or completed or disabled, don't show bottom sheet.
        if(
            isSecureQuestionShown ||
               (secureQuestionAnswer == SdkConstants.SECURE_QUESTION_VALUE)
            || (secureQuestionState == SecureQuestionState.DISABLED)
            || (secureQuestionState == SecureQuestionState.COMPLETED)
        ) return

        when (secureQuestionState) {
            SecureQuestionState.CREATE_NEW -> {
                // For BLOCKED only the title and description change, so the button texts stay
                // those set in createUserErrorInfoModel.
                userErrorInfoModel.apply {
                    errorTitle = ElteTraApp.getLocalizedText("should_create_secure_question_bs_title")
                    errorDescription =
                        ElteTraApp.getLocalizedText("should_create_secure_question_bs_subtext")
                }
                showSecureQuestionBottomSheet()
            }

            SecureQuestionState.BLOCKED -> {
                userErrorInfoModel.apply {
                    errorTitle = ElteTraApp.getLocalizedText("should_update_secure_question_bs_title")
                    errorDescription =
                        ElteTraApp.getLocalizedText("should_update_secure_question_bs_subtext")
                }
                showSecureQuestionBottomSheet()
            }

            else -> {
                // do nothing
            }
        }
    }
    /**
     * Reports exactly one status to the callback, synchronously. The when below is checked
     * top-down, so the first true flag wins. Example: with no account response, both KYC flags are
     * false and the result is KYC_REQUIRED. With digital status "1" and isVerified null, the
     * comparison null == false is false, so MERNIS is not required and the result is VERIFIED.
     */
    private fun handleCustomerVerificationStatus(userVerificationStatus: (VerificationStatus) -> Unit) {
        val accountResponse = ElteTraApp.getAccountResponse

        // Digital KYC counts only when the status is exactly the text "1".
        val isKycVerifiedDigital =
            accountResponse?.customerDijitalKycStatus == "1"
        val isKycVerifiedPhysical =
            accountResponse?.isPhysicalKycVerify == true

        val customerKycNotVerified =
            !isKycVerifiedDigital && !isKycVerifiedPhysical
        // MERNIS is asked for only when KYC is done but isVerified is explicitly false.
        val thanVerifyRequired =
            accountResponse?.isVerified == false && (isKycVerifiedDigital || isKycVerifiedPhysical)
        val isSendMoneyKycVerifiedRequired =
            accountResponse?.isVerified == true && !isKycVerifiedDigital && !isKycVerifiedPhysical

        // QR top-ups skip the KYC check unless the feature flag asks for it
        val skipKycCheckForQrTransaction: Boolean =
            ElteTraApp.urlRefState == UrlRefState.UPLOAD_MONEY_QR
                    && !ClientParamStore.getBoolean(ClientParamKey.EXT_SDK_QR_KYC_CHECK)

        if (skipKycCheckForQrTransaction) {
            userVerificationStatus(VerificationStatus.VERIFIED)
            return
        }

        when {
            customerKycNotVerified -> userVerificationStatus(VerificationStatus.KYC_REQUIRED)
            thanVerifyRequired -> userVerificationStatus(VerificationStatus.MERNIS_REQUIRED)
            isSendMoneyKycVerifiedRequired -> userVerificationStatus(VerificationStatus.KYC_REQUIRED)
            else -> userVerificationStatus(VerificationStatus.VERIFIED)
        }
    }

    /**
     * Turns the status into a yes/no for the caller. It reports false before raising the matching
     * sheet, so callers simply skip their action and leave the user to that sheet.
     */
    private fun handleStatus(isVerify: ((Boolean) -> Unit)) {
        handleCustomerVerificationStatus {
            when (it) {
                VerificationStatus.MERNIS_REQUIRED -> {
                    isVerify.invoke(false)
                    val response = ElteTraApp.getAccountResponse
                    showMernisBottomSheet(
                        requireContext(),
                        accountId = response?.accountId,
                        firstNameText = response?.firstName,
                        lastNameText = response?.lastName,
                        callBackListener = this
                    )
                }

                VerificationStatus.KYC_REQUIRED -> {
                    isVerify.invoke(false)
                    newOnUserErrorInfoBottomSheet(
                        kycBottomSheetSetupDataModel(),
                        this
                    )
                }

                VerificationStatus.VERIFIED -> {
                    isVerify.invoke(true)
                }
            }
        }

    }

    /**
     * Routes by the entry state held in ElteTraApp. Every branch either loads a page into the web
     * view or leaves this fragment.
     */
    private fun handleUrlRefState() {
        when (ElteTraApp.urlRefState) {
            UrlRefState.SEND_MONEY -> navigateSendMoneyActivity()
            UrlRefState.UPLOAD_MONEY -> openWebView(
                calculateUrlUploadMoney()
            )

            UrlRefState.HAZIR_LIMIT -> {
                // The returned URL is not used here; the web view loads ElteTraApp.DETAIL_URL.
                calculateUrlUploadMoney()
                openWebView(ElteTraApp.DETAIL_URL)
            }
            UrlRefState.QR_TRANSFER -> navigateToQrPaymentPage()
            UrlRefState.IBAN_TRANSFER -> {
                calculateUrlIbanTransfer(false)
                openWebView(ElteTraApp.DETAIL_URL)
            }
            UrlRefState.LOGIN -> openWebView(loginUrl())
            // Raffle runs in its own activity, outside the navigation graph.
            UrlRefState.RAFFLE -> requireActivity().startActivity(Intent(requireContext(), RaffleActivity::class.java))

            UrlRefState.UPLOAD_MONEY_CONTACT -> openWebView(ElteTraApp.DETAIL_URL)
            UrlRefState.UPLOAD_MONEY_QR -> openWebView(ElteTraApp.DETAIL_URL)
            // With no entry state the user goes to the main page.
            UrlRefState.NONE -> findNavController().navigate(R.id.action_detailPageFragment_to_mainPageFragment)
        }
    }

    private fun kycBottomSheetSetupDataModel(): UserErrorInfoModel {
        return UserErrorInfoModel(errorTitle = ElteTraApp.getLocalizedText("ext_sdk_dkyc_directive_bottomsheet_title"), errorDescription = ElteTraApp.getLocalizedText("ext_sdk_dkyc_directive_bottomsheet_subtext"), firstButtonText = ElteTraApp.getLocalizedText("ext_sdk_dkyc_directive_bottomsheet_button_text"), errorImage = R.drawable.ic_kyc_icon)
    }

    private fun navigateToQrPaymentPage() {
        findNavController().navigate(
            DetailPageFragmentDirections.actionDetailPageFragmentToQrPaymentFragment()
        )
    }

    private fun navigateSendMoneyActivity() {
        findNavController().navigate(R.id.action_detailPageFragment_to_contactSelectFragment)
    }

    private fun openWebView(link : String) {
        initWeb(url = link , eventCallbacks = this )
    }


    /**
     * The bottom sheet models below read their texts through ElteTraApp.getLocalizedText.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        thanLoginWhichPage()
    }

    /**
     * Runs once the view exists. Unverified users still get the login page loaded first. The sheet
     * is then raised on top of it unless the entry state is LOGIN, where the login page alone is
     * enough.
     */
    private fun thanLoginWhichPage() {
        handleCustomerVerificationStatus {
            when (it) {
                VerificationStatus.MERNIS_REQUIRED -> {
                    openWebView(loginUrl())
                    if (ElteTraApp.urlRefState == UrlRefState.LOGIN) return@handleCustomerVerificationStatus
                    val response = ElteTraApp.getAccountResponse
                    showMernisBottomSheet(
                        requireContext(),
                        accountId = response?.accountId,
                        firstNameText = response?.firstName,
                        lastNameText = response?.lastName,
                        callBackListener = this
                    )
                }

                VerificationStatus.KYC_REQUIRED -> {
                    openWebView(loginUrl())
                    if (ElteTraApp.urlRefState == UrlRefState.LOGIN) return@handleCustomerVerificationStatus
                    newOnUserErrorInfoBottomSheet(
                        kycBottomSheetSetupDataModel(),
                        this
                    )
                }

                VerificationStatus.VERIFIED -> {
                    // Only a verified user reaches the entry-state routing.
                    handleUrlRefState()
                }
            }
        }

    }

    /**
     * Loads the login page only when the page reports ok; a false value is ignored.
     */
    override fun mainCallBack(ok: Boolean) {
        if (ok) openWebView(loginUrl())
    }

    override fun openEye(ok: Boolean) {
        if (ok) openWebView(loginUrl())
    }

    override fun openSplash(ok: Boolean) {
        if (ok) findNavController().navigate(R.id.action_detailPageFragment_to_loginFragment)
    }

    override fun uploadMoneyCallBack(ok: Boolean) {

        // The upload page opens only after verification passes; otherwise handleStatus has already
        // raised a sheet.
        if (ok) handleStatus {
            if (it) {
                calculateUrlUploadMoney()
                openWebView(ElteTraApp.DETAIL_URL)
            }
        }
    }

    override fun openQrPayment(ok: Boolean) {
        if (!ok) return

        // When the EXT_SDK_QR_KYC_CHECK flag is off, QR payment opens without any verification.
        // When it is on, it is gated like the other money actions.
        ClientParamStore.getBoolean(ClientParamKey.EXT_SDK_QR_KYC_CHECK).let {
            if (!it) {
                // Reset before either navigation to the QR payment page.
                ElteTraApp.isBackContactToQrScanPage = false
                findNavController().navigate(R.id.action_detailPageFragment_to_qrPaymentFragment)
            } else {
                handleStatus{ hasPermission ->
                    if(hasPermission){
                        ElteTraApp.isBackContactToQrScanPage = false
                        findNavController().navigate(R.id.action_detailPageFragment_to_qrPaymentFragment)
                    }
                }
            }
        }
    }

    override fun sendMoneyCallBack(ok: Boolean) {
        if (ok) {
            handleStatus {
                if (it) {
                    navigateSendMoneyActivity()
                }
            }
        }
    }

    /**
     * These BottomSheetCallbacks events need no action on this screen.
     */
    override fun onWifiBottomSheetCallback() {
    }

    override fun onPaymentBottomSheetButtonCallback(leftButtonAction: Int) {
    }

    override fun onUserErrorInfoRetryButtonCallBack() {
        // Reached from the KYC sheet raised in handleStatus and thanLoginWhichPage, whose callback
        // is this fragment.
        requireActivity().openApp(ElteTraApp.KYC_DEEPLINK, "com.sysabex.galrator")
    }

    override fun onUserErrorInfoRetryButtonCallBackWithoutDismiss() {

    }

    override fun onSecondButtonClick() {
    }

    override fun onDismissOnUserChoice() {

    }

    fun onDismissKycDialogFragment() {

    }

    /**
     * The account is reloaded first so ElteTraApp.getAccountResponse reflects the new MERNIS
     * result. Routing then proceeds without another verification check.
     */
    override fun onMernisSuccessDismissDialog() {
        viewModel.getAccount {
            handleUrlRefState()
        }
    }

    override fun onMernisErrorDismissDialog(displayText: String) {
        // This local sheet hides the lazy property of the same name; it is a separate instance
        // with no callback, used only to show the MERNIS error text.
        val userErrorInfoBottomSheet = UserErrorInfoBottomSheet(
            UserErrorInfoModel(errorTitle = getString(R.string.uyari), errorDescription = displayText, firstButtonText = getString(R.string.tamam), errorImage = R.drawable.ic_error_information),
            callback = null
        )
        userErrorInfoBottomSheet.show(parentFragmentManager, "UserErrorInfoBottomSheet")
    }

    /**
     * Rewrites urlRefState before navigating, so later routing and callbacks follow the new flow.
     * Example: UPLOAD_MONEY_QR becomes QR_TRANSFER and the QR scan page opens. Any other state
     * just reloads the detail page.
     */
    override fun backToContact(ok: Boolean) {
        if (ok) {
            when (ElteTraApp.urlRefState) {
                UrlRefState.UPLOAD_MONEY_CONTACT -> {
                    ElteTraApp.urlRefState = UrlRefState.SEND_MONEY
                    navigateSendMoneyActivity()
                }

                UrlRefState.UPLOAD_MONEY_QR -> {
                    ElteTraApp.urlRefState = UrlRefState.QR_TRANSFER
                    findNavController().navigate(
                        DetailPageFragmentDirections.actionDetailPageFragmentToQrScanFragment()
                    )
                }

                else -> openWebView(ElteTraApp.DETAIL_URL)
            }
        }
    }

    override fun ibanTransferCallBack(ok: Boolean) {
        if (ok) {

            handleStatus {
                if (it) {
                    // The returned URL is not used; the web view loads ElteTraApp.DETAIL_URL.
                    calculateUrlIbanTransfer(false)
                    openWebView(ElteTraApp.DETAIL_URL)
                }
            }
        }
    }

    private fun showSecureQuestionBottomSheet() {
        // Skips showing while the sheet is already on screen.
        if (!userErrorInfoBottomSheet.isVisible) {
            // Written before showing, so the first check in checkSecurityQuestion returns early on
            // later page loads in the same session.
            with(AppPreferences) { isSecurityQuestionBSShownOnThisSessionPref.putBoolean(true) }
            userErrorInfoBottomSheet.show(parentFragmentManager, userErrorInfoBottomSheet.tag)
        }
    }

    private fun createUserErrorInfoBottomSheet(): UserErrorInfoBottomSheet {
        // Callbacks for the secure-question sheet only. They replace the fragment's own
        // BottomSheetCallbacks, so the KYC retry handler above does not fire from this sheet.
        return UserErrorInfoBottomSheet(userErrorInfoModel, object : BottomSheetCallbacks {
            override fun onUserErrorInfoRetryButtonCallBack() {}

            override fun onUserErrorInfoRetryButtonCallBackWithoutDismiss() {
                // Opens an external app through this deep link when the first button is pressed
                // without dismissing.
                requireActivity().openApp(
                    "paycellapp://deeplink?screenId=19943&screenIdNew=19943&isPresenting=1",
                    "com.sysabex.galrator"
                )
            }

            override fun onSecondButtonClick() {
                // Storing this value meets the second early-return test in checkSecurityQuestion,
                // so the sheet is not offered again.
                AppPreferences.putSecurityQuestionBottomSheetShownOn(SdkConstants.SECURE_QUESTION_VALUE)
            }

            override fun onDismissOnUserChoice() {}

            override fun onWifiBottomSheetCallback() {}

            override fun onPaymentBottomSheetButtonCallback(leftButtonAction: Int) {}

            override fun onMernisSuccessDismissDialog() {}

            override fun onMernisErrorDismissDialog(displayText: String) {}

            fun onDismissKycDialogFragment() {}
        })
    }

    /**
     * Supplies the default texts and both button labels; only the title and description are later
     * changed for BLOCKED.
     */
    private fun createUserErrorInfoModel(): UserErrorInfoModel {
        return UserErrorInfoModel(errorTitle = ElteTraApp.getLocalizedText("should_create_secure_question_bs_title"), errorDescription = ElteTraApp.getLocalizedText("should_create_secure_question_bs_subtext"), firstButtonText = ElteTraApp.getLocalizedText("should_create_secure_question_bs_button1"), secondButtonText = ElteTraApp.getLocalizedText("should_create_secure_question_bs_button2"), errorImage = R.drawable.user_information_image)
    }

    override fun onPageFinished() {
        super.onPageFinished()
        // Runs after the base class handles the finished load, so every completed page triggers
        // the secure-question check.
        checkSecurityQuestion()
    }

}

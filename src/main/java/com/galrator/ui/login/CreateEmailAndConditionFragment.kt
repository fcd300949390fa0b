/*
 * Collects an email address and the user's acceptance of registration agreements, then sends a
 * register request and navigates according to the returned auth state. When the view is created it
 * asks the activity-scoped view model for agreements. The agreements observer either shows the
 * form and fills the contract list, or shows a retry view when the response is null. Check and
 * uncheck callbacks from the list adapter update both the view model's shownAgreements acceptance
 * flags and copies of the adapter's list, and checking a part opens the remaining unchecked parts
 * of the same group one dialog after another. The next button is active only while the email
 * passes validation and no required shown agreement is left unaccepted.
 */
package com.galrator.ui.login

import com.galrator.utils.design.DesignUtils

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import com.galrator.utils.createRequestHeader

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galrator.ElteTraApp
import com.galrator.base.BaseFragment
import com.galrator.customviews.CVEditText
import com.galrator.remote.model.AgreementContentPartApiResponseModel
import com.galrator.remote.model.AgreementResponseModel
import com.galrator.remote.model.AuthState
import com.galrator.remote.model.NoDataViewDataModel
import com.galrator.remote.model.RegisterAgreementRequestModel
import com.galrator.remote.model.RegisterAgreementsResponse
import com.galrator.remote.model.RegisterRequest
import com.galrator.ui.GalratorActivity
import com.galrator.ui.agreement.AgreementFragment
import com.eltetra.R
import com.eltetra.databinding.VerifyEmailBinding
import kotlin.text.RegexOption

class CreateEmailAndConditionFragment :
    BaseFragment<VerifyEmailBinding, LoginStepViewModel>(VerifyEmailBinding::inflate) {
    /**
     * Scoped to the activity, so agreement, register and email state outlives this fragment's
     * view.
     */
    override val viewModel: LoginStepViewModel by activityViewModels()

    private val navArgs: CreateEmailAndConditionFragmentArgs by navArgs()

    override fun initUI(view: View) {
        setTextsAttrs()
        setupCreateEmailStateUI()
        changeNextButtonStatus()
        observeRegisterAccount()
        observeRegisterAgreements()
        backButtonHandle()
    }

    private fun backButtonHandle() {
        // Assumes the host activity is GalratorActivity; the cast throws under any other host.
        val activity = activity as GalratorActivity
        activity.getToolbar().backButton.setDebouncedClickListener {
            activity.onBackPressed()
        }
    }

    private fun setTextsAttrs() = binding?.run {
        // Template colors are applied only when a template and that particular color are set; the
        // hint and title font below are applied either way.
        ElteTraApp.template?.let { temp ->
            temp.mainBackgroundColor?.let {
                DesignUtils.applyBackground(rootLayout, it
                )
            }
            temp.textColor?.let {
                DesignUtils.applyColor(
                    (verifyEmailTitleTv), it
                )
            }
        }
        verifyEmailEt.setHint(getString(R.string.email_text_hint))
        (verifyEmailTitleTv).applyFontStyle(AppFont.MEDIUM_STYLE, 18f, 21F, null)
    }

    // Shown when the agreements could not be loaded; the button retries the request.
    private val noDataViewData: NoDataViewDataModel by lazy {
        // Built lazily, so it is created once per fragment instance; the retry result arrives
        // through the agreements observer.
        NoDataViewDataModel(
            description = ElteTraApp.getLocalizedText("ext_sdk_onboarding_create_email_no_data_description"),
            buttonText = ElteTraApp.getLocalizedText("ext_sdk_onboarding_create_email_no_data_button"),
            onButtonClick = { viewModel.getRegisterAgreements() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen reloads the agreements and
        // rebuilds the list.
        viewModel.getRegisterAgreements()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.verifyEmailEt?.removeAllViews()
        viewModel.onEmailFragmentDestroyed()
    }

    override fun initListener() {
        binding?.run {
            button.setDebouncedClickListener {
                sendRegisterRequest()
            }
        }
    }

    private fun sendRegisterRequest() {
        binding?.let {
            val galratorHeaderModel = createRequestHeader()
            // eulaId falls back to an empty string when agreements were never loaded, and a shown
            // agreement with a null type is sent with an empty type.
            val email = it.verifyEmailEt.getText()
            val askPinBeforePurchase = 0
            val eulaId = viewModel.registerAgreementsResponse.value?.eulaId ?: ""
            val userPass = navArgs.userPass
            val cardValidationId = ElteTraApp.cardValidationId
            val shownAgreements = viewModel.shownAgreements
            // Stays null when shownAgreements is null, so the request then carries no agreement
            // list.
            val agreements = shownAgreements?.map { shownAgreementModel ->
                RegisterAgreementRequestModel(
                    isAccepted = shownAgreementModel.isAccepted,
                    type = shownAgreementModel.type ?: ""
                )
            }
            val registerRequest = RegisterRequest(
                requestHeader = galratorHeaderModel,
                askPinBeforePurchase = askPinBeforePurchase,
                email = email,
                eulaId = eulaId,
                pin = userPass,
                cardValidationId = cardValidationId,
                agreements = agreements
            )

            viewModel.sendRegisterRequest(registerRequest)

        }
    }

    private fun observeRegisterAccount() {
        viewModel.registerResponse.observe(viewLifecycleOwner) {
            // Any non-null response marks registration completed globally before branching; the
            // two secure-question states go to the same destination and differ only in their
            // localized texts.
            it?.let {
                ElteTraApp.registerCompleted = true
                when (it.authState) {
                    AuthState.WAITING_CREATE_MAIN_PASSWORD -> {
                        findNavController().navigate(R.id.action_createEmailAndConditionFragment_to_createGalratorPasswordFragment)
                    }

                    AuthState.WAITING_CREATE_SECURE_QUESTION -> {
                        findNavController().navigate(
                            CreateEmailAndConditionFragmentDirections.actionCreateEmailAndConditionFragmentToSecurityQuestionFragment(
                                title = ElteTraApp.getLocalizedText("must_create_secure_question_title"),
                                description = ElteTraApp.getLocalizedText("must_create_secure_question_subtext"),
                                buttonText = ElteTraApp.getLocalizedText("must_create_secure_question_button")
                            )
                        )
                    }

                    AuthState.WAITING_UPDATE_SECURE_QUESTION -> {
                        findNavController().navigate(
                            CreateEmailAndConditionFragmentDirections.actionCreateEmailAndConditionFragmentToSecurityQuestionFragment(
                                title = ElteTraApp.getLocalizedText("must_update_secure_question_title"),
                                description = ElteTraApp.getLocalizedText("must_update_secure_question_subtext"),
                                buttonText = ElteTraApp.getLocalizedText("must_update_secure_question_button")
                            )
                        )
                    }

                    else -> {
                        // Every other auth state, including a null one, leads to the detail page.
                        findNavController().navigate(R.id.action_createEmailAndConditionFragment_to_detailPageFragment)
                    }
                }
            }
        }
    }

    private fun observeRegisterAgreements() {
        viewModel.registerAgreementsResponse.observe(viewLifecycleOwner) { response ->
            response?.let {
                binding?.run {
                    mainContainer.visibility = View.VISIBLE
                    noDataView.visibility = View.GONE
                    // The list is built only when showAgreement is exactly true; false or null
                    // leaves the contract list unset.
                    if (response.showAgreement == true) {
                        viewModel.makeListOfShownAgreements(it.agreementList)
                        setupAgreements(it)
                    }
                }
            } ?: run {
                binding?.mainContainer?.visibility = View.GONE
                binding?.noDataView?.visibility = View.VISIBLE
                binding?.noDataView?.setData(noDataViewData)
            }
        }
    }

    private fun setupAgreements(agreementResponse: RegisterAgreementsResponse?) = binding?.run {
        contracts?.apply {
            // A new adapter is created on each call, so a reload replaces any local check state
            // with the server's list.
            val adapter = LoginStepContractAdapter(
                clickListener = { agreements, url ->
                    openAgreementScreen(agreements, url)
                },
                checkListener = ::onCheckClicked,
                uncheckListener = ::onUncheckClicked
            )
            adapter.submitList(agreementResponse?.agreementList)
            this.adapter = adapter
        }
        binding?.let { binding ->
            binding.contracts.visibility =
                if (agreementResponse?.agreementList?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }
    }

    private fun openAgreementScreen(
        agreementData: List<AgreementContentPartApiResponseModel>?, url: String
    ) {
        // Only a part whose isChecked is exactly false counts as unchecked. For example, with
        // parts [A checked, B unchecked], a dialog opens for B; with both checked, both are
        // unchecked through the list branch below, so the click toggles the group off.
        agreementData?.find { it.isChecked == false }
            ?.let { agreement ->
                AgreementFragment.newInstance(
                    data = agreement,
                    url = extractUrls(agreement.content ?: "").firstOrNull() ?: ""
                ).show(parentFragmentManager, "agreement")
                // The listener is tied to this fragment's lifecycle; an accepted part returned
                // under "accepted_agreement_data" is marked checked in the list.
                parentFragmentManager.setFragmentResultListener(
                    "agreement_request", this
                ) { _, bundle ->
                    bundle.getParcelable<AgreementContentPartApiResponseModel>(
                        "accepted_agreement_data"
                    )?.let { updateAgreementListView(it) }
                }
                return
            }
        updateAgreementListView(agreementData)
    }

    private fun extractUrls(text: String): List<String> {
        val urlPattern = "https?://[^\\s<>\"')]+".toRegex(RegexOption.IGNORE_CASE)
        return urlPattern.findAll(text).map { extractUrlMatch -> extractUrlMatch.value }.toList()
    }

    private fun updateAgreementListView(changedAgreements: List<AgreementContentPartApiResponseModel>?) {
        val adapter = binding?.contracts?.adapter as? LoginStepContractAdapter
        // Acceptance is cleared in the view model before the list copy is changed, so the button
        // check run after submission sees the cleared state.
        checkStateOfShownAgreements(changedAgreements)
        val agreements =
            adapter?.currentList?.map { it.copy() }
        // Every group is searched, so a part type appearing in several groups is unchecked in each
        // of them.
        agreements?.forEach { it1 ->
            changedAgreements?.forEach { changedAgreement ->
                it1.contentParts?.find { it.type == changedAgreement.type }?.isChecked = false
            }
        }
        // The button is re-evaluated in the commit callback, after the adapter has applied the new
        // list.
        adapter?.submitList(agreements) {
            checkStateOfButton()
        }
    }

    private fun updateAgreementListView(item: AgreementContentPartApiResponseModel?) {
        val adapter = binding?.contracts?.adapter as? LoginStepContractAdapter
        // Marks the view model's first shown agreement with this type as accepted.
        checkStateOfShownAgreements(item)
        val checkboxChangedList =
            adapter?.currentList?.map { it.copy() }
        // Only the first matching part in the first group that contains the type is checked.
        checkboxChangedList?.find { it.contentParts?.find { it.type == item?.type } != null }?.contentParts?.find { it.type == item?.type }?.isChecked =
            true
        adapter?.submitList(checkboxChangedList) {
            // Opening the next part waits for the list commit, so it reads the updated
            // currentList.
            openNextAgreementIfNeeded(item)
        }
    }

    // Opens the next unchecked part of the agreement group that contains the given item.
    private fun openNextAgreementIfNeeded(item: AgreementContentPartApiResponseModel?) {
        val adapter = binding?.contracts?.adapter as? LoginStepContractAdapter
        // Each acceptance leads back here, so the parts of a group are shown one after another; a
        // next part without content ends the chain.
        adapter?.currentList
            ?.find { it.contentParts?.find { it.type == item?.type } != null }
            ?.contentParts
            ?.find { it.type != item?.type && it.isChecked == false }
            ?.let { nextAgreement ->
                nextAgreement.content?.let { content ->
                    openAgreementScreen(listOf(nextAgreement), extractUrls(content).firstOrNull() ?: "")
                }
            }
    }

    private fun checkStateOfShownAgreements(uncheckedAgreements: List<AgreementContentPartApiResponseModel>?) {
        // Every shown agreement whose type matches any given part is marked not accepted; a null
        // list changes nothing.
        viewModel.shownAgreements?.let {
            it.forEach { shownAgreement ->
                uncheckedAgreements?.forEach { uncheckedAgreement ->
                    if (shownAgreement.type == uncheckedAgreement.type) shownAgreement.isAccepted =
                        false
                }
            }
        }
    }

    private fun checkStateOfShownAgreements(checkedAgreement: AgreementContentPartApiResponseModel?) {
        viewModel.shownAgreements?.find { it.type == checkedAgreement?.type }?.isAccepted =
            true
    }

    fun onCheckClicked(item: AgreementContentPartApiResponseModel?) {
        // Records the acceptance and re-evaluates the button without changing the adapter's list.
        checkStateOfShownAgreements(item)
        checkStateOfButton()
    }

    private fun checkStateOfButton() {
        binding?.run {
            // Same rule as the text listener, so the button reflects both check changes and email
            // edits.
            if (emailValidation(verifyEmailEt.getText()) && isRequiredAgreementsAccepted()) {
                button.setButtonStateActive(true)
            } else {
                button.setButtonStatePassive(true)
            }
        }
    }

    private fun isRequiredAgreementsAccepted(): Boolean {
        // True when shownAgreements is null or no item with isRequired exactly true is left
        // unaccepted; a null isRequired counts as optional.
        return viewModel.shownAgreements?.find { it.isRequired == true && !it.isAccepted } == null
    }

    private fun emailValidation(email: String): Boolean {
        val isValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        return isValid && email.contains('.') && email.substringAfterLast('.').length >= 2
    }

    private fun emailValidationAlternative(text: String): Boolean {
        // Applies the same three checks as emailValidation.
        val patternResult = Patterns.EMAIL_ADDRESS.matcher(text).matches()
        return patternResult && text.contains('.') && text.substringAfterLast('.').length >= 2
    }

    fun onUncheckClicked(uncheckedAgreements: AgreementResponseModel?) {
        // The whole group's parts are unchecked and their acceptances cleared.
        updateAgreementListView(uncheckedAgreements?.contentParts)
    }

    private fun changeNextButtonStatus() {
        binding?.run {
            verifyEmailEt.setOnTextChanged { email ->
                if (email.isEmpty()) {
                    verifyEmailEt.clearError()
                    button.setButtonStatePassive(true)
                } else if (emailValidation(email) && isRequiredAgreementsAccepted()) {
                    verifyEmailEt.clearError()
                    button.setButtonStateActive(true)
                } else {
                    button.setButtonStatePassive(true)
                    verifyEmailEt.setError(getString(R.string.invalid_email))
                    // Because this repeats the email check, the error is removed whenever the
                    // address itself is valid; for example, a valid email with a required
                    // agreement still unaccepted leaves the button passive but shows no error.
                    if (emailValidationAlternative(email)) {
                        verifyEmailEt.clearError()
                    }
                }
            }
        }
    }

    private fun setupCreateEmailStateUI() = binding?.run {
        viewModel.newEmailAddress.observe(viewLifecycleOwner) {
            when {
                // The field is prefilled from newEmailAddress only while it is empty, so text the
                // user has typed is never overwritten.
                verifyEmailEt.getText().isEmpty() -> {
                    verifyEmailEt.setText(viewModel.newEmailAddress.value)
                    // Focuses the field only when prefilling actually produced text.
                    if (verifyEmailEt.getText().isNotEmpty()) verifyEmailEt.getEditext().requestFocus()
                }
            }
        }
    }
}

/*
 * Shows the user's cards for confirmation and moves on to password creation once one card passes
 * validation. The card list arrives through the activity-scoped LoginStepViewModel's cardResponse
 * and fills a CardValidationAdapter. That adapter reports back through cardValidation or
 * cardValidationError, which enable or disable the next button. Pressing the button sends
 * validateCard, and the answer comes back in cardValidationIdResponse. That answer either marks
 * the bound row with an error or stores the validation id and navigates on. The "not my cards"
 * link takes a separate cancelAccount path to the same password screen.
 */
package com.galrator.ui.login

import com.galrator.extensions.nullToEmpty

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galrator.ElteTraApp
import com.galrator.base.BaseFragment
import com.galrator.helper.CardValidationAdapter
import com.galrator.helper.CardValidationCallback
import com.galrator.remote.model.Card
import com.galrator.ui.GalratorActivity
import com.galrator.utils.design.DesignUtils
import com.eltetra.R
import com.eltetra.databinding.FragmentCardVerificationBinding
import kotlinx.coroutines.launch

internal class CardVerificationFragment :
    BaseFragment<FragmentCardVerificationBinding, LoginStepViewModel>(FragmentCardVerificationBinding::inflate),
    CardValidationCallback {

    private var cardValidateAdapter: CardValidationAdapter? = null
    /**
     * Scoped to the activity, so the card data and isCardValidationVerify are shared with the
     * other login fragments and outlive this view.
     */
    override val viewModel: LoginStepViewModel by activityViewModels()
    /**
     * Checked inside the click listener, so a listener installed earlier stops submitting once
     * cardValidationError clears it.
     */
    private var verifyButtonIsEnable: Boolean = false

    private fun backButtonHandle() {
        (this.activity as GalratorActivity).onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Pops this screen and then opens the main page, so back leaves the login flow
                    // instead of returning to the previous step.
                    findNavController().popBackStack()
                    findNavController().navigate(R.id.global_action_main_page)
                }
            })
    }

    /**
     * Each valid entry installs a new listener, so the button submits only the latest card, month
     * and year.
     */
    override fun cardValidation(mont: String, year: String, card: Card) {
        verifyButtonIsEnable = true
        buttonStatusChange(true)
        binding?.btnNext?.setDebouncedClickListener {
            if (verifyButtonIsEnable) {
                viewModel.validateCard(card, mont, year)
            }
        }
    }

    override fun cardValidationError() {
        verifyButtonIsEnable = false
        buttonStatusChange(false)
    }

    private fun buttonStatusChange(status: Boolean) {
        binding?.let {
            if (status) {
                it.btnNext.setButtonStateActive(true)
            } else {
                it.btnNext.setButtonStatePassive(true)
            }
        }
    }

    private fun cancelAccountClickListener() {
        binding?.thisCardsNotBelongToMeTv?.setDebouncedClickListener {
            // The cancel path sets the same flag and target as a successful validation, so the
            // password screen is reached either way.
            viewModel.cancelAccount {
                viewModel.isCardValidationVerify = true
                findNavController().navigate(R.id.action_cardVerificationFragment_to_createPasswordFragment)
            }
        }
    }

    private fun cardObserve() {
        // Local to this call, so the retry limit starts again each time initUI builds a new view.
        var requestCount: Int = 0 // Sayaç
        lifecycleScope.launch {
            viewModel.cardResponse.observe(viewLifecycleOwner) { cardResponse ->
                val galratorCardBins = cardResponse?.card?.firstOrNull()?.cardNumber
                if (galratorCardBins.isNullOrEmpty()) {
                    // A null or empty first card number re-requests cards at most twice. For
                    // example, with three empty responses in a row, the first and second trigger
                    // getCard and the third leaves the list unset.
                    if (requestCount < 2) {
                        requestCount++
                        cardVerificationRequest()
                    }
                } else {
                    cardResponse?.let {
                        // Without a bin list in initResponse, the RecyclerView gets a null adapter
                        // and no cards are shown.
                        cardValidateAdapter = if (ElteTraApp.initResponse?.galratorCardBinList != null)
                            CardValidationAdapter(it.card, this@CardVerificationFragment) else null
                        binding?.cardsListRvCardVerification?.adapter = cardValidateAdapter
                    }
                }
            }
        }
    }

    private fun cardValidationIdCollect() {
        viewModel.cardValidationIdResponse.observe(viewLifecycleOwner) { cardValidationIdResponse ->
            cardValidationIdResponse?.let { response ->
                cardValidateAdapter?.apply {
                    this.inputText = response.responseHeader.responseCode.nullToEmpty()
                    // Response code 3026 re-enables the bound row and shows displayText, or the
                    // fallback text, as its error. It then disables the button through the
                    // callback.
                    if (inputText == "3026") {
                        this.boundHolder?.itemView?.isEnabled = true
                        this.boundHolder?.cvEditText?.setError(
                            response.responseHeader.displayText ?: "Yanlış bir tarih girdiniz."
                        )
                        callback.cardValidationError()
                    }
                }

                // On code 0 the validation id is kept app-wide for later steps before navigating.
                if (response.responseHeader.responseCode == "0") {
                    ElteTraApp.cardValidationId = response.cardValidationId
                    viewModel.isCardValidationVerify = true
                    findNavController().navigate(R.id.action_cardVerificationFragment_to_createPasswordFragment)
                }
            }
        }
    }

    private fun cardVerificationRequest() {
        // The callback is empty because the result arrives through the cardResponse observer.
        viewModel.getCard {}
    }

    private fun setUITemplateColor() {
        binding?.let {
            it.thisCardsNotBelongToMeTv.text = getString(R.string.bu_kartlar_bana_ait_degil)
            ElteTraApp.template?.let { template ->
                template.mainBackgroundColor?.let { color ->
                    DesignUtils.applyColor(it.root, color)
                }
                template.textColor?.let { color ->
                    DesignUtils.applyColor(it.headerTvCardVerification, color)
                }
                template.textColor?.let { color ->
                    DesignUtils.applyColor(it.descriptionTvCardVerification, color)
                }
                DesignUtils.applyColor(it.thisCardsNotBelongToMeTv, template.alternativeSecondaryButtonColor)
            }
            it.headerTvCardVerification.applyFontStyle(AppFont.MEDIUM_STYLE, 22f, 20f, null)
            it.descriptionTvCardVerification.applyFontStyle(AppFont.REGULAR_STYLE, 16f, 20f, null)
        }
    }

    /**
     * The observers must be registered here, after the view exists, since they use
     * viewLifecycleOwner.
     */
    override fun initUI(view: View) {
        setUITemplateColor()
        cancelAccountClickListener()
        cardValidationIdCollect()
        backButtonHandle()
        cardObserve()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the items and detaches the adapter so it does not hold the destroyed view. The
        // next card response builds a fresh adapter.
        cardValidateAdapter?.items?.clear()
        cardValidateAdapter = null
        binding?.cardsListRvCardVerification?.adapter = null
    }
}

/*
 * Shows the purchase summary for one raffle item and controls whether the user may pay for it.
 * Payment methods are loaded first, the first method becomes the default, and a fee request for it
 * follows; each fee response updates the fee and total, rebuilds the contract checkboxes and
 * re-runs the balance check. The fields canIBuyIt and isAllCheckBoxChecked are fed into
 * userIsBuyHandleCallBack, which enables the purchase button only when the balance covers the
 * total and every shown contract is checked. A click sends the pay request, and the pay response
 * navigates to the result screen. Wifi error events open a bottom sheet whose retry repeats the
 * failed step.
 */
package com.galrator.ui.raffle.transactionSummaryPage

import com.galrator.utils.applyStrokeColor

import com.galrator.utils.buildGradientDrawable

import com.galrator.utils.setDebouncedClickListener

import com.galrator.helper.BottomSheetCallbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galrator.base.BaseFragment
import com.galrator.remote.model.raffle.MarketPlaceFeeResponse
import com.galrator.remote.model.raffle.PayForMarketPlaceRequest
import com.galrator.remote.model.raffle.PayForMarketPlaceResponse
import com.galrator.remote.model.raffle.PaymentMethodsResponse
import com.galrator.ui.dialog.errorInfoBottomSheet.WifiErrorBottomSheet
import com.galrator.ui.raffle.RaffleActivity
import com.galrator.ui.raffle.RaffleViewModel
import com.galrator.ui.raffle.contractBottomSheet.ContractBottomSheet
import com.galrator.ui.raffle.paymentBottomSheet.PaymentCardsBottomSheet
import com.galrator.utils.createRequestHeader
import com.galrator.utils.formatAmount
import com.galrator.utils.loadImage
import com.eltetra.R
import com.eltetra.databinding.RaffleTransactionSummaryBinding
import com.eltetra.databinding.ItemCheckboxLayoutBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RaffleTransactionSummaryFragment :
    BaseFragment<RaffleTransactionSummaryBinding, RaffleViewModel>(
        RaffleTransactionSummaryBinding::inflate
    ),
    BottomSheetCallbacks {
    /**
     * Fragment-scoped through viewModels(), so this ViewModel is not shared with the hosting
     * activity.
     */
    override val viewModel: RaffleViewModel by viewModels()
    private val navArgs: RaffleTransactionSummaryFragmentArgs by navArgs()
    /**
     * Assigned only when a payment method response arrives; paymentBottomSheet checks
     * isInitialized, but onPaymentBottomSheetButtonCallback indexes into it directly.
     */
    private lateinit var paymentMethod: List<PaymentMethodsResponse.PaymentMethod>
    /**
     * Points to this fragment once initPresenter has run, and is handed to PaymentCardsBottomSheet
     * so card selections come back to onPaymentBottomSheetButtonCallback.
     */
    private var bottomSheetCallback: BottomSheetCallbacks? = null
    private var paymentCardsBottomSheet: PaymentCardsBottomSheet? = null
    private var wifiErrorBottomSheet: WifiErrorBottomSheet? = null
    /**
     * Method used by payForMarketPlaceRequest; set to the first method on load and replaced when
     * another card is picked.
     */
    private var userPaymentMethodItem: PaymentMethodsResponse.PaymentMethod? = null
    /**
     * Total last derived by onMarketPlaceFeeChanged, kept as text and read by userBalanceCheck.
     */
    private var totalAmount: String = ""
    private var remainingLimit: String = ""

    private var canIBuyIt: Boolean = false
    private var isAllCheckBoxChecked: Boolean = false
    /**
     * Receives the two purchase conditions; until userPaymentBalanceUIHandle assigns it, the
     * safe-call invocations do nothing.
     */
    private var userIsBuyHandleCallBack: ((isBuy: Boolean, isContractChecked: Boolean) -> Unit)? =
        null

    companion object {
        private const val BALANCE_TEXT = "Bakiye:"
        private const val CURRENCY = "₺"
        private const val CONNECTION_TYPE = "WIFI"
        private const val TRANSACTION_FEE = "₺0"
        private const val TICKET_COUNT = "1"
        private const val buttonRadius = 56f
    }

    override fun initPresenter() {
        super.initPresenter()
        bottomSheetCallback = this
    }

    override fun initUI(view: View) {
        // Response observers are registered here before userPaymentBalanceUIHandle assigns the
        // state callback, so any result delivered before that point updates the fields but not the
        // button.
        getDcbInfoRequestAndObserve()
        getPaymentObserveAndMarketPlaceFeeRequest()
        marketPlaceFeeObserve()
        selectedCardSetupUI()
        userPaymentBalanceUIHandle()
        goHomePage()
        payForMarketPlaceResponse()
        setupRaffleErrorStateListener()
    }

    //region GetDcbInfoObserve
    private fun getDcbInfoRequestAndObserve() {
        // The info block is visible only when premiumNotification is exactly 1; any other value,
        // null included, hides it.
        viewModel.getDcbInfo(631L, "-9999") { response ->
            if (response.premiumNotification != 1) {
                binding?.infoBlock?.root?.visibility = View.GONE
            } else {
                binding?.infoBlock?.root?.visibility = View.VISIBLE
            }
        }
    }
    //endregion

    //region MarketPlace Request and Observe
    private fun getPaymentObserveAndMarketPlaceFeeRequest() {
        // The request is sent before the observer is attached; LiveData still hands the latest
        // value to the new observer.
        viewModel.getPaymentMethods()
        lifecycleScope.launch {
            // This function runs again on a wifi retry, and removing the old observers first keeps
            // a single observer, so one response triggers one fee request.
            viewModel.getPaymentMethodResponse.removeObservers(viewLifecycleOwner)
            viewModel.getPaymentMethodResponse.observe(viewLifecycleOwner) { response ->
                response?.paymentMethod?.let { paymentList ->
                    binding?.run {
                        // Until the user picks another card, the first method in the list is the
                        // default shown.
                        transactionSummaryPaymentMethodTitle.text = paymentList.firstOrNull()?.alias
                        transactionSummaryPaymentBalance.text =
                            StringBuilder(BALANCE_TEXT)
                                .append(paymentList.firstOrNull()?.remainingLimit?.formatAmount())
                                .toString()
                        // This is stored as text, and userBalanceCheck later parses it as a number.
                        remainingLimit = paymentList.firstOrNull()?.remainingLimit.toString()
                        paymentMethodImage.loadImage(requireContext(), paymentList.firstOrNull()?.paymentImages?.firstOrNull()?.imageUrl, R.drawable.galrator_default_image_radius)
                    }
                    // Must be assigned before getMarketPlaceFeeRequest, which reads this list.
                    paymentMethod = paymentList
                    getMarketPlaceFeeRequest()
                }
            }
        }
    }

    private fun getMarketPlaceFeeRequest() {
        // With an empty list no fee request is sent, so the fee, total and button state stay as
        // they are.
        paymentMethod.firstOrNull()?.let { method ->
            userPaymentMethodItem = method
            // A null eligibleList turns into the text "null" through toString, and that text is
            // sent as the price.
            val price = navArgs.eligibleList?.price.toString()
            val catalogCode = navArgs.eligibleList?.catalogCode.toString()
            viewModel.getMarketPlaceFee(method, price, catalogCode, isViaWifi())
        }
    }
    //endregion

    //region Go Home Page
    private fun goHomePage() {
        // The cast throws if the fragment is hosted by any activity other than RaffleActivity.
        val raffleActivity = activity as RaffleActivity
        raffleActivity.cancelButton()
            ?.setDebouncedClickListener {
                navigateToRaffleHomeList()
            }

        raffleActivity.backButton()?.setDebouncedClickListener {
            navigateBackFromGoHome()
        }

        // Registered with this fragment as lifecycle owner, so the back callback is removed when
        // the fragment is destroyed.
        raffleActivity.onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBackFromGoHome()
                }
            }
        )
    }

    private fun navigateBackFromGoHome() {
        findNavController().popBackStack()
    }
    //endregion

    //region Wifi Error
    private fun handleTransactionWifiError() {
        // Nothing is shown until setupRaffleErrorStateListener has created the sheet, and the
        // isAdded check stops a second show while it is already on screen.
        wifiErrorBottomSheet?.run {
            if (!isAdded) {
                show(this@RaffleTransactionSummaryFragment.childFragmentManager, tag)
            }
        }
    }

    private fun isViaWifi(): Boolean {
        // This is true only when connectionType returns exactly "WIFI".
        return connectionType == CONNECTION_TYPE
    }
    //endregion

    //region Marketplace Fee Observe
    private fun marketPlaceFeeObserve() {
        binding?.let { binding ->
            viewModel.marketPlaceFee.observe(viewLifecycleOwner) { response ->
                onMarketPlaceFeeChanged(binding, response)
            }
        }
    }

    private fun onMarketPlaceFeeChanged(
        binding: RaffleTransactionSummaryBinding,
        response: MarketPlaceFeeResponse?
    ) {
        // For example, a null or empty transactionFee shows TRANSACTION_FEE, and "15" shows
        // CURRENCY followed by the formatted "15".
        if (response?.transactionFee.isNullOrEmpty()) {
            binding.transactionSummaryTransactionFee.text = TRANSACTION_FEE
        } else {
            binding.transactionSummaryTransactionFee.text =
                CURRENCY + response?.transactionFee?.formatAmount()
        }
        if (response?.totalAmount.isNullOrEmpty()) {
            // Used only when the price cannot be parsed: price "120" gives a total of 120, a null
            // price with fee "15" gives 15, and neither parsable gives 0.
            val transactionFee = response?.transactionFee?.toIntOrNull() ?: 0
            // The item price is used when it can be parsed, otherwise the transaction fee
            val totalAmount = navArgs.eligibleList?.price?.toIntOrNull() ?: transactionFee

            binding.transactionSummaryTotalAmount.text =
                CURRENCY + totalAmount.toString().formatAmount()

            this.totalAmount = totalAmount.toString()
        } else {
            binding.transactionSummaryTotalAmount.text =
                CURRENCY + response?.totalAmount?.formatAmount()

            this.totalAmount = response?.totalAmount.toString()
        }

        // Runs after this.totalAmount is updated, so the balance check compares against the new
        // total.
        userBalanceCheck(remainingLimit)
        // Passes the response total as an Int, which is null when it is absent or not an integer,
        // not the fallback total worked out above.
        paymentUISetup(response?.totalAmount?.toIntOrNull())
        addCheckBoxesAndGetAllSelectedStatus(response?.contractInfoList)
    }

    private fun addCheckBoxesAndGetAllSelectedStatus(contractInfoList: List<MarketPlaceFeeResponse.ContractInfo>?) {
        // Clears the previous set first, so repeated fee responses, such as after a card change,
        // do not stack duplicate checkboxes; the checkBoxes list below is also rebuilt on each
        // call.
        binding?.checkboxLayout?.removeAllViews()

        val checkBoxes = mutableListOf<CheckBox>()

        contractInfoList?.forEach { contractInfo ->
            if (contractInfo.showContract == true) {
                val context = binding?.root?.context
                // Shadows the fragment's binding inside this block, which is why the row is added
                // through this.binding below.
                val binding = ItemCheckboxLayoutBinding.inflate(LayoutInflater.from(context))
                binding.checkbox.isChecked = false
                // The flag form of fromHtml exists only from API 24, so older devices use the
                // single-argument form.
                binding.text.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(contractInfo.name, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(contractInfo.name)
                }
                // Each listener shares the same checkBoxes list, so toggling any box re-evaluates
                // every box added in this pass.
                binding.checkbox.setOnCheckedChangeListener { _, _ ->
                    checkAllCheckBoxes(checkBoxes)
                }
                binding.text.setDebouncedClickListener {
                    // Built lazily, so the Intent is created only on the catch path.
                    val intent by lazy { Intent(Intent.ACTION_VIEW, Uri.parse(contractInfo.url)) }
                    try {
                        // A contract with a null url shows no sheet when its text is tapped.
                        val contractBottomSheet = contractInfo.url?.let { url ->
                            ContractBottomSheet(url)
                        }
                        contractBottomSheet?.show(childFragmentManager, contractBottomSheet.tag)
                    } catch (e: ActivityNotFoundException) {
                        requireContext().startActivity(intent)
                    }
                }

                checkBoxes.add(binding.checkbox)
                this.binding?.checkboxLayout?.addView(binding.root)
            }
        }
        // Evaluates the fresh set once; since new boxes start unchecked, the result is false
        // whenever at least one contract is shown.
        checkAllCheckBoxes(checkBoxes)

    }

    private fun checkAllCheckBoxes(checkBoxes: List<CheckBox>) {
        // This is recomputed after each rebuild and when a box is toggled, and all() on an empty
        // list yields true.
        isAllCheckBoxChecked = checkBoxes.all { it.isChecked }
        userIsBuyHandleCallBack?.invoke(canIBuyIt, isAllCheckBoxChecked)
    }
    //endregion

    //region Pay for marketplace
    private fun payForMarketPlaceResponse() {
        // Every non-null emission navigates to the result screen, whatever its content.
        viewModel.payForMarketPlaceResponse.observe(viewLifecycleOwner) { response ->
            handlePayForMarketPlaceResponse(response)
        }
    }

    private fun handlePayForMarketPlaceResponse(response: PayForMarketPlaceResponse?) {
        response?.let {
            val raffleName = navArgs.eligibleList?.title.toString()
            val isTimeOut = it.isTimeOut
            navigateToPaymentResult(raffleName, isTimeOut)
        }
    }

    /**
     * isResult receives isTimeOut, and null is treated as false.
     */
    private fun navigateToPaymentResult(raffleName: String, isResult: Boolean?) {
        val action =
            RaffleTransactionSummaryFragmentDirections.actionRafflePaymentConfirmationFragmentToRafflePaymentResultFragment(
                raffleName,
                isResult == true
            )
        findNavController().navigate(action)
    }
    //endregion

    //region Raffle UI Item Controller
    private fun galratorPurchaseButton() {
        binding?.run {
            // Attached each time userBalanceCheck passes; a tap first switches the button to the
            // disabled style, so further taps are not accepted until the state callback enables it
            // again.
            galratorPurchaseButton?.setDebouncedClickListener {
                configureForSoldOutState()
                payForMarketPlaceRequest()
            }
        }
    }

    /**
     * Public, and used by the activity's cancel button set up in goHomePage.
     */
    fun navigateToRaffleHomeList() {
        val action =
            RaffleTransactionSummaryFragmentDirections.actionRafflePaymentConfirmationFragmentToRaffleHomeListFragment()
        findNavController().navigate(action)
    }

    private fun paymentBottomSheet(totalAmount: Int?) {
        // If the payment list has not loaded, no new sheet is built; an earlier sheet, if any, is
        // shown again, and otherwise nothing appears.
        if (this::paymentMethod.isInitialized) paymentCardsBottomSheet =
            PaymentCardsBottomSheet(bottomSheetCallback, totalAmount, paymentMethod)
        paymentCardsBottomSheet?.show(childFragmentManager, paymentCardsBottomSheet?.tag)
    }

    private fun selectedCardSetupUI() {
        // On the first pass through initUI both sheets are still null, so these assignments take
        // effect only when the sheets already exist.
        paymentCardsBottomSheet?.bottomSheetCallback = this
        wifiErrorBottomSheet?.bottomSheetCallback = this
    }

    private fun configureForAvailableState() {
        binding?.run {
            galratorPurchaseButton.isEnabled = true
            galratorPurchaseButton.visibility = View.VISIBLE
            galratorPurchaseButton.background = buildGradientDrawable(
                "#033E8C",
                null,
                "#4CC8D9",
                buttonRadius,
                root.context
            )
            // The elvis return leaves only when no context is available, and setting the color is
            // the last step, so no other step is skipped.
            galratorPurchaseButton.setTextColor(setColorCompat(R.color.white) ?: return)
        }
    }

    private fun configureForSoldOutState() {
        binding?.run {
            galratorPurchaseButton.visibility = View.VISIBLE
            galratorPurchaseButton.isEnabled = false
            galratorPurchaseButton.background = buildGradientDrawable(
                "#DADDE0",
                null,
                null,
                buttonRadius,
                root.context
            )
            galratorPurchaseButton.setTextColor(setColorCompat(R.color.grey_600) ?: return)
        }
    }

    private fun userBalanceCheck(remainingLimit: String) {
        // An unparseable remainingLimit counts as 0, as does an unparseable totalAmount. For
        // example, a limit of "500" and a total of "120" give canIBuyIt = true, and a limit of
        // "100" against "120" gives false.
        if ((remainingLimit.toDoubleOrNull() ?: 0.0) >= (totalAmount.toIntOrNull() ?: 0)) {
            canIBuyIt = true
            userIsBuyHandleCallBack?.invoke(
                true,
                isAllCheckBoxChecked
            )
            // The purchase click listener is attached only on this branch, when the balance covers
            // the total.
            galratorPurchaseButton()
        } else {
            canIBuyIt = false
            userIsBuyHandleCallBack?.invoke(false, isAllCheckBoxChecked)
        }
    }

    /**
     * Yields null when the binding or its root context is absent, and callers then return early.
     */
    private fun setColorCompat(colorId: Int) =
        binding?.root?.context?.let { context ->
            ContextCompat.getColor(
                context,
                colorId
            )
        }

    /**
     * totalAmount is captured by the change-button listener, so the card sheet gets the total from
     * the fee response that set this listener.
     */
    private fun paymentUISetup(totalAmount: Int?) {
        binding?.run {
            transactionSummaryProductName.text = navArgs.eligibleList?.title
            elteTraRaffleTransactionSummaryTicketCount.text =
                TICKET_COUNT
            elteTraRaffleTransactionSummaryTotalProductAmount.text =
                CURRENCY + navArgs.eligibleList?.price?.formatAmount()
            transactionSummaryTransactionPaymentChangeButton.setDebouncedClickListener {
                paymentBottomSheet(totalAmount)
            }
        }
    }

    private fun userPaymentBalanceUIHandle() {
        // Three outcomes: balance sufficient and all contracts checked shows the active style;
        // sufficient but unchecked shows the grey stroke with the disabled style; insufficient
        // shows the disabled style with a red stroke, whatever the checkboxes say.
        binding?.let { binding ->
            userIsBuyHandleCallBack = { isBuyEnabled, isContractChecked ->
                if (isBuyEnabled && isContractChecked) {
                    configureForAvailableState()
                    binding.galratorPurchaseButton.isEnabled = true
                } else if (isBuyEnabled && !isContractChecked) {
                    binding.cardLayout.applyStrokeColor(
                        requireContext(),
                        R.color.grey_700
                    )
                    configureForSoldOutState()
                    binding.galratorPurchaseButton.isEnabled = false
                } else {
                    configureForSoldOutState()
                    binding.cardLayout.applyStrokeColor(
                        requireContext(),
                        R.color.red_400
                    )
                    binding.galratorPurchaseButton.isEnabled = false
                }
            }
        }
    }
    //endregion

    //region Callback Functions

    private fun setupRaffleErrorStateListener() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and starts
        // again with a new sheet when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            wifiErrorBottomSheet = WifiErrorBottomSheet(this@RaffleTransactionSummaryFragment)
            // Both wifi error kinds open the same sheet, and any other error name is ignored here;
            // the retry path in onWifiBottomSheetCallback tells them apart.
            viewModel.raffleErrorState.collectLatest { errorEvent ->
                when (errorEvent?.error?.name) {
                    "TRANSACTION_WIFI_ERROR" -> {
                        handleTransactionWifiError()
                    }

                    "PAYMENT_WIFI_ERROR" -> {
                        handleTransactionWifiError()
                    }
                }
            }
        }
    }

    override fun onPaymentBottomSheetButtonCallback(paymentMethodPosition: Int) {
        // paymentMethod must be initialized and the position must be in range, or this throws.
        val selectedMethod = paymentMethod[paymentMethodPosition]
        userPaymentMethodItem = selectedMethod
        // Updated before the fee request so that the response's balance check uses this card's
        // limit.
        remainingLimit = selectedMethod.remainingLimit.toString()
        viewModel.getMarketPlaceFee(
            selectedMethod,
            navArgs.eligibleList?.price.toString(),
            navArgs.eligibleList?.catalogCode.toString(),
            isViaWifi()
        )
        binding?.run {
            transactionSummaryPaymentMethodTitle.text = paymentMethod[paymentMethodPosition].alias
            // Shows the raw remainingLimit, not the formatAmount output used on first load.
            transactionSummaryPaymentBalance.text = "Bakiye:₺" + paymentMethod[paymentMethodPosition].remainingLimit
            // At this point totalAmount still holds the previous fee response's total; the new fee
            // response runs the check again with its own total.
            userBalanceCheck(paymentMethod[paymentMethodPosition].remainingLimit.toString())
            paymentMethodImage.loadImage(requireContext(), paymentMethod[paymentMethodPosition].paymentImages?.firstOrNull()?.imageUrl, R.drawable.galrator_default_image_radius)
        }

    }

    /**
     * The following empty overrides exist only to satisfy BottomSheetCallbacks.
     */
    override fun onSecondButtonClick() {}

    override fun onUserErrorInfoRetryButtonCallBack() {}

    override fun onUserErrorInfoRetryButtonCallBackWithoutDismiss() {}

    override fun onDismissOnUserChoice() {}

    override fun onMernisSuccessDismissDialog() {}

    override fun onMernisErrorDismissDialog(displayText: String) {}

    override fun onWifiBottomSheetCallback() {
        // The retry reads the current error state: a transaction error reloads payment methods,
        // fee and the info flag, and a payment error resends the pay request.
        val raffleError = viewModel.raffleErrorState.value
        when (raffleError?.error?.name) {
            "TRANSACTION_WIFI_ERROR" -> {
                getPaymentObserveAndMarketPlaceFeeRequest()
                getDcbInfoRequestAndObserve()
            }

            "PAYMENT_WIFI_ERROR" -> {
                payForMarketPlaceRequest()
            }
        }
    }

    fun onDismissKycDialogFragment() {}

    /**
     * Arguments are positional and must follow the PayForMarketPlaceRequest constructor order; the
     * item price fills both price and rewardPrice.
     */
    private fun payForMarketPlaceRequest() {
        val price = navArgs.eligibleList?.price
        // When no method has been chosen, the type and id below are null and the request is still
        // sent.
        val userPaymentTokenId = userPaymentMethodItem?.paymentMethodType
        val userPhoneId = 631
        val transactionId = navArgs.externalId
        val paymentMethodId = userPaymentMethodItem?.paymentMethodId
        val catalogCode = navArgs.eligibleList?.catalogCode
        val isViaWifiConnection = isViaWifi()
        val rewardPrice = navArgs.eligibleList?.price
        val rewardQuantity = navArgs.eligibleList?.rewardQuantity
        val drawID = navArgs.eligibleList?.drawId.toString()
        val wsRequestCode = createRequestHeader()

        val payForMarketPlaceRequest = PayForMarketPlaceRequest(
            price,
            userPhoneId,
            drawID,
            transactionId,
            false,
            isViaWifiConnection,
            rewardPrice,
            catalogCode,
            rewardQuantity,
            paymentMethodId,
            userPaymentTokenId,
            false,
            false,
            wsRequestCode,
            userPaymentMethodItem
        )

        viewModel.getPayForMarketPlace(payForMarketPlaceRequest)
    }
    //endregion

}

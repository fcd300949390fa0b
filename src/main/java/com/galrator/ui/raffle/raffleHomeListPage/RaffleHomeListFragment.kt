package com.galrator.ui.raffle.raffleHomeListPage

import com.galrator.utils.setDebouncedClickListener

import com.galrator.helper.BottomSheetCallbacks

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.galrator.base.BaseFragment
import com.galrator.remote.model.GetAccountResponse
import com.galrator.remote.model.raffle.EligibleRaffleItem
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.ui.dialog.errorInfoBottomSheet.UserErrorInfoBottomSheet
import com.galrator.ui.raffle.RaffleActivity
import com.galrator.ui.raffle.RaffleViewModel
import com.galrator.ui.raffle.mernis.MernisBottomSheet
import com.eltetra.R
import com.eltetra.databinding.RaffleHomeListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * [RaffleHomeListFragmentDirections]
 * This screen
 * - it displays the raffle list
 * - it triggers account checking for user roles check
 * - if user is not adult
 * it shows information it pop over screen ~~~~ required: account
 * if user is not verified it shows mernis bottom sheet ~~~~ required: account mernis detail
 * if user is verified and adult navigates to next screen ~~~~ required: account
 * + required: raffle item that user clicked
 * */
class RaffleHomeListFragment : BaseFragment<RaffleHomeListBinding, RaffleViewModel>(RaffleHomeListBinding::inflate), BottomSheetCallbacks {
    lateinit var raffleAdapter: RaffleListRVAdapter
    private lateinit var mernisBottomSheet: MernisBottomSheet
    private var eligibleRaffleItem: EligibleRaffleItem? = null
    override val viewModel: RaffleViewModel by viewModels()

    private var bottomSheetCallBackListener: BottomSheetCallbacks? = null

    override fun initPresenter() {}

    @SuppressLint("LongLogTag")
    override fun initUI(view: View) {
        bottomSheetCallBackListener = this

        // set up adapter for homepage raffle list
        setUpAdapter()

        // calls eligible raffle api
        getEligibleRaffleList()

        // handles go back to home page
        goHomePage()

        // handles raffle homepage error case for eligible list
        raffleHomeListErrorHandle()

    }

    /**
     * Texts for the under-18 information sheet, shown in userAccountStatusHandle.
     */
    companion object HomeListObject {
        private const val ERROR_TITLE_TEXT = "Bilgilendirme"
        private const val ERROR_DESCRIPTION_TEXT = "Yalnızca 18 yaşından büyük kullanıcılar faydalanabilir."
        private const val ERROR_BUTTON_TEXT = "Anladım"
        private const val cacheId = 1
    }

    /**
     * get eligible list by api
     * */
    internal fun getEligibleRaffleList() {
     // cacheId is passed to every list request, including retries.
     viewModel.getEligibleRaffleList(HomeListObject.cacheId)

        lifecycleScope.launch {
            // collectLatest cancels the block still running for an older emission when a newer
            // list arrives.
            viewModel.getEligibleRaffleStateList.collectLatest { list: List<EligibleRaffleItem>? ->

                if (list != null) {
                    raffleAdapter.setEligibleRaffleList(list)
                }
                // The click callback is attached again on every emission, even when the list is
                // null, so clicks work once any state has arrived.
                navigateHandleRaffleItemClick()
            }
        }
    }

    /**
     * handle activity back button click
     * or system back action */
    @SuppressLint("SuspiciousIndentation")
    private fun goHomePage() {
        // The cast throws if this fragment is hosted by any activity other than RaffleActivity.
        val context = activity as RaffleActivity
        val viewGoHomePageButton = context.backButton()

            viewGoHomePageButton?.setDebouncedClickListener {
                context.closeActivity()
            }

            // Both the toolbar button and system back close the whole activity instead of popping
            // the navigation stack. Passing this ties the callback to the fragment's lifecycle, so
            // it is removed when the fragment is destroyed.
            context.onBackPressedDispatcher.addCallback(
                this,
                object: OnBackPressedCallback(true)
                {
                    override fun handleOnBackPressed() {
                        context.closeActivity()
                    }
                }
            )
    }

    /**
     * item that clicked by user
     * depends on which action clicked we will
     * check the account for payment confirmation
     * or push the raffle detail screen
     * **/
    internal fun navigateHandleRaffleItemClick() {

        raffleAdapter.uIOnClickCallBack = {  itemAction, item ->

            eligibleRaffleItem = item

            when (itemAction) {
                RaffleListRVAdapter.RaffleItemClick.PAYMENT_CONFIRMATION -> {

                        viewModel.getAccount { account ->
                            userAccountStatusHandle(account, item)
                        }
                }

                RaffleListRVAdapter.RaffleItemClick.RAFFLE_DETAIL -> {

                    val action = RaffleHomeListFragmentDirections.actionRaffleHomeListFragmentToRaffleDetailFragment(item)
                    findNavController().navigate(action)
                }
            }
        }
    }

    private fun raffleHomeListErrorHandle(){

        // switch between raffle list and error layout by error state
        lifecycleScope.launch {
        viewModel.raffleErrorState.collectLatest { state ->
                when(state?.error?.name){

                    "SUCCESS" -> {
                        binding?.let { binding ->
                            binding.recyclerView.visibility = View.VISIBLE
                            // INVISIBLE keeps the error layout's space in the hierarchy, unlike
                            // GONE.
                            binding.errorPage.root.visibility = View.INVISIBLE
                        }

                    }
                    "GET_RAFFLE_LIST" -> {

                        binding?.let { binding ->
                            binding.recyclerView.visibility = View.INVISIBLE
                            binding.errorPage.root.visibility = View.VISIBLE
                            // Retrying re-requests the list and launches a further collector each
                            // time.
                            binding.errorPage.errorRefreshButton.setDebouncedClickListener {
                                getEligibleRaffleList()
                            }
                        }

                    }

                    else ->{
                        null
                    }

                }
          }
        }
    }

    /**
     *
     *  set up grid adapter for eligible item raffleList
     * */
    private fun setUpAdapter(){
        // The adapter must exist before getEligibleRaffleList runs, because its collector touches
        // this lateinit property, so setUpAdapter has to stay first in initUI.
        raffleAdapter = RaffleListRVAdapter()
        // If binding is null, the RecyclerView is left without a layout manager or adapter.
        binding?.let { binding ->

            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            binding.recyclerView.adapter = raffleAdapter
        }

    }




    /**
     * We exercise user account`s
     * 1- verification status
     * 2- age status
     * Scenarios for these 2 possibilities are:
     * - 1
     * 1.1- user Not Verified, -> show mernis bottomSheet see [MernisBottomSheet]
     * 1.2- user is verified and adult, navigates to payment confirmation when external id exists
     * - 2
     * 2.1- user is verified but not adult, -> show information bottom sheet
     *
     *
     * */
    private fun userAccountStatusHandle(
        account: GetAccountResponse,
        raffleItem: EligibleRaffleItem
    ){

            account.apply {

                // userAdult is nullable. A verified account with a null userAdult matches none of
                // these branches, so the click does nothing.
                if (isVerified && userAdult == true) {
                    // With a null externalId there is no action, so a verified adult stays on this
                    // screen.
                    val action = externalId?.let {
                        RaffleHomeListFragmentDirections.actionRaffleHomeListFragmentToRafflePaymentConfirmationFragment(
                            it,
                            raffleItem)
                    }

                    if (action != null) {
                        findNavController().navigate(action)
                    }
                }

                else if (isVerified && userAdult == false){
                    // Shown only when the account is verified and userAdult is explicitly false.
                    UserErrorInfoBottomSheet(
                        dataModel = UserErrorInfoModel(ERROR_TITLE_TEXT, ERROR_DESCRIPTION_TEXT, ERROR_BUTTON_TEXT, errorImage = R.drawable.user_information_image),
                        null
                    ).let { it.show(childFragmentManager, it.tag) }
                }

                else if (!isVerified){
                    // A new sheet is created for each click, replacing the previous reference.
                    mernisBottomSheet = MernisBottomSheet(requireContext(), accountId, firstName, lastName, null)
                    mernisBottomSheet.show(
                        childFragmentManager,
                        mernisBottomSheet.tag
                    )
                }

            }


    }

    override fun onMernisSuccessDismissDialog() {
    }

    fun onDismissKycDialogFragment() {
    }

    override fun onDismissOnUserChoice() {
    }

    override fun onPaymentBottomSheetButtonCallback(transactionToken: Int) {

    }


    override fun onMernisErrorDismissDialog(displayText: String) {
    }

    override fun onWifiBottomSheetCallback() {
    }

    override fun onSecondButtonClick() {
    }

    override fun onUserErrorInfoRetryButtonCallBack() {
    }

    override fun onUserErrorInfoRetryButtonCallBackWithoutDismiss() {
    }
}

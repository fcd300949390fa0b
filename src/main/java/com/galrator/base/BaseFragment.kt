/*
 * Provides a base for data-binding fragments that also routes view-model events to shared dialogs
 * and bottom sheets. onCreateView sets up the presenter and the loading observer, then inflates
 * the binding through the constructor lambda or an override of inflateView; onViewCreated then
 * runs initUI, the bottom-sheet event observer and initListener, in that order. The view model's
 * loading LiveData drives a lazily built progress dialog, and its callbackEvent LiveData is
 * dispatched by enum value to the sheet helpers. Most sheet helpers share one slot on
 * GalratorActivity, so while a tracked sheet is still added, new requests from any fragment are
 * dropped. Other helpers build detail-page URLs, read the clipboard and report the connection
 * type.
 */
package com.galrator.base

import com.galrator.extensions.isMobilePrefix

import com.galrator.extensions.normalizePhone

import com.galrator.helper.BottomSheetCallbacks

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrator.helper.ProgressLoadingDialog
import com.galrator.helper.ProgressLoadingDialog.ProgressModel
import com.galrator.remote.model.bottomsheeterror.BottomSheetErrorCallBackEnumClass
import com.galrator.remote.model.bottomsheeterror.BottomSheetErrorCallBackModel
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.ui.GalratorActivity
import com.galrator.ui.dialog.ForgotPasswordBottomSheet
import com.galrator.ui.dialog.SuspendedBottomSheet
import com.galrator.ui.dialog.errorInfoBottomSheet.UserErrorInfoBottomSheet
import com.galrator.ui.dialog.errorInfoBottomSheet.WifiErrorBottomSheet
import com.galrator.ui.raffle.mernis.MernisBottomSheet
import com.eltetra.R

/**
 * Base fragment for all the fragments.
 */
@Suppress("unused")
abstract class BaseFragment<T : ViewDataBinding, VM : BaseViewModel>(
    private val inflate: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> T
) : Fragment() {
    /**
     * Holds the binding only from onCreateView until onDestroyView, where it is set back to null
     * so the fragment keeps no reference to a destroyed view.
     */
    private var _binding: T? = null
    /**
     * Nullable on purpose: callers get null outside the view lifetime instead of an exception.
     */
    val binding get() = _binding
    abstract val viewModel: VM

    /**
     * One model with the progress flag on, reused for every show and hide of the loading dialog.
     */
    private val progressModel = ProgressModel(true)
    /**
     * Lazy, because the dialog needs requireContext; it is built on the first showLoading or
     * hideLoading call, when the fragment is attached.
     */
    private val progress: ProgressLoadingDialog by lazy { createProgress() }

    abstract fun initUI(view: View)
    open fun initPresenter() {}
    open fun initBinding(inflater: LayoutInflater, container: ViewGroup?): View? = null
    /**
     * Passes attachToParent as false because the fragment manager attaches the returned root view
     * itself.
     */
    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): T =
        inflate(inflater, container, false)

    open fun initListener() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter and the loading observer are set up before the binding exists, so neither
        // may read binding.
        initPresenter()
        observeVMLoading()
        _binding = inflateView(inflater, container)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard on every pause, using the window token of the fragment's root
        // view.
        hideKeyboardFrom(requireContext(), requireView())
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUI runs before initListener so views are configured before listeners attach; the
        // screen is logged last.
        initUI(view)
        showBottomSheetHandle()
        initListener()
        logPageStart()
    }

    private fun logPageStart() {
        // Logs the concrete subclass name under the tag "[Screen]", so a subclass named
        // LoginFragment logs "LoginFragment".
        Log.i("[Screen]", this::class.java.simpleName)
    }

    fun openQRDetail(qrCode: String?) {

        // A non-null, non-empty code stores the QR payment URL in BaseWebFragment's static state
        // before navigating, where the detail page reads it; null or "" shows the warning dialog
        // instead.
        if (qrCode.isNullOrEmpty().not()) {

            BaseWebFragment.calculateQRUrlPayment(qrCode!!)
            findNavController().navigate(R.id.global_action_detail_page)
        } else {
            onWarning(getString(R.string.secilen_numara_uygun_degildir))
        }

    }


    @OptIn(ExperimentalStdlibApi::class)
    fun openDetailSendMoney(phone: String, name: String, qrCode: String?) {

        // Either check alone is enough: with a QR code present, a phone without a mobile prefix
        // still passes, and it is normalized before the URL is built.
        if (phone.isMobilePrefix() || qrCode.isNullOrEmpty().not()) {
            BaseWebFragment.calculateUrlSendMoney(phone.normalizePhone(), name, qrCode)
            findNavController().navigate(R.id.global_action_detail_page)
        } else {
            onWarning(getString(R.string.secilen_numara_uygun_degildir))
        }

    }

    fun openQRDetailSendMoney(qrCode: String?) {

        // Same guard as openQRDetail, but it builds the send-money URL from the QR code.
        if (qrCode.isNullOrEmpty().not()) {
            BaseWebFragment.calculateQRUrlSendMoney(qrCode!!)
            findNavController().navigate(R.id.global_action_detail_page)
        } else {
            onWarning(getString(R.string.secilen_numara_uygun_degildir))
        }

    }

    /**
     * Returns the plain text of the primary clip, or null when there is none.
     */
    open fun readFromClipboard(context: Context): String? {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (manager.hasPrimaryClip()) {
            val primaryClipDescription = manager.primaryClipDescription
            val primaryClip = manager.primaryClip
            // Text is returned only when the clip declares text/plain; only the first item is
            // read, and an item with no text yields null.
            if (primaryClip != null && primaryClipDescription != null &&
                primaryClipDescription.hasMimeType("text/plain")
            ) {
                return primaryClip.getItemAt(0).text?.toString()
            }
        }
        return null
    }

    /**
     *  [showLoading] is used for showing the loading layout.
     */
    fun showLoading() {
        progress.setLoading(true)
    }

    /**
     * [hideLoading] is used for hiding the loading layout/view of UI.
     */
    fun hideLoading() {
        progress.setLoading(false)
    }

    private fun observeVMLoading() {
        // A null emission is ignored; true shows the loading dialog and false hides it.
        viewModel.loading.observe(viewLifecycleOwner) { shouldProgressBeVisible ->
            shouldProgressBeVisible?.let { if (it) showLoading() else hideLoading() }
        }
    }

    /**
     *  Clears the binding and the current bottom sheet when the view is destroyed.
     * */
    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Frees the shared slot so later fragments can show sheets; it is cleared even when
        // another fragment's sheet set it.
        GalratorActivity.mainCurrentBottomSheet = null
    }

    /**
     * Used for hiding keyboard
     * */
    open fun hideKeyboardFrom(context: Context, view: View) {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag value 0 asks for no special hiding behaviour; clearing focus afterwards keeps a
        // focused field from reopening the keyboard.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    private fun showBottomSheetHandle() {
        // Null events are skipped; each non-null event opens at most one sheet or dialog.
        viewModel.callbackEvent.observe(viewLifecycleOwner) { event ->
            event?.let { handleCallbackEvent(it) }
        }
    }

    private fun handleCallbackEvent(event: BottomSheetErrorCallBackModel) {
        // Enum values without a branch fall into else and do nothing; the specific-error branch
        // passes no listener, so its default of null applies.
        when (event.bottomSheetErrorCallBackEnumClass) {
            BottomSheetErrorCallBackEnumClass.newOnSpecificErrorHandler -> {
                newOnSpecificErrorHandler(
                    event.displayText,
                    event.shouldDashboardOpen,
                    event.reclaimDate
                )
            }

            BottomSheetErrorCallBackEnumClass.newOnServerError -> {
                newOnServerError()
            }

            BottomSheetErrorCallBackEnumClass.newSuspendError -> {
                newOnSuspendError()
            }

            BottomSheetErrorCallBackEnumClass.newOnTimeOutError -> {
                newOnTimeOutError(event.serviceMessage)
            }

            BottomSheetErrorCallBackEnumClass.newOpenWifiBottomSheet -> {
                newOpenWifiBottomSheet(event.callBackListener)
            }

            BottomSheetErrorCallBackEnumClass.newOpenSimChangeBottomSheet -> {
                newOpenSimChangeBottomSheet(event.displayText, event.callBackListener)
            }

            BottomSheetErrorCallBackEnumClass.newOnUserErrorInfoBottomSheet -> {
                newOnUserErrorInfoBottomSheet(event.userErrorInfoModel, event.callBackListener)
            }

            else -> {}
        }
    }

    private fun newOnTimeOutError(msg: String?) {
        // Shows a dialog without the progress indicator, titled with the service message, with no
        // callback.
        ProgressLoadingDialog(requireContext(), ProgressModel(isProgress = false, title = msg), null)
    }

    fun newOnSpecificErrorHandler(
        displayText: String?,
        shouldDashboardOpen: Boolean,
        reclaimDate: String?,
        callBackListener: BottomSheetCallbacks? = null
    ) {
        // Once a server error has been shown, specific error sheets are skipped. The flag lives on
        // GalratorActivity, so one fragment's server error silences this handler in every fragment,
        // and nothing here sets it back to false.
        if (serverErrorShown) return
        // While a tracked sheet is still added, the new request is dropped rather than queued.
        if ((mainCurrentBottomSheet != null && mainCurrentBottomSheet!!.isAdded)) return
        // shouldDashboardOpen is stored as serverErrorState and reclaimDate as reclaimText on the
        // sheet's model.
        val userErrorInfoModel = UserErrorInfoModel(errorTitle = getString(R.string.uyari), errorDescription = displayText, firstButtonText = getString(R.string.tamam), errorImage = R.drawable.ic_error_information, serverErrorState = shouldDashboardOpen, reclaimText = reclaimDate)
        // Reached only when the slot is empty or its sheet is no longer added, so this only
        // dismisses a detached leftover.
        this.mainCurrentBottomSheet?.dismiss()
        val userErrorInfoBottomSheet = UserErrorInfoBottomSheet(userErrorInfoModel, callBackListener)
        userErrorInfoBottomSheet.show(parentFragmentManager, null)
        this.mainCurrentBottomSheet = userErrorInfoBottomSheet
    }

    fun newOnServerError() {
        // Set before the guard, so even when an open sheet blocks this one, later specific-error
        // sheets in every fragment are still suppressed.
        serverErrorShown = true
        if ((mainCurrentBottomSheet != null && mainCurrentBottomSheet!!.isAdded)) return
        // serverErrorState is true, and there is no listener, unlike the sheets built from caller
        // models.
        val errorModel = UserErrorInfoModel(errorTitle = getString(R.string.server_error_title), errorDescription = getString(R.string.server_error_description), errorImage = R.drawable.ic_error_information, serverErrorState = true, firstButtonText = getString(R.string.tamam))

        this.mainCurrentBottomSheet?.dismiss()
        val userErrorInfoBottomSheet = UserErrorInfoBottomSheet(errorModel, null)
        userErrorInfoBottomSheet.show(parentFragmentManager, null)
        this.mainCurrentBottomSheet = userErrorInfoBottomSheet
    }

    fun newOnSuspendError() {
        if ((mainCurrentBottomSheet != null && mainCurrentBottomSheet!!.isAdded)) return
        this.mainCurrentBottomSheet?.dismiss()
        // Uses the same guard, dismiss and slot update as the other tracked sheets, with a fresh
        // SuspendedBottomSheet instance.
        val suspendedBottomSheet = SuspendedBottomSheet.newInstance()
        suspendedBottomSheet.show(parentFragmentManager, null)
        this.mainCurrentBottomSheet = suspendedBottomSheet
    }

    fun newOnUserErrorInfoBottomSheet(
        userErrorInfoModel: UserErrorInfoModel?,
        callBackListener: BottomSheetCallbacks?
    ) {
        // Shows the caller's model unchanged, so a null model reaches UserErrorInfoBottomSheet as
        // is.
        if ((mainCurrentBottomSheet != null && mainCurrentBottomSheet!!.isAdded)) return
        this.mainCurrentBottomSheet?.dismiss()
        val userErrorInfoBottomSheet = UserErrorInfoBottomSheet(userErrorInfoModel, callBackListener)
        userErrorInfoBottomSheet.show(parentFragmentManager, null)
        this.mainCurrentBottomSheet = userErrorInfoBottomSheet
    }

    fun newOpenSimChangeBottomSheet(
        displayText: String?,
        callBackListener: BottomSheetCallbacks?
    ) {
        if ((mainCurrentBottomSheet != null && mainCurrentBottomSheet!!.isAdded)) return
        this.mainCurrentBottomSheet?.dismiss()
        // Same title, button and image as the specific-error sheet, but no serverErrorState or
        // reclaim text.
        val userErrorInfoModel = UserErrorInfoModel(errorTitle = getString(R.string.uyari), errorDescription = displayText, firstButtonText = getString(R.string.tamam), errorImage = R.drawable.ic_error_information)
        val userErrorInfoBottomSheet = UserErrorInfoBottomSheet(userErrorInfoModel, callBackListener)
        userErrorInfoBottomSheet.show(parentFragmentManager, null)
        this.mainCurrentBottomSheet = userErrorInfoBottomSheet
    }

    /**
     * Uses childFragmentManager and skips the shared slot, so it bypasses the one-sheet guard and
     * can open over a tracked sheet.
     */
    fun newOpenWifiBottomSheet(callback: BottomSheetCallbacks?) {
        val wifiErrorBottomSheet = WifiErrorBottomSheet(callback)
        wifiErrorBottomSheet.show(childFragmentManager, wifiErrorBottomSheet.tag)
    }

    fun newOnForgotPasswordBottomSheet() {
        if ((mainCurrentBottomSheet != null && mainCurrentBottomSheet!!.isAdded)) return
        this.mainCurrentBottomSheet?.dismiss()

        // Only the guard, dismiss and slot update of the other sheets apply here; no arguments are
        // passed.
        val forgotPasswordBottomSheet = ForgotPasswordBottomSheet()
        forgotPasswordBottomSheet.show(parentFragmentManager, null)

        this.mainCurrentBottomSheet = forgotPasswordBottomSheet

    }

    fun showMernisBottomSheet(
        context: Context,
        accountId: String?,
        firstNameText: String?,
        lastNameText: String?,
        callBackListener: BottomSheetCallbacks
    ) {
        // Same single-sheet guard; the caller's context and non-null listener are passed straight
        // to MernisBottomSheet.
        if ((mainCurrentBottomSheet != null && mainCurrentBottomSheet!!.isAdded)) return
        this.mainCurrentBottomSheet?.dismiss()

        val mernisBottomSheet = MernisBottomSheet(
            context,
            accountId,
            firstNameText,
            lastNameText,
            callBackListener
        )
        mernisBottomSheet.show(parentFragmentManager, null)

        this.mainCurrentBottomSheet = mernisBottomSheet
    }

    /**
     * Reads the active network from ConnectivityManager on each access; the result is null when no
     * network is active.
     */
    private val networkInfo: NetworkInfo?
        get() {
            val cm =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return cm.activeNetworkInfo
        }
    private val isConnectedMobile: Boolean
        get() {
            val activeNetwork = networkInfo
            // True only when the active network is connected and its type is TYPE_MOBILE.
            return activeNetwork?.isConnected == true && activeNetwork.type == ConnectivityManager.TYPE_MOBILE
        }

    val connectionType: String
        get() = if (isConnectedMobile) "MOBILE" else "WIFI"
    fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
            // A "package" URI with this app's package name opens the app's system settings page.
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            it.data = uri
            startActivity(it)
        }
    }

    private fun onWarning(message: String?) {
        // A non-progress dialog showing the message with a continue button and no callback.
        ProgressLoadingDialog(
            context = requireContext(),
            model = ProgressModel(
                isProgress = false,
                title = message,
                buttonText = getString(R.string.devam_et)), callback = null)
    }

    /**
     * Built with the shared progressModel, so setLoading toggles the same dialog instance.
     */
    private fun createProgress() = ProgressLoadingDialog(
        context = requireContext(),
        model = progressModel, callback = null)

    /**
     * Backed by static state on GalratorActivity, shared by every fragment instance.
     */
    private var serverErrorShown: Boolean
        get() = GalratorActivity.serverErrorShown
        set(value) {
            GalratorActivity.serverErrorShown = value
        }

    /**
     * One global slot for the tracked sheet, read and written through GalratorActivity's static
     * field, so every fragment instance sees the same sheet.
     */
    private var mainCurrentBottomSheet: BottomSheetDialogFragment?
        get() = GalratorActivity.mainCurrentBottomSheet
        set(value) {
            GalratorActivity.mainCurrentBottomSheet = value
        }

}

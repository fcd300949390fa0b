/*
 * Gives bottom sheet fragments a fixed lifecycle. onCreateView calls initPresenter, subscribes to
 * the ViewModel's loading and callbackEvent LiveData, then inflates the binding, and onViewCreated
 * calls initUI and then initListener. Loading values toggle a lazily built progress dialog, and
 * callback events open one of the error sheets. Each sheet opener reads and writes the static
 * GalratorActivity.mainCurrentBottomSheet slot before showing, and onDestroyView empties it. Other
 * helpers round the sheet's top corners, keep parents from taking web view touch gestures, and run
 * a dismiss callback once.
 */
package com.galrator.base

import com.galrator.utils.dpToPx

import com.galrator.helper.BottomSheetCallbacks

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrator.customviews.BaseWebViewCustomView
import com.galrator.helper.ProgressLoadingDialog.ProgressModel
import com.galrator.helper.ProgressLoadingDialog
import com.galrator.remote.model.bottomsheeterror.BottomSheetErrorCallBackEnumClass
import com.galrator.remote.model.bottomsheeterror.BottomSheetErrorCallBackModel
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.ui.GalratorActivity
import com.galrator.ui.dialog.ForgotPasswordBottomSheet
import com.galrator.ui.dialog.PasswordCheckBottomSheet
import com.galrator.ui.dialog.errorInfoBottomSheet.UserErrorInfoBottomSheet
import com.eltetra.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base for SDK bottom sheets. It wires ViewModel loading and error events to a progress indicator
 * and error sheets, with at most one sheet tracked at a time in
 * GalratorActivity.mainCurrentBottomSheet.
 */
abstract class BaseBottomSheetDialogFragment<T : ViewBinding, VM : BaseViewModel>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> T
) : BottomSheetDialogFragment() {

    private var _binding: T? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so subclasses must not read it outside
     * that span.
     */
    val binding: T? get() = _binding
    private val progressModel = ProgressModel(true)
    /**
     * Built on the first showLoading or hideLoading call, and requireContext throws if the
     * fragment is not attached at that moment.
     */
    private val progress by lazy { ProgressLoadingDialog(requireContext(), progressModel, null) }
    abstract fun initListener()

    abstract fun initUI(view: View)

    /**
     * Must be ready by onCreateView, because its LiveData is observed there.
     */
    abstract val viewModel : VM

    open fun initPresenter() {}

    /**
     * Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
     * recreated view subscribes again without stacking observers.
     */
    private fun observeVMLoading() = with(viewModel) {
        loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }
    }

    private fun showBottomSheetHandle() = viewModel.run{
        callbackEvent.observe(viewLifecycleOwner){
            onCallbackEvent(it)
        }
    }

   /**
    * A null value is ignored, true shows the progress and false hides it.
    */
   private fun onLoadingChanged(loading: Boolean?) {
        loading?.let {
            if (it) showLoading() else hideLoading()
        }
    }

    fun showLoading() {
        progress.setLoading(true)
    }

    fun hideLoading() {
        progress.setLoading(false)
    }
    /**
     * Null events are dropped, and enum values not listed below fall to else and do nothing.
     */
    private fun onCallbackEvent(event: BottomSheetErrorCallBackModel?) {
        if (event == null) return
        when (event.bottomSheetErrorCallBackEnumClass) {
            BottomSheetErrorCallBackEnumClass.newOnServerError -> {
                newOnServerError()
            }
            BottomSheetErrorCallBackEnumClass.newOnSpecificErrorHandler -> {
                newOnSpecificErrorHandler(
                    event.displayText,
                    event.shouldDashboardOpen ?: false,
                    event.reclaimDate
                )
            }

            BottomSheetErrorCallBackEnumClass.newOnUserErrorInfoBottomSheet -> {
                newOnUserErrorInfoBottomSheet(event.userErrorInfoModel, event.callBackListener)
            }
            else -> {}
        }
    }

    fun newOnForgotPasswordBottomSheet() {
        // Backs off while the tracked sheet is added, so the dismiss below only reaches a tracked
        // sheet that is no longer added, or is skipped when the slot is null.
        if (GalratorActivity.mainCurrentBottomSheet != null && GalratorActivity.mainCurrentBottomSheet?.isAdded == true) return
        GalratorActivity.mainCurrentBottomSheet?.dismiss()
        ForgotPasswordBottomSheet().apply {
            show(parentFragmentManager, null)
            // The new sheet stays in the slot, and later requests return early until something
            // clears it, such as onDestroyView of this class.
            GalratorActivity.mainCurrentBottomSheet = this
        }
    }

    fun newOnPasswordCheckBottomSheet() {
        if (GalratorActivity.mainCurrentBottomSheet != null && GalratorActivity.mainCurrentBottomSheet?.isAdded == true) return
        GalratorActivity.mainCurrentBottomSheet?.dismiss()
        PasswordCheckBottomSheet().apply {
            show(parentFragmentManager, null)
            GalratorActivity.mainCurrentBottomSheet = this
        }
    }
    private fun newOnServerError() {
        // The flag is set before the guard, so it stays true even when no sheet opens, and nothing
        // in this class resets it.
        GalratorActivity.serverErrorShown = true

        // Zaten açık bir bottom sheet varsa tekrar açma
        if (GalratorActivity.mainCurrentBottomSheet != null &&
            GalratorActivity.mainCurrentBottomSheet?.isAdded == true) {
            return
        }

        // Server error modeli
        val userErrorInfoModel = UserErrorInfoModel(errorTitle = getString(R.string.server_error_title), errorDescription = getString(R.string.server_error_description), firstButtonText = getString(R.string.tamam), errorImage = R.drawable.ic_error_information, serverErrorState = true)

        // Eski sheet'i kapat ve yeni aç
        GalratorActivity.mainCurrentBottomSheet?.dismiss()

        UserErrorInfoBottomSheet(
            dataModel = userErrorInfoModel,
            callback = null
        ).apply {
            show(parentFragmentManager, null)
            GalratorActivity.mainCurrentBottomSheet = this
        }
    }

    /**
     * The server error flag is checked before the slot, so after any server error this method
     * never shows a sheet.
     */
    private fun newOnSpecificErrorHandler(displayText: String?, shouldDashboardOpen: Boolean, reclaimDate: String?) {

        // Server error zaten gösterildiyse bu fonksiyonu çalıştırma
        if (GalratorActivity.serverErrorShown) {
            return
        }
        if (GalratorActivity.mainCurrentBottomSheet != null && GalratorActivity.mainCurrentBottomSheet?.isAdded == true) {
            return
        }
        // shouldDashboardOpen is passed on as serverErrorState and reclaimDate as reclaimText.
        val userErrorInfoModel = UserErrorInfoModel(errorTitle = getString(R.string.uyari), errorDescription = displayText, firstButtonText = getString(R.string.tamam), errorImage = R.drawable.ic_error_information, serverErrorState = shouldDashboardOpen, reclaimText = reclaimDate)
        GalratorActivity.mainCurrentBottomSheet?.dismiss()
        UserErrorInfoBottomSheet(dataModel = userErrorInfoModel, callback = null).apply {
            show(parentFragmentManager, null)
            GalratorActivity.mainCurrentBottomSheet = this
        }
    }


    /**
     * The model and listener from the event are passed through as they are, and either may be
     * null.
     */
    private fun newOnUserErrorInfoBottomSheet(errorInfoModel: UserErrorInfoModel?, callBackListener: BottomSheetCallbacks?) {
        if (GalratorActivity.mainCurrentBottomSheet != null && GalratorActivity.mainCurrentBottomSheet?.isAdded == true) return
        GalratorActivity.mainCurrentBottomSheet?.dismiss()
        UserErrorInfoBottomSheet(dataModel = errorInfoModel, callback = callBackListener).apply {
            show(parentFragmentManager, null)
            GalratorActivity.mainCurrentBottomSheet = this
        }
    }

    /** Rounds the top corners of the background of the bottom sheet. */
    fun bottomSheetBackgroundCornerRadius() {
        // Launching on Dispatchers.Main posts the block instead of running it inline, so the sheet
        // view is looked up after the current main thread work.
        CoroutineScope(Dispatchers.Main).launch {
            // If the dialog or the sheet view is missing, the background is left unchanged.
            val bottomSheet = dialog?.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(ColorStateList.valueOf(Color.WHITE))
                // The values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so 12dp rounds the two top corners and the zeros keep the bottom
                // square.
                cornerRadii = floatArrayOf(
                    dpToPx(12f, requireContext()),
                    dpToPx(12f, requireContext()),
                    dpToPx(12f, requireContext()),
                    dpToPx(12f, requireContext()),
                    0f,
                    0f,
                    0f,
                    0f
                )
            }
            bottomSheet?.background = drawable
        }
    }

    companion object {
        @SuppressLint("ClickableViewAccessibility")
        private fun onWebViewTouch(webView: View, event: MotionEvent): Boolean {
            // Every touch asks the parents not to intercept, so a drag scrolls the web view
            // instead of moving the sheet.
            webView.parent.requestDisallowInterceptTouchEvent(true)
            // Masking removes the pointer index bits, so only the action itself is compared.
            when (event.action and MotionEvent.ACTION_MASK) {
                // Releasing on ACTION_UP gives the parents back control of later gestures.
                MotionEvent.ACTION_UP -> webView.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the web view still handle the event itself.
            return false
        }
    }

    /** For the scroll problem of SDK webviews, listened webview touch event. */
    @SuppressLint("ClickableViewAccessibility")
    fun bottomSheetScrollableWebView(webView: BaseWebViewCustomView?) {
        webView?.setOnTouchListener { v, event ->
            onWebViewTouch(v, event)
        }
    }

    fun initializeBottomSheetBehavior(
        dismissCallBack: (() -> Unit)? = null
    ) {
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // The !! throws if the dialog or its design_bottom_sheet view does not exist yet, so this
        // must run after the dialog has its content.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so the peek height is set only from the first
                // layout pass.
                bottomSheet.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = bottomSheet.height
                // With peek equal to the measured height, for example 480px, the collapsed state
                // shows the whole sheet.
                behavior.peekHeight = height
            }
        })

        dialog?.setCanceledOnTouchOutside(true)

        // This local flag is captured by both listeners, so whichever fires first runs
        // dismissCallBack and the other skips it.
        var dismissCallBackInvoked = false
        dialog?.setOnCancelListener {
            // Runs on back press or an outside touch. The state callback below may also reach it
            // when the sheet is dragged to hidden, but the callback runs only once.
            if (!dismissCallBackInvoked) {
                dismissCallBackInvoked = true
                dismissCallBack?.invoke()
            }
        }

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the hidden state counts, and dragging to collapsed or expanded does not run
                // the callback.
                if (newState == BottomSheetBehavior.STATE_HIDDEN && !dismissCallBackInvoked) {
                    dismissCallBackInvoked = true
                    dismissCallBack?.invoke()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initPresenter and both observers run before inflation, so binding is still null in them.
        initPresenter()
        observeVMLoading()
        showBottomSheetHandle()
        _binding = inflateView(inflater, container)
        return binding?.root
    }

    open fun initBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container
     * itself.
     */
    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?) : T = inflate(inflater, container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI runs before initListener, so listeners can rely on views already set up.
        initUI(view)
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the shared slot when the tracked sheet's view is destroyed lets the next
        // request open a new sheet.
        if (GalratorActivity.mainCurrentBottomSheet === this) {
            GalratorActivity.mainCurrentBottomSheet = null
        }
        // The binding is cleared last, after the shared slot check.
        _binding = null
    }
}

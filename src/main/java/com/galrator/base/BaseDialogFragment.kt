/*
 * Base dialog fragment that inflates a view binding through the constructor-supplied inflate
 * function and picks a normal or full-screen dialog style from fullScreen. Lifecycle order for
 * subclasses: onCreate applies the style, onCreateView inflates the binding, onViewCreated calls
 * initPresenter then initListener, and onStart calls initUI and stretches the window when
 * fullScreen is true. The binding only exists between onCreateView and onDestroyView.
 * openDetailSendMoney checks the phone or QR code, prepares the send-money URL, and navigates to
 * the detail page.
 */
package com.galrator.base

import com.galrator.extensions.isMobilePrefix

import com.galrator.extensions.normalizePhone

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.BoolRes
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.galrator.helper.ProgressLoadingDialog
import com.galrator.helper.ProgressLoadingDialog.ProgressModel
import com.eltetra.R

@SuppressLint("SupportAnnotationUsage")
abstract class BaseDialogFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {
    /**
     * Null before onCreateView and again after onDestroyView, so binding users must handle null.
     */
    private var _binding: VB? = null

    val binding get() = _binding
    private var progressModel = ProgressModel(true)
    private val progress by lazy { ProgressLoadingDialog(requireContext(), progressModel, null) }

    @get:BoolRes
    abstract val fullScreen: Boolean

    open fun initBinding(inflater: LayoutInflater, container: ViewGroup?): View? = null
    open fun initListener() {}

    abstract fun initUI()
    open fun initPresenter() {}

    // Shows a fresh dialog with the warning text and a "continue" button
    private fun onWarning(message: String){
        progressModel = ProgressModel(false, message, buttonText = getString(R.string.devam_et))
        ProgressLoadingDialog(requireContext(), progressModel, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it must be in place before the dialog is built.
        if (this.fullScreen) setStyle(STYLE_NO_TITLE, R.style.Widget_Galrator_Dialog_FullScreen)
        else setStyle(STYLE_NO_TITLE, R.style.Widget_Galrator_Dialog)
    }

    /**
     * Open so subclasses can override inflation; false leaves attaching the root view to the
     * fragment.
     */
    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): VB? = inflate.invoke(inflater, container, false)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = inflateView(inflater, container)
        return  _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // onStart can run again when the dialog returns to the foreground, so initUI may run more
        // than once.
        initUI()
        // The window is resized after super.onStart, once the dialog window exists.
        if (this.fullScreen) dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        initListener()
    }

    /**
     * Para gönder fonksiyonunun url hesaplaması yapılıyor.
     **/
    @OptIn(ExperimentalStdlibApi::class)
    fun openDetailSendMoney(phone: String, name: String, qrCode: String?) {

        // Warns only if both checks fail: a non-mobile number with a null or empty QR code stops
        // here, but the same number with QR code "x" continues.
        if (!phone.isMobilePrefix() && (qrCode.orEmpty().isEmpty())) {
            val message = getString(R.string.secilen_numara_uygun_degildir)
            onWarning(message)
            return
        }

        // The URL is computed from the normalized phone before navigating.
        BaseWebFragment.calculateUrlSendMoney(phone.normalizePhone(), name , qrCode)
        val navController = findNavController()
        navController.navigate(R.id.global_action_detail_page)
    }
}

/*
 * Scans a QR code, either live from the camera or from an image picked in the gallery, and sends
 * its text to the view model as a money-transfer QR detail request. Both paths store the decoded
 * text in barcodeResult and then call qrResult, which pauses the camera. qrResultResponse collects
 * the view model's response and either opens the send-money detail with that same stored text or
 * shows an error sheet. The camera is resumed on onResume, on the error sheet's retry callback and
 * on every failed or cancelled gallery pick. One permission launcher serves both the camera
 * request and the gallery request.
 */
package com.galrator.ui.qrscan

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import com.galrator.helper.BottomSheetCallbacks

import com.galrator.utils.createRequestHeader

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.galrator.ElteTraApp
import com.galrator.base.BaseFragment
import com.galrator.helper.DialogModel
import com.galrator.helper.GalratorDialog
import com.galrator.remote.model.UrlRefState
import com.galrator.remote.model.qrpaymentdetailformoneytransfer.QrPaymentDetailForMoneyTransferRequest
import com.galrator.ui.GalratorActivity
import com.eltetra.R
import com.eltetra.databinding.FragmentQrScanBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class QrScanFragment : BaseFragment<FragmentQrScanBinding,QrScanViewModel>(FragmentQrScanBinding::inflate), BarcodeCallback ,
    BottomSheetCallbacks {
    override val viewModel : QrScanViewModel by viewModels()

    /**
     * Holds the latest decoded text from either source; it stays empty until the first decode, and
     * the response collector reads it again to pass to openQRDetailSendMoney.
     */
    private var barcodeResult: String = ""

    /**
     * Starts continuous decoding and then the response collection; both use the view binding and
     * the view lifecycle owner.
     */
    override fun initListener() {
        initQrCodeReader()
        qrResultResponse()
    }

    override fun initUI(view: View) {
        // The answer arrives in the requestPermissions callback. If the camera is granted, the map
        // holds only a true CAMERA entry, so no branch runs there.
        requestPermissions.launch(arrayOf(Manifest.permission.CAMERA))
        // Error sheets get this fragment as their callback, so their retry lands in
        // onUserErrorInfoRetryButtonCallBack and resumes the camera.
        bottomSheetCallback=this
        // The toolbar is tinted only when a template header exists; the icon colour falls back to
        // the text colour, then to an empty string.
        ElteTraApp.template?.header?.let { header->
            binding?.toolbar?.updateToolbar(
                header.backgroundColor,
                null,
                header.iconColor ?: header.textColor.orEmpty()
            )
        }
        binding?.pickFromGalleryBtnQrScreen?.let { button ->
            button.applyFontStyle(AppFont.MEDIUM_STYLE, 16f, 20f, null)
        }
        activity?.let { activity ->
          binding?.let {binding->
              binding.toolbar.visibility = View.VISIBLE
              binding.toolbar.backButton.setDebouncedClickListener { back() }
              binding.toolbar.cancelTextView.setDebouncedClickListener { cancelButtonHandle() }
            }
          }
        binding?.pickFromGalleryBtnQrScreen?.let { btnGoToBack ->
            btnGoToBack.setDebouncedClickListener { requestPermissionWithRationale() }
            }
        backButtonHandle()
        }


    /**
     * The global flag chooses between going back to contact selection and the same exit as cancel.
     */
    fun back(){
        if(ElteTraApp.isBackContactToQrScanPage){
            findNavController().navigate(R.id.action_qrScanFragment_to_contactSelectFragment)
        }else{
            cancelButtonHandle()
        }
    }
    /**
     * The hosting activity must be a GalratorActivity, or this cast throws. The callback is bound
     * to this fragment's view lifecycle, and because it is enabled it always takes over system back.
     */
    private fun backButtonHandle(){
        (activity as GalratorActivity).onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    back()
                }
            })
    }

    private fun cancelButtonHandle(){
        // Before opening the detail page, urlRefState is set to LOGIN; otherwise the exit goes to
        // the main page.
        if(ElteTraApp.showDetailPage){
            ElteTraApp.urlRefState = UrlRefState.LOGIN
            findNavController().navigate(R.id.global_action_detail_page)
        }else{
            findNavController().navigate(R.id.global_action_main_page)
        }
    }


    private fun initQrCodeReader() {
        binding?.let { binding ->
            binding.barcodeScanner.decodeContinuous(this)
            binding.barcodeScanner.resume()
            binding.barcodeScanner.statusView.isVisible = false
        }
    }

    /**
     * Builds the request from APP_MERCHANT_ID, the stored text and a fresh request header.
     */
    private fun qrResult() {
        viewModel.qrPaymentDetailForMoneyTransfer(
            QrPaymentDetailForMoneyTransferRequest(
                appMerchantId = APP_MERCHANT_ID,
                qrContent = barcodeResult,
                requestHeader = createRequestHeader()
            )
        )
        // Pausing stops continuous decoding from firing further requests while this one is
        // pending.
        pauseCamera()
    }

    private fun qrResultResponse() {

        // The collection is tied to the view lifecycle. collectLatest cancels the block still
        // running when a newer value arrives, and null values are skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.qrPaymentDetailForMoneyTransferResponse.collectLatest {
                it?.let { it ->
                    val responseCode = it.responseHeader?.responseCode
                    // Code "0" opens the detail screen with the text stored before the request.
                    // Code "1006" shows its display text with the true flag and no callback. Any
                    // other code shows an error sheet only when display text is present.
                    if (responseCode == "0") {
                        ElteTraApp.urlRefState = UrlRefState.UPLOAD_MONEY_QR
                        openQRDetailSendMoney(barcodeResult)
                    } else if (responseCode == "1006") {
                        newOnSpecificErrorHandler(it.responseHeader?.displayText, true, null)
                    }else{
                        it.responseHeader?.displayText?.let { it1 ->
                            newOnSpecificErrorHandler(it1,false,null, bottomSheetCallback)
                        }
                    }
                }
            }
        }
    }

    private fun requestPermissionWithRationale() {
        // On API 33 and above, image and video access are requested; the callback checks only the
        // image key, so the video answer has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            )
        } else {
            requestPermissions.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being constructed, as the Activity Result API requires. Because the camera and gallery
     * requests share this callback, the keys present in the map tell the requests apart.
     */
    private val requestPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
                if (results[Manifest.permission.READ_MEDIA_IMAGES] == true || results[Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
                    openGallery()
                } else if (results[Manifest.permission.CAMERA] == false) {
                    context?.let { context ->
                        showPopupInfo(context, CAMERA_PERMISSION_WARNING_POPUP_MESSAGE) {
                            if (!it) openAppSettings()
                        }
                    }
                } else if (results[Manifest.permission.READ_MEDIA_IMAGES] == false || results[Manifest.permission.READ_EXTERNAL_STORAGE] == false) {
                    context?.let { context ->
                        showPopupInfo(context, GALLERY_PERMISSION_WARNING_POPUP_MESSAGE) {
                            if (!it) openAppSettings()
                        }
                    }
                }
        }
    private fun openGallery() {
        // ACTION_PICK on external images, with the type narrowed to images only.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        galleryLauncher.launch(intent)

    }

    /**
     * The camera is paused so live scanning cannot send its own request during the pick. A
     * cancelled pick, a null URI, a null bitmap and any decode exception all end in
     * onCancelledGallery, which resumes the camera.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
              if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                  pauseCamera()
                  val selectedImage: Uri? = result.data?.data
                  selectedImage?.let {
                      try {
                          var mImageCapture: Bitmap? = null
                          if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                              val source = ImageDecoder.createSource(requireContext().contentResolver, selectedImage)
                              // The copy gives a software RGB_565 bitmap, whose pixels getPixels
                              // can read later.
                              mImageCapture = ImageDecoder.decodeBitmap(source).copy(Bitmap.Config.RGB_565, false)
                          } else {
                              mImageCapture = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, selectedImage)
                          }
                          // Burada mImageCapture bitmap'ini processlayarak QR kodu okuyabilirsiniz.
                          mImageCapture?.let {
                              val grayScaled = toGrayscale(it)
                              scanQRImage(grayScaled)
                          } ?: onCancelledGallery()
                      } catch (e: Exception) {
                          onCancelledGallery()
                      }
                  } ?: onCancelledGallery()
              } else {
                  onCancelledGallery()
              }

    }

    private fun resumeCamera() {
        binding?.barcodeScanner?.resume()
    }

    private fun pauseCamera() {
        binding?.barcodeScanner?.pause()
    }

    private fun onCancelledGallery() {
        resumeCamera()
    }
    /**
     * Draws the original through a colour matrix with zero saturation onto a new RGB_565 bitmap of
     * the same size; the input bitmap is left unchanged.
     */
    private fun toGrayscale(bmpOriginal: Bitmap): Bitmap {
        val width: Int
        val height: Int
        height = bmpOriginal.height
        width = bmpOriginal.width
        val bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val c = Canvas(bmpGrayscale)
        val paint = Paint()
        val cm = ColorMatrix()
        cm.setSaturation(0f)
        val f = ColorMatrixColorFilter(cm)
        paint.colorFilter = f
        c.drawBitmap(bmpOriginal, 0f, 0f, paint)
        return bmpGrayscale
    }

    private fun scanQRImage(bMap: Bitmap) {
        showLoading()
        // Halves both sides with filtering. For example, 1200x800 becomes 600x400, and the pixel
        // array then holds 240000 ARGB ints.
        val scaledBitmap = bMap.let { Bitmap.createScaledBitmap(bMap, it.width / 2, bMap.height / 2, true) }
        val intArray = IntArray(scaledBitmap.width * scaledBitmap.height)
        // Fills the array row by row, with the stride equal to the width, starting at the top-left
        // corner.
        scaledBitmap.getPixels(
            intArray,
            0,
            scaledBitmap.width,
            0,
            0,
            scaledBitmap.width,
            scaledBitmap.height
        )
        val source =
            RGBLuminanceSource(scaledBitmap.getWidth(), scaledBitmap.getHeight(), intArray)
        // HybridBinarizer thresholds the luminance values, and MultiFormatReader with no hints
        // tries all of its supported formats.
        val bitmap = BinaryBitmap(HybridBinarizer(source))
        val reader: MultiFormatReader = MultiFormatReader()
        try {
            // decode throws when no code is found; the catch then shows the message configured
            // under galrator_bip_scan_qr_error_message. The text is stored before qrResult so the
            // response handler can forward it.
            barcodeResult = reader.decode(bitmap).text
            qrResult()
            hideLoading()
        } catch (e: Exception) {
            hideLoading()
            newOnSpecificErrorHandler(
                ElteTraApp.globalParameters["galrator_bip_scan_qr_error_message"] as String?,
                false,
                null,
                bottomSheetCallback
            )
        }

    }

    /**
     * The dialog's boolean answer is passed straight to the callback; both callers open the app
     * settings when it is false.
     */
    private fun showPopupInfo(context: Context, text: String, callback: (Boolean) -> Unit) {
        val popupData = DialogModel(false, text)
        GalratorDialog(context, popupData) { callback(it) }.setShowing(true)
    }


    companion object {
        /**
         * Sent as appMerchantId in every QR detail request built by qrResult.
         */
        const val APP_MERCHANT_ID = 360
        /**
         * Fixed texts for the camera and gallery denial popups.
         */
        const val CAMERA_PERMISSION_WARNING_POPUP_MESSAGE = "Bu özelliği kullanabilmek için cihaz ayarlarından uygulamamıza kamera erişimi vermen gerekmektedir."
        const val GALLERY_PERMISSION_WARNING_POPUP_MESSAGE = "Bu özelliği kullanabilmek için cihaz ayarlarından uygulamamıza medya erişimi vermen gerekmektedir."
    }

    override fun onPaymentBottomSheetButtonCallback(position: Int) {


    }


    override fun onResume() {
        super.onResume()
        // The camera follows the fragment lifecycle, resuming here and pausing in onPause.
        resumeCamera()
    }

    override fun onPause() {
        super.onPause()
        pauseCamera()
    }

    override fun onUserErrorInfoRetryButtonCallBack() {
        // Retry on an error sheet restarts the scanning that qrResult or a gallery pick paused.
        resumeCamera()
    }

    override fun onDismissOnUserChoice() {
    }

    override fun onUserErrorInfoRetryButtonCallBackWithoutDismiss() {

    }

    override fun onWifiBottomSheetCallback() {

    }

    override fun onSecondButtonClick() {
    }

    /**
     * Continuous-decoding callback: null results are ignored, and each non-null result stores its
     * text and sends a request.
     */
    override fun barcodeResult(result: BarcodeResult?) {
        result?.let {
            barcodeResult = it.text
            qrResult()
        }
    }

    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {

    }

    override fun onMernisErrorDismissDialog(displayText: String) {
}
    override fun onMernisSuccessDismissDialog() {}
    /**
     * Leaves the screen the same way as the toolbar cancel button.
     */
    fun onDismissKycDialogFragment() {
        cancelButtonHandle()
    }

    /**
     * Set to this fragment in initUI and passed on to the error handlers as their callback.
     */
    var bottomSheetCallback: BottomSheetCallbacks? = null

    interface IQrScanCallBack {
        fun qrResult(resultText: String)
    }
}

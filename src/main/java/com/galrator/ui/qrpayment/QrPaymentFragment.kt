package com.galrator.ui.qrpayment

import com.galrator.utils.setDebouncedClickListener

import com.galrator.helper.BottomSheetCallbacks

import com.galrator.utils.createRequestHeader

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.galrator.ElteTraApp
import com.galrator.base.BaseFragment
import com.galrator.helper.DialogModel
import com.galrator.helper.GalratorDialog
import com.galrator.remote.model.UrlRefState
import com.galrator.remote.model.qrpayment.QrPaymentDetailRequest
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.ui.GalratorActivity
import com.galrator.utils.AppPreferences
import com.eltetra.R
import com.eltetra.databinding.FragmentQrPaymentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class QrPaymentFragment :
    BaseFragment<FragmentQrPaymentBinding, QrPaymentViewModel>(FragmentQrPaymentBinding::inflate),
    BarcodeCallback {

    override val viewModel: QrPaymentViewModel by viewModels()
    internal var barcodeResult: String = ""
    private var isFlashlightOn = false

    companion object {
        /**
         * Sent as appMerchantId with every QR detail request.
         */
        const val APP_MERCHANT_ID = 360
    }

    /**
     * The launcher is registered as a property initializer because AndroidX requires registration
     * before the fragment is started. A denial does nothing here, and the next onResume checks
     * again.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            binding?.barcodeScanner?.resume()
        }
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            back()
        }
    }

    // Sistem geri tuşu da back() ile aynı yönlendirmeyi yapsın.
    private fun backButtonHandle() {
        backPressedCallback.remove()
        (activity as GalratorActivity).onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    // Detay sayfasından gelindiyse oraya geri dönüyor,
    // diğer durumlarda main page'e gidiyor.
    internal fun cancelButtonHandle() {
        // When coming from the detail page, urlRefState is set to LOGIN before navigating back
        // there.
        if (ElteTraApp.showDetailPage) {
            ElteTraApp.urlRefState = UrlRefState.LOGIN
            findNavController().navigate(R.id.global_action_detail_page)
        } else {
            findNavController().navigate(R.id.global_action_main_page)
        }
    }

    private fun back() {
        cancelButtonHandle()
    }

    /**
     * Kamera izni bak, yoksa iste.
     * Zaten izin varsa kamerayı direkt açıyor. İlk istekte ayarlar popup'ı çıkmasın diye izin isteğinin yapılıp yapılmadığının bilgisini cihaza kaydediyoruz.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is already granted
            resumeCamera()
        } else {
            // izine ilgili cihazda bir sorun yoksa ilk açılışta direkt sistem popup'ını göstermek için
            val pref = AppPreferences.isCameraPermissionAskedBeforePref
            val prefs = AppPreferences.preferences
            // SharedPreferences'dan izin isteğinin yapılıp yapılmadığını öğreniyoruz
            // This indicates that we previously requested and user denied earlier
            val hasRequestedBefore =
                prefs.getBoolean(pref.first, pref.second) || shouldShowRequestPermissionRationale(
                    Manifest.permission.CAMERA
                )
            if (hasRequestedBefore) {
                // İznini reddetmiş, açması için ayarlara yönlendiriyoruz

                showPermissionSettingsDialog()
            } else {
                // ilk defa izni açıyor
                with(AppPreferences) { pref.putBoolean(true) }
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }


    /**
     * Toolbar colors are applied only when a template header exists. Otherwise the layout defaults
     * stay.
     */
    override fun initUI(view: View) {
        //Qr code icin kullanilan toolbar
        ElteTraApp.template?.header?.let { header ->
            binding?.toolbar?.updateToolbar(
                header.backgroundColor,
                null,
                header.iconColor ?: header.textColor.orEmpty()
            )
        }
        binding?.apply {
            subHeader.text =
                ElteTraApp.getLocalizedText("ext_sdk_qr_payment_subtitle_text")

            // Flahslight icin ui butona tiklandiginda flashlight switch
            flashlightButton.setOnClickListener {
                switchFlashlight()
            }
        }

        binding?.toolbar?.apply {
            titleTextView.text =
                ElteTraApp.getLocalizedText("ext_sdk_qr_payment_title")
            visibility = View.VISIBLE
            backButton.setDebouncedClickListener { back() }
        }
    }

    override fun initListener() {
        // Qr code okuyucu icin init islemi
        initQrCodeReader()
        // Qr code sonucu cagrilacak api sonucu icin
        qrResultResponse()
    }

    /**
     * Barkod okuyucuyu başlatır ve kamerayı açar
     */
    private fun initQrCodeReader() {
        binding?.barcodeScanner?.let { barcodeView ->
            barcodeView.decodeContinuous(this) // okunan barkod sonuçları bu fragment'a iletiliyor
            // Barkodu tarama isleminin başlatılması için resumeCamera cagriliyor
            // Tarama bittikten sonra durdurmak icin pauseCamera cagriliyor
            resumeCamera()
            barcodeView.statusView.isGone = true
        }
    }

    /**
     * Sends the scanned text for detail lookup, then pauses the camera so further scans cannot
     * send duplicate requests or overwrite barcodeResult, which the success branch reads again
     * when opening the detail page.
     */
    private fun qrResult() {
        viewModel.qrPaymentDetail(
            QrPaymentDetailRequest(
                appMerchantId = APP_MERCHANT_ID,
                qrContent = barcodeResult,
                requestHeader = createRequestHeader()
            )
        )
        //Api isteği gönderdikten sonra kamerayi durduruyoruz ki bir daha sonuc almamasi icin
        pauseCamera()
    }

    private fun resumeCamera() {
        binding?.barcodeScanner?.resume()
    }

    private fun pauseCamera() {
        binding?.barcodeScanner?.pause()
    }

    private fun qrResultResponse() {
        // Qr code sonucu cagrilacak api sonucu icin
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.qrPaymentDetailForResponse.collectLatest { data ->
                data?.let { response ->
                    if (response.responseHeader?.responseCode == "0") {
                        ElteTraApp.urlRefState = UrlRefState.UPLOAD_MONEY_QR
                        openQRDetail(barcodeResult)
                    } else if (response.responseHeader?.responseCode == "1006") {
                        newOnSpecificErrorHandler(
                            response.responseHeader?.displayText,
                            true,
                            null
                        )
                    } else {
                        response.responseHeader?.let { info ->
                            info.displayText?.let { displayText ->
                                //Basarisiz QR API response durumunda hata gösteriyoruz.
                                newOnSpecificErrorHandler(
                                    displayText,
                                    false,
                                    null,
                                    object : BottomSheetCallbacks {
                                        override fun onPaymentBottomSheetButtonCallback(button: Int) {

                                        }

                                        // Retry reopens the camera, since it was paused when the
                                        // request was sent.
                                        override fun onUserErrorInfoRetryButtonCallBack() {
                                            // Error model'daki tekrar dene butonu icin cagrilacak fonksiyon
                                            // Error durumunda tekrar kamerayi aciyoruz.
                                            resumeCamera()
                                        }

                                        override fun onUserErrorInfoRetryButtonCallBackWithoutDismiss() {
                                        }

                                        override fun onSecondButtonClick() {
                                        }

                                        override fun onDismissOnUserChoice() {
                                        }

                                        override fun onMernisSuccessDismissDialog() {

                                        }

                                        override fun onMernisErrorDismissDialog(displayText: String) {

                                        }

                                        // Closing the KYC dialog leaves this page through the same
                                        // route as cancel.
                                        fun onDismissKycDialogFragment() {
                                            // KYC penceresi kapandığında iptal akışına yönlendiriyoruz.
                                            cancelButtonHandle()
                                        }

                                        override fun onWifiBottomSheetCallback() {

                                        }
                                    }
                                )
                            }
                        }
                    }
                    // Qr code response islemleri tamamladigimiz icin qrPaymentDetailForResponse verisini temizliyoruz
                    viewModel.clearQrPaymentDetailForResponse()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The camera is paused whenever the fragment leaves the foreground. It is reopened in
        // onResume only if permission is granted.
        pauseCamera()
    }

    override fun onResume() {
        super.onResume()
        // Fragment aktifken geri tuşuna basıldığında kendi handler'ımız çalışır.
        backButtonHandle()
        // Runs on every resume, so coming back from the permission prompt or from app settings
        // rechecks access and reopens the camera when it is granted.
        checkCameraPermission()
    }

    /**
     * A null result is ignored and no request is sent.
     */
    override fun barcodeResult(barcode: BarcodeResult?) {
        barcode?.let { result ->
            // QR kodu okunduğunda qr api velicaz onun sonucu goruyoruz.
            barcodeResult = result.text // gelen qr sonucunu barcodeResult u guncelliyoruz.
            qrResult() //Bu fonksiyon sonuc geldiginde çağrılıyor.
        }
    }

    /**
     * Candidate points are not used.
     */
    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}

    /**
     * The torch state is tracked locally, starts off, and flips on each tap.
     */
    private fun switchFlashlight() {
        binding?.barcodeScanner?.let { barcodeView ->
            if (isFlashlightOn) {
                barcodeView.setTorchOff() // Flaşı kapatıyoruz.
            } else {
                barcodeView.setTorchOn() // Flaşı açıyoruz.
            }
        }
        isFlashlightOn = !isFlashlightOn
    }

    private fun showPermissionSettingsDialog() {
        newOnUserErrorInfoBottomSheet(
            UserErrorInfoModel(errorTitle = ElteTraApp.getLocalizedText("ext_sdk_qr_payment_camera_access_bs_title"), errorDescription = ElteTraApp.getLocalizedText("ext_sdk_qr_payment_camera_access_bs_desc"), errorImage = R.drawable.ic_illustration_info, firstButtonText = ElteTraApp.getLocalizedText("ext_sdk_qr_payment_camera_access_bs_button")),
            object : BottomSheetCallbacks {
                override fun onWifiBottomSheetCallback() {

                }
                override fun onPaymentBottomSheetButtonCallback(button: Int) {

                }

                override fun onUserErrorInfoRetryButtonCallBack() {

                }

                // Opens app settings without dismissing the dialog. The permission is checked
                // again when the fragment resumes.
                override fun onUserErrorInfoRetryButtonCallBackWithoutDismiss() {
                    openAppSettings()
                }

                override fun onSecondButtonClick() {
                }

                // Closing the permission dialog leaves the QR page.
                override fun onDismissOnUserChoice() {
                    //kullanıcı kamera talep ekranını kapattiginda qr page dan cikar
                    back()
                }

                override fun onMernisSuccessDismissDialog() {

                }

                override fun onMernisErrorDismissDialog(displayText: String) {

                }

                fun onDismissKycDialogFragment() {
                }
            }
        )
    }

    private fun showPopupInfo(context: Context, message: String, onResult: (Boolean) -> Unit) {
        val popupInfo = DialogModel(isLoading = false, message = message)

        val dialog = GalratorDialog(
            context,
            popupInfo,
            function = { confirmed ->
                onResult(confirmed) // Çağıran yere sonucu döndür
            }
        )
        dialog.setShowing(true)
    }

}

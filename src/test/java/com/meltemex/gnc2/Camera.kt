package com.meltemex.gnc2

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera.CameraInfo
import android.os.Handler
import android.os.Message
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.android.R
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import org.robolectric.shadows.ShadowCamera

/**
 * The camera, which Robolectric leaves out: the phone's back camera, and a QR code held to the shown scanner screen.
 * The scanner (ZXing's BarcodeView) opens the camera while its screen shows it and closes it when paused; its decoder
 * thread reads codes from the camera's frames and hands each to the view's result handler.
 */
class Camera(private val app: AppDriver) {
    init {
        // the phone has a back camera
        if (android.hardware.Camera.getNumberOfCameras() == 0)
            ShadowCamera.addCameraInfo(0, CameraInfo().apply { facing = CameraInfo.CAMERA_FACING_BACK })
    }

    /** Hands the shown scanner screen a QR code with [text], as the camera does. */
    fun scan(text: String): AppDriver {
        val scanner = app.shown(BarcodeView::class.java).firstOrNull() ?: error("no scanner on screen")
        // the phone opens its camera only to an app that holds the camera permission
        check(scanner.context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            "the app has no camera permission" }
        // a paused scanner has closed its camera and reads nothing
        check(scanner.cameraInstance != null) { "the scanner's camera is closed" }
        // what the decoder thread does with a frame it read a code in; the view passes the result on to the screen's
        // callback while the screen decodes (decodeSingle / decodeContinuous)
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(scanner) as Handler
        Message.obtain(handler, R.id.zxing_decode_succeeded, BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
            .sendToTarget()
        return app.waitFor(1000)
    }
}

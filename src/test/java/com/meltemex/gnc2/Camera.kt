package com.meltemex.gnc2

/** The camera, which Robolectric leaves out: a QR code held to the shown scanner screen. */
class Camera(private val app: AppDriver) {
    /** Hands the shown scanner screen a QR code with [text], as the camera does. */
    fun scan(text: String): AppDriver = TODO("scan")
}

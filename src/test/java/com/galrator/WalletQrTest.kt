package com.galrator

import android.Manifest
import com.meltemex.gnc2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** QR payment to a merchant, then QR money transfer to another wallet, each code held to its scanner screen's camera. */
@RunWith(RobolectricTestRunner::class)
class WalletQrTest : WalletTest() {

    @Test
    fun aMerchantCodeIsPaidAndAFriendsCodeGetsMoney() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val detail = login()
        pressPageButton(detail) { it.openQrPayment(true) }
        awaitScreen(R.id.qrPaymentFragment)

        // a code that is not the wallet's: the error sheet, and the camera comes back on retry
        app.camera.scan("https://example.com/menu")
        val sheet = awaitSheet()
        assertTrue(sheet.texts().contains("Karekod okunamadı."))
        tap(sheet.requireView().findViewById(R.id.firstButton))

        app.camera.scan("WLT|PAY|360|45")
        val page = awaitScreen(R.id.detailPageFragment)
        val url = loadedUrl(page)
        assertTrue(url, url.startsWith(server.url + "/wallet/web/qr-payment?qr=WLT%7CPAY%7C360%7C45"))
        assertTrue(browse(url).contains("Kampüs Kafe: 45 TL"))
        assertTrue(browse(server.url + "/wallet/web/qr-payment", "qr=WLT%7CPAY%7C360%7C45").contains("Kampüs Kafe için 45 TL ödendi."))
        assertEquals(455, wallet.account(USER).balance)

        // from the paid page back to the scanner, which now reads a friend's transfer code
        pressPageButton(page) { it.backToContact(true) }
        awaitScreen(R.id.qrScanFragment)
        app.camera.scan("WLT|P2P|$FRIEND")
        val sendPage = awaitScreen(R.id.detailPageFragment)
        val sendUrl = loadedUrl(sendPage)
        assertTrue(sendUrl, sendUrl.contains("/wallet/web/qr-send-money?qr=WLT%7CP2P%7C$FRIEND"))
        assertTrue(browse(sendUrl).contains("Alıcı: $FRIEND"))
        assertTrue(browse(server.url + "/wallet/web/send-money", "msisdn=$FRIEND&amount=55").contains("Bakiye: 400 TL"))
        assertEquals(55, wallet.account(FRIEND).balance)
    }
}

package com.galrator

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.meltemex.gnc2.stubs.WalletServer
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import com.galrator.customviews.CVEditText
import com.galrator.customviews.CVPinLayout
import com.meltemex.gnc2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login by auth state: PIN, SMS code, card check, create PIN, registration and main password. */
@RunWith(RobolectricTestRunner::class)
class WalletLoginTest : WalletTest() {

    @Test
    fun pinAndSmsCodeLogIn() {
        openWallet()
        pressPageButton(awaitScreen(R.id.mainPageFragment)) { it.openSplash(true) }
        val pinScreen = awaitScreen(R.id.entryPasswordFragment)
        // a mistyped PIN is refused on the field, with the tries left
        typeInto(pinScreen, R.id.createPassEt, "258041")
        click(pinScreen, R.id.btnNext)
        val pinField = pinScreen.requireView().findViewById<CVEditText>(R.id.createPassEt)
        await { texts(pinField).firstOrNull { it == "Şifren hatalı. 2 deneme hakkın kaldı." } }

        typeInto(pinScreen, R.id.createPassEt, "258014")
        click(pinScreen, R.id.btnNext)
        val otpScreen = awaitScreen(R.id.validatePhoneNumberFragment)
        val code = await { wallet.lastOtp(USER) }
        // a wrong SMS code leaves two tries
        typeInto(otpScreen, R.id.pinLayout, if (code == "0000") "1111" else "0000")
        val pinLayout = otpScreen.requireView().findViewById<CVPinLayout>(R.id.pinLayout)
        await { texts(pinLayout).firstOrNull { it.contains("2 deneme") } }
        typeInto(otpScreen, R.id.pinLayout, code)
        val detail = awaitScreen(R.id.detailPageFragment)

        assertEquals(listOf("splashScreenFragment", "mainPageFragment", "loginFragment", "entryPasswordFragment",
            "validatePhoneNumberFragment", "detailPageFragment"), visited)
        assertEquals("AUTHENTICATED", wallet.sessions.values.single().state)
        assertEquals(USER, ElteTraApp.getAccountResponse!!.msisdn)
        assertTrue(loadedUrl(detail).startsWith(server.url + "/wallet/web/login"))
        assertTrue(browse(loadedUrl(detail)).contains("Bakiye: 500 TL"))
    }

    @Test
    fun aNewNumberChecksItsCardAndRegisters() {
        // the bank knows a card of the number; the wallet has no account for it yet
        wallet.account(NEW).cards += WalletServer.Card("K9", "4508123412349876", "VISA", "11", "2028", 1000)
        openWallet(NEW)
        pressPageButton(awaitScreen(R.id.mainPageFragment)) { it.openSplash(true) }
        val otpScreen = awaitScreen(R.id.validatePhoneNumberFragment)
        typeInto(otpScreen, R.id.pinLayout, await { wallet.lastOtp(NEW) })

        // card check: the row opens its date field; a half-typed date sends nothing
        val cardScreen = awaitScreen(R.id.cardVerificationFragment)
        val list = cardScreen.requireView().findViewById<RecyclerView>(R.id.cardsListRvCardVerification)
        await { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.itemCardValidation_llRoot).performClick()
        idle()
        val date = await { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<EditText>(R.id.etPhone)?.takeIf { it.isShown } }
        date.setText("112")
        click(cardScreen, R.id.btnNext)
        assertFalse(server.log.any { it.endsWith("/validateCard") })
        date.setText("1128")
        click(cardScreen, R.id.btnNext)

        // a new 6-digit PIN, twice
        val pinScreen = awaitScreen(R.id.createPasswordFragment)
        typeInto(pinScreen, R.id.galratorPasswordEditText, "418529")
        typeInto(pinScreen, R.id.repeatGalratorPasswordEditText, "418529")
        click(pinScreen, R.id.createPasswordButton)

        // e-mail and the required agreement, read on its page
        val emailScreen = awaitScreen(R.id.createEmailAndConditionFragment)
        typeInto(emailScreen, R.id.verifyEmailEt, "yeni@example.com")
        val contracts = emailScreen.requireView().findViewById<RecyclerView>(R.id.contracts)
        await { contracts.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.checkBox).performClick()
        val agreement = await { emailScreen.parentFragmentManager.findFragmentByTag("agreement")?.takeIf { it.view != null } }
        val page = agreement.requireView().findViewById<WebView>(R.id.webView)
        assertTrue(browse(shadowOf(page).lastLoadedUrl).contains("EULA"))
        // the page has loaded and fits: accept is enabled once the page has laid out
        await {
            shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
            idle(200)
            agreement.requireView().findViewById<View>(R.id.primaryButton).takeIf { it.isEnabled }
        }
        click(agreement, R.id.primaryButton)
        // the list of agreements is compared off the main thread; the button is set once it is committed
        await { emailScreen.requireView().findViewById<View>(R.id.btnNext).takeIf { it.isEnabled && it.isClickable } }
        click(emailScreen, R.id.btnNext)

        // the wallet's own main password, then the detail page
        val mainPassword = awaitScreen(R.id.createGalratorPasswordFragment)
        typeInto(mainPassword, R.id.galratorPasswordEditText, "730482")
        typeInto(mainPassword, R.id.repeatGalratorPasswordEditText, "730482")
        click(mainPassword, R.id.createGalratorPasswordButton)
        awaitScreen(R.id.detailPageFragment)

        val account = wallet.accounts.getValue(NEW)
        assertTrue(account.registered)
        assertEquals("418529", account.pin)
        assertEquals("730482", account.mainPassword)
        assertEquals("yeni@example.com", account.email)
        assertEquals(listOf("validatePhoneNumberFragment", "cardVerificationFragment", "createPasswordFragment",
            "createEmailAndConditionFragment", "createGalratorPasswordFragment", "detailPageFragment"), visited.drop(3))
    }

    @Test
    fun anOldFourDigitPinIsRenewedAfterItIsEntered() {
        wallet.account(USER).pin = "2580"
        openWallet()
        pressPageButton(awaitScreen(R.id.mainPageFragment)) { it.openSplash(true) }
        val pinScreen = awaitScreen(R.id.entryPasswordFragment)
        // the field takes a 4-digit PIN once the pre-account answer has come (until then it counts to 6)
        await { ElteTraApp.preAccountResponse?.lastValidPinLength?.takeIf { it == 4 } }
        typeInto(pinScreen, R.id.createPassEt, "2580")
        click(pinScreen, R.id.btnNext)

        val newPin = awaitScreen(R.id.createPasswordFragment)
        // a PIN with a run of digits is not accepted by the checklist
        typeInto(newPin, R.id.galratorPasswordEditText, "123456")
        typeInto(newPin, R.id.repeatGalratorPasswordEditText, "123456")
        click(newPin, R.id.createPasswordButton)
        assertFalse(server.log.any { it.endsWith("/changePin") })
        typeInto(newPin, R.id.galratorPasswordEditText, "582947")
        typeInto(newPin, R.id.repeatGalratorPasswordEditText, "582947")
        click(newPin, R.id.createPasswordButton)
        awaitScreen(R.id.detailPageFragment)
        assertEquals("582947", wallet.account(USER).pin)
    }

    @Test
    fun aThirdWrongPinSuspendsTheAccount() {
        openWallet()
        pressPageButton(awaitScreen(R.id.mainPageFragment)) { it.openSplash(true) }
        val pinScreen = awaitScreen(R.id.entryPasswordFragment)
        repeat(3) {
            typeInto(pinScreen, R.id.createPassEt, "999111")
            click(pinScreen, R.id.btnNext)
        }
        val sheet = awaitSheet()
        assertEquals("SuspendedBottomSheet", sheet.javaClass.simpleName)
        assertTrue(wallet.account(USER).suspended)
        // the right PIN no longer opens it
        typeInto(pinScreen, R.id.createPassEt, "258014")
        click(pinScreen, R.id.btnNext)
        assertEquals(null, wallet.lastOtp(USER))
    }
}

/*
 * Drives the SDK's login flows end to end against the local login server that LoginSdkTest starts.
 * fastLogin submits the dispatcher's web page form, the password screen is driven through its
 * fragment's fields, and logout is checked by a later auto-login. Each test checks the DGResult a
 * screen finishes with, and also checks the server's tokens, sessions and remembered logins and
 * the SDK's shared preferences.
 */
package com.sysabex.dssgate

import android.content.Intent
import android.view.View
import com.meltemex.gnc2.AppDriver
import com.sysabex.dssgate.flow.loginPage.DGLoginPageActivity
import com.sysabex.dssgate.flow.passwordLogin.DGPasswordLoginActivity
import com.sysabex.dssgate.flow.passwordLogin.PasswordLoginFragment
import com.sysabex.dssgate.flow.weblogin.WebLoginActivity
import com.sysabex.dssgate.model.result.DGResultType
import com.sysabex.dssgate.view.DGButton
import com.sysabex.dssgate.view.DGEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Fast login from the app's dispatch intent, the password screen's errors, and logout. */
@RunWith(RobolectricTestRunner::class)
class FastLoginTest : LoginSdkTest() {

    @Test
    fun fastLoginThroughTheWebPageReturnsALoginToken() {
        val result = fastLogin("5551234567", "gnc12345")

        assertEquals(DGResultType.SUCCESS_LOGIN, result.dgResultType)
        // The returned login token must be a key of the server's shared token map, and its value
        // must be the number that logged in. A token the server never issued fails here.
        assertEquals("5551234567", (server.shared["login.tokens"] as Map<*, *>)[result.loginToken])
        // A stored clientSecret shows that the remembered login was kept on the device. The logout
        // test expects it to be cleared again.
        assertNotNull(context.getSharedPreferences("DIGITAL_GATE_PREFERENCES", 0).getString("clientSecret", null))
        assertTrue(login.screenViews.contains("Web Hızlı Giriş ekranı"))
    }

    @Test
    fun wrongPasswordThenWrongCaptchaShowTheSdkError() {
        // The dispatcher is started and its web login page awaited first. The screens below are
        // then opened directly.
        startDispatcher(autoLoginOnly = false).awaitScreen(WebLoginActivity::class.java)
        // the login page names the user, then the password screen logs in
        val driver = AppDriver.open(Intent(context, DGLoginPageActivity::class.java))
        val page = driver.activity
        page.findViewById<DGEditText>(R.id.editTextGsm)!!.setText("5551234567")
        page.findViewById<DGButton>(R.id.dg_login_continue)!!.performClick()
        driver.awaitScreen(WebLoginActivity::class.java)
        // driver.started records the intents the page launched. Its last entry shows that the
        // continue button led to the web login.
        assertEquals(WebLoginActivity::class.java.name, driver.started.last().component!!.className)

        val screen = start(DGPasswordLoginActivity::class.java)
        // single() fails the test if the activity holds no fragment or more than one.
        val fragment = screen.supportFragmentManager.fragments.single() as PasswordLoginFragment
        // Three wrong passwords in a row: the first two get the plain error, and the third also
        // asks for the security code. That is why the captcha layout must be visible after the
        // loop.
        for (message in listOf("Şifreniz hatalı.", "Şifreniz hatalı.", "Şifreniz hatalı. Lütfen güvenlik kodunu da girin.")) {
            fragment.passwordEditText.setText("yanlis1")
            click(fragment.continueButton)
            // Each popup is dismissed before the next click. Otherwise awaitPopup, which takes the
            // last showing popup with a description view, could return the old one again.
            assertEquals(message, awaitPopup().apply { dismiss() }.text)
        }
        assertEquals(View.VISIBLE, fragment.captchaLayout.visibility)
        // await keeps idling and polling while the captcha image has no drawable, for up to 10
        // seconds.
        await { fragment.captchaImage.drawable }

        fragment.passwordEditText.setText("gnc12345")
        fragment.captchaEditText.setText("00000")
        click(fragment.continueButton)
        assertEquals("Güvenlik kodu hatalı.", awaitPopup().apply { dismiss() }.text)
        // A wrong captcha leaves the screen open instead of finishing it with a result.
        assertTrue(!screen.isFinishing)

        // a new captcha, answered right, logs in
        fragment.captchaRefreshButton.performClick()
        // The server session that holds the current captcha text supplies the right answer.
        // firstNotNullOfOrNull takes the first session with a captcha, and await waits until the
        // refresh has produced one.
        val captcha = await { login.sessions.values.firstNotNullOfOrNull { it.captcha } }
        fragment.passwordEditText.setText("gnc12345")
        fragment.captchaEditText.setText(captcha)
        click(fragment.continueButton)
        assertEquals(DGResultType.SUCCESS_LOGIN, screen.awaitResult().dgResultType)
    }

    @Test
    fun logoutEndsTheRememberedLogin() {
        fastLogin("5551234567", "gnc12345")
        // remembered: the next auto login needs no web page
        assertEquals(DGResultType.SUCCESS_LOGIN, startDispatcher(autoLoginOnly = true).awaitResult().dgResultType)

        DGLoginCoordinator.logout(context, APP_ID)
        // takeIf turns false into null, so await keeps polling until the session manager's cookie
        // store is empty.
        await { DGSessionManager.getInstance().cookies.isEmpty().takeIf { it } }

        assertTrue(login.remembered.isEmpty())
        assertNull(context.getSharedPreferences("DIGITAL_GATE_PREFERENCES", 0).getString("clientSecret", null))
        // After logout, the auto-login-only dispatcher has nothing to log in with and must finish
        // with ERROR_APPLICATON.
        assertEquals(DGResultType.ERROR_APPLICATON, startDispatcher(autoLoginOnly = true).awaitResult().dgResultType)
    }
}

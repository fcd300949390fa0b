package com.sysabex.dssgate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.meltemex.gnc2.stubs.LocalServer
import com.meltemex.gnc2.stubs.LoginServer
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity
import com.sysabex.dssgate.flow.loginPage.DGLoginPageActivity
import com.sysabex.dssgate.flow.passwordLogin.DGPasswordLoginActivity
import com.sysabex.dssgate.flow.passwordLogin.PasswordLoginFragment
import com.sysabex.dssgate.flow.weblogin.WebLoginActivity
import com.sysabex.dssgate.model.DGEnv
import com.sysabex.dssgate.model.result.DGResult
import com.sysabex.dssgate.model.result.DGResultType
import com.sysabex.dssgate.view.DGButton
import com.sysabex.dssgate.view.DGEditText
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The login SDK from the entry the app uses (the dispatch intent) against the local login server. */
@RunWith(RobolectricTestRunner::class)
class FastLoginTest {

    private val login = LoginServer()
    private lateinit var server: LocalServer
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = LocalServer(login)
        System.setProperty("gnc.server.url", server.url)
        DGSessionManager.instance = null
        // as the app's LoginModule builds it
        DGLoginCoordinator.Builder().appId(APP_ID).environment(DGEnv.PROD).build()
    }

    @After
    fun tearDown() {
        System.clearProperty("gnc.server.url")
        server.close()
    }

    @Test
    fun fastLoginThroughTheWebPageReturnsALoginToken() {
        val result = fastLogin("5551234567", "gnc12345")

        assertEquals(DGResultType.SUCCESS_LOGIN, result.dgResultType)
        assertEquals("5551234567", (server.shared["login.tokens"] as Map<*, *>)[result.loginToken])
        assertNotNull(context.getSharedPreferences("DIGITAL_GATE_PREFERENCES", 0).getString("clientSecret", null))
    }

    @Test
    fun wrongPasswordThenWrongCaptchaShowTheSdkError() {
        startDispatcher(autoLoginOnly = false).awaitStarted()
        // the login page names the user, then the password screen logs in
        val page = start(DGLoginPageActivity::class.java, Intent(context, DGLoginPageActivity::class.java))
        page.findViewById<DGEditText>(R.id.editTextGsm)!!.setText("5551234567")
        page.findViewById<DGButton>(R.id.dg_login_continue)!!.performClick()
        assertEquals(WebLoginActivity::class.java.name, page.awaitStarted().component!!.className)

        val screen = start(DGPasswordLoginActivity::class.java, Intent(context, DGPasswordLoginActivity::class.java))
        val password = screen.findViewById<DGEditText>(R.id.editTextLoginPassword)!!
        val submit = screen.findViewById<DGButton>(R.id.buttonPasswordContinue)!!
        for (message in listOf("Şifreniz hatalı.", "Şifreniz hatalı.", "Şifreniz hatalı. Lütfen güvenlik kodunu da girin.")) {
            password.setText("yanlis1")
            click(submit)
            assertEquals(message, awaitPopup())
        }
        val fragment = screen.supportFragmentManager.fragments.single() as PasswordLoginFragment
        assertEquals(View.VISIBLE, fragment.captchaLayout.visibility)
        await { fragment.captchaImage.drawable }

        password.setText("gnc12345")
        fragment.captchaEditText.setText("wrong")
        click(submit)
        assertEquals("Güvenlik kodu hatalı.", awaitPopup())
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun logoutEndsTheRememberedLogin() {
        fastLogin("5551234567", "gnc12345")
        // remembered: the next auto login needs no web page
        assertEquals(DGResultType.SUCCESS_LOGIN, startDispatcher(autoLoginOnly = true).awaitResult().dgResultType)

        DGLoginCoordinator.logout(context, APP_ID)
        await { DGSessionManager.getInstance().cookies.isEmpty().takeIf { it } }

        assertTrue(login.remembered.isEmpty())
        assertNull(context.getSharedPreferences("DIGITAL_GATE_PREFERENCES", 0).getString("clientSecret", null))
        assertEquals(DGResultType.ERROR_APPLICATON, startDispatcher(autoLoginOnly = true).awaitResult().dgResultType)
    }

    /** The dispatcher, its web login page (played here as the browser would) and its result. */
    private fun fastLogin(msisdn: String, password: String): DGResult {
        val dispatcher = startDispatcher(autoLoginOnly = false)
        val webIntent = dispatcher.awaitStarted()
        val web = start(WebLoginActivity::class.java, webIntent)
        val webView = web.findViewById<WebView>(R.id.webView)!!
        val url = shadowOf(webView).lastLoadedUrl
        val cookie = CookieManager.getInstance().getCookie(url)
        assertTrue(http("GET", url, cookie).first.contains("<form"))
        val (_, location) = http("POST", url, cookie, "msisdn=$msisdn&password=" + URLEncoder.encode(password, "UTF-8") + "&rememberMe=on")
        shadowOf(webView).webViewClient.onPageStarted(webView, location, null)
        assertTrue(web.isFinishing)
        shadowOf(dispatcher).receiveResult(webIntent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        return dispatcher.awaitResult()
    }

    /** What the app's createDispatchIntent does. */
    private fun startDispatcher(autoLoginOnly: Boolean): DGDispatcherActivity {
        DGSessionManager.getInstance().initDGService(context)
        val intent = DGDispatcherActivity.createLoginIntent(context, true, autoLoginOnly, false, false, null, null)
        return Robolectric.buildActivity(DGDispatcherActivity::class.java, intent).setup().get()
    }

    private fun <T : AppCompatActivity> start(type: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(type, intent)
        controller.get().setTheme(com.meltemex.gnc2.R.style.DGActivityTheme)
        return controller.setup().get()
    }

    private fun Activity.awaitStarted(): Intent = await { shadowOf(this).nextStartedActivityForResult?.intent }

    private fun Activity.awaitResult(): DGResult {
        await { isFinishing.takeIf { it } }
        return DGLoginCoordinator.getDGResult(shadowOf(this).resultIntent)
    }

    private fun awaitPopup(): String {
        val dialog = await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.textViewDescription) != null } }
        dialog.dismiss()
        return dialog.findViewById<TextView>(R.id.textViewDescription)!!.text.toString()
    }

    /** DGButton drops a click that follows another within 300 ms. */
    private fun click(button: DGButton) {
        Thread.sleep(310)
        button.performClick()
    }

    private fun http(method: String, url: String, cookie: String?, form: String? = null): Pair<String, String?> {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.instanceFollowRedirects = false
        cookie?.let { connection.setRequestProperty("Cookie", it) }
        if (form != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        val body = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText().orEmpty()
        return body to connection.getHeaderField("Location")
    }

    private fun <T> await(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out; server saw " + server.log }
            Thread.sleep(20)
        }
    }

    companion object {
        const val APP_ID = 4242
    }
}

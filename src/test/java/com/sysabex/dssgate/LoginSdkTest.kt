package com.sysabex.dssgate

import android.app.Activity
import android.app.Application
import android.app.Dialog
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
import com.sysabex.dssgate.flow.weblogin.WebLoginActivity
import com.sysabex.dssgate.model.DGEnv
import com.sysabex.dssgate.model.result.DGResult
import com.sysabex.dssgate.view.DGButton
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the local login server, points the SDK at it (gnc.server.url) and builds the coordinator as the app's
 * LoginModule does. The helpers drive the SDK's activities; the tests play the browser of its web views.
 */
// the login SDK on its own, without the host app's start work (GncApp) running beside it
@Config(application = Application::class)
abstract class LoginSdkTest {

    protected val login = LoginServer()
    protected lateinit var server: LocalServer
    protected val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        server = LocalServer(login)
        System.setProperty("gnc.server.url", server.url)
        DGSessionManager.instance = null
        DGLoginCoordinator.Builder().appId(APP_ID).environment(DGEnv.PROD).build()
    }

    @After
    fun stopServer() {
        System.clearProperty("gnc.server.url")
        server.close()
    }

    /** The dispatcher, its web login page (filled in here as a browser would) and its result. */
    protected fun fastLogin(msisdn: String, password: String): DGResult {
        val dispatcher = startDispatcher(autoLoginOnly = false)
        val webIntent = dispatcher.awaitStarted()
        val web = start(WebLoginActivity::class.java, webIntent)
        val webView = web.findViewById<WebView>(R.id.webView)!!
        val url = shadowOf(webView).lastLoadedUrl
        val cookie = CookieManager.getInstance().getCookie(url)
        assertTrue(http("GET", url, cookie).first.contains("<form"))
        val location = http("POST", url, cookie, "msisdn=$msisdn&password=$password&rememberMe=on").second
        shadowOf(webView).webViewClient.onPageStarted(webView, location, null)
        assertTrue(web.isFinishing)
        shadowOf(dispatcher).receiveResult(webIntent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        return dispatcher.awaitResult()
    }

    /** What the app's createDispatchIntent does. */
    protected fun startDispatcher(autoLoginOnly: Boolean): DGDispatcherActivity {
        DGSessionManager.getInstance().initDGService(context)
        val intent = DGDispatcherActivity.createLoginIntent(context, true, autoLoginOnly, false, false, null, null)
        return Robolectric.buildActivity(DGDispatcherActivity::class.java, intent).setup().get()
    }

    protected fun <T : AppCompatActivity> start(type: Class<T>, intent: Intent = Intent(context, type)): T {
        val controller = Robolectric.buildActivity(type, intent)
        controller.get().setTheme(com.meltemex.gnc2.R.style.DGActivityTheme)
        return controller.setup().get()
    }

    protected fun Activity.awaitStarted(): Intent = await { shadowOf(this).nextStartedActivityForResult?.intent }

    protected fun Activity.awaitResult(): DGResult {
        await { isFinishing.takeIf { it } }
        return DGLoginCoordinator.getDGResult(shadowOf(this).resultIntent)
    }

    /** The SDK's popup that shows next (not the loading dialog). */
    protected fun awaitPopup(): Dialog =
        await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.textViewDescription) != null } }

    protected val Dialog.text: String get() = findViewById<TextView>(R.id.textViewDescription)!!.text.toString()

    /** DGButton drops a click that follows another within 300 ms. */
    protected fun click(button: DGButton) {
        Thread.sleep(310)
        button.performClick()
    }

    protected fun http(method: String, url: String, cookie: String?, form: String? = null): Pair<String, String?> {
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

    protected fun <T> await(probe: () -> T?): T {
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

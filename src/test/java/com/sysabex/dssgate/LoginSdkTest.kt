package com.sysabex.dssgate

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.stubs.LocalServer
import com.meltemex.gnc2.stubs.LoginServer
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity
import com.sysabex.dssgate.flow.gsmEntry.DGGsmEntryActivity
import com.sysabex.dssgate.flow.loginPage.DGLoginPageActivity
import com.sysabex.dssgate.flow.mcLogin.DGMCLoginActivity
import com.sysabex.dssgate.flow.popupFlows.DGPopupFlowActivity
import com.sysabex.dssgate.flow.register.DGRegisterActivity
import com.sysabex.dssgate.flow.weblogin.WebLoginActivity
import com.sysabex.dssgate.model.DGEnv
import com.sysabex.dssgate.model.result.DGResult
import com.sysabex.dssgate.view.DGButton
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the local login server, points the SDK at it (gnc.server.url) and builds the coordinator as the app's
 * LoginModule does. An SDK screen that starts another runs on the phone (AppDriver), which starts and finishes the
 * activities and is the browser of their web views.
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
        // the app's manifest declares only the dispatcher and the web login page, all that the app reaches; the other
        // screens that start one another are declared as the SDK's own manifest declares them
        for (type in listOf(DGLoginPageActivity::class.java, DGGsmEntryActivity::class.java, DGMCLoginActivity::class.java,
                DGPopupFlowActivity::class.java, DGRegisterActivity::class.java)) {
            shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
                name = type.name
                packageName = context.packageName
                theme = com.meltemex.gnc2.R.style.DGActivityTheme
            })
        }
    }

    @After
    fun stopServer() {
        System.clearProperty("gnc.server.url")
        server.close()
    }

    /** The dispatcher, its web login page (filled in as a user does) and its result. */
    protected fun fastLogin(msisdn: String, password: String): DGResult {
        val driver = startDispatcher(autoLoginOnly = false)
        val web = driver.awaitScreen(WebLoginActivity::class.java)
        assertTrue(driver.browser.pageText()!!.contains("[form: msisdn, password"))
        driver.browser.form("msisdn=$msisdn&password=$password&rememberMe=on")
        assertTrue(web.isFinishing)
        return driver.awaitResult()
    }

    /** What the app's createDispatchIntent does, with the dispatcher on the phone (AppDriver). */
    protected fun startDispatcher(autoLoginOnly: Boolean): AppDriver {
        DGSessionManager.getInstance().initDGService(context)
        return AppDriver.open(DGDispatcherActivity.createLoginIntent(context, true, autoLoginOnly, false, false, null, null), 0)
    }

    protected fun <T : AppCompatActivity> start(type: Class<T>, intent: Intent = Intent(context, type)): T {
        val controller = Robolectric.buildActivity(type, intent)
        controller.get().setTheme(com.meltemex.gnc2.R.style.DGActivityTheme)
        return controller.setup().get()
    }

    /** Waits until the phone shows a [type] screen. */
    protected fun <T : Activity> AppDriver.awaitScreen(type: Class<T>): T = await { waitFor(20).activity.takeIf(type::isInstance)?.let(type::cast) }

    /** The result of the screen that the driver started with, once it has finished. */
    protected fun AppDriver.awaitResult(): DGResult = tasks.first().controller.get().awaitResult()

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

package com.galrator

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.meltemex.gnc2.R
import com.galrator.base.BaseWebFragment
import com.galrator.remote.model.UrlRefState
import com.galrator.remote.model.customFont.FontTypefaces
import com.galrator.ui.GalratorActivity
import com.galrator.utils.AppPreferences
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.stubs.LocalServer
import com.meltemex.gnc2.stubs.WalletServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * Starts the local wallet server, points the module at it (galrator.url.prod / .dev) and opens the wallet the way
 * the app's BaseFragment does: `ElteTraApp().init(null, token, SdkRunMode.PROD, FontTypefaces(..), Merchant.GNC,
 * null, null)` with a seamless token the app's server issued. AppDriver starts GalratorActivity from the intent that
 * init starts, and the activities and other apps' intents that the wallet starts in turn ([app]). The helpers drive
 * GalratorActivity's screens; the tests play the user, the SMS inbox and the browser of the wallet's web pages.
 */
// the wallet SDK on its own, without the host app's start work (GncApp) running beside it
@Config(application = Application::class)
abstract class WalletTest {

    protected val wallet = WalletServer()
    protected lateinit var server: LocalServer
    protected val context: Application get() = ApplicationProvider.getApplicationContext()
    internal lateinit var app: AppDriver
    /** GalratorActivity, the bottom of the driver's activities. */
    internal val controller: ActivityController<*> get() = app.tasks.first().controller
    internal val activity: GalratorActivity get() = controller.get() as GalratorActivity

    @Before
    fun startServer() {
        // frames run only as the clock moves (the onboarding's timed pages would otherwise end at once)
        ShadowChoreographer.setPaused(true)
        server = LocalServer(wallet)
        System.setProperty(ElteTraApp.URL_PROPERTY_PROD, server.url + "/wallet/")
        System.setProperty(ElteTraApp.URL_PROPERTY_DEV, server.url + "/wallet/")
        // a known user: registered, with a balance and a card; the population registry knows them
        wallet.account(USER).apply {
            registered = true; pin = "258014"; mainPassword = "470369"; email = "ayse@example.com"
            firstName = "Ayşe"; lastName = "Yılmaz"; verified = true; kycDone = true; balance = 500
            cards += WalletServer.Card("K1", "5890 **** **** 1234", "VISA", "08", "2029", 2000)
        }
        wallet.account(FRIEND).apply { registered = true; pin = "360825"; mainPassword = "582047" }
        wallet.population[TCKN] = WalletServer.Person(TCKN, "Ayşe", "Yılmaz", "1990-04-12")
    }

    @After
    fun stopServer() {
        if (::app.isInitialized) app.closeAll()
        System.clearProperty(ElteTraApp.URL_PROPERTY_PROD)
        System.clearProperty(ElteTraApp.URL_PROPERTY_DEV)
        context.getSharedPreferences(ElteTraApp.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear().commit()
        server.close()
    }

    /** What the app's wallet action does once its server has handed it a seamless token. */
    protected fun openWallet(msisdn: String = USER, urlRefState: UrlRefState? = null, onboarded: Boolean = true) {
        if (onboarded) context.getSharedPreferences(ElteTraApp.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(AppPreferences.onboardingPref.first, true).commit()
        openWalletWith(wallet.issueSeamlessToken(msisdn), urlRefState)
    }

    protected fun openWalletWith(token: String, urlRefState: UrlRefState? = null) {
        ElteTraApp().init(null, token, SdkRunMode.PROD, FontTypefaces(null, null), Merchant.GNC, null, urlRefState)
        // the intent that init started (the driver takes over from here)
        val intent = shadowOf(context).peekNextStartedActivity()
        shadowOf(context).clearNextStartedActivities()
        assertEquals(GalratorActivity::class.java.name, intent.component!!.className)
        app = AppDriver.open(intent, waitMs = 0)
        navHost.navController.addOnDestinationChangedListener { _, d, _ -> visited += context.resources.getResourceEntryName(d.id) }
    }

    /** The wallet screens in the order they were shown. */
    protected val visited = mutableListOf<String>()

    protected val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_galrator) as NavHostFragment

    protected val screen: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    protected fun awaitScreen(destination: Int): Fragment =
        await { shown()?.takeIf { navHost.navController.currentDestination?.id == destination } }

    /**
     * The fragment of the controller's current entry once its view is up. The controller moves on before its fragment
     * transaction has run, so the fragment still shown is not taken: the navigator tags each fragment with its entry's id.
     */
    private fun shown(): Fragment? = navHost.navController.currentBackStackEntry?.let { entry ->
        navHost.childFragmentManager.primaryNavigationFragment?.takeIf { it.tag == entry.id && it.view != null }
    }

    /** Opens the wallet and logs in with PIN and SMS code, up to the detail page. */
    protected fun login(msisdn: String = USER, pin: String = wallet.account(msisdn).pin!!, urlRefState: UrlRefState? = null): Fragment {
        openWallet(msisdn, urlRefState)
        pressPageButton(awaitScreen(R.id.mainPageFragment)) { it.openSplash(true) }
        val pinScreen = awaitScreen(R.id.entryPasswordFragment)
        typeInto(pinScreen, R.id.createPassEt, pin)
        click(pinScreen, R.id.btnNext)
        val otpScreen = awaitScreen(R.id.validatePhoneNumberFragment)
        typeInto(otpScreen, R.id.pinLayout, await { wallet.lastOtp(msisdn) })
        // the detail page may hand on at once to the page the host asked for
        await { visited.lastIndexOf("detailPageFragment").takeIf { it > visited.lastIndexOf("validatePhoneNumberFragment") } }
        return await { shown() }
    }

    /** What a wallet web page's button does: it calls the GalratorSdk object that the screen gave the page. */
    protected fun pressPageButton(page: Fragment, press: (BaseWebFragment.IListener) -> Unit) {
        val webView = await { page.view?.findViewById<WebView>(R.id.webView)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        val bridge = shadowOf(webView).getJavascriptInterface(BaseWebFragment.JS_INTERFACE) as BaseWebFragment.PageBridge
        val listener = BaseWebFragment.PageBridge::class.java.getDeclaredField("listener").apply { isAccessible = true }
            .get(bridge) as BaseWebFragment.IListener
        press(listener)
        idle()
    }

    protected fun loadedUrl(page: Fragment): String =
        await { page.view?.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } }

    /** The page as the web view loads it: with the session cookie that the screen set for it. */
    protected fun browse(url: String, form: String? = null): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        CookieManager.getInstance().getCookie(url)?.let { connection.setRequestProperty("Cookie", it) }
        if (form != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().readText()
    }

    protected fun typeInto(screen: Fragment, id: Int, text: String) {
        val view = screen.requireView().findViewById<View>(id)
        val edit = when (view) {
            is com.galrator.customviews.CVEditText -> view.getEditext()
            is com.galrator.customviews.CVPinLayout -> view.pinEditText
            else -> view as android.widget.EditText
        }
        edit.requestFocus()
        edit.setText("")
        text.forEach { edit.append(it.toString()); idle() }
        idle()
    }

    /** A tap: a disabled or unclickable view takes no click. */
    protected fun click(screen: Fragment, id: Int) = tap(screen.requireView().findViewById(id))

    protected fun tap(view: View) {
        idle(600)
        if (view.isEnabled && view.isClickable) view.performClick()
        idle()
    }

    /** The bottom sheet or dialog fragment on top, with the text of its views. */
    protected fun awaitSheet(fm: () -> FragmentManager = { screen.parentFragmentManager }): DialogFragment = await {
        (fm().fragments + screen.childFragmentManager.fragments).filterIsInstance<DialogFragment>().lastOrNull { it.isAdded && it.view != null }
    }

    protected fun DialogFragment.texts(): List<String> = texts(requireView())

    protected fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun describe(): String = runCatching {
        val fm = navHost.childFragmentManager
        "$visited " +
                (fm.fragments + activity.supportFragmentManager.fragments).map { it.javaClass.simpleName }
    }.getOrElse { it.toString() }

    protected fun idle(ms: Long = 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        // the phone's part: the activities that the wallet started or finished
        if (::app.isInitialized) app.waitFor(0)
    }

    protected fun <T> await(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            idle()
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out on ${describe()}; server saw " + server.log }
            Thread.sleep(20)
        }
    }

    companion object {
        const val USER = "5321112233"
        const val FRIEND = "5324445566"
        const val NEW = "5337778899"
        const val TCKN = "10000000146"
    }
}

/*
 * Tests the web-game SDK through its public entry points against the local game server. init sends
 * the app key and waits for the InitCallback, and openGameCenter starts HomeActivity on the
 * AppDriver phone. The page's JavaScript bridge is exercised by calling exec on the SDK's
 * registered interface in the driver's browser, then reading the script the SDK evaluates back.
 * Host acts as the app's TgaEventListener: it answers login and share requests and picks the
 * theme. setUp points the SDK at the server through a system property; tearDown clears static user
 * and token state, uninitialises the SDK and restores the crash handler, so every test starts
 * signed out.
 */
package sg.torneto.tgasdk

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.lzy.okgo.OkGo
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.stubs.GameServer
import com.meltemex.gnc2.stubs.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sg.torneto.common.callback.InitCallback
import sg.torneto.common.callback.TgaEventListener
import sg.torneto.common.data.SdkGlobalData
import sg.torneto.common.exception.PostCrashService
import sg.torneto.common.network.api.SdkApiUrls
import sg.torneto.common.util.ActivityManager
import sg.torneto.common.util.PermissionsUtil
import sg.torneto.common.web.JsInterface
import sg.torneto.common.web.view.WebViewWrapper
import sg.torneto.tgasdk.ui.HomeActivity
import sg.torneto.tgasdk.ui.WebGameActivity
import sg.torneto.tgasdk.ui.adpter.TabAdapter
import sg.torneto.tgasdk.ui.fragment.WebGameFragment
import java.io.File
import java.net.URL

/**
 * The web-game SDK from the entry the app uses (TgaSdk.init, then TgaSdk.inst().openGameCenter as the Games action
 * of BaseFragment calls it) against the local game server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TgaSdkTest {
    /**
     * The fake server's state (registered apps, users, crash reports and the access-token
     * lifetime) is read and changed by the tests.
     */
    private val game = GameServer()
    private lateinit var server: LocalServer
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = Host()
    /**
     * Saved before any test so tearDown can restore it. The crash tests expect uncaught exceptions
     * to be captured into files by a handler the SDK installs.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    /** What the host app does for the SDK: it signs the user in and shares. */
    private class Host : TgaEventListener {
        // Holds the title of the last in-app share. The share test expects the page's callback id
        // here.
        var shared: String? = null
        override fun openUserLogin(loginType: String?) {
            // Login is answered at once with a fixed user from buildUserInfo, so the page's
            // uc.login callback carries that user's nickname.
            TgaSdk.inst().onUserLogin(loginType, TgaSdk.buildUserInfo("905551112233", "Ayşe", "https://img.example/a.png"))
        }
        override fun onInAppShare(context: Context?, title: String?, desc: String?, image: String?, link: String?, userFlag: String?) {
            // the share plugin hands over the page's callback id first; the host answers with it
            shared = title
            TgaSdk.inst().onShared(title, true)
        }
        override fun getLang() = "tr"
        override fun getTheme(gameCode: String?, theme: Int) =
            if (theme and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
        override fun getCountry() = "TR"
        override fun onLogout() {}
        override fun onGameCenterClosed() {}
    }

    @Before
    fun setUp() {
        server = LocalServer(game)
        // Registers the app key under the same name that init passes, so the server accepts init's
        // request.
        game.addApp(APP_KEY, "gnc")
        // The "/game" suffix sets the prefix of the request paths the tests look for in the server
        // log, such as /game/api/v1/auth/token/refresh.
        System.setProperty(SdkApiUrls.SERVER_URL_PROPERTY, server.url + "/game")
    }

    @After
    fun tearDown() {
        // the SDK keeps the signed-in user and tokens in static fields: the next test starts signed out
        SdkGlobalData.resetToken()
        SdkGlobalData.userInfo = null
        // unInit lets the next test's init run again. Tests that restart the SDK partway through
        // call it themselves.
        TgaSdk.inst().unInit()
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        System.clearProperty(SdkApiUrls.SERVER_URL_PROPERTY)
        server.close()
    }

    /**
     * Polls cond and idles the main looper between checks, failing with the given description
     * after 10 seconds. cond is checked before the first idle, so a condition that already holds
     * returns at once.
     */
    private fun idleUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * userInfo is what the callback returns from getUserInfo; null starts the SDK with no known
     * user.
     */
    private fun init(userInfo: String? = null) {
        var result: String? = null
        // The callbacks may come only after network work, so result is polled until one of them
        // sets it.
        TgaSdk.inst().init(app, "gnc", APP_KEY, null, object : InitCallback {
            override fun initSucceed() { result = "ok" }
            override fun initError(errorCode: Int, msg: String?) { result = "error $errorCode" }
            override fun getUserInfo() = userInfo
        })
        // The event listener is set before the looper is idled for init's callbacks.
        TgaSdk.inst().setTgaEvent(host)
        idleUntil("init") { result != null }
        // The server log is the failure message, so a refused init shows the requests that were
        // made.
        assertEquals(server.log.toString(), "ok", result)
    }

    /** Does the phone's part: the activities that the SDK starts, and the browser of their pages. */
    private lateinit var driver: AppDriver

    /** The Games action: openGameCenter from an activity, then the home screen it starts. */
    private fun openGameCenter(): HomeActivity {
        // openGameCenter needs an activity, so the driver opens a plain FragmentActivity for it.
        driver = AppDriver.open(Intent(app, FragmentActivity::class.java))
        // 0 is expected once the SDK is initialised; the first test shows the non-zero code
        // returned before init.
        assertEquals(0, TgaSdk.inst().openGameCenter(driver.activity, "candlelight", null, "Oyun Merkezi"))
        driver.waitFor(500)
        // The SDK starts HomeActivity itself. started records the intent, and the driver shows
        // that activity as its current one.
        assertEquals(HomeActivity::class.java.name, driver.started.last().component?.className)
        val home = driver.activity as HomeActivity
        // The home screen is ready once its WebGameFragment has a view, which wrapper needs.
        idleUntil("home page") { webFragment(home)?.view != null }
        return home
    }

    private fun webFragment(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<WebGameFragment>().firstOrNull()

    /**
     * requireViewById throws if the fragment's layout has no webView, failing the test at once.
     */
    private fun wrapper(activity: FragmentActivity): WebViewWrapper =
        webFragment(activity)!!.requireView().requireViewById(R.id.webView)

    /** What the page's script does: AndroidInterface.exec(...), then the script the SDK runs back in the page. */
    private fun bridge(json: String, answer: String): String {
        val web = driver.browser.webView()!!
        // Runs the call as the page's script would. The answer comes back asynchronously as
        // JavaScript evaluated in the WebView.
        driver.browser.js("${JsInterface.JS_NAME}.exec($json)")
        // Waits until the last evaluated script contains the answer marker, the quoted callback
        // id, and returns that script. An earlier answer with another id does not match.
        idleUntil(answer) { shadowOf(web).lastEvaluatedJavascript?.contains(answer) == true }
        return shadowOf(web).lastEvaluatedJavascript
    }

    @Test
    fun gamesActionOpensTheGameCenterHomeWithItsTabs() {
        // Before init, openGameCenter returns 1000005 instead of starting anything.
        assertEquals(1000005, TgaSdk.inst().openGameCenter(app, "candlelight", null, "Oyun Merkezi"))
        init()
        val home = openGameCenter()
        // The pager holds one page, and the WebView loads the game-center URL from the config
        // fetched at init.
        assertEquals(1, (home.requireViewById<View>(R.id.vp) as androidx.viewpager2.widget.ViewPager2).adapter!!.itemCount)
        val url = shadowOf(wrapper(home).webView).lastLoadedUrl
        assertEquals(TgaSdk.inst().sdk.sdkInfo.gameCenter.url, url)
        // The page is fetched straight from the local server to check that it has both menu links
        // and calls the bridge.
        val page = URL(url).readText()
        assertTrue(page, page.contains(">Games</a>") && page.contains(">Events</a>") && page.contains("AndroidInterface.exec"))
        // the config's two menus: the menu button, then one button per menu
        val menu = home.requireViewById<ViewGroup>(R.id.floatMenu)
        assertEquals(View.VISIBLE, menu.visibility)
        assertEquals(3, menu.childCount)
        // The first child toggles the menu. The second is the first menu's button, which must open
        // a WebGameActivity on the games tab.
        menu.getChildAt(0).performClick()
        menu.getChildAt(1).performClick()
        driver.waitFor(500)
        val second = driver.started.last()
        assertEquals(WebGameActivity::class.java.name, second.component?.className)
        // PAGE_INFO carries the page description as a string; only the tab parameter is checked.
        assertTrue(second.getStringExtra(WebGameActivity.PAGE_INFO)!!.contains("tab=games"))
    }

    @Test
    fun pageBridgeCallsReachThePluginsAndAnswer() {
        init()
        openGameCenter()
        // The answer takes the form Bridge.Callback.exec(id, error, data). getVersion answers with
        // a null error and a version object.
        assertEquals("javascript:Bridge.Callback.exec('cb1',null,{\"version\":\"2.4.2\"})",
            bridge("""{"cmd":"system","action":"getVersion","callbackId":"cb1","params":{}}""", "'cb1'"))
        assertTrue(bridge("""{"cmd":"system","action":"getCountry","callbackId":"cb2","params":{}}""", "'cb2'")
            .contains("{\"country\":\"TR\"}"))
        // uc.login: the host signs the user in and the page gets the user back
        assertTrue(bridge("""{"cmd":"uc","action":"login","callbackId":"cb3","params":{"type":"app"}}""", "'cb3'")
            .contains("\"nickname\":\"Ayşe\""))
        // The uc.login plugin called Host.openUserLogin, whose onUserLogin set the SDK's user.
        // txnId is the number that user was built with.
        assertEquals("905551112233", TgaSdk.inst().sdk.sdkUserInfo.txnId)
        // share.shareInside: the host shares and the page hears it succeeded
        assertEquals("javascript:Bridge.Callback.exec('cb4',null,null)",
            bridge("""{"cmd":"share","action":"shareInside","callbackId":"cb4","params":{"title":"2048","url":"u"}}""", "'cb4'"))
        // Host.onInAppShare stores what it received as title; here that must be the page's
        // callback id.
        assertEquals("cb4", host.shared)
    }

    @Test
    fun userCenterLoginAndTokenRefresh() {
        // A lifetime of zero makes every access token the server issues expire at once.
        game.accessTtlMillis = 0
        init(TgaSdk.buildUserInfo("905551112233", "Ayşe", "https://img.example/a.png"))
        openGameCenter()
        // the page asks for the user: a known user without a token is signed in at the user center first
        val answer = bridge("""{"cmd":"system","action":"gameCenterUserParam","callbackId":"u1","params":{}}""", "'u1'")
        val first = SdkGlobalData.getAccessToken()
        // The SDK's stored access token must be non-empty and must be the one the page received.
        assertTrue(answer, first.isNotEmpty() && answer.contains("\"token\":\"$first\""))
        // The server's user has the nickname from init's user info, which shows the user center
        // signed that user in.
        assertEquals("Ayşe", game.users["905551112233"]!!.nickname)
        // that token has expired: the next start's config request is refused, refreshed and sent again
        game.accessTtlMillis = 60_000
        // After the restart, the config request carries the expired token. The server must refuse
        // it, and the SDK must refresh the token and send the request again.
        TgaSdk.inst().unInit()
        init()
        val token = SdkGlobalData.getAccessToken()
        assertNotEquals(first, token)
        // The new token must still map to the same user on the server.
        assertEquals("905551112233", game.userOf(token)?.txnId)
        assertTrue(server.log.toString(), server.log.contains("POST /game/api/v1/auth/token/refresh"))
    }

    @Test
    fun pageTokenResetIsAnswered() {
        init()
        openGameCenter()
        // the page hands over a token, then asks for a reset with no user signed in: it hears back both times
        assertTrue(bridge("""{"cmd":"system","action":"resetToken","callbackId":"t1","params":{"token":"page-token"}}""", "'t1'")
            .contains("\"token\":\"page-token\""))
        // With no token given and no user signed in, the reset still answers, with a null error
        // and null data.
        assertEquals("javascript:Bridge.Callback.exec('t2',null,null)",
            bridge("""{"cmd":"system","action":"resetToken","callbackId":"t2","params":{}}""", "'t2'"))
    }

    @Test
    fun crashUploadWithAnExpiredTokenIsRefreshedAndSentAgain() {
        // the signed-in user's access token has expired when the crash report is sent
        game.accessTtlMillis = 0
        init(TgaSdk.buildUserInfo("905551112233", "Ayşe", "https://img.example/a.png"))
        openGameCenter()
        // This request obtains a token, which has already expired when the crash report is sent.
        bridge("""{"cmd":"system","action":"gameCenterUserParam","callbackId":"u1","params":{}}""", "'u1'")
        game.accessTtlMillis = 60_000
        // A thread's uncaught exception reaches the default handler. join makes sure the handler
        // has run before the crash directory is read.
        Thread { throw IllegalStateException("boom") }.apply { start(); join() }
        val dir = File(app.externalCacheDir, "crash")
        // Exactly one crash file must have been written under externalCacheDir/crash.
        assertEquals(1, dir.listFiles()!!.size)
        Robolectric.buildService(PostCrashService::class.java, Intent(app, PostCrashService::class.java)).create().startCommand(0, 1)
        // The upload is done once the directory is empty again, which the test takes to mean the
        // file was sent.
        idleUntil("crash upload") { dir.listFiles()!!.isEmpty() }
        assertEquals(1, game.crashes.size)
        // The upload met the expired token and went through the refresh endpoint before the server
        // stored the report.
        assertTrue(server.log.toString(), server.log.contains("POST /game/api/v1/auth/token/refresh"))
    }

    @Test
    fun themeSwitching() {
        init()
        val home = openGameCenter()
        // The reload count is taken before the switch so that exactly one extra reload can be
        // asserted.
        val reloads = shadowOf(wrapper(home).webView).reloadInvocations
        // the device turns to dark mode: the host picks the dark theme
        val config = Configuration(app.resources.configuration)
        // Clears the night bits of uiMode and sets night-yes, keeping the other mode bits.
        config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_YES
        // The application is told of the change, and the theme is expected to come from
        // Host.getTheme, which returns dark for this mode.
        app.onConfigurationChanged(config)
        assertEquals("dark", TgaSdk.inst().sdk.curTheme.name)
        assertEquals(Color.parseColor("#000000"), (home.requireViewById<View>(R.id.vStatusBar).background as ColorDrawable).color)
        assertEquals(Color.parseColor("#212121"), (home.requireViewById<View>(R.id.rlTitle).background as ColorDrawable).color)
        // The theme switch must reload the page exactly once.
        assertEquals(reloads + 1, shadowOf(wrapper(home).webView).reloadInvocations)
        // and the app asks for a theme by name
        assertTrue(TgaSdk.inst().changeTheme("light"))
        assertEquals(Color.parseColor("#1E88E5"), (home.requireViewById<View>(R.id.rlTitle).background as ColorDrawable).color)
    }

    @Test
    fun crashIsCapturedAndUploadedAtTheNextStart() {
        init()
        Thread { throw IllegalStateException("boom") }.apply { start(); join() }
        val dir = File(app.externalCacheDir, "crash")
        assertEquals(1, dir.listFiles()!!.size)
        TgaSdk.inst().unInit()
        init()
        var started: Intent?
        do { started = shadowOf(app).nextStartedService } while (started != null && started.component?.className != PostCrashService::class.java.name)
        assertNotNull(started)
        // The service is started with the very intent that init sent, so it runs with that
        // intent's extras.
        Robolectric.buildService(PostCrashService::class.java, started).create().startCommand(0, 1)
        idleUntil("crash upload") { dir.listFiles()!!.isEmpty() }
        assertEquals(1, game.crashes.size)
        // Each report is a JSON object whose crashException holds the exception text, message
        // included.
        assertTrue(game.crashes[0].get("crashException").asString.contains("boom"))
    }

    @Test
    fun pageOpensASecondWebPageWindow() {
        init()
        val home = openGameCenter()
        // The new window is expected to show its title bar with the given title for this URL.
        val pageUrl = server.url + "/game/play/g2048?navBar=1"
        // goPage starts a WebGameActivity that loads the given URL. Its callback is not awaited
        // here.
        driver.browser.js("""${JsInterface.JS_NAME}.exec({"cmd":"system","action":"goPage","callbackId":"p1","params":{"url":"$pageUrl","title":"2048"}})""")
        val intent = driver.started.last()
        assertEquals(WebGameActivity::class.java.name, intent.component?.className)
        val page = driver.activity as WebGameActivity
        idleUntil("game page") { webFragment(page)?.view != null }
        assertEquals(pageUrl, shadowOf(wrapper(page).webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.rlTitle).visibility)
        assertEquals("2048", page.requireViewById<TextView>(R.id.tvTitle).text.toString())
        // Tapping the return button must finish the window, which brings the home activity back as
        // the driver's current activity.
        driver.tap("#ivReturn")
        assertTrue(page.isFinishing)
        // the game center shows again
        assertEquals(home, driver.activity)
    }

    @Test
    fun closingAllWindowsWithoutNoticeStaysSilentUntilAWindowOpenedLaterCloses() {
        init()
        var closed = 0
        // The listener counts close notices from the activity manager.
        ActivityManager.inst().listener = ActivityManager.ActivityListener { closed++ }
        try {
            openGameCenter()
            driver.browser.js("""${JsInterface.JS_NAME}.exec({"cmd":"system","action":"goPage","callbackId":"p1","params":{"url":"${server.url}/game/play/g2048","title":"2048"}})""")
            assertEquals(WebGameActivity::class.java.name, driver.started.last().component?.className)
            // the page closes every window of the game center without notice: both are destroyed
            TgaSdk.inst().closeAllWindow()
            driver.waitFor(500)
            assertFalse(driver.activity is HomeActivity || driver.activity is WebGameActivity)
            assertEquals(0, closed)
            // a game center opened later and closed is heard once
            assertEquals(0, TgaSdk.inst().openGameCenter(driver.activity, "candlelight", null, "Oyun Merkezi"))
            driver.waitFor(500)
            // Closing this later window must call the listener exactly once.
            driver.activity.finish()
            driver.waitFor(500)
            assertEquals(1, closed)
        } finally {
            // The listener lives on the ActivityManager singleton, so it is cleared even if an
            // assertion fails.
            ActivityManager.inst().listener = null
        }
    }

    @Test
    fun aDeniedPermissionIsAnsweredNo() {
        init()
        val home = openGameCenter()
        var answer: Boolean? = null
        home.checkPermissions(PermissionsUtil.PermissionCallback { answer = it }, Manifest.permission.CAMERA)
        // the user denies it in the system dialog
        val request = shadowOf(home).lastRequestedPermission
        // Answers the recorded request as denied, with its own request code and permissions, so
        // the callback must receive false.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(false, answer)
    }

    @Test
    fun tabTitlesShowTheMenusNamesOverTheBar() {
        init()
        val menus = TgaSdk.inst().sdk.sdkInfo.menu
        val theme = TgaSdk.inst().sdk.curTheme
        // TabAdapter is built directly from the config's menus and the current theme, with a new
        // ViewPager2 on the application context.
        val adapter = TabAdapter(menus, ViewPager2(app), theme)
        // Index 1 is the second menu, and its title view is a TextView.
        val title = adapter.getTitleView(app, 1)
        assertEquals("Etkinlikler", (title as TextView).text.toString())
        // the bar behind the titles has the theme's primary colour: a title shows in another one
        title.onDeselected(1, 2)
        assertNotEquals(Color.parseColor(theme.primaryColor), title.currentTextColor)
        title.onSelected(1, 2)
        assertNotEquals(Color.parseColor(theme.primaryColor), title.currentTextColor)
    }

    @Test
    fun httpsHostCheckStaysForUnlistedHosts() {
        init()
        // The hostname verifier of the SDK's OkGo client must reject hosts that are not listed,
        // even with a null session.
        val verifier = OkGo.getInstance().okHttpClient.hostnameVerifier
        assertFalse(verifier.verify("api.example", null))
        assertFalse(verifier.verify("partner.example", null))
    }

    companion object {
        const val APP_KEY = "gnc-app-key"
    }
}

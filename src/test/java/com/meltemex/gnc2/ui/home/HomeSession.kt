package com.meltemex.gnc2.ui.home

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.core.AppComponent
import com.meltemex.gnc2.stubs.HomeServer
import com.sysabex.dssgate.R
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity
import com.sysabex.dssgate.flow.weblogin.WebLoginActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The demo user (stubs/server/data: a GNC line, password gnc12345), signed in the way the program does it. */
object HomeSession {
    const val MSISDN = "5551234567"
    const val HOME_ITEM = "Kahvede %20 İndirim"

    val home: HomeServer get() = Servers.server.shared["home.server"] as HomeServer

    val component: AppComponent
        get() = (ApplicationProvider.getApplicationContext<android.app.Application>() as GeneratedComponentManager<*>)
            .generatedComponent() as AppComponent

    /**
     * Starts the program as a returning user (intro and walkthrough seen), signs in through the login SDK's web page
     * and waits for home. A [keptLink] reaches the app while the login screen is up.
     */
    fun start(keptLink: String? = null): AppDriver {
        seen(true)
        val homes = Servers.server.log.count { it.startsWith("GET /gnc_native/home-page/") }
        val app = AppDriver.launch()
        val intent = await(app) { shadowOf(app.activity).nextStartedActivityForResult?.intent }
        keptLink?.let { app.openLink(it) }
        val dispatcher = Robolectric.buildActivity(DGDispatcherActivity::class.java, intent).setup().get()
        val webIntent = await(app) { shadowOf(dispatcher).nextStartedActivityForResult?.intent }
        val web = Robolectric.buildActivity(WebLoginActivity::class.java, webIntent).setup().get()
        val webView = web.findViewById<WebView>(R.id.webView)!!
        val url = shadowOf(webView).lastLoadedUrl
        val form = URL(url).openConnection() as HttpURLConnection
        form.requestMethod = "POST"
        form.instanceFollowRedirects = false
        CookieManager.getInstance().getCookie(url)?.let { form.setRequestProperty("Cookie", it) }
        form.doOutput = true
        form.outputStream.use { it.write("msisdn=$MSISDN&password=gnc12345".toByteArray()) }
        shadowOf(webView).webViewClient.onPageStarted(webView, form.getHeaderField("Location"), null)
        shadowOf(dispatcher).receiveResult(webIntent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        await(app) { dispatcher.isFinishing.takeIf { it } }
        shadowOf(app.activity).receiveResult(intent, shadowOf(dispatcher).resultCode, shadowOf(dispatcher).resultIntent)
        await(app) { (Servers.server.log.count { it.startsWith("GET /gnc_native/home-page/") } > homes).takeIf { it } }
        check(keptLink != null || app.waitForText(HOME_ITEM)) { "home did not show: ${app.texts()}" }
        return app
    }

    /** The settings store outlives a test (@After): the tests run after it start as a fresh install. */
    fun end() = seen(false)

    private fun seen(value: Boolean) = runBlocking { component.appSettings().run { didShowIntro(value); didShowWalkthrough(value) } }

    /** Signs in and opens a link from home. */
    fun open(link: String): AppDriver = start().openLink(link).waitFor(1500)

    private fun <T> await(app: AppDriver, probe: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out: ${app.texts()}; server saw ${Servers.server.log}" }
            app.waitFor(50)
        }
    }
}

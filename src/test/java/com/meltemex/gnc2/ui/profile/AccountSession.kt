package com.meltemex.gnc2.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.core.AppComponent
import com.meltemex.gnc2.stubs.AccountServer
import com.meltemex.gnc2.stubs.AppServer
import com.meltemex.gnc2.stubs.appSessions
import com.sysabex.dssgate.model.result.DGResult
import com.sysabex.dssgate.model.result.DGResultType
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** A user's session seeded the way the app keeps one (on the API server and in the app's token store). */
object AccountSession {
    /** The demo user: a postpaid line with packages and three invoices (stubs/server/data/account/lines.json). */
    const val POSTPAID = "5551234567"
    /** A prepaid line with remaining TL. */
    const val PREPAID = "5559876543"

    val account: AccountServer get() = Servers.server.shared["account.server"] as AccountServer
    val app: AppServer get() = Servers.server.shared["app.server"] as AppServer

    val component: AppComponent
        get() = (ApplicationProvider.getApplicationContext<android.app.Application>() as GeneratedComponentManager<*>)
            .generatedComponent() as AppComponent

    /**
     * Starts the program as a returning user (intro and walkthrough seen) whose login SDK answers with a token of
     * [msisdn]'s session, and waits for home, which routes the links that reach the app while it shows.
     */
    fun start(msisdn: String = POSTPAID): AppDriver {
        val token = "account-test-" + System.nanoTime()
        Servers.server.appSessions()[token] = msisdn
        app.users.getOrPut(msisdn) {
            app.users.getValue(POSTPAID).deepCopy().apply { addProperty("msisdn", msisdn); addProperty("paymentType", "PREPAID") }
        }
        // the settings store outlives a test: the classes run after this one start as a fresh install
        seen(true)
        try {
            val driver = AppDriver.launch()
            val login = await(driver) { shadowOf(driver.activity).nextStartedActivityForResult }
            shadowOf(driver.activity).receiveResult(login.intent, Activity.RESULT_OK,
                Intent().putExtra("bundle.key.item", DGResult(token, DGResultType.SUCCESS_LOGIN)))
            await(driver) { Servers.server.log.any { it.startsWith("GET /gnc_native/home-page/") }.takeIf { it } }
            while (shadowOf(driver.activity).nextStartedActivity != null) Unit
            return driver.waitFor(1500)
        } finally {
            seen(false)
        }
    }

    private fun seen(value: Boolean) = runBlocking { component.appSettings().run { didShowIntro(value); didShowWalkthrough(value) } }

    private fun <T> await(app: AppDriver, probe: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out: ${app.texts()}" }
            app.waitFor(50)
        }
    }

    /** Starts the program signed in and opens [link] from home, the way an outside link reaches it. */
    fun open(link: String, msisdn: String = POSTPAID): AppDriver = start(msisdn).openLink(link).waitFor(1500)

    /**
     * Waits until the screen shows [text]. Robolectric draws no frames, and a list that arrives after the screen is laid
     * out is measured only when the window draws, as a device does at its next frame: so the window is drawn here.
     */
    fun shows(app: AppDriver, text: String): Boolean {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            val root = app.activity.window.decorView
            // Compose lays its content out as the draw starts; a placeholder image may fail to draw after that
            runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
            if (app.waitFor(200).texts().any { it.contains(text) }) return true
        }
        return false
    }

    /** The clickable elements that show no text (e.g. colour cards) in the screen's Compose content. */
    fun untitled(driver: AppDriver): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(n: SemanticsNode) { nodes += n; n.children.forEach(::collect) }
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(driver.activity.window.decorView)
        fun labelled(n: SemanticsNode): Boolean = n.config.contains(SemanticsProperties.Text) ||
            n.config.contains(SemanticsProperties.ContentDescription) || n.children.any(::labelled)
        return nodes.filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && !labelled(n) }
    }

    /** The views of [type] the screen shows. */
    fun <T : View> views(activity: Activity, type: Class<T>): List<T> {
        shadowOf(Looper.getMainLooper()).idle()
        val found = mutableListOf<T>()
        fun walk(v: View) {
            if (type.isInstance(v) && v.isShown) found += type.cast(v)!!
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }
}

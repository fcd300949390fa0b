package com.meltemex.gnc2.ui.profile

import android.app.Activity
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
import dagger.hilt.internal.GeneratedComponentManager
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
     * Starts the program signed in as [msisdn] and waits for home, which routes the links that reach the app
     * while it shows (another screen keeps a link until home shows again).
     */
    fun start(msisdn: String = POSTPAID): AppDriver {
        val token = "account-test-" + System.nanoTime()
        Servers.server.appSessions()[token] = msisdn
        component.tokenStoreProvider.get().setToken(token)
        val app = AppDriver.launch(3000)
        val end = System.currentTimeMillis() + 15000
        while (Servers.server.log.none { it.startsWith("GET /gnc_native/home-page/") } && System.currentTimeMillis() < end) app.waitFor(100)
        check(Servers.server.log.any { it.startsWith("GET /gnc_native/home-page/") }) { "home did not show: ${app.texts()}" }
        return app.waitFor(1500)
    }

    /** Starts the program signed in and opens [link] from home, the way an outside link reaches it. */
    fun open(link: String, msisdn: String = POSTPAID): AppDriver = start(msisdn).openLink(link).waitFor(1500)

    /** Taps the [index]th clickable element that shows no text (e.g. a colour card) in the screen's Compose content. */
    fun tapUntitled(driver: AppDriver, index: Int) {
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
        val untitled = nodes.filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && !labelled(n) }
        untitled[index].config[SemanticsActions.OnClick].action!!.invoke()
        driver.waitFor(1000)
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

package com.meltemex.gnc2.ui.profile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.meltemex.gnc2.AppDriver
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.stubs.AccountServer
import com.meltemex.gnc2.stubs.AppServer
import com.meltemex.gnc2.ui.home.HomeSession

/** The account tests' lines, signed in the way a user does it (HomeSession.start). */
object AccountSession {
    /** The demo user: a postpaid line with packages and three invoices (stubs/server/data/account/lines.json). */
    const val POSTPAID = "5551234567"
    /** A prepaid line with remaining TL. */
    const val PREPAID = "5559876543"

    val account: AccountServer get() = Servers.server.shared["account.server"] as AccountServer
    val app: AppServer get() = Servers.server.shared["app.server"] as AppServer

    /**
     * Starts the program as a returning user signed in as [msisdn] (a user of the login server and of the app's API,
     * the prepaid one made from the demo user) and waits for home, which routes the links that reach the app while it shows.
     */
    fun start(msisdn: String = POSTPAID): AppDriver {
        if (Servers.login.users[msisdn] == null) Servers.login.addUser(msisdn, HomeSession.PASSWORD, null)
        app.users.getOrPut(msisdn) {
            app.users.getValue(POSTPAID).deepCopy().apply { addProperty("msisdn", msisdn); addProperty("paymentType", "PREPAID") }
        }
        return HomeSession.start(msisdn = msisdn)
    }

    /** Starts the program signed in and opens [link] from home, the way an outside link reaches it. */
    fun open(link: String, msisdn: String = POSTPAID): AppDriver = start(msisdn).openLink(link).waitFor(1500)

    /** The clickable elements that show no text (e.g. colour cards) in the screen's Compose content. */
    fun untitled(driver: AppDriver): List<SemanticsNode> {
        fun labelled(n: SemanticsNode): Boolean = n.config.contains(SemanticsProperties.Text) ||
            n.config.contains(SemanticsProperties.ContentDescription) || n.children.any(::labelled)
        return driver.semanticsNodes().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && !labelled(n) }
    }
}

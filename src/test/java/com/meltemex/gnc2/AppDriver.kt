package com.meltemex.gnc2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.facebook.internal.FacebookInitProvider
import com.galrator.ElteTraApp
import com.meltemex.gnc2.stubs.AccountServer
import com.meltemex.gnc2.stubs.AiServer
import com.meltemex.gnc2.stubs.AppServer
import com.meltemex.gnc2.stubs.CrackServer
import com.meltemex.gnc2.stubs.GameServer
import com.meltemex.gnc2.stubs.HomeServer
import com.meltemex.gnc2.stubs.LocalServer
import com.meltemex.gnc2.stubs.LoginServer
import com.meltemex.gnc2.stubs.PushServer
import com.meltemex.gnc2.stubs.WalletServer
import java.io.File
import java.security.MessageDigest
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import java.util.Base64
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController

/**
 * Starts the local servers and points the app at them through the settings it reads: the native constants (base and
 * control URLs of the app's API, keys and pins), the JVM proxy for the API's host, and gnc.server.url / tga.server.url
 * for the SDKs, galrator.url.* for the wallet. Call start() before the Application is created (in a @BeforeClass).
 */
object Servers {
    lateinit var server: LocalServer
    lateinit var app: AppServer
    lateinit var login: LoginServer
    lateinit var push: PushServer
    lateinit var game: GameServer
    lateinit var wallet: WalletServer
    const val API_HOST = "gnc.test"
    const val GAME_APP_KEY = "gnc-local-game-key"

    fun start(): LocalServer {
        if (::server.isInitialized) server.close()
        app = AppServer(); login = LoginServer(); push = PushServer(); game = GameServer(); wallet = WalletServer()
        // AccountServer and CrackServer add their content to AppServer's, so they come after it
        server = LocalServer(app, login, push, game, wallet, HomeServer(), AccountServer(), CrackServer(), AiServer())
        game.addApp(GAME_APP_KEY, "gnc")
        val port = server.url.substringAfterLast(':')
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", port)
        System.setProperty("gnc.server.url", server.url)
        System.setProperty("tga.server.url", server.url + "/game")
        listOf(ElteTraApp.URL_PROPERTY_PROD, ElteTraApp.URL_PROPERTY_DEV, ElteTraApp.URL_PROPERTY_PROD68)
            .forEach { System.setProperty(it, server.url + "/wallet/") }
        fun pin(name: String) = "sha256/" + Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(name.toByteArray()))
        mapOf(
            "getBaseUrlProd" to "http://$API_HOST", "getBaseUrlStb" to "http://$API_HOST", "getBaseUrlPrp" to "http://$API_HOST",
            "getControlUrl" to "http://$API_HOST/control",
            "getNetmmeraApiKeyDebug" to "local-push-key", "getNetmmeraApiKeyRelease" to "local-push-key",
            "getFirebaseSenderIdDebug" to "100000000001", "getFirebaseSenderIdRelease" to "100000000001",
            "getGameCenterAppId" to "gnc", "getGameCenterAppKey" to GAME_APP_KEY, "getHmsProjectAppId" to "100000001",
            "getAdjustAppToken" to "localtoken01", "getFastloginId" to "1234",
            "getSysabexCertificate1Sha" to pin("api certificate"), "getTcellCerLeaf" to pin("leaf"),
            "getTcellCerIntermediate" to pin("intermediate"), "getTcellCerRoot" to pin("root"),
        ).forEach { (k, v) -> System.setProperty("gnc.constant.$k", v) }
        return server
    }
}

/** Drives MainActivity the way a user does and reads what the screen shows. */
class AppDriver(val controller: ActivityController<MainActivity>) {
    val activity: Activity get() = controller.get()

    companion object {
        /** Starts the launcher activity from the manifest, as the launcher does, and lets it settle. */
        fun launch(waitMs: Long = 3000): AppDriver {
            // a device starts the manifest's init providers with the process; Robolectric only on first use
            Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.meltemex.gnc2.FacebookInitProvider")
            // frames come as the clock moves (waitFor), so an endless animation doesn't keep the looper busy
            ShadowChoreographer.setPaused(true)
            // Compose's main dispatcher lives as long as the process; a frame or a task that it had asked for as an
            // earlier test ended is dropped by Robolectric's reset, and Compose would wait for it for good
            val compose = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            for (flag in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch"))
                AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(compose, false)
            Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }
                .setBoolean(compose.choreographer, false)
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.meltemex.gnc2", "com.meltemex.gnc2.MainActivity")
            val driver = AppDriver(Robolectric.buildActivity(MainActivity::class.java, intent).setup())
            driver.waitFor(waitMs)
            return driver
        }
    }

    /** Lets the main looper and the background threads (network) run for about ms milliseconds. */
    fun waitFor(ms: Long): AppDriver {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    /** Waits until some text on screen contains [text] (or the time runs out). */
    fun waitForText(text: String, ms: Long = 10000): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            waitFor(100)
            // Robolectric draws no frames, and Compose lays out content that came after the last layout (a list
            // that arrived) as the window draws, as a device does at its next frame: so the windows are drawn here
            draw()
            if (texts().any { it.contains(text) }) return true
        }
        return false
    }

    /**
     * Draws the windows, as a device's next frame does: Compose lays out what changed since its last layout (a typed
     * text) only as its view draws, and Robolectric draws no frames. A text field that gains focus reads the layout of
     * its text, so a field typed into is laid out before a tap moves focus to it.
     */
    fun layOut(): AppDriver {
        draw()
        return waitFor(100)
    }

    private fun draw() = roots().forEach { root ->
        runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
    }

    /** Opens a link of the app's scheme (or any link the launcher activity takes). */
    fun openLink(link: String): AppDriver {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage("com.meltemex.gnc2"))
        return waitFor(1000)
    }

    fun back(): AppDriver {
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        return waitFor(1000)
    }

    private fun roots(): List<View> {
        val windows = mutableListOf<View>(activity.window.decorView)
        // dialogs and popups have windows of their own
        runCatching {
            val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
            @Suppress("UNCHECKED_CAST")
            val views = global.javaClass.getMethod("getRootViews", android.os.IBinder::class.java).invoke(global, null) as? Array<View>
            views?.filter { it !== activity.window.decorView && it.isShown }?.let { windows += it }
        }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
            .forEach { if (it !in windows) windows += it }
        return windows
    }

    private fun walk(view: View, visit: (View) -> Unit) {
        if (!view.isShown) return
        visit(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), visit)
    }

    private fun semanticsNodes(): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(n: SemanticsNode) { nodes += n; n.children.forEach { collect(it) } }
        roots().forEach { root -> walk(root) { v -> if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode) } }
        return nodes
    }

    private fun nodeTexts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).filter { it.isNotBlank() }

    /** Every text the screen shows: text views, edit texts and Compose text, in order. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        roots().forEach { root ->
            walk(root) { v ->
                if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
                else if (v.contentDescription != null && v !is ViewGroup) out += v.contentDescription.toString()
            }
        }
        semanticsNodes().forEach { out += nodeTexts(it) }
        return out.distinct()
    }

    /** Taps the view (or Compose element) that shows [text]. */
    fun tap(text: String): AppDriver {
        val node = semanticsNodes().firstOrNull { n -> nodeTexts(n).any { it.contains(text) } && clickable(n) != null }
        if (node != null) {
            clickable(node)!!.config[SemanticsActions.OnClick].action!!.invoke()
            return waitFor(1000)
        }
        var target: View? = null
        roots().forEach { r -> walk(r) { v -> if (target == null && v is TextView && v.text.toString().contains(text)) target = v } }
        var v: View? = target ?: error("nothing on screen shows \"$text\": ${texts()}")
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: target)!!.performClick()
        return waitFor(1000)
    }

    private fun clickable(n: SemanticsNode): SemanticsNode? {
        var cur: SemanticsNode? = n
        while (cur != null) {
            if (cur.config.getOrNull(SemanticsActions.OnClick) != null) return cur
            cur = cur.parent
        }
        return null
    }

    /** Types [value] into the field whose hint, label or text contains [field] (or the first field). */
    fun type(field: String?, value: String): AppDriver {
        val node = semanticsNodes().firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && (field == null || nodeTexts(n).any { it.contains(field) })
        }
        if (node != null) {
            node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            return waitFor(500)
        }
        var edit: EditText? = null
        roots().forEach { r -> walk(r) { v -> if (edit == null && v is EditText && (field == null || "${v.hint} ${v.text}".contains(field))) edit = v } }
        (edit ?: error("no field \"$field\" on screen")).setText(value)
        return waitFor(500)
    }

    /** Writes a PNG of what the activity shows. */
    fun screenshot(file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

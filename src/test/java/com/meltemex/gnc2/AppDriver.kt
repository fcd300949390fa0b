package com.meltemex.gnc2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.runner.lifecycle.ActivityLifecycleCallback
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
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
import java.security.Permission
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import java.util.Base64
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import android.content.pm.ActivityInfo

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

/**
 * Drives the app the way a user does and reads what the screen shows. It also does the phone's part between activities,
 * which Robolectric leaves out: an activity of the app's manifest that the app starts is created with that intent and is
 * the screen until it finishes; then it is destroyed, the one below is the screen again and the result it set reaches
 * the caller. An intent for another app is only recorded ([outside]).
 */
class AppDriver(first: ActivityController<out Activity>) {
    /** An activity of the task, with the intent that started it, and the request code (-1: no result asked for). */
    class Task(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int, val caller: Activity?)

    /** The activities of the task, the bottom one first. */
    val tasks = mutableListOf(Task(first, first.intent, -1, null))
    val activity: Activity get() = tasks.last().controller.get()

    /** Every intent that the app started, in order: its own activities' and those for other apps. */
    val started = mutableListOf<Intent>()
    /** The intents for other apps (browser, dialer, share sheet, picker, ...), with the activity that started each. */
    val outside = mutableListOf<Pair<ShadowActivity.IntentForResult, Activity>>()
    /** What happened between activities since it was last read ([events]): "[started X]", "[finished X]", "[intent ...]". */
    private val happened = mutableListOf<String>()

    /** The browser's part: the pages that the shown WebView holds. */
    val browser = Browser(this)
    /** The phone's other parts: push messages, SMS, the pickers and the speech recognizer that the app starts. */
    val phone = Phone(this)
    /** The camera: a QR code held to the shown scanner screen. */
    val camera = Camera(this)

    /** The moves between activities since the last call. */
    fun events(): List<String> = happened.toList().also { happened.clear() }

    /**
     * An activity that the app recreates (activity.recreate, as a night mode switch does) is built anew by its
     * controller, which holds the new instance. On a device the new window gets its first frame before it gets the
     * focus; with the paused choreographer that frame comes only as the clock moves, so the clock moves by one frame
     * as the new instance comes up (Robolectric's recreate fails to focus a window that no frame has attached yet).
     * The monitor holds the callback weakly: the driver keeps it.
     */
    private val recreated = ActivityLifecycleCallback { created, stage ->
        if (stage == Stage.CREATED && tasks.any { it.controller.get() === created })
            Handler(Looper.getMainLooper()).post { ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay()) }
    }.also { ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(it) }

    /**
     * The end of the app's process: Runtime.exit called by the app's code (the sandbox's classes; the test JVM's own
     * exit goes through), as restartApp does once it has started MainActivity anew. On a device the process is gone
     * and nothing after the exit is the app's: the thread that called it stops here for good (the main thread, which
     * runs the test, gets an exception instead, which the driver stops where a tap or a link ran the app's code:
     * [app]); the driver then shows "[process ended]" and goes on with the activity that the app started before it,
     * or else with the app closed, as after the last back.
     */
    private class ProcessEnd : SecurityManager() {
        @Volatile var ended = false
        override fun checkPermission(perm: Permission) {
            if (!perm.name.startsWith("exitVM") || classContext.none { it.classLoader === javaClass.classLoader && it !== javaClass }) return
            ended = true
            if (Looper.myLooper() == Looper.getMainLooper()) throw SecurityException("the app ended its process")
            while (true) runCatching { Thread.sleep(Long.MAX_VALUE) }
        }
        override fun checkPermission(perm: Permission, context: Any?) = checkPermission(perm)
    }

    companion object {
        private val exits = ProcessEnd()
        /** The driver of the last launch: a launch starts on a device with no activity of the app, as a new test does. */
        private var running: AppDriver? = null

        /** Starts the launcher activity from the manifest, as the launcher does, and lets it settle. */
        fun launch(waitMs: Long = 3000): AppDriver {
            // the one hook on Runtime.exit (Java 17 warns that it is deprecated; pom.xml's argLine allows it after 17)
            exits.ended = false
            if (System.getSecurityManager() !== exits) System.setSecurityManager(exits)
            // what an earlier test left running ends (AppCompat would recreate it too as the night mode switches), and
            // AppCompat, as in a new process, knows no activity of an earlier test (one that no driver launched)
            running?.closeAll()
            (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
            // a device starts the manifest's init providers with the process; Robolectric only on first use
            Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.meltemex.gnc2.FacebookInitProvider")
            // a phone on a working network: its active network reaches the internet (Robolectric's names only its transport)
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            connectivity.activeNetwork?.let { network ->
                val capabilities = connectivity.getNetworkCapabilities(network) ?: ShadowNetworkCapabilities.newInstance()
                shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
            }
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
            // FCM hands the app its device token once it runs
            driver.phone.register()
            driver.waitFor(waitMs)
            return driver.also { running = it }
        }

        /** Starts an activity of the app's manifest from [intent], as a component of the app (an SDK's host) does. */
        fun open(intent: Intent, waitMs: Long = 1000): AppDriver {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            return AppDriver(Robolectric.buildActivity(type, intent).setup()).waitFor(waitMs)
        }
    }

    /** What the app asked to start, as Robolectric records it (for the whole process). */
    private val instrumentation get() = shadowOf(activity.application)

    /**
     * The phone's part between activities: starts what the app asked to start, and closes what finished. An intent
     * that leaves the app (no activity of this app takes it) is recorded in [outside].
     */
    private fun moveBetweenActivities() {
        // read before the starts: an activity that the app started before ending its process is started after it
        if (exits.ended) {
            exits.ended = false
            happened += "[process ended]"
            // the app's activities end with its process: the app is closed until it is started again
            while (tasks.size > 1) tasks.removeLast().controller.stopAndDestroy()
            activity.finish()
        }
        while (true) {
            while (tasks.size > 1 && activity.isFinishing) close()
            val next = instrumentation.nextStartedActivityForResult ?: break
            instrumentation.clearNextStartedActivities()
            started += next.intent
            start(next)
        }
    }

    /**
     * Runs the app's code of a tap or a link on the main thread (a popup's close button, the closeApp link): an end of
     * the process that it calls there unwinds the thread up to here.
     */
    private fun app(code: () -> Unit) {
        try { code() } catch (e: SecurityException) { if (!exits.ended) throw e }
    }

    private fun start(next: ShadowActivity.IntentForResult) {
        val context = RuntimeEnvironment.getApplication()
        val info = context.packageManager.resolveActivity(next.intent, 0)?.activityInfo
        if (info == null || info.packageName != context.packageName) {
            outside += next to activity
            happened += listOfNotNull("[intent", next.intent.action, next.intent.dataString).joinToString(" ") + "]"
            return
        }
        val type = Class.forName(info.targetActivity ?: info.name).asSubclass(Activity::class.java)
        val flags = next.intent.flags
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) while (tasks.isNotEmpty()) tasks.removeLast().controller.stopAndDestroy()
        else if (flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && tasks.any { type.isInstance(it.controller.get()) })
            while (!type.isInstance(activity)) close(deliver = false)
        val singleTop = flags and (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 ||
            info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
        if (tasks.isNotEmpty() && type.isInstance(activity) && singleTop) {
            tasks.last().controller.newIntent(next.intent)
            return
        }
        // the one below stops and no longer shows, as on a device
        val caller = tasks.lastOrNull()?.controller
        caller?.let { runCatching { it.pause().stop() } }
        happened += "[started ${type.name}]"
        tasks += Task(Robolectric.buildActivity(type, next.intent).setup(), next.intent, next.requestCode, caller?.get())
    }

    private fun ActivityController<out Activity>.stopAndDestroy() {
        runCatching { pause() }; runCatching { stop() }; runCatching { destroy() }
    }

    /** Ends every activity of the task, the top one first (a test's end). */
    fun closeAll() = tasks.reversed().forEach { it.controller.stopAndDestroy() }

    /** The top activity has finished: it is destroyed, and the one below shows again with the result it set. */
    private fun close(deliver: Boolean = true) {
        val task = tasks.removeLast()
        val closed = task.controller.get()
        task.controller.stopAndDestroy()
        happened += "[finished ${closed.javaClass.name}]"
        val below = tasks.last().controller
        runCatching { below.restart().start() }
        if (deliver && task.requestCode >= 0 && task.caller != null)
            shadowOf(task.caller).receiveResult(task.intent, shadowOf(closed).resultCode, shadowOf(closed).resultIntent)
        runCatching { below.resume().topActivityResumed(true) }
    }

    /** Lets the main looper and the background threads (network) run for about ms milliseconds. */
    fun waitFor(ms: Long): AppDriver {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            moveBetweenActivities()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        moveBetweenActivities()
        // an activity started just now gets its first frame, which attaches its views to the window, as a device shows
        // it before a user can touch it (a page's form is sent only from an attached web view)
        if (!activity.window.decorView.isAttachedToWindow) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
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
     * Lets the app run, then draws the windows, as a device's next frame does: Compose lays out what changed since its
     * last layout (a typed text, a list that arrived) only as its view draws, and Robolectric draws no frames. A text
     * field that gains focus reads the layout of its text, so a field typed into is laid out before a tap moves focus to it.
     */
    fun layOut(): AppDriver {
        waitFor(100)
        draw()
        return this
    }

    private fun draw() = roots().forEach { root ->
        runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
    }

    /** Opens a link of the app's scheme (or any link the launcher activity takes), as a link from another app does. */
    fun openLink(link: String): AppDriver {
        // the app was closed (its last activity finished): the link starts it again from the activity that takes it
        if (activity.isFinishing) tasks.removeLast().controller.run { stopAndDestroy(); happened += "[finished ${get().javaClass.name}]" }
        app { start(ShadowActivity.IntentForResult(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage("com.meltemex.gnc2"), -1)) }
        return waitFor(1000)
    }

    /**
     * The back key: it reaches the activity's onBackPressed, as on a device (an activity may override it, as the login
     * SDK's screens do; a ComponentActivity's hands it to the screen's own handling, else the activity finishes).
     */
    fun back(): AppDriver {
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        return waitFor(1000)
    }

    /**
     * The shown windows, the bottom one first: the activity's, then the dialogs', popups' and sheets' over it (each a
     * root view of its own), in the order they opened, so the last one is on top, as the window manager stacks them.
     * Those of other activities (the ones below, hidden on a device) are left out, and a closed app shows none.
     */
    private fun roots(): List<View> {
        if (tasks.size == 1 && activity.isFinishing) return emptyList()
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        val windows = mutableListOf(activity.window.decorView)
        // a dialog holds the activity's token, a popup the window token of the window it opened over
        val tokens = mutableSetOf(activity.window.attributes.token, activity.window.decorView.windowToken)
        for (v in views) if (v !in windows && v.isShown && (v.layoutParams as? WindowManager.LayoutParams)?.token in tokens) {
            windows += v
            tokens += v.windowToken
        }
        return windows
    }

    /**
     * Where [window] stands on the screen (the PNG's pixels): the window manager places it by its gravity and offsets
     * (a dialog in the middle, a popup at its anchor), which Robolectric leaves at the corner.
     */
    private fun place(window: View): IntArray {
        val p = window.layoutParams as? WindowManager.LayoutParams ?: return IntArray(2)
        val screen = activity.window.decorView
        val at = Rect()
        Gravity.apply(p.gravity, window.width, window.height, Rect(0, 0, screen.width, screen.height), p.x, p.y, at)
        return intArrayOf(at.left, at.top)
    }

    private fun walk(view: View, visit: (View) -> Unit) {
        if (!view.isShown) return
        visit(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), visit)
    }

    /** The Compose elements of the top windows (the activity's, its dialogs' and popups'), each tree in order. */
    fun semanticsNodes(windows: List<View> = roots()): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(n: SemanticsNode) { nodes += n; n.children.forEach { collect(it) } }
        windows.forEach { root -> walk(root) { v -> if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode) } }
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

    /** The shown views of [type] in the top windows. */
    fun <T : View> shown(type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        roots().forEach { r -> walk(r) { v -> if (type.isInstance(v)) found += type.cast(v)!! } }
        return found
    }

    /** The shown view whose resource id is named [name] (the "x" of R.id.x), in the top windows. */
    fun viewById(name: String): View? {
        var found: View? = null
        roots().forEach { r -> walk(r) { v ->
            if (found == null && v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == name) found = v
        } }
        return found
    }

    /** Taps the view (or Compose element) that shows [text], or with "#name" the view whose id is that name. */
    fun tap(text: String): AppDriver {
        if (text.startsWith("#")) {
            val view = awaitView(text.drop(1))
            // a disabled view takes no tap
            if (view.isEnabled) view.performClick()
            return waitFor(1000)
        }
        // a screen that is still coming up: the user waits for it
        if (tapTarget(text) == null) waitForText(text)
        (tapTarget(text) ?: error("nothing on screen shows \"$text\": ${texts()}")).let { app(it) }
        return waitFor(1000)
    }

    /**
     * The tap on what shows [text]: its Compose element's click, or the click of its view (or the view's clickable
     * parent). A user touches what is on top: the topmost window (a dialog, popup or sheet) that shows it, the screen
     * under it only if none does.
     */
    private fun tapTarget(text: String): (() -> Unit)? {
        for (root in roots().reversed()) {
            val node = semanticsNodes(listOf(root)).firstOrNull { n -> nodeTexts(n).any { it.contains(text) } && clickable(n) != null }
            // a disabled control takes no tap (its click action would still run)
            if (node != null) return { clickable(node)!!.takeIf { SemanticsProperties.Disabled !in it.config }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() }
            var target: View? = null
            walk(root) { v -> if (target == null && v is TextView && v.text.toString().contains(text)) target = v }
            var v: View = target ?: continue
            while (!v.isClickable && v.parent is View) v = v.parent as View
            return { (if (v.isClickable) v else target!!).performClick() }
        }
        return null
    }

    /** The view whose id is named [name], once the screen shows it. */
    private fun awaitView(name: String): View = await("no view #$name on screen") { viewById(name) }

    /** Lets the app run until [probe] gives a value, as a user waits for the screen (fails after 15 s with [what]). */
    fun <T> await(what: String = "timed out", probe: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "$what: ${texts()}" }
            waitFor(50)
        }
    }

    private fun clickable(n: SemanticsNode): SemanticsNode? {
        var cur: SemanticsNode? = n
        while (cur != null) {
            if (cur.config.getOrNull(SemanticsActions.OnClick) != null) return cur
            cur = cur.parent
        }
        return null
    }

    /**
     * Taps the point (x, y) of the screen, in the pixels of the PNG that [screenshot] writes: the touch goes to the
     * topmost window under it (a dialog over the screen), at that point of the window.
     */
    fun tapAt(x: Float, y: Float): AppDriver {
        val root = roots().last { val (l, t) = place(it); x >= l && y >= t && x < l + it.width && y < t + it.height }
        val (left, top) = place(root)
        val down = android.os.SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 50)) {
            val event = MotionEvent.obtain(down, time, action, x - left, y - top, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idle()
        }
        return waitFor(1000)
    }

    /**
     * Drags a finger from just before the element that shows [text] across its window, as a user swipes a slider to
     * the right (a "Kaydır" button takes no tap, only the drag).
     */
    fun swipe(text: String): AppDriver {
        fun find(n: SemanticsNode): SemanticsNode? = n.takeIf { nodeTexts(n).any { it.contains(text) } } ?: n.children.firstNotNullOfOrNull(::find)
        // the element and the Compose view that holds it, in the top windows (a dialog's or popup's too), laid out as
        // the frame that shows it lays it out (Robolectric draws none): an element not yet placed takes no touch
        val (view, node) = await("nothing on screen shows \"$text\"") {
            draw()
            var hit: Pair<View, SemanticsNode>? = null
            roots().forEach { r -> walk(r) { v -> if (hit == null && v is ViewRootForTest) hit = find(v.semanticsOwner.unmergedRootSemanticsNode)?.let { v to it } } }
            hit
        }
        val y = node.boundsInRoot.center.y
        var x = node.boundsInRoot.left - 30f
        val down = android.os.SystemClock.uptimeMillis()
        var t = down
        fun send(action: Int) = MotionEvent.obtain(down, t, action, x, y, 0).let { view.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN)
        repeat(20) {
            t += 16; x += view.width / 20f
            send(MotionEvent.ACTION_MOVE)
            waitFor(20)
        }
        send(MotionEvent.ACTION_UP)
        return waitFor(1500)
    }

    /**
     * Types [value] into the field whose hint, label or text contains [field] (or the first field); with "#name" into
     * the field whose id is that name (or the first text field inside that view), a key at a time.
     */
    fun type(field: String?, value: String): AppDriver {
        if (field != null && field.startsWith("#")) {
            val view = awaitView(field.drop(1))
            var edit: EditText? = null
            walk(view) { v -> if (edit == null && v is EditText) edit = v }
            edit ?: error("$field holds no text field")
            edit!!.requestFocus()
            edit!!.setText("")
            value.forEach { edit!!.append(it.toString()); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            return waitFor(500)
        }
        val node = semanticsNodes().firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && (field == null || nodeTexts(n).any { it.contains(field) })
        }
        if (node != null) {
            node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            // the field is laid out with its new text, as the next frame does, before a tap can move focus from it
            return waitFor(400).layOut()
        }
        var edit: EditText? = null
        roots().forEach { r -> walk(r) { v -> if (edit == null && v is EditText && (field == null || "${v.hint} ${v.text}".contains(field))) edit = v } }
        (edit ?: error("no field \"$field\" on screen")).setText(value)
        return waitFor(500)
    }

    /**
     * Writes a PNG of the screen: the activity's window, and the dialogs and popups over it at their windows' places,
     * the screen behind a dialog dimmed as the phone does.
     */
    fun screenshot(file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in roots()) {
            val params = window.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            val (left, top) = place(window)
            canvas.save()
            canvas.translate(left.toFloat(), top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

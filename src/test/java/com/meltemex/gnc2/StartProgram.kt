package com.meltemex.gnc2

import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): boots the app from its manifest under Robolectric against the local servers, opens
 * MainActivity and lets it run, then carries out the user steps given with -Dsteps (separated by ';', or '@<file>' to
 * read them from a file, one per line). After each step it prints the texts on screen, the activities started and
 * finished, the intents for other apps and the text of a shown web page; at the end it writes a PNG of the screen (-Dpng).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone's screen
@Config(qualifiers = "w411dp-h891dp")
class StartProgram {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    @Test
    fun run() {
        val spec = System.getProperty("steps", "")
        // the forked test JVM's standard input belongs to surefire: longer step lists come from a file
        val steps = if (spec.startsWith("@")) File(spec.drop(1)).readLines() else spec.split(';')
        val app = AppDriver.launch()
        show("start", app)
        for (given in steps.map(String::trim).filter(String::isNotEmpty)) {
            // {sms}: the code in the last SMS that reached the phone, as the user reads it off the message
            val step = if ("{sms}" !in given) given
                else given.replace("{sms}", Regex("\\d{4,8}").find(Servers.server.texts.lastOrNull()?.second.orEmpty())?.value.orEmpty())
            val verb = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            runCatching {
                when (verb) {
                    "open" -> app.openLink(arg)
                    "tap" -> app.tap(arg)
                    "tapAt" -> app.tapAt(arg.substringBefore(',').trim().toFloat(), arg.substringAfter(',').trim().toFloat())
                    "swipe" -> app.swipe(arg)
                    "type" -> if ('=' in arg) app.type(arg.substringBefore('='), arg.substringAfter('=')) else app.type(null, arg)
                    "back" -> app.back()
                    "wait" -> app.waitFor(arg.toLongOrNull() ?: 1000)
                    "form" -> app.browser.form(arg)
                    "js" -> app.browser.js(arg)
                    "push" -> arg.split('|').let { app.phone.push(it[0], it.getOrElse(1) { "" }, it.getOrElse(2) { "" }) }
                    "pick" -> app.phone.pick(arg)
                    "say" -> app.phone.say(arg)
                    "allow" -> app.phone.allow()
                    "scan" -> app.camera.scan(arg)
                    else -> error("unknown step (open:, tap:, tapAt:, swipe:, type:, back, wait:, form:, js:, push:, pick:, say:, allow, scan:)")
                }
            }.onFailure { println("step \"$step\" failed: ${it.message}") }
            show(step, app)
        }
        val png = app.screenshot(File(System.getProperty("png", "target/screen.png")))
        println("screen written to ${png.absolutePath}")
    }

    private fun show(step: String, app: AppDriver) {
        // what the screen shows once it is laid out, as the PNG draws it (Compose lays out what came last as it draws)
        app.layOut()
        println("== $step")
        app.events().forEach { println("  $it") }
        app.phone.messages().forEach { println("  $it") }
        app.texts().forEach { println("  $it") }
        app.browser.pageText()?.let { page -> println("  [web page]"); page.lines().forEach { println("    $it") } }
    }
}

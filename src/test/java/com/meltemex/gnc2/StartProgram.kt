package com.meltemex.gnc2

import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): boots the app from its manifest under Robolectric against the local servers, opens
 * MainActivity and lets it run, then carries out the user steps given with -Dsteps (separated by ';', or '-' to read
 * them from standard input, one per line): open:<link>, tap:<text>, type:<field>=<text> (or type:<text>), back,
 * wait:<ms>. After each step it prints the texts on screen; at the end it writes a PNG of the screen (-Dpng).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        val steps = if (spec == "-") generateSequence(::readLine).toList() else spec.split(';')
        val app = AppDriver.launch()
        show("start", app)
        for (step in steps.map(String::trim).filter(String::isNotEmpty)) {
            val verb = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            runCatching {
                when (verb) {
                    "open" -> app.openLink(arg)
                    "tap" -> app.tap(arg)
                    "type" -> if ('=' in arg) app.type(arg.substringBefore('='), arg.substringAfter('=')) else app.type(null, arg)
                    "back" -> app.back()
                    "wait" -> app.waitFor(arg.toLongOrNull() ?: 1000)
                    else -> error("unknown step (open:, tap:, type:, back, wait:)")
                }
            }.onFailure { println("step \"$step\" failed: ${it.message}") }
            show(step, app)
        }
        val png = app.screenshot(File(System.getProperty("png", "target/screen.png")))
        println("screen written to ${png.absolutePath}")
    }

    private fun show(step: String, app: AppDriver) {
        println("== $step")
        app.texts().forEach { println("  $it") }
        // an activity that the step started (e.g. the login SDK's), which the start command does not drive itself
        shadowOf(app.activity).nextStartedActivity?.component?.let { println("  [started ${it.className}]") }
    }
}

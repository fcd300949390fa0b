/*
 * Runs one of three static calls chosen by kind, casting target, argument and extra to the types
 * that call takes. Kinds 0 and 1 have their own branch, and every other value goes to the
 * SessionManager call.
 */
package androidx.compose.ui.test.android

import android.content.Context
import android.view.View
import com.applovin.exoplayer2.d.g
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import kotlin.jvm.internal.Ref

// Runs one of several posted tasks, chosen by [kind], with three captured values.
class CallbackRunnable(val target: Any, val kind: Int, val argument: Any?, val extra: Any?) : Runnable {
  public override fun run() {
    when (kind) {
      0 -> `WindowCapture_androidKt$forceRedraw$1$2`.a(
        target as Ref.BooleanRef,
        argument as View,
        extra as `WindowCapture_androidKt$forceRedraw$1$2`
      )
      // A null argument or extra fails the non-null cast with an exception before the helper is
      // reached.
      1 -> g.a_2.a(target as g.a_2, argument as g, extra as Exception)
      else -> SessionManager.a(target as SessionManager, argument as Context, extra as PerfSession)
    }
  }
}

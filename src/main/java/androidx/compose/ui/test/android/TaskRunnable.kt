/*
 * Runs one task on target, chosen by kind. Kinds 0 to 3 call a helper or start the MediaCodec. Any
 * other kind reports a timeout: it sets a cancelled result carrying a TIMEOUT extra, then calls
 * manager.a().
 */
package androidx.compose.ui.test.android

import android.content.Intent
import android.media.MediaCodec
import androidx.compose.ui.text.input.TextInputServiceAndroid
import com.google.firebase.messaging.FirebaseMessaging
import com.journeyapps.barcodescanner.f
import kotlin.jvm.internal.Ref

// Runs one of several posted tasks, chosen by [kind], on [target].
class TaskRunnable(val target: Any, val kind: Int) : Runnable {
  public override fun run() {
    when (kind) {
      0 -> WindowCapture_androidKt.c(target as Ref.BooleanRef)
      1 -> TextInputServiceAndroid.a(target as TextInputServiceAndroid)
      2 -> (target as MediaCodec).start()
      3 -> FirebaseMessaging.h(target as FirebaseMessaging)
      else -> {
        val manager = target as f
        val intent = Intent("com.google.zxing.client.android.SCAN")
        intent.putExtra("TIMEOUT", true)
        // 0 is Activity.RESULT_CANCELED, unlike the -1 used for a successful scan.
        manager.a.setResult(0, intent)
        manager.a()
      }
    }
  }
}

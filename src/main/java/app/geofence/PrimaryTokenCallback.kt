/*
 * Reports a token task's outcome to TokenResult in one call. On success it passes the token with a
 * null error. On failure it passes null with a message that adds the exception message when that
 * message is non-empty.
 */
package app.geofence

import android.text.TextUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.obsalio.TokenResult

class PrimaryTokenCallback(val result: TokenResult) : OnCompleteListener<String> {

  override fun onComplete(task: Task<String>) {
    if (task.isSuccessful) {
      result.onTokenReceived(task.result, null)
    } else {
      val message: String =
        if (task.exception != null && !TextUtils.isEmpty(task.exception!!.message)) {
          "Token cannot be retrieved for FirebaseApp. Reason :: " + task.exception!!.message
        } else {
          "Token cannot be retrieved for FirebaseApp."
        }
      result.onTokenReceived(null, message)
    }
  }
}

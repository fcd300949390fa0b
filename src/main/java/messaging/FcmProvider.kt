/*
 * Fetches a push token for one sender id and hands the outcome to a TokenResult. The default
 * Firebase app serves its own sender id and a null or empty one. Any other sender is served by a
 * second app named obsalio, made once from the default app's options. An exception while doing so
 * gives a null token with the reason as text.
 */
package messaging

import android.content.Context
import app.geofence.PrimaryTokenCallback
import app.geofence.SecondaryTokenCallback
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.obsalio.TokenResult

/**
 * Gets the Firebase Cloud Messaging token: of the default Firebase app, or, when the configured
 * sender id is another project's, of a second Firebase app for that sender.
 */
class FcmProvider(private val context: Context) {

    fun getToken(senderId: String?, result: TokenResult) {
        try {
            val defaultApp = FirebaseApp.getInstance()
            if (senderId.isNullOrEmpty() || senderId == defaultApp.options.gcmSenderId) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(PrimaryTokenCallback(result))
            } else {
                secondaryApp(defaultApp, senderId).get(FirebaseMessaging::class.java).token
                    .addOnCompleteListener(SecondaryTokenCallback(result))
            }
        } catch (e: Exception) {
            result.onTokenReceived(null, "Token cannot be retrieved. Reason :: " + e.message)
        }
    }

    private fun secondaryApp(defaultApp: FirebaseApp, senderId: String): FirebaseApp {
        // An app already registered under that name is reused as it is, so it keeps the sender id
        // it was first made with.
        FirebaseApp.getApps(context).firstOrNull { it.name == SECONDARY_APP_NAME }?.let { return it }
        val options = FirebaseOptions.Builder(defaultApp.options).setGcmSenderId(senderId).build()
        return FirebaseApp.initializeApp(context, options, SECONDARY_APP_NAME)
    }

    private companion object {
        const val SECONDARY_APP_NAME = "obsalio"
    }
}

package com.meltemex.gnc2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.speech.SpeechRecognizer
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * The phone's parts that Robolectric leaves out, besides the activities and the browser: FCM (the device token at the
 * start, a push delivered to the app's messaging service), the SMS inbox, the pickers and the speech recognizer.
 * The system's permission dialogs are answered by [allow]; [pick] and [say] first allow the one that the app opened for
 * the picker or the microphone, as the user does before picking or speaking.
 */
class Phone(private val app: AppDriver) {
    /** The FCM token of this device, handed to the app's messaging service at the start ([register]). */
    var token: String? = null
        private set
    /** How many of the local server's SMS were shown by [messages]. */
    private var read = 0
    /** The pickers, recognizers and permission requests already answered: each is answered once. */
    private val answered = mutableListOf<Any>()

    /** FCM's part at the start: it hands the app's messaging service a fresh token for this device. */
    fun register() {
        token = "fcm-" + UUID.randomUUID()
        messagingService().onNewToken(token!!)
    }

    /** The service of the app's manifest that takes FCM's events; FCM picks the one of the highest priority. */
    private fun messagingService(): FirebaseMessagingService {
        val context = app.activity.applicationContext
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        val info = context.packageManager.queryIntentServices(intent, PackageManager.GET_RESOLVED_FILTER)
            .maxByOrNull { it.priority }?.serviceInfo ?: error("no service in the manifest takes FCM's events")
        return Robolectric.setupService(Class.forName(info.name).asSubclass(FirebaseMessagingService::class.java))
    }

    /** The SMS that reached the user's numbers since the last call, as "[sms to <number>: <text>]". */
    fun messages(): List<String> {
        val texts = Servers.server.texts.drop(read)
        read += texts.size
        return texts.map { (number, text) -> "[sms to $number: $text]" }
    }

    /**
     * Has the local push server send a push to this device (POST /push/admin/send, the way its console does) and
     * delivers the data that FCM would bring to the app's messaging service. A device whose pushes are off gets none.
     */
    fun push(title: String, text: String, link: String): AppDriver {
        val token = token ?: error("this device has no FCM token (the app was not launched)")
        // the push SDK registers the token with its server a moment after it got it
        app.await("the push SDK did not register this device") { Servers.push.devices.values.firstOrNull { it.token == token } }
        val push = JsonObject().apply {
            add("sty", JsonObject().apply { addProperty("ctitle", title); addProperty("ctext", text) })
            // action type 2 opens a link
            if (link.isNotEmpty()) add("act", JsonObject().apply { addProperty("tp", 2); addProperty("uri", link) })
        }
        val connection = URL(Servers.server.url + "/push/admin/send").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(push.toString().toByteArray()) }
        val deliveries = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject.getAsJsonArray("deliveries")
        val data = deliveries.map { it.asJsonObject }.firstOrNull { it["token"].asString == token }?.getAsJsonObject("data")
            ?: return app.waitFor(1000)
        val bundle = Bundle().apply { data.entrySet().forEach { (key, value) -> putString(key, value.asString) } }
        messagingService().onMessageReceived(RemoteMessage(bundle))
        return app.waitFor(1000)
    }

    /**
     * Answers the picker that the app started for a result (documents, content, gallery, photo picker) with [file]
     * (a path, relative to the working directory).
     */
    fun pick(file: String): AppDriver {
        allow(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val picked = File(file).absoluteFile
        check(picked.isFile) { "no file $picked" }
        val pickers = setOf(Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK, MediaStore.ACTION_PICK_IMAGES)
        fun action(intent: Intent): String? = if (intent.action == Intent.ACTION_CHOOSER)
            intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.action else intent.action
        val (request, caller) = app.outside.lastOrNull { (request, _) -> action(request.intent) in pickers && answered.none { it === request } }
            ?: error("no picker is open: ${app.outside.map { it.first.intent }}")
        answered += request
        shadowOf(caller).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        return app.waitFor(1000)
    }

    /**
     * Answers the speech recognizer that the app started with [words]: ready for speech, the end of the speech, and the
     * words as its result.
     */
    fun say(words: String): AppDriver {
        allow(Manifest.permission.RECORD_AUDIO)
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        val listening = recognizer?.let { shadowOf(it) }
            ?.takeIf { it.lastRecognizerIntent != null && !it.isDestroyed && answered.none { a -> a === recognizer } }
            ?: error("no speech recognizer is listening")
        answered += recognizer
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(words)) }
        listening.triggerOnReadyForSpeech(Bundle())
        app.waitFor(300)
        listening.triggerOnEndOfSpeech()
        listening.triggerOnResults(results)
        return app.waitFor(1000)
    }

    /**
     * The user allows what the system's permission dialogs that the app opened ask (with [needed], only those that ask
     * for one of them), and the permission controller answers the app as it does.
     */
    fun allow(vararg needed: String): AppDriver {
        val dialogs = app.outside.filter { (request, caller) ->
            request.intent.action == REQUEST_PERMISSIONS && !caller.isDestroyed && answered.none { it === request }
        }
        for ((request, caller) in dialogs) {
            val names = request.intent.getStringArrayExtra(PERMISSION_NAMES).orEmpty()
            if (needed.isNotEmpty() && names.none { it in needed }) continue
            answered += request
            shadowOf(caller.application).grantPermissions(*names)
            shadowOf(caller).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(PERMISSION_NAMES, names)
                .putExtra(PERMISSION_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
        }
        return app.waitFor(500)
    }

    private companion object {
        // the permission controller's action and extras (hidden constants of PackageManager)
        const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}

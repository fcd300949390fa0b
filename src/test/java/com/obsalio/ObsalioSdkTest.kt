/*
 * Runs the push SDK against a local push backend. Each test gets a fresh PushServer behind a
 * LocalServer whose URL is published as a system property before the SDK is initialised and
 * registered with lifecycle callbacks. After the test, the server is closed and the property
 * cleared. Helpers register a Firebase token, send a push and deliver its data to the messaging
 * service, and poll with the main looper idled until the backend or the UI shows the expected
 * result. The tests cover registration, notifications and their opens, in-app messages, banner
 * jobs, the inbox, offline event queueing, user identity, test devices, and turning push off and
 * on.
 */
package com.obsalio

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.meltemex.gnc2.stubs.LocalServer
import com.meltemex.gnc2.stubs.PushServer
import com.obsalio.events.ObsalioEventCategoryView
import com.obsalio.events.ObsalioEventShare
import com.obsalio.nmfcm.NMFCMProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The push SDK's jobs, started the way the app starts it (GncApp.onCreate), against the local push
 * backend (PushServer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObsalioSdkTest {
    /**
     * All three are recreated in setUp for every test, so no device, event or request log carries
     * over between tests.
     */
    private lateinit var server: LocalServer
    private lateinit var push: PushServer
    private lateinit var app: Application

    /** Records what the SDK hands to the app's push-action handler. */
    class RecordingHandler : ObsalioPushBroadcastReceiver() {
        val received = mutableListOf<ObsalioPushObject>()
        val opened = mutableListOf<ObsalioPushObject>()
        override fun onPushReceive(context: Context, bundle: Bundle?, pushObject: ObsalioPushObject) { received += pushObject }
        override fun onPushOpen(context: Context, bundle: Bundle?, pushObject: ObsalioPushObject) { opened += pushObject }
    }

    class TestUser : ObsalioUser() {
        /**
         * Serialized under the key ct, which is the attribute the identify-then-update test
         * watches on the backend user.
         */
        @SerializedName("ct") var customerType: String? = null
    }

    @Before
    fun setUp() {
        push = PushServer()
        server = LocalServer(push)
        // Set before the SDK is initialised below, so the value is in place by the time the
        // configuration is built.
        System.setProperty("gnc.server.url", server.url)
        app = ApplicationProvider.getApplicationContext()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // As GncApp.onCreate does.
        app.registerActivityLifecycleCallbacks(NMActivityLifecycleCallbacks(app))
        val builder = ObsalioConfiguration.Builder()
        // The builder's current base URL is passed back to it unchanged; the API key is the one
        // the registration test expects the backend device to hold.
        builder.baseUrl(builder.baseUrl).apiKey("api-key-1").addProvider(NMFCMProvider()).firebaseSenderId("1234").logging(true)
        Obsalio.init(builder.build(app))
        Obsalio.enablePopupPresentation()
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("gnc.server.url")
    }

    /**
     * Polls the condition every 20 ms, idling the main looper each time so callbacks posted there
     * run, and fails after 15 seconds naming the step it waited for.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * single() fails the test if the backend knows no device or more than one.
     */
    private fun device(): PushServer.Device = push.devices.values.single()

    /** Firebase hands the app a token, as it does once the app runs. */
    private fun registerToken(token: String = "fcm-token-1") {
        Robolectric.setupService(ObsalioFirebaseService::class.java).onNewToken(token)
        // Registration is asynchronous; the wait ends once the backend holds a device with exactly
        // this token.
        waitUntil("token registration") { push.devices.values.any { it.token == token } }
    }

    /** The backend sends a push; Firebase delivers its data to the app's messaging service. */
    private fun sendAndDeliver(message: String): JsonObject {
        // send returns an array of deliveries, and single() requires exactly one of them.
        val delivery = push.send(JsonParser.parseString(message).asJsonObject).single().asJsonObject
        val data = delivery.getAsJsonObject("data")
        // Every data value is put into the bundle as a string, which is the form in which a
        // RemoteMessage carries its data.
        val bundle = Bundle().apply { data.entrySet().forEach { (k, v) -> putString(k, v.asString) } }
        Robolectric.setupService(ObsalioFirebaseService::class.java).onMessageReceived(RemoteMessage(bundle))
        shadowOf(Looper.getMainLooper()).idle()
        // The SDK's own payload travels as a JSON string under the obsalio key; it is parsed and
        // returned so tests can compare pid and piid.
        return JsonParser.parseString(data.get("obsalio").asString).asJsonObject
    }

    private fun eventCodes() = device().events.map { it.get("code").asString }

    @Test
    fun sdkStartsFetchesItsConfigAndRegistersThePushToken() {
        registerToken()
        assertEquals("api-key-1", device().apiKey)
        waitUntil("app config request") { server.log.contains("POST /push/app/config") }
        assertTrue(Obsalio.isPushEnabled())
    }

    @Test
    fun pushShowsItsNotificationAndItsOpenReachesTheHandler() {
        val handler = RecordingHandler()
        Obsalio.registerForPushActions(handler)
        registerToken()
        val sent = sendAndDeliver("""{"sty":{"ctitle":"Gift","ctext":"A new gift waits"},"act":{"tp":2,"uri":"gnc://gifts"}}""")

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        val notification = notifications[0]
        // Title and text come from ctitle and ctext of the sent style, and the receive handler
        // must get the pid the backend assigned.
        assertEquals("Gift", shadowOf(notification).contentTitle)
        assertEquals("A new gift waits", shadowOf(notification).contentText)
        assertEquals(sent.get("pid").asString, handler.received.single().pushId)

        // The user taps it: the deep link opens in the app, and the open is reported.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("gnc://gifts", intent.dataString)
        // Creating an activity from the saved intent is what triggers the open, and the handler's
        // opened list and the open event are checked after it.
        Robolectric.buildActivity(Activity::class.java, intent).create()
        assertEquals(sent.get("piid").asString, handler.opened.single().pushInstanceId)
        assertEquals("gnc://gifts", handler.opened.single().deepLink.toString())
        waitUntil("open event") { eventCodes().containsAll(listOf("n:prd", "n:po")) }
        // The open event must carry the same piid as the delivered payload.
        val open = device().events.first { it.get("code").asString == "n:po" }
        assertEquals(sent.get("piid").asString, open.get("piid").asString)
    }

    @Test
    fun inAppMessageShowsOverTheActivityAndDismisses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        registerToken()
        val sent = sendAndDeliver("""{"inapp":{"tid":0,"tt":"Hello","txt":"Your bonus is ready","drc":0,"ttl":60}}""")

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The message view is added asynchronously under the activity's content view, so the test
        // waits for an InAppMessageView child to appear.
        waitUntil("in-app message") { (0 until content.childCount).any { content.getChildAt(it) is InAppMessageView } }
        val view = (0 until content.childCount).map { content.getChildAt(it) }.first { it is InAppMessageView }
        assertEquals("Hello", view.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Your bonus is ready", view.findViewById<TextView>(R.id.text)!!.text.toString())

        // The cancel tap must both remove the view and lead to the shown and dismissed events
        // being sent.
        view.findViewById<android.view.View>(R.id.cancel_action)!!.performClick()
        waitUntil("dismissal") { (0 until content.childCount).none { content.getChildAt(it) is InAppMessageView } }
        waitUntil("popup events") { eventCodes().containsAll(listOf("n:psw", "n:pdm")) }
        assertEquals(sent.get("pid").asString, device().events.first { it.get("code").asString == "n:psw" }.get("fs").asString)
    }

    @Test
    fun inAppMessageWithoutATimeToLiveStaysUntilDismissed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        registerToken()
        // This payload matches the previous test's except that it has no ttl.
        sendAndDeliver("""{"inapp":{"tid":0,"tt":"Hello","txt":"Your bonus is ready","drc":0}}""")

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        waitUntil("shown event") { eventCodes().contains("n:psw") }
        // A short pause and another idle give any timed dismissal the chance to run before the
        // view is checked.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((0 until content.childCount).any { content.getChildAt(it) is InAppMessageView })
    }

    @Test
    fun aSecondBannerPushKeepsTheFirstOneWaiting() {
        registerToken()
        // A banner's pictures load in a job that waits for a network; both banners wait for theirs.
        sendAndDeliver("""{"sty":{"id":5,"ctext":"first banner"}}""")
        sendAndDeliver("""{"sty":{"id":5,"ctext":"second banner"}}""")
        // Both pushes share the style id 5; the pending banner jobs are read back through their
        // EXTRA_PUSH payloads and must hold both texts, so the second push did not replace the
        // first.
        val waiting = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs
            .filter { it.service.className == ObsalioBannerJobService::class.java.name }
            .map { JsonParser.parseString(it.extras.getString(PushManager.EXTRA_PUSH)).asJsonObject.getAsJsonObject("sty").get("ctext").asString }
        assertEquals(setOf("first banner", "second banner"), waiting.toSet())
    }

    @Test
    fun inboxListsPushesAndMarksOneRead() {
        registerToken()
        // The pushes are sent but not delivered, because the inbox is fetched from the backend and
        // needs no messaging-service call.
        push.send(JsonParser.parseString("""{"sty":{"ctext":"first"}}""").asJsonObject)
        push.send(JsonParser.parseString("""{"sty":{"ctext":"second"},"prms":{"buttonName":"Pay"}}""").asJsonObject)

        var inbox: ObsalioInbox? = null
        // As NotificationFragment asks for it.
        Obsalio.fetchInbox(ObsalioInboxFilter.Builder().status(7).pageSize(100).build()) { fetched, error ->
            assertNull(error)
            inbox = fetched
        }
        waitUntil("inbox") { inbox != null }
        val items = inbox!!.pushObjects()
        // The second push is listed before the first, and its prms object comes back as
        // customJson.
        assertEquals(listOf("second", "first"), items.map { it.pushStyle.contentText })
        assertEquals("Pay", items[0].customJson.get("buttonName").asString)
        assertEquals(2, inbox!!.countForStatus(ObsalioPushObject.INBOX_STATUS_UNREAD))

        var done = false
        // As NotificationsAdapter marks a tapped unread item read.
        inbox!!.updateStatus(items.subList(0, 1), ObsalioPushObject.INBOX_STATUS_READ) { error ->
            assertNull(error)
            done = true
        }
        waitUntil("status update") { done }
        assertEquals(ObsalioPushObject.INBOX_STATUS_READ, inbox!!.pushObjects()[0].inboxStatus)
        assertEquals(1, inbox!!.countForStatus(ObsalioPushObject.INBOX_STATUS_READ))
        assertEquals(1, inbox!!.countForStatus(ObsalioPushObject.INBOX_STATUS_UNREAD))
        val stored = device().inbox.first { it.get("piid").asString == items[0].pushInstanceId }
        // The backend's stored entry for that instance must record the new status under st.
        assertEquals(1, stored.get("st").asInt)
    }

    @Test
    fun eventsQueueWhileOfflineAndAreSentInOneRequestLater() {
        registerToken()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // A null active network makes the device look offline, so the events below are queued
        // instead of sent.
        connectivity.setActiveNetworkInfo(null)

        Obsalio.sendEvent(ObsalioEventShare("twitter", "promo-1"))
        Obsalio.sendEvent(ObsalioEventCategoryView(null, "gifts"))
        // Queued events are counted straight from the SDK's requests table.
        waitUntil("two queued events") { queuedRows() == 2 }
        assertFalse(server.log.contains("POST /push/event/send"))

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val network = app.getSystemService(ConnectivityManager::class.java)!!.activeNetwork
        // Besides setting the network, every registered network callback is told it is available,
        // after which the queued events must go out; the call is skipped when there is no active
        // network.
        connectivity.networkCallbacks.forEach { it.onAvailable(network ?: return@forEach) }
        waitUntil("queued events sent") { device().events.size == 2 }
        assertEquals(listOf("n:sh", "n:cv"), eventCodes())
        // Both events must arrive in a single request, in the order they were sent.
        assertEquals(1, server.log.count { it == "POST /push/event/send" })
        waitUntil("queue emptied") { queuedRows() == 0 }
    }

    /**
     * Opens the SDK's database read-only and counts the rows of its requests table; use closes
     * both the cursor and the database.
     */
    private fun queuedRows(): Int =
        SQLiteDatabase.openDatabase(app.getDatabasePath("obsalio.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("select count(*) from requests", null).use { it.moveToFirst(); it.getInt(0) }
        }

    @Test
    fun userIsIdentifiedOnceThenUpdated() {
        registerToken()
        Obsalio.updateUser(TestUser().apply { setUserId("u-42"); customerType = "prepaid" })
        // Waiting for the ct attribute, not just the request, shows that the identify reached the
        // backend with the custom field.
        waitUntil("identify") { device().user.has("ct") }
        assertNotNull(device().userId)
        // The same user again only updates it; the cleared attribute is cleared on the backend.
        Obsalio.updateUser(TestUser().apply { setUserId("u-42"); customerType = null })
        waitUntil("update") { !device().user.has("ct") }
        assertEquals("u-42", device().user.get("xid").asString)
        // The first updateUser must identify and the second must update, with no other user
        // requests between them.
        assertEquals(listOf("POST /push/user/identify", "POST /push/user/update"), server.log.filter { "/user/" in it })
    }

    @Test
    fun testDeviceLinkAddsThisDeviceAsTestDevice() {
        // The link's query must be stored on the device as its test parameters, exactly code=7781.
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("obsalio://com.meltemex.gnc2/test-device?code=7781"))
        Robolectric.buildActivity(ObsalioActivityAddTestDevice::class.java, link).create()
        waitUntil("test device") { push.devices.values.any { it.testDeviceParams == "code=7781" } }
    }

    @Test
    fun pushOffFollowsTheSwitchAndOnShowsPushesAgain() {
        registerToken()
        // As CmsBulkCollector does when the backend turns the SDK off.
        Obsalio.turnOffSendingEventAndUserUpdate(true)
        Obsalio.disablePush()
        waitUntil("push disabled") { !device().pushEnabled }
        assertFalse(Obsalio.isPushEnabled())
        // With push disabled, the backend delivers the push to no device.
        assertEquals(0, push.send(JsonParser.parseString("""{"sty":{"ctext":"off"}}""").asJsonObject).size())
        // This event is sent while sending is off; the later check that n:sh never appears shows
        // it was dropped rather than queued.
        Obsalio.sendEvent(ObsalioEventShare("x", "dropped"))

        Obsalio.turnOffSendingEventAndUserUpdate(false)
        Obsalio.enablePush()
        waitUntil("push enabled") { device().pushEnabled }
        sendAndDeliver("""{"sty":{"ctext":"on again"}}""")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("on again", shadowOf(notifications.single()).contentText)
        waitUntil("receive event") { eventCodes().contains("n:prd") }
        assertFalse(eventCodes().contains("n:sh"))
        assertNotNull(device().token)
    }
}

/*
 * Builds screens and adapters directly, outside the app's normal start, and checks what they bind.
 * This covers the sorry screen's layout, the rows of the remaining-usage adapter and its insert
 * notifications, and the zone label that a reused row holder hides. It also covers the page a
 * tournament game loads and notification rows filled from an inbox fetched from the stub push
 * server. Each list is a RecyclerView set as an activity's content with a linear layout manager,
 * and the main looper is idled so the rows are laid out before any view is read.
 */
package com.meltemex.gnc2.view

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.google.gson.JsonParser
import com.meltemex.gnc2.GncApplication
import com.meltemex.gnc2.R
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.model.tapimodel.PackageBalanceEntity
import com.meltemex.gnc2.model.tapimodel.PackageBalanceResponse
import com.meltemex.gnc2.pagemanager.CmsManager
import com.meltemex.gnc2.pagemanager.PageManager
import com.meltemex.gnc2.view.activity.GameActivity
import com.meltemex.gnc2.view.adapters.NotificationsAdapter
import com.meltemex.gnc2.view.adapters.RemainingUsageRecyclerAdapter
import com.meltemex.gnc2.view.fragment.myaccountfragments.SorryFragment
import com.obsalio.Obsalio
import com.obsalio.ObsalioFirebaseService
import com.obsalio.ObsalioInbox
import com.obsalio.ObsalioInboxFilter
import com.obsalio.ObsalioPushObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Screens and adapters of the older version, built directly (their Application is not the one the app starts). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OlderViewsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Servers.start()
        }
    }

    @Test
    fun theSorryScreenBindsItsMessageToItsLayout() {
        // what SorryFragment.onCreateView binds: its own layout
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_sorry_account_reserve, null)
        // ButterKnife throws when a required bound view is missing from the layout, so this test
        // passes simply by not throwing.
        ButterKnife.bind(SorryFragment.getInstance("ACT"), view)
    }

    /**
     * Every row is a limited package counted in GB, so only the name varies between rows.
     */
    private fun row(name: String) = PackageBalanceEntity().apply { balancePackageName = name; isPackageLimited = true; unitType = "GB" }

    /**
     * Returns the list together with its adapter, so tests can both read the laid-out rows and
     * call the adapter directly; by default the rows are two data packages.
     */
    private fun usageList(rows: List<PackageBalanceEntity> = listOf(row("Aylık 10 GB"), row("Hafta sonu 2 GB"))): Pair<RecyclerView, RemainingUsageRecyclerAdapter> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        activity.setContentView(list)
        list.layoutManager = LinearLayoutManager(activity)
        val response = PackageBalanceResponse().apply { dataList = rows }
        val adapter = RemainingUsageRecyclerAdapter(response, activity)
        list.adapter = adapter
        return list to adapter
    }

    @Test
    fun usageRowsShowTheirPackages() {
        val (list, adapter) = usageList()
        adapter.addData(listOf(row("Aylık 10 GB"), row("Hafta sonu 2 GB")))
        // Idling the main looper lets the RecyclerView lay out its rows before the first child is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Aylık 10 GB", list.getChildAt(0).findViewById<TextView>(R.id.balancePackageName).text.toString())
    }

    @Test
    fun addedUsageRowsAreReportedAsInserted() {
        val (_, adapter) = usageList()
        val seen = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { seen += "changed $positionStart+$itemCount" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { seen += "inserted $positionStart+$itemCount" }
        })
        adapter.addData(listOf(row("Aylık 10 GB"), row("Hafta sonu 2 GB")))
        adapter.addVoice(listOf(row("Her yöne 500 dk")))
        // The two calls append in order: two data rows inserted from position 0, then one voice
        // row from position 2, with no change notifications recorded.
        assertEquals(listOf("inserted 0+2", "inserted 2+1"), seen)
    }

    @Test
    fun aVoiceRowHidesTheZoneLabelOfTheDataRowItsHolderShowedBefore() {
        val cms = CmsManager.getInstance().cmsBulkMap
        val key = PageManager.GeneralGncPageManager.pageManager
        val before = cms[key]
        // The zone label's text comes from the CMS map under the general page-manager key; the
        // test installs its own entry and restores the previous value in finally, so other tests
        // see the map unchanged.
        cms[key] = mapOf("data.zonetype.desc" to "ABROAD,Yurt dışı")
        try {
            val abroad = row("Yurt dışı 1 GB").apply { zoneType = "ABROAD" }
            val (list, adapter) = usageList(listOf(abroad))
            adapter.addData(listOf(abroad))
            adapter.addVoice(listOf(row("Her yöne 500 dk")))
            // One holder is created by hand and bound to position 0 and then to position 1, as a
            // recycled holder would be, so the voice row must reset the label that the data row
            // made visible.
            val holder = adapter.onCreateViewHolder(list, 0)
            val label = holder.itemView.findViewById<TextView>(R.id.tv_zoneType_pm)
            adapter.onBindViewHolder(holder, 0)
            assertEquals(View.VISIBLE, label.visibility)
            adapter.onBindViewHolder(holder, 1)
            assertEquals(View.GONE, label.visibility)
        } finally {
            if (before == null) cms.remove(key) else cms[key] = before
        }
    }

    /** The older version's Application, which GameActivity reads its user from, without the SDKs its onCreate starts. */
    class OlderApplication : GncApplication() {
        /**
         * onCreate is emptied, so the application can be created without starting its SDKs while
         * GameActivity still finds a GncApplication.
         */
        override fun onCreate() {}
    }

    @Test
    @Config(application = OlderApplication::class)
    fun aTournamentGameIsStartedAsATournament() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        GameActivity.start(caller, "ayse", "tournament", "t-1", "2026-12-18")
        // The intent that GameActivity.start sent from the caller is taken from the shadow and
        // used to build the game activity, so its extras arrive as start set them.
        val game = Robolectric.buildActivity(GameActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val page = shadowOf(game.findViewById<WebView>(R.id.wvGame)).lastLoadDataWithBaseURL.data
        // The game page is loaded as data with a base URL, and the assertion looks for the game
        // type at the end of a quoted query string inside that page.
        assertTrue(page, page.contains("&gameType=tournament'"))
    }

    /**
     * Polls the condition every 20 ms, idling the main looper between checks so posted callbacks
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

    /** A list of the inbox that holds one push, as NotificationFragment shows it. */
    private fun notificationList(text: String): Pair<RecyclerView, ObsalioInbox> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val token = "older-views-${System.nanoTime()}"
        // A fresh token registers a device with the stub push server before any push is sent to
        // it; the nanoTime suffix keeps tokens distinct across tests.
        Robolectric.setupService(ObsalioFirebaseService::class.java).onNewToken(token)
        waitUntil("token registration") { Servers.push.devices.values.any { it.token == token } }
        Servers.push.send(JsonParser.parseString("""{"sty":{"ctext":"$text"}}""").asJsonObject)
        var inbox: ObsalioInbox? = null
        // fetchInbox answers through a callback, so the result is captured in a variable that
        // waitUntil polls.
        Obsalio.fetchInbox(ObsalioInboxFilter.Builder().status(7).pageSize(100).build()) { fetched, _ -> inbox = fetched }
        waitUntil("inbox") { inbox != null }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        activity.setContentView(list)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = NotificationsAdapter(activity).apply { setList(inbox) }
        shadowOf(Looper.getMainLooper()).idle()
        return list to inbox!!
    }

    @Test
    fun notificationRowsShowTheirText() {
        val (list, _) = notificationList("Yeni paketin tanımlandı")
        assertEquals("Yeni paketin tanımlandı", list.getChildAt(0).findViewById<TextView>(R.id.contentText).text.toString())
    }

    @Test
    fun aTappedUnreadNotificationShowsAsRead() {
        val (list, inbox) = notificationList("Faturan hazır")
        val icon = { list.getChildAt(0).findViewById<View>(R.id.iv_isReadIcon).visibility }
        assertEquals(View.VISIBLE, icon())
        list.getChildAt(0).findViewById<View>(R.id.rl_root).performClick()
        // The tap updates the status asynchronously, so the test waits until the inbox item itself
        // reads READ, then idles once more before checking the icon.
        waitUntil("status update") { inbox.pushObjects()[0].inboxStatus == ObsalioPushObject.INBOX_STATUS_READ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, icon())
    }
}

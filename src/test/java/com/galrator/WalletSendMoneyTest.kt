/*
 * Robolectric tests run the wallet's send-money flow through the phone's contact list. A nested
 * ContentProvider is registered under the contacts authority before login and serves fixed rows as
 * the address book, and a subclass gives one name with two numbers. Each test grants the contacts
 * permission, logs in and presses the detail page's send-money button. It then works the contact
 * screen by searching, tapping a row and reading the send page the stub server renders. One test
 * rebuilds the activity to check that the number dialog keeps both of its entries.
 */
package com.galrator

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltemex.gnc2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Send money to a contact: the page's button opens the contact list, a contact opens the send page for that number. */
@RunWith(RobolectricTestRunner::class)
class WalletSendMoneyTest : WalletTest() {

    /** The phone's address book. */
    open class Contacts(private val rows: List<Array<Any>> = listOf(arrayOf("Mehmet Kaya", "+90 532 444 55 66", "Kaya, Mehmet"),
        arrayOf("Zeynep Ak", "0533 999 88 77", "Ak, Zeynep"))) : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query ignores the uri, projection, selection and sort, and returns all rows in the
         * order given, under display name, number and display_name_alt columns.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                "display_name_alt")).apply { rows.forEach { addRow(it) } }
        /**
         * The provider is read-only: insert gives null, and delete and update report zero rows, so
         * writes change nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** One contact saved with two numbers. */
    class TwoNumbers : Contacts(listOf(arrayOf("Mehmet Kaya", "+90 532 444 55 66", "Kaya, Mehmet"),
        arrayOf("Mehmet Kaya", "0533 999 88 77", "Kaya, Mehmet")))

    @Test
    fun theNumberDialogKeepsItsNumbersWhenTheScreenIsRebuilt() {
        /**
         * The provider must be registered before login so that the contact screen reads these rows
         * and not an empty address book.
         */
        Robolectric.setupContentProvider(TwoNumbers::class.java, ContactsContract.AUTHORITY)
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        pressPageButton(login()) { it.sendMoneyCallBack(true) }
        val list = awaitScreen(R.id.contactSelectFragment).requireView().findViewById<RecyclerView>(R.id.rv)
        tap(await { list.findViewHolderForAdapterPosition(0)?.itemView })
        awaitSheet()
        // the activity is built anew (as a night mode switch does): the dialog comes back with both numbers
        activity.recreate()
        /**
         * awaitSheet is called inside await so that each try looks the sheet up anew, because the
         * sheet found before recreate belongs to the destroyed activity.
         */
        await { awaitSheet().requireView().findViewById<RecyclerView>(R.id.rv).takeIf { it.adapter?.itemCount == 2 } }
    }

    @Test
    fun moneyGoesToTheChosenContact() {
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        val detail = login()
        pressPageButton(detail) { it.sendMoneyCallBack(true) }
        val contacts = awaitScreen(R.id.contactSelectFragment)
        val list = contacts.requireView().findViewById<RecyclerView>(R.id.rv)
        // The screen loads its list asynchronously, so the test waits until both Contacts rows
        // have arrived.
        await { list.adapter?.itemCount?.takeIf { it == 2 } }

        // a search that matches no one shows the empty notice
        typeInto(contacts, R.id.searcView, "Ayten")
        // "Ayten" matches neither name, so the not-found notice is shown.
        assertEquals(View.VISIBLE, contacts.requireView().findViewById<View>(R.id.tvNotFoundUser).visibility)
        // "Meh" matches only Mehmet Kaya, which narrows the two rows to one.
        typeInto(contacts, R.id.searcView, "Meh")
        val row = await { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Mehmet Kaya", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(1, list.adapter!!.itemCount)
        tap(row)

        // the send page for that number, with the session of the wallet
        val page = awaitScreen(R.id.detailPageFragment)
        val url = loadedUrl(page)
        // The URL carries the contact's number as FRIEND's msisdn and the name encoded, with its
        // space as %20.
        assertTrue(url, url.startsWith(server.url + "/wallet/web/send-money?msisdn=$FRIEND&name=Mehmet%20Kaya"))
        assertTrue(browse(url).contains("Alıcı: Mehmet Kaya $FRIEND"))
        // The server takes 120 from the user's 500, so 500 − 120 = 380, and FRIEND's balance goes
        // from 0 to 120.
        assertTrue(browse(server.url + "/wallet/web/send-money", "msisdn=$FRIEND&amount=120").contains("120 TL gönderildi. Bakiye: 380 TL"))
        assertEquals(120, wallet.account(FRIEND).balance)

        // back to the contacts from the page
        pressPageButton(page) { it.backToContact(true) }
        awaitScreen(R.id.contactSelectFragment)
    }
}

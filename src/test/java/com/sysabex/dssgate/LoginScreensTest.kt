/*
 * Opens each of the SDK's other screens directly, with start or AppDriver, passing the intent
 * extras its caller would pass. It fills the fields through the edit and button helpers and checks
 * what the screen returns or opens and what the local login server recorded. Tests that need a
 * logged-in user run fastLogin first; the others first bring the dispatcher to its web login page.
 * Popups are found with awaitPopup and confirmed through their buttonConfirm.
 */
package com.sysabex.dssgate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.meltemex.gnc2.AppDriver
import com.sysabex.dssgate.client.model.Account
import com.sysabex.dssgate.client.model.RegionCode
import com.sysabex.dssgate.flow.activeSessions.DGActiveSessionsActivity
import com.sysabex.dssgate.flow.changePassword.DGChangePasswordActivity
import com.sysabex.dssgate.flow.digitalIdentity.DGDigitalIdentityActivity
import com.sysabex.dssgate.flow.gsmEntry.DGGsmEntryActivity
import com.sysabex.dssgate.flow.mcLogin.DGMCLoginActivity
import com.sysabex.dssgate.flow.popupFlows.DGPopupFlowActivity
import com.sysabex.dssgate.flow.regionSelect.DGRegionSelectActivity
import com.sysabex.dssgate.flow.register.DGRegisterActivity
import com.sysabex.dssgate.flow.resetPassword.DGResetPasswordActivity
import com.sysabex.dssgate.flow.weblogin.WebLoginActivity
import com.sysabex.dssgate.model.PopupFlowItem
import com.sysabex.dssgate.model.result.DGResult
import com.sysabex.dssgate.model.result.DGResultType
import com.sysabex.dssgate.view.DGButton
import com.sysabex.dssgate.view.DGEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SDK's other screens, each started the way its own SDK caller starts it. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest : LoginSdkTest() {

    /**
     * Sets the text of the DGEditText with this id under the view. The !! makes a missing id fail
     * at once.
     */
    private fun View.edit(id: Int, text: String) = findViewById<DGEditText>(id)!!.setText(text)
    /**
     * Returns the DGButton so it can go through click, which waits out the button's 300 ms guard
     * against repeated clicks.
     */
    private fun View.button(id: Int) = findViewById<DGButton>(id)!!

    @Test
    fun registerCreatesTheUserAndLogsIn() {
        startDispatcher(autoLoginOnly = false).awaitScreen(WebLoginActivity::class.java)
        // The intent comes from the register screen's own createIntent.
        val screen = start(DGRegisterActivity::class.java, DGRegisterActivity.createIntent(context))
        val root = screen.window.decorView
        root.edit(R.id.editTextGsm, "5559876543")
        root.edit(R.id.editTextEmail, "yeni@example.com")
        root.edit(R.id.editTextPassword, "sifre123")
        root.edit(R.id.editTextPassword2, "sifre123")
        click(root.button(R.id.buttonRegisterConfirm))

        val popup = awaitPopup()
        assertEquals("Kaydınız tamamlandı.", popup.text)
        // The screen's result is read only after the completion popup is confirmed.
        popup.findViewById<DGButton>(R.id.buttonConfirm)!!.performClick()
        assertEquals(DGResultType.SUCCESS_LOGIN, screen.awaitResult().dgResultType)
        // The server's record for the new number carries the e-mail typed in, which shows the form
        // reached the server.
        assertEquals("yeni@example.com", login.users["5559876543"]!!.email)
    }

    @Test
    fun changePasswordChecksTheCurrentOne() {
        startDispatcher(autoLoginOnly = false).awaitScreen(WebLoginActivity::class.java)
        val screen = start(DGChangePasswordActivity::class.java)
        val root = screen.window.decorView
        root.edit(R.id.editTextGsm, "5551234567")
        root.edit(R.id.editTextPassword, "yenisifre")
        root.edit(R.id.editTextPasswordRepeat, "yenisifre")
        // A wrong current password with a matching new pair must be rejected with the server's
        // message. The stored password stays as it was until the retry.
        root.edit(R.id.editTextCurrentPassword, "yanlis1")
        click(root.button(R.id.buttonBottom))
        assertEquals("Mevcut şifreniz hatalı.", awaitPopup().apply { dismiss() }.text)

        // Only the current-password field changes. The other fields keep their earlier text for
        // the second submit.
        root.edit(R.id.editTextCurrentPassword, "gnc12345")
        click(root.button(R.id.buttonBottom))
        val popup = awaitPopup()
        assertEquals("Şifreniz değiştirildi.", popup.text)
        popup.findViewById<DGButton>(R.id.buttonConfirm)!!.performClick()
        // Confirming the success popup finishes the screen, and the server now holds the new
        // password.
        assertTrue(screen.isFinishing)
        assertEquals("yenisifre", login.users["5551234567"]!!.password)
    }

    @Test
    fun resetPasswordSendsANewPassword() {
        startDispatcher(autoLoginOnly = false).awaitScreen(WebLoginActivity::class.java)
        val intent = Intent(context, DGResetPasswordActivity::class.java)
            .putExtra("bundle.key.item.three", DGSessionManager.getInstance().defaultRegion)
        val screen = start(DGResetPasswordActivity::class.java, intent)
        screen.window.decorView.edit(R.id.editTextGsm, "5551234567")
        click(screen.window.decorView.button(R.id.buttonBottom))

        val popup = awaitPopup()
        assertEquals("Yeni şifreniz SMS ile gönderildi.", popup.text)
        popup.findViewById<DGButton>(R.id.buttonConfirm)!!.performClick()
        assertTrue(screen.isFinishing)
        // The last outbox entry must name the number and the password the server now stores. This
        // ties the sent password to the stored one.
        assertEquals("5551234567: Yeni şifreniz " + login.users["5551234567"]!!.password, login.outbox.last())
    }

    @Test
    fun newGsmNumberIsConfirmedByMobileConnect() {
        fastLogin("5551234567", "gnc12345")
        val driver = AppDriver.open(Intent(context, DGGsmEntryActivity::class.java))
        val screen = driver.activity
        screen.window.decorView.edit(R.id.editTextGsm, "5550001122")
        click(screen.window.decorView.button(R.id.buttonContinue))
        // Continuing with a new number opens the mobile-connect screen, which becomes the driver's
        // current activity.
        val mc = driver.awaitScreen(DGMCLoginActivity::class.java)
        assertEquals(DGMCLoginActivity::class.java.name, driver.started.last().component!!.className)

        // the mobile-connect page, confirmed as the user does
        driver.browser.form("")
        // The mobile-connect screen must finish with result code 100 before the gsm screen's
        // result is read.
        assertEquals(100, shadowOf(mc).resultCode)

        assertEquals(DGResultType.SUCCESS_LOGIN, screen.awaitResult().dgResultType)
        // Afterwards the server must hold exactly these two users. The keys are sorted so the
        // check does not depend on map order.
        assertEquals(listOf("5550001122", "5557654321"), login.users.keys.sorted())
    }

    @Test
    fun savedAccountLogsInAndIsRemoved() {
        fastLogin("5551234567", "gnc12345")
        // The account is built as a caller would pass it, with the id the server remembered from
        // fastLogin. single() requires exactly one remembered login.
        val saved = Account().apply {
            id = login.remembered.values.single().accountId
            maskedMsisdn = "555*****67"
            isRemovable = true
        }
        // Each call builds a fresh activity from the same one-account list, so the second screen
        // still lists the account after the first one logged in.
        fun open() = start(DGActiveSessionsActivity::class.java,
            Intent(context, DGActiveSessionsActivity::class.java).putExtra("bundle.key.item", arrayListOf(saved)))

        val first = open()
        // await waits until the RecyclerView has bound its first row. Clicking that row's click
        // area logs in with the account.
        await { first.findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<View>(R.id.linearLayoutClick)!!.performClick()
        assertEquals(DGResultType.SUCCESS_LOGIN, first.awaitResult().dgResultType)

        val second = open()
        await { second.findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<View>(R.id.imageViewTrash)!!.performClick()
        awaitPopup().findViewById<DGButton>(R.id.buttonConfirm)!!.performClick()
        // takeIf keeps await polling until the no-account view is visible.
        await { second.findViewById<View>(R.id.textViewNoAccount)!!.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(login.remembered.isEmpty())
    }

    @Test
    fun digitalIdentitySavesEmailAndPassword() {
        fastLogin("5551234567", "gnc12345")
        val screen = start(DGDigitalIdentityActivity::class.java)
        val root = screen.window.decorView
        root.edit(R.id.editTextEmail, "kimlik@example.com")
        root.edit(R.id.editTextPassword, "kimlik12")
        root.edit(R.id.editTextPasswordRepeat, "kimlik12")
        // Saving an e-mail and a matching password pair must finish the screen with a login result
        // and give the server's user the new e-mail.
        click(root.button(R.id.buttonSave))

        assertEquals(DGResultType.SUCCESS_LOGIN, screen.awaitResult().dgResultType)
        assertEquals("kimlik@example.com", login.users["5551234567"]!!.email)
    }

    @Test
    fun regionSearchReturnsThePickedRegion() {
        startDispatcher(autoLoginOnly = false).awaitScreen(WebLoginActivity::class.java)
        val screen = start(DGRegionSelectActivity::class.java, DGRegionSelectActivity.createIntent(1, context))
        // The search text filters the list to exactly one region, and its code is checked after
        // the pick.
        screen.window.decorView.edit(R.id.editTextSearch, "alm")
        val list = screen.findViewById<RecyclerView>(R.id.region_select_recycler_view)!!
        assertEquals(1, list.adapter!!.itemCount)
        await { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()

        // Picking the row finishes the screen, which returns the chosen RegionCode as a
        // serializable extra under bundle.key.item.
        assertTrue(screen.isFinishing)
        assertEquals("+49", (shadowOf(screen).resultIntent.getSerializableExtra("bundle.key.item") as RegionCode).regionCode)
    }

    @Test
    fun registerRequiredPopupOpensRegister() {
        startDispatcher(autoLoginOnly = false).awaitScreen(WebLoginActivity::class.java)
        // The PopupFlowItem under bundle.key.item selects which popup flow the activity shows.
        val intent = Intent(context, DGPopupFlowActivity::class.java).putExtra("bundle.key.item", PopupFlowItem.LOGIN_REGISTERREQUIRED)
        val driver = AppDriver.open(intent)
        // The positive button of the register-required popup must start the register screen on the
        // driver.
        click(driver.activity.window.decorView.button(R.id.buttonPopupFlowPositive))

        driver.awaitScreen(DGRegisterActivity::class.java)
        assertEquals(DGRegisterActivity::class.java.name, driver.started.last().component!!.className)
    }

    @Test
    fun widgetLoginBroadcastsTheRememberedLogin() {
        fastLogin("5551234567", "gnc12345")
        var result: DGResult? = null
        // Because the receiver is not exported, it takes only broadcasts from this app. It stores
        // the DGResult in result so await can pick it up.
        ContextCompat.registerReceiver(context, object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                result = intent.getSerializableExtra("bundle.key.item") as DGResult
            }
        }, IntentFilter(DGLoginCoordinator.DG_WIDGET_BROADCAST_RESULT), ContextCompat.RECEIVER_NOT_EXPORTED)

        // Widget login uses the login remembered by fastLogin and answers with a broadcast rather
        // than an activity result.
        DGLoginCoordinator.getInstance().startForWidgetLogin(context)
        // await idles the main looper until the receiver has set result.
        assertEquals(DGResultType.SUCCESS_LOGIN, await { result }.dgResultType)
    }
}

package com.meltemex.gnc2.ui.crack

import android.content.Intent
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.crack.CrackSession.crack
import com.meltemex.gnc2.ui.crack.CrackSession.line
import com.meltemex.gnc2.ui.crack.CrackSession.open
import com.meltemex.gnc2.ui.crack.CrackSession.requests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The referral page (tcellgnc://referral) and its gifts (tcellgnc://giftsReferral), reached from home by link. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
    }

    /** The code of [msisdn], made on the server as the swipe of its own page would make it. */
    private fun codeOf(msisdn: String): String {
        CrackSession.call(msisdn, "GET", "referral/v10/code")
        return crack.referralUsers.getValue(msisdn).code!!
    }

    @Test
    fun myCodeIsMadeBySwipingAndShared() {
        val me = line("5553100001")
        val app = open(me, "tcellgnc://referral")
        assertTrue(app.waitForText("Kod kullan"))
        app.tap("Davet et")
        assertTrue(app.waitForText("Kodumu oluştur"))
        // A tap is not a swipe: no code is made
        app.tap("Kodumu oluştur")
        assertTrue(requests("GET /gnc_native/referral/v10/code").isEmpty())

        CrackSession.swipe(app, "Kaydır")
        val code = crack.referralUsers.getValue(me).code
        assertNotNull(code)
        assertTrue(app.waitForText(code!!))

        app.openLink("tcellgnc://referral").tap("Davet et")
        assertTrue(app.waitForText("Paylaş"))
        app.tap("Paylaş")
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(code, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aFriendsCodeRedeemsOnce() {
        val friendCode = codeOf(line("5553100002"))
        val me = line("5553100003")
        val app = open(me, "tcellgnc://referral")
        assertTrue(app.waitForText("Arkadaşının davet kodunu gir"))
        // Too short for a code: the button stays off
        app.type(null, "AB1")
        assertFalse(CrackSession.enabled(app, "Kullan"))
        app.type(null, "ZZZZZZZZ").tap("Kullan")
        assertTrue(app.waitForText("Bu davet kodu geçerli değil."))

        app.openLink("tcellgnc://referral")
        assertTrue(app.waitForText("Arkadaşının davet kodunu gir"))
        app.type(null, friendCode.lowercase()).tap("Kullan")
        assertTrue(app.waitForText("Kod kullanıldı"))
        assertEquals(friendCode, crack.referralUsers.getValue(me).usedCode)
        assertEquals(4, crack.referralUsers.getValue("5553100002").remainUsage)
    }

    @Test
    fun aGiftOfARedeemedCodeIsTakenOnce() {
        val me = line("5553100004")
        val myCode = codeOf(me)
        CrackSession.call(line("5553100005"), "POST", "referral/v10/code", """{"code":"$myCode"}""")
        val app = open(me, "tcellgnc://giftsReferral")
        assertTrue(app.waitForText("555****005"))
        app.tap("Hediyeni al")
        assertTrue(app.waitForText("Hediyen tanımlandı"))
        assertTrue(app.waitForText("Alındı"))
        // A taken gift's button takes no second tap
        assertFalse(CrackSession.enabled(app, "Alındı"))
        assertEquals(1, requests("PUT /gnc_native/referral/v10/campaigns").size)
    }
}

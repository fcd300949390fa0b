/*
 * Drives the referral page and its gifts page in Robolectric against the stub servers, which are
 * started once for the class. Each test checks what the screen shows and also the server's record
 * of each line in crack.referralUsers: its code, the code it used and how many uses its code has
 * left. Codes are made on the server either by a direct call or by the page's swipe. Each test
 * uses line numbers that no other test in the class uses.
 */
package com.meltemex.gnc2.ui.crack

import android.content.Intent
import com.meltemex.gnc2.Servers
import com.meltemex.gnc2.ui.crack.CrackSession.crack
import com.meltemex.gnc2.ui.crack.CrackSession.line
import com.meltemex.gnc2.ui.crack.CrackSession.open
import com.meltemex.gnc2.ui.crack.CrackSession.requests
import com.meltemex.gnc2.ui.crack.CrackSession.sees
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The referral page (tcellgnc://referral) and its gifts (tcellgnc://giftsReferral), reached from home by link. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
    }

    /** The code of [msisdn], made on the server as the swipe of its own page makes it. */
    private fun codeOf(msisdn: String): String {
        // Asks the server for the line's code the same way its page does, then reads the code back
        // from the server's record. getValue fails if the call left no record, and !! fails if the
        // record has no code.
        CrackSession.call(msisdn, "GET", "referral/v10/code")
        return crack.referralUsers.getValue(msisdn).code!!
    }

    @Test
    fun myCodeIsShownAndShared() {
        val me = line("5553100001")
        val code = codeOf(me)
        val app = open(me, "tcellgnc://referral")
        sees(app, "Kod kullan")
        app.tap("Davet et")
        sees(app, code)
        app.tap("Paylaş")
        // single() requires that exactly one intent left the app. That intent must be the share
        // chooser.
        val chooser = app.outside.single().first.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT. Its text must be exactly the code,
        // with nothing added around it.
        assertEquals(code, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aGiftOfARedeemedCodeIsTakenOnce() {
        val me = line("5553100004")
        val myCode = codeOf(me)
        // A second line redeems my code on the server. That is what puts a gift on my gifts page.
        CrackSession.call(line("5553100005"), "POST", "referral/v10/code", """{"code":"$myCode"}""")
        val app = open(me, "tcellgnc://giftsReferral")
        // The redeeming line is listed in masked form, showing only its first three and last three
        // digits.
        sees(app, "555****005")
        app.tap("Hediyeni al")
        sees(app, "Hediyen tanımlandı")
        sees(app, "Alındı")
        // A taken gift's button takes no second tap
        assertFalse(CrackSession.enabled(app, "Alındı"))
        // Only one claim request reaches the server, even though the button was tapped and then
        // checked.
        assertEquals(1, requests("PUT /gnc_native/referral/v10/campaigns").size)
    }

    @Test
    fun aFriendsCodeRedeemsOnce() {
        val friend = line("5553100002")
        val friendCode = codeOf(friend)
        val me = line("5553100003")
        val app = open(me, "tcellgnc://referral")
        sees(app, "Davet kodu")
        // Too short for a code: the button stays off
        app.type(null, "AB1")
        assertFalse(CrackSession.enabled(app, "Kullan"))
        // The code is typed in lower case, and the redeem still succeeds.
        app.type(null, friendCode.lowercase()).tap("Kullan")
        sees(app, "Kod kullanıldı")
        assertEquals(friendCode, crack.referralUsers.getValue(me).usedCode)
        // Each successful redeem takes one use from the friend's code. The count is checked again
        // after the refused redeem and must still be 4.
        assertEquals(4, crack.referralUsers.getValue(friend).remainUsage)

        // A second redeem is refused with the server's reason, and the code loses no second use
        app.tap("Tamam").tap("Kullan")
        sees(app, "Daha önce bir davet kodu kullandın.")
        assertEquals(4, crack.referralUsers.getValue(friend).remainUsage)
    }

    @Test
    fun myCodeIsMadeBySwiping() {
        val me = line("5553100006")
        val app = open(me, "tcellgnc://referral")
        sees(app, "Kod kullan")
        app.tap("Davet et")
        sees(app, "Kaydır")
        // Before the swipe the line has no code on the server. ?. also covers a line that has no
        // record at all.
        assertNull(crack.referralUsers[me]?.code)
        app.swipe("Kaydır")
        val code = crack.referralUsers.getValue(me).code
        assertNotNull(code)
        sees(app, code!!)
        sees(app, "Paylaş")
    }
}

package com.galrator

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galrator.customviews.CVEditText
import com.galrator.remote.model.UrlRefState
import com.galrator.ui.raffle.mernis.MernisBottomSheet
import com.meltemex.gnc2.R
import com.meltemex.gnc2.stubs.WalletServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** MERNIS update: an account whose identity is not checked fills in its identity before it moves money. */
@RunWith(RobolectricTestRunner::class)
class WalletMernisTest : WalletTest() {

    @Test
    fun theIdentityIsCheckedAndTheAskedPageOpens() {
        wallet.account(USER).verified = false
        login(urlRefState = UrlRefState.UPLOAD_MONEY)
        val sheet = awaitMernisSheet()
        assertEquals("Ayşe", field(sheet, R.id.firstName).getText())
        assertEquals("Yılmaz", field(sheet, R.id.lastName).getText())

        // a mistyped identity number is caught before anything is sent
        typeInto(sheet, R.id.identificationNumber, "10000000147")
        pickBirthDate(sheet, 1990, 3, 12)
        click(sheet, R.id.updateCustomerButton)
        assertTrue(texts(sheet.requireView()).contains("Geçerli bir T.C. kimlik numarası gir."))
        assertFalse(server.log.any { it.endsWith("/cmmUpdateCustomer") })

        typeInto(sheet, R.id.identificationNumber, TCKN)
        field(sheet, R.id.professionalKnowledge).getEditext().requestFocus()
        val professions = sheet.requireView().findViewById<RecyclerView>(R.id.professionalRecyclerview)
        tap(await { professions.findViewHolderForAdapterPosition(0) }.itemView.findViewById(R.id.professionalTitle))
        idle()
        click(sheet, R.id.updateCustomerButton)

        // checked: the sheet closes and the page the host asked for opens
        await { sheet.isAdded.not().takeIf { it } }
        await { loadedUrl(screen).takeIf { it.endsWith("/wallet/web/upload-money") } }
        val account = wallet.account(USER)
        assertTrue(account.verified)
        assertEquals(TCKN, account.tckn)
        assertEquals(1, account.professionId)
    }

    @Test
    fun theIdentitySheetClosesWhenTheScreenIsRebuilt() {
        wallet.account(USER).verified = false
        login(urlRefState = UrlRefState.UPLOAD_MONEY)
        awaitMernisSheet()
        // the activity is built anew (as a night mode switch does): the sheet, which has no names of its own, closes
        activity.recreate()
        val detail = awaitScreen(R.id.detailPageFragment)
        idle()
        assertTrue(detail.parentFragmentManager.fragments.none { it is MernisBottomSheet })
    }

    @Test
    fun anIdentityTheRegistryDoesNotKnowIsRefused() {
        submitIdentity(TCKN, 1991)
        assertTrue(awaitSheet().texts().contains("Kimlik bilgilerin doğrulanamadı."))
        assertFalse(wallet.account(USER).verified)
        assertTrue(loadedUrl(screen).endsWith("/wallet/web/login"))
    }

    @Test
    fun anIdentityNumberWithANegativeCheckSumIsTaken() {
        // 7 × (1+0+0+0+0) − (9+9+9+9) = −29, which is 1 mod 10: its tenth digit
        val tckn = "19090909018"
        wallet.population[tckn] = WalletServer.Person(tckn, "Ayşe", "Yılmaz", "1990-04-12")
        submitIdentity(tckn, 1990)
        assertTrue(wallet.account(USER).verified)
        assertEquals(tckn, wallet.account(USER).tckn)
    }

    /** An unchecked user opens the wallet for a top-up: the identity sheet takes [tckn] and a birth date of 12 April [year]. */
    private fun submitIdentity(tckn: String, year: Int) {
        wallet.account(USER).verified = false
        login(urlRefState = UrlRefState.UPLOAD_MONEY)
        val sheet = awaitMernisSheet()
        typeInto(sheet, R.id.identificationNumber, tckn)
        pickBirthDate(sheet, year, 3, 12)
        click(sheet, R.id.updateCustomerButton)
        await { sheet.isAdded.not().takeIf { it } }
    }

    private fun awaitMernisSheet(): DialogFragment =
        await { screen.parentFragmentManager.fragments.filterIsInstance<MernisBottomSheet>().firstOrNull { it.view != null } }

    private fun field(sheet: DialogFragment, id: Int) = sheet.requireView().findViewById<CVEditText>(id)

    /** The birth date field opens a date picker; the user picks a day. */
    private fun pickBirthDate(sheet: DialogFragment, year: Int, month: Int, day: Int) {
        val edit = field(sheet, R.id.dateOfBirth).getEditext()
        // the field opens the picker when it gains focus (once the sheet has set its listeners up)
        val picker = await {
            ShadowDialog.getLatestDialog() as? DatePickerDialog ?: run { edit.clearFocus(); edit.requestFocus(); idle(); null }
        }
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }
}

package com.galrator

import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galrator.remote.model.UrlRefState
import com.galrator.remote.model.raffle.EligibleRaffleItem
import com.galrator.ui.raffle.RaffleActivity
import com.galrator.ui.raffle.raffleHomeListPage.RaffleListRVAdapter
import com.meltemex.gnc2.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Raffles: the list, the account checks (identity, age), the summary's balance and contract checks, the payment. */
@RunWith(RobolectricTestRunner::class)
class WalletRaffleTest : WalletTest() {

    private lateinit var raffle: RaffleActivity

    @Test
    fun aTicketIsBoughtWithTheWalletBalance() {
        val summary = openSummary()
        val pay = summary.requireView().findViewById<View>(R.id.galrator_purchase_button)
        // the contract must be accepted before the button takes a tap
        assertFalse(pay.isEnabled)
        tap(await { summary.requireView().findViewById<CheckBox>(R.id.checkbox) })
        assertTrue(pay.isEnabled)
        tap(pay)

        val result = awaitRaffleScreen(R.id.rafflePaymentResultFragment)
        assertTrue(texts(result.requireView()).contains("Yaz Çekilişi Çekilişine 1 bilet alarak katıldınız."))
        val account = wallet.account(USER)
        assertEquals(350, account.balance)
        assertEquals(listOf("D100"), account.tickets)
        assertEquals(13, wallet.raffles.first { it.drawId == "D100" }.sold)
    }

    @Test
    fun theCardChosenInThePaymentSheetPays() {
        val summary = openSummary()
        val pay = summary.requireView().findViewById<View>(R.id.galrator_purchase_button)
        tap(await { summary.requireView().findViewById<CheckBox>(R.id.checkbox) })

        // the card, picked in the sheet: its fee comes, and its contract is to be accepted anew
        tap(summary.requireView().findViewById(R.id.transaction_summary_transaction_payment_change_button))
        val sheet = awaitSheet(summary)
        sheet.requireView().findViewById<ViewPager2>(R.id.cardsViewPager).setCurrentItem(1, false)
        tap(sheet.requireView().findViewById(R.id.updateCustomerButton))
        await { texts(summary.requireView()).takeIf { "₺153,00" in it } }
        assertFalse(pay.isEnabled)
        tap(await { summary.requireView().findViewById<CheckBox>(R.id.checkbox) })
        tap(pay)

        awaitRaffleScreen(R.id.rafflePaymentResultFragment)
        assertEquals(500, wallet.account(USER).balance)
        assertEquals(1847, wallet.account(USER).cards.single().limit)
    }

    @Test
    fun thePaymentSheetClosesWhenTheScreenIsRebuilt() {
        tap(openSummary().requireView().findViewById(R.id.transaction_summary_transaction_payment_change_button))
        // the activity is built anew (as a night mode switch does): the sheet, which has no cards of its own, closes
        raffle.recreate()
        raffle = await { app.activity as? RaffleActivity }
        val summary = awaitRaffleScreen(R.id.rafflePaymentConfirmationFragment)
        idle()
        assertTrue(summary.childFragmentManager.fragments.none { it is DialogFragment })
        // the summary's button opens a new one, with the cards
        tap(await { summary.view?.findViewById<View>(R.id.transaction_summary_transaction_payment_change_button) })
        assertEquals(2, awaitSheet(summary).requireView().findViewById<ViewPager2>(R.id.cardsViewPager).adapter?.itemCount)
    }

    @Test
    fun theContractSheetClosesWhenTheScreenIsRebuilt() {
        tap(await { openSummary().view?.findViewById<View>(R.id.checkboxTitle) })
        awaitSheet(awaitRaffleScreen(R.id.rafflePaymentConfirmationFragment))
        // built anew, the sheet has no address of its own to load: it closes
        raffle.recreate()
        raffle = await { app.activity as? RaffleActivity }
        val summary = awaitRaffleScreen(R.id.rafflePaymentConfirmationFragment)
        idle()
        assertTrue(summary.childFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test
    fun aMinorOrAShortBalanceBuysNothing() {
        wallet.account(USER).adult = false
        val list = openRaffles()
        buy(list, 0)
        assertTrue(awaitSheet(list).texts().contains("Yalnızca 18 yaşından büyük kullanıcılar faydalanabilir."))
        assertEquals(R.id.raffleHomeListFragment, raffleHost.navController.currentDestination?.id)

        // an adult whose balance is below the price reaches the summary, but its button stays off
        wallet.account(USER).apply { adult = true; balance = 100 }
        awaitSheet(list).dismiss()
        buy(list, 0)
        val summary = awaitRaffleScreen(R.id.rafflePaymentConfirmationFragment)
        await { texts(summary.requireView()).takeIf { "Bakiye:100,00" in it } }
        tap(await { summary.requireView().findViewById<CheckBox>(R.id.checkbox) })
        assertFalse(summary.requireView().findViewById<View>(R.id.galrator_purchase_button).isEnabled)
        assertFalse(server.log.any { it.endsWith("/payForMarketPlace") })
        assertEquals(100, wallet.account(USER).balance)
    }

    @Test
    fun aNewRaffleListReplacesTheRowsShown() {
        val rv = openRaffles().requireView().findViewById<RecyclerView>(R.id.raffleRv)
        await { rv.findViewHolderForAdapterPosition(0) }
        // the list comes again with one raffle left: only its row is shown
        (rv.adapter as RaffleListRVAdapter).setEligibleRaffleList(listOf(EligibleRaffleItem(title = "Kulaklık Çekilişi", state = "AVAILABLE")))
        idle(600)
        assertEquals(1, rv.childCount)
        assertTrue(texts(rv).contains("Kulaklık Çekilişi"))
        assertFalse(texts(rv).contains("Yaz Çekilişi"))
    }

    @Test
    fun theWalletsScreensKeepOneHttpCache() {
        val rv = openRaffles().requireView().findViewById<RecyclerView>(R.id.raffleRv)
        await { rv.findViewHolderForAdapterPosition(0) }
        // the start's and the raffle list's calls each build a client: they share one cache directory
        val caches = context.cacheDir.listFiles { dir -> File(dir, "journal").exists() }!!
        assertEquals(caches.joinToString(), 1, caches.size)
    }

    /** Logs in with the raffles asked for: the detail page starts RaffleActivity (the driver's top), whose first screen is the list. */
    private fun openRaffles(): Fragment {
        login(urlRefState = UrlRefState.RAFFLE)
        raffle = await { app.activity as? RaffleActivity }
        return awaitRaffleScreen(R.id.raffleHomeListFragment)
    }

    /** Buys the first raffle of the list: its summary shows the ticket's price. */
    private fun openSummary(): Fragment {
        buy(openRaffles(), 0)
        val summary = awaitRaffleScreen(R.id.rafflePaymentConfirmationFragment)
        await { texts(summary.requireView()).takeIf { "₺150,00" in it } }
        return summary
    }

    /** Taps the buy button of the raffle at [position] of the list. */
    private fun buy(list: Fragment, position: Int) {
        val rv = list.requireView().findViewById<RecyclerView>(R.id.raffleRv)
        tap(await { rv.findViewHolderForAdapterPosition(position) }.itemView.findViewById(R.id.galrator_raffleworld_purchase_button))
    }

    private val raffleHost: NavHostFragment
        get() = raffle.supportFragmentManager.findFragmentById(R.id.raffleContainerView) as NavHostFragment

    private fun awaitRaffleScreen(destination: Int): Fragment = await {
        raffleHost.childFragmentManager.primaryNavigationFragment
            ?.takeIf { raffleHost.navController.currentDestination?.id == destination && it.view != null }
    }

    private fun awaitSheet(screen: Fragment): DialogFragment =
        await { screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.isAdded && it.view != null } }
}

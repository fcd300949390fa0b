package com.galrator

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.meltemex.gnc2.R
import com.galrator.ui.onboarding.OnboardingFragment
import com.galrator.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's wallet action opens GalratorActivity: splash validates the token and starts the session, then onboarding or main. */
@RunWith(RobolectricTestRunner::class)
class WalletStartTest : WalletTest() {

    @Test
    fun walletOpensOnItsMainPageWithASession() {
        openWallet()
        val main = awaitScreen(R.id.mainPageFragment)
        assertEquals(listOf("splashScreenFragment", "mainPageFragment"), visited)
        assertEquals(USER, SdkConstants.phoneNumber)
        assertTrue(ElteTraApp.hasSession())
        assertEquals(wallet.sessions.keys.single(), ElteTraApp.initResponse!!.authToken)
        // the page is the server's main page, told to offer login, and carries the session cookie
        val url = loadedUrl(main)
        assertTrue(url, url.startsWith(server.url + "/wallet/web/main?registerSwitch=LOGIN"))
        assertTrue(browse(url).contains("Giriş yap"))
    }

    @Test
    fun aSpentSeamlessTokenEndsTheWalletAfterItsError() {
        val token = wallet.issueSeamlessToken(USER)
        wallet.issueSeamlessToken(USER)
        // the token was already used once (e.g. a second tap on the wallet action)
        (server.shared["wallet.seamlessTokens"] as MutableMap<*, *>).remove(token)
        openWalletWith(token)
        val sheet = awaitSheet()
        assertTrue(sheet.texts().toString(), sheet.texts().contains(activity.getString(R.string.tamam)))
        assertFalse(ElteTraApp.hasSession())
        tap(sheet.requireView().findViewById<TextView>(R.id.firstButton))
        await { activity.isFinishing.takeIf { it } }
    }

    @Test
    fun retryAfterAnOfflineStartValidatesTheSeamlessToken() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        openWallet()
        val sheet = awaitSheet()
        shadowOf(connectivity).setActiveNetworkInfo(network)
        tap(sheet.requireView().findViewById<TextView>(R.id.firstButton))
        awaitScreen(R.id.mainPageFragment)
        assertEquals(USER, SdkConstants.phoneNumber)
        assertEquals(USER, wallet.sessions.values.single().msisdn)
    }

    @Test
    fun firstOpenShowsTheOnboardingUntilItIsDone() {
        openWallet(onboarded = false)
        val onboarding = awaitScreen(R.id.onboardingFragment) as OnboardingFragment
        val pager = onboarding.requireView().findViewById<ViewPager2>(R.id.onboardingVP)
        assertEquals(5, pager.adapter!!.itemCount)
        // a tap on the right side goes to the next page; the pages' texts come from the server
        click(onboarding, R.id.skip)
        await { pager.currentItem.takeIf { it == 1 } }
        assertTrue(texts(onboarding.requireView()).contains("Para gönder"))
        click(onboarding, R.id.startButton)
        awaitScreen(R.id.mainPageFragment)
        assertTrue(context.getSharedPreferences(ElteTraApp.PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getBoolean(AppPreferences.onboardingPref.first, false))

        // the next time the wallet opens, splash goes straight to the main page
        controller.pause().stop().destroy()
        visited.clear()
        openWallet(onboarded = false)
        awaitScreen(R.id.mainPageFragment)
        assertEquals(listOf("splashScreenFragment", "mainPageFragment"), visited)
    }
}

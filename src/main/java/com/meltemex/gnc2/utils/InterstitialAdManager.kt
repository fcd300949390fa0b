/*
 * Loads one Ad Manager interstitial as soon as an instance is built, shows it over the hosting
 * activity, and then hands control to the subclass through redirectBannerAction. The context must
 * be a BaseActivity, because its progress indicator is shown before loading and dismissed by the
 * load, show and failure callbacks. Whether the ad is dismissed, fails to show or fails to load,
 * redirectBannerAction is called, so the subclass's follow-up action runs whatever happens to the
 * ad.
 */
package com.meltemex.gnc2.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.meltemex.gnc2.view.activity.BaseActivity

abstract class InterstitialAdManager(
    val context: Context,
    private val adUnitId: String
) {

    init {
        (context as BaseActivity).showProgress()
        val adRequest = AdManagerAdRequest.Builder().build()

        // Loading is asynchronous and starts from the constructor, so creating an instance is
        // enough to trigger the whole load-show-redirect sequence.
        AdManagerInterstitialAd.load(
            this.context,
            adUnitId,
            adRequest,
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                    Log.d("InterstitialAd", "onAdLoaded")

                    interstitialAd.show(this@InterstitialAdManager.context as Activity)
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        // The progress indicator is not dismissed here because
                        // onAdShowedFullScreenContent has already done it.
                        override fun onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("InterstitialAd", "The ad was dismissed.")
                            this@InterstitialAdManager.redirectBannerAction()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            (this@InterstitialAdManager.context as BaseActivity).dismissProgress()
                            // Called when fullscreen content failed to show.
                            this@InterstitialAdManager.redirectBannerAction()
                            Log.d("InterstitialAd", "The ad failed to show.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("InterstitialAd", "The ad was shown.")
                            (this@InterstitialAdManager.context as BaseActivity).dismissProgress()
                        }
                    }
                }

                // A load failure skips showing entirely, but it still clears the progress
                // indicator and runs the redirect, so the caller is never left waiting.
                override fun onAdFailedToLoad(loadError: LoadAdError) {
                    // Handle the error
                    (this@InterstitialAdManager.context as BaseActivity).dismissProgress()
                    this@InterstitialAdManager.redirectBannerAction()
                    Log.d("InterstitialAd", "onAdFailedToLoad")
                }
            })
    }

    /**
     * Runs after the ad closes or fails at either stage; subclasses put the navigation or action
     * that the ad was placed in front of here.
     */
    abstract fun redirectBannerAction()
}

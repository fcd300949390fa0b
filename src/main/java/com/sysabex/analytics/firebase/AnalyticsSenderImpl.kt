/*
 * Sends each analytics event to Firebase Analytics, to an ObsalioSender and, in 9 of the 13 track
 * methods, to a Facebook App Events logger. Each track method collects key/value pairs, adding its
 * named arguments after any caller-supplied varargs, then builds a new Bundle for each sink from
 * that list. Event names can differ between sinks. Of the Facebook calls, only ButtonClick, Crack
 * and HomePageItemClick carry parameters; the rest send an empty bundle. setUserProperties writes
 * one profile to Firebase user properties and to an Obsalio user object, and the class holds no
 * state beyond the two injected senders.
 */
package com.sysabex.analytics.firebase

import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.InternalAppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsalio.NMMainModule
import com.obsalio.Obsalio
import com.sysabex.analytics.obsalio.ObsalioEventType
import com.sysabex.analytics.obsalio.ObsalioSender
import com.sysabex.analytics.obsalio.user.GncObsalioUser

class AnalyticsSenderImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val obsalioSender: ObsalioSender,
) : AnalyticsSender {

    override fun setUserProperties(
        isSysabexEmployee: Boolean?,
        customerType: String?,
        segmentType: String?,
        paymentType: String?,
        isSysabex: Boolean?,
        userId: String?,
    ) {
        // Boolean.toString() on a nullable value yields "true", "false" or the text "null". The
        // String properties below are passed through as they are, null included.
        firebaseAnalytics.setUserProperty("isSysabexCalisan", isSysabexEmployee.toString())
        firebaseAnalytics.setUserProperty("customerType", customerType)
        firebaseAnalytics.setUserProperty("segmentType", segmentType)
        firebaseAnalytics.setUserProperty("paymentType", paymentType)
        firebaseAnalytics.setUserProperty("isSysabex", isSysabex.toString())

        // Only the Obsalio profile receives userId; none of the Firebase user properties above
        // carry it.
        val user = GncObsalioUser()
        user.isSysabexCalisan = isSysabexEmployee
        user.customerType = customerType
        user.segmentType = segmentType
        user.paymentType = paymentType
        user.isSysabex = isSysabex
        user.setUserId(userId)
        // The profile goes to the static Obsalio entry point rather than through obsalioSender.
        Obsalio.updateUser(user)
    }

    override fun trackAIPictureStatusEvent(userId: String?, aiSuccess: String?, aiFailReason: String?) {
        // Null arguments are kept: bundleOf stores a null entry under the key, so every key in
        // this list is present in each Bundle.
        val params = listOf(
            "userId" to userId,
            "aiSuccess" to aiSuccess,
            "aiFailReason" to aiFailReason,
        )
        // Every sink gets its own Bundle, because bundleOf is called once per sink. A sink that
        // changes its Bundle cannot affect the others.
        firebaseAnalytics.logEvent("AIPictureStatus", bundleOf(*params.toTypedArray()))
        obsalioSender.trackEvent(ObsalioEventType.AIPictureStatus, bundleOf(*params.toTypedArray()))
        // A new logger is created on each call. It gets an empty bundle, so Facebook sees only the
        // event name, without any of the three parameters.
        InternalAppEventsLogger(NMMainModule.getContext(), null).logEvent("AIPictureStatus", bundleOf())
    }

    override fun trackAdvantagesSectionViewEvent() {
        // Firebase records this under a longer name than the "AdvantagesView" name used for
        // Facebook.
        firebaseAnalytics.logEvent("HomePageAdvantagesSectionView", bundleOf())
        obsalioSender.trackEvent(ObsalioEventType.AdvantagesView, bundleOf())
        InternalAppEventsLogger(NMMainModule.getContext(), null).logEvent("AdvantagesView", bundleOf())
    }

    override fun trackButtonClickEvent(vararg properties: Pair<String, Any?>) {
        val params = properties.toList()
        // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold. Because
        // this is the first bundleOf call, such input reaches no sink at all.
        firebaseAnalytics.logEvent("ButtonClick", bundleOf(*params.toTypedArray()))
        obsalioSender.trackEvent(ObsalioEventType.ButtonClick, bundleOf(*params.toTypedArray()))
        InternalAppEventsLogger(NMMainModule.getContext(), null).logEvent("ButtonClick", bundleOf(*params.toTypedArray()))
    }

    override fun trackCrackEvent(userId: String?, vararg properties: Pair<String, Any?>) {
        val params = properties.toMutableList()
        // userId is added after the caller's pairs, and a later Bundle put replaces an earlier one
        // with the same key. For example, with properties ("userId" to "a") and userId "b", every
        // sink receives "b".
        params.add("userId" to userId)
        firebaseAnalytics.logEvent("Crack", bundleOf(*params.toTypedArray()))
        obsalioSender.trackEvent(ObsalioEventType.Crack, bundleOf(*params.toTypedArray()))
        InternalAppEventsLogger(NMMainModule.getContext(), null).logEvent("Crack", bundleOf(*params.toTypedArray()))
    }

    override fun trackCrackOfferUseEvent(
        offerType: String?,
        isOfferActivated: String?,
        isPaidOffer: String?,
        offerName: String?,
        offerExpDate: String?,
    ) {
        // Here Obsalio is called before Firebase, and these parameters go to only two sinks.
        val params = listOf(
            "offerType" to offerType,
            "isOfferActivated" to isOfferActivated,
            "isPaidOffer" to isPaidOffer,
            "offerName" to offerName,
            "offerExpDate" to offerExpDate,
        )
        obsalioSender.trackEvent(ObsalioEventType.CrackOfferUse, bundleOf(*params.toTypedArray()))
        firebaseAnalytics.logEvent("CrackOfferUse", bundleOf(*params.toTypedArray()))
    }

    override fun trackDeviceCheckFailEvent(userId: String?, vararg properties: Pair<String, Any?>) {
        val params = properties.toMutableList()
        params.add("userId" to userId)

        // This event goes only to Firebase and Obsalio; Firebase names it "DeviceCheckFailEvent".
        firebaseAnalytics.logEvent("DeviceCheckFailEvent", bundleOf(*params.toTypedArray()))
        obsalioSender.trackEvent(ObsalioEventType.DEVICE_CHECK_FAIL, bundleOf(*params.toTypedArray()))
    }

    override fun trackEkstraAllMissionsCompleteEvent(userId: String?) {
        val params = listOf("userId" to userId)
        firebaseAnalytics.logEvent("EkstraAllMissionsCompleteEvent", bundleOf(*params.toTypedArray()))
        obsalioSender.trackEvent(ObsalioEventType.EkstraAllMissionsCompleteEvent, bundleOf(*params.toTypedArray()))
        InternalAppEventsLogger(NMMainModule.getContext(), null).logEvent("EkstraAllMissionsCompleteEvent", bundleOf())
    }

    override fun trackHomePageItemEvent(sectionDesignType: String?, deepLink: String?, vararg properties: Pair<String, Any?>) {
        val params = properties.toMutableList()
        params.add("sectionDesignType" to sectionDesignType)
        // The key is lowercase "deeplink". Both added keys override caller pairs that use the same
        // key, as in trackCrackEvent.
        params.add("deeplink" to deepLink)

        firebaseAnalytics.logEvent("HomePageItemClick", bundleOf(*params.toTypedArray()))
        obsalioSender.trackEvent(ObsalioEventType.HomePageItemClick, bundleOf(*params.toTypedArray()))
        // This uses the public AppEventsLogger with the full parameters. It is skipped without
        // error when applicationContext is null.
        NMMainModule.getContext().applicationContext?.let { AppEventsLogger.newLogger(it).logEvent("HomePageItemClick", bundleOf(*params.toTypedArray())) }
    }

    override fun trackLoginEvent(userId: String?, vararg properties: Pair<String, Any?>) {
        val params = properties.toMutableList()
        params.add("userId" to userId)
        // Firebase gets the lowercase name "login" while Facebook gets "Login"; logout below
        // follows the same pattern.
        firebaseAnalytics.logEvent("login", bundleOf(*params.toTypedArray()))
        obsalioSender.trackEvent(ObsalioEventType.Login, bundleOf(*params.toTypedArray()))
        InternalAppEventsLogger(NMMainModule.getContext(), null).logEvent("Login", bundleOf())
    }

    override fun trackLogoutEvent(userId: String?, vararg properties: Pair<String, Any?>) {
        val params = properties.toMutableList()
        params.add("userId" to userId)
        firebaseAnalytics.logEvent("logout", bundleOf(*params.toTypedArray()))
        obsalioSender.trackEvent(ObsalioEventType.Logout, bundleOf(*params.toTypedArray()))
        InternalAppEventsLogger(NMMainModule.getContext(), null).logEvent("Logout", bundleOf())
    }

    override fun trackScreenCloseEvent(screenName: String?, vararg properties: Pair<String, Any?>) {
        val params = properties.toMutableList()
        params.add("screenName" to screenName)
        // Closing a screen is reported only to Firebase and Obsalio; nothing goes to Facebook.
        firebaseAnalytics.logEvent("ScreenClose", bundleOf(*params.toTypedArray()))
        obsalioSender.trackEvent(ObsalioEventType.ScreenClose, bundleOf(*params.toTypedArray()))
    }

    override fun trackScreenEvent(screenName: String?, vararg properties: Pair<String, Any?>) {
        val params = properties.toMutableList()
        params.add("screenName" to screenName)
        // "screen_view" is Firebase's predefined screen event name, while Obsalio receives the
        // ScreenName type.
        firebaseAnalytics.logEvent("screen_view", bundleOf(*params.toTypedArray()))
        obsalioSender.trackEvent(ObsalioEventType.ScreenName, bundleOf(*params.toTypedArray()))
        InternalAppEventsLogger(NMMainModule.getContext(), null).logEvent("ScreenName", bundleOf())
    }

    override fun trackSearchEvent(vararg properties: Pair<String, Any?>) {
        val params = properties.toMutableList()
        // Search is sent to Firebase under the lowercase name "search" and to Obsalio. No Facebook
        // event is logged.
        firebaseAnalytics.logEvent("search", bundleOf(*params.toTypedArray()))
        obsalioSender.trackEvent(ObsalioEventType.Search, bundleOf(*params.toTypedArray()))
    }
}

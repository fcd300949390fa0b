/*
 * Turns an event type plus an optional Bundle into a concrete Obsalio event object and hands it to
 * Obsalio.sendEvent. trackEvent first checks the "switch.obsalio" setting. It then picks one event
 * class per ObsalioEventType, copies named bundle keys into that object's fields, and sends it.
 * Some types share a class: ScreenName, URL_POSTFIX and WEB_URL all build ObsalioEventScreenView,
 * each setting different fields. Nothing is kept between calls, since each call builds a fresh
 * event.
 */
package com.sysabex.analytics.obsalio

import android.os.Bundle
import com.obsalio.Obsalio
import com.obsalio.ObsalioEvent
import com.meltemex.gnc2.ui.gameList.parseBooleanSetting
import com.sysabex.analytics.obsalio.event.Crack
import com.sysabex.analytics.obsalio.event.CrackOfferUseEvent
import com.sysabex.analytics.obsalio.event.EkstraAllMissionsCompleteEvent
import com.sysabex.analytics.obsalio.event.ObsalioEventAdvantagesView
import com.sysabex.analytics.obsalio.event.ObsalioEventButtonClick
import com.sysabex.analytics.obsalio.event.ObsalioEventDeviceCheckFail
import com.sysabex.analytics.obsalio.event.ObsalioEventHomePageItemClick
import com.sysabex.analytics.obsalio.event.ObsalioEventLogin
import com.sysabex.analytics.obsalio.event.ObsalioEventLogout
import com.sysabex.analytics.obsalio.event.ObsalioEventScreenClose
import com.sysabex.analytics.obsalio.event.ObsalioEventScreenView
import com.sysabex.analytics.obsalio.event.ObsalioEventSearch
import unnamed.AIPictureStatus

/**
 * Maps each event type to its Obsalio event object, fills its fields from the bundle, then sends
 * it.
 */
class ObsalioSenderImpl : ObsalioSender {

    /**
     * A null data bundle is accepted. Every data?. read then yields null, so the event is still
     * built and sent with those fields unset.
     */
    override fun trackEvent(eventType: ObsalioEventType, data: Bundle?) {
        // Only an explicit "false" switch disables sending; a missing value still sends
        if ("switch.obsalio".parseBooleanSetting() == false) {
            // Returning here, before any event object is built, means nothing reaches Obsalio
            // while the switch is off.
            return
        }

        // This when has no else branch, so a new ObsalioEventType fails to compile until it gets a
        // branch here.
        val obsalioEvent: ObsalioEvent = when (eventType) {
            ObsalioEventType.ScreenName -> {
                ObsalioEventScreenView().apply {
                    // Bundle.getString returns null for an absent key. A caller that sets only
                    // screenName therefore sends urlPostfix, url and isfavorite as null.
                    screenName = data?.getString("screenName")
                    urlPostfix = data?.getString("urlPostfix")
                    url = data?.getString("url")
                    isfavorite = data?.getString("isfavorite")
                }
            }
            ObsalioEventType.ScreenClose -> {
                ObsalioEventScreenClose().apply {
                    screenName = data?.getString("screenName")
                    urlPostfix = data?.getString("urlPostfix")
                    url = data?.getString("url")
                }
            }
            ObsalioEventType.Search -> {
                ObsalioEventSearch().apply {
                    query = data?.getString("searchQuery")
                    // Unlike the string reads, getInt returns 0 for a missing key. So itemCount is
                    // null only when data itself is null, and a bundle without searchResultCount
                    // sends 0.
                    itemCount = data?.getInt("searchResultCount")
                }
            }
            ObsalioEventType.Login -> {
                ObsalioEventLogin().apply {
                    userId = data?.getString("userId")
                }
            }
            ObsalioEventType.Logout -> ObsalioEventLogout().apply {
                userId = data?.getString("userId")
            }
            ObsalioEventType.ButtonClick -> {
                ObsalioEventButtonClick().apply {
                    urlPostfix = data?.getString("urlPostfix")
                    deeplink = data?.getString("deeplink")
                    buttonTitle = data?.getString("buttonTitle")
                    isfavorite = data?.getString("isfavorite")
                }
            }
            ObsalioEventType.AdvantagesView -> {
                // Reads nothing from data; the event carries only its event code.
                ObsalioEventAdvantagesView()
            }
            ObsalioEventType.URL_POSTFIX -> {
                ObsalioEventScreenView().apply {
                    // Reads the dotted key "url.postfix" from ObsalioSender, not the "urlPostfix"
                    // key used by the ScreenName branch. A bundle built for ScreenName therefore
                    // yields a null postfix here, and screenName, url and isfavorite stay null.
                    urlPostfix = data?.getString(ObsalioSender.BUNDLE_KEY_URL_POSTFIX)
                }
            }

            ObsalioEventType.WEB_URL -> {
                ObsalioEventScreenView().apply {
                    // Reads "web.url" rather than the "url" key of the ScreenName branch, leaving
                    // the other three screen-view fields null.
                    url = data?.getString(ObsalioSender.BUNDLE_KEY_WEB_URL)
                }
            }
            ObsalioEventType.DEVICE_CHECK_FAIL -> {
                ObsalioEventDeviceCheckFail().apply {
                    userId = data?.getString("userId")
                }
            }
            ObsalioEventType.Crack -> {
                Crack().apply {
                    userId = data?.getString("userId")
                    status = data?.getString("status")
                    firstCrackDay = data?.getString("firstCrackDay")
                    secondCrackDay = data?.getString("secondCrackDay")
                }
            }
            ObsalioEventType.HomePageItemClick -> {
                ObsalioEventHomePageItemClick().apply {
                    sectionDesignType = data?.getString("sectionDesignType")
                    deeplink = data?.getString("deeplink")
                }
            }
            ObsalioEventType.CrackOfferUse -> {
                CrackOfferUseEvent().apply {
                    offerType = data?.getString("offerType")
                    // These flags and the expiry date are read as strings. getString returns null
                    // when the value under a key is of another type, so a Boolean or Long put into
                    // the bundle arrives as null.
                    isOfferActivated = data?.getString("isOfferActivated")
                    isPaidOffer = data?.getString("isPaidOffer")
                    offerExpDate = data?.getString("offerExpDate")
                    offerName = data?.getString("offerName")
                }
            }

            ObsalioEventType.AIPictureStatus -> {
                AIPictureStatus().apply {
                    // This event is filled through setter calls rather than property assignment.
                    // Its success and failure-reason keys carry an "ai" prefix that the setter
                    // names do not.
                    setUserId(data?.getString("userId"))
                    setSuccess(data?.getString("aiSuccess"))
                    setFailReason(data?.getString("aiFailReason"))
                }
            }

            ObsalioEventType.EkstraAllMissionsCompleteEvent -> {
                EkstraAllMissionsCompleteEvent().apply {
                    // The bundle key is "userId", while the property here is spelled userID.
                    userID = data?.getString("userId")
                }
            }
        }

        // Runs only after the switch check, and the exhaustive when always yields a non-null
        // event, so each tracked call makes one sendEvent call.
        Obsalio.sendEvent(obsalioEvent)
    }
}

/*
 * Decides whether an app-rating popup may show for three triggers. All three depend on one switch
 * read when the object is built, and two also compare a stored counter with a frequency setting.
 * These checks block the calling thread while they read the first value of an AppSettings flow.
 */
package com.meltemex.gnc2.core

import com.meltemex.gnc2.ui.gameList.parseBooleanSetting
import com.meltemex.gnc2.ui.gameList.parseIntSetting
import com.sysabex.data.settings.AppSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class SwitchManager(val appSettings: AppSettings) {

    companion object{
        enum class RatingType {
            PENNA,
            GAMES,
            CRACK_EXTRA
        }
    }

    /**
     * Read once at construction, so later changes to the setting do not affect this instance, and
     * a null result counts as off.
     */
    val ratingPopupEnabled: Boolean = parseBooleanSetting("apprating.popup.switch") == true

    fun isAppRatingEnabledPenna():Boolean{
        return runBlocking{
            // Frequency defaults to 0 when null. The comparison is strict: with frequency 3, 4
            // promos pass and 3 do not.
            val count: Int = parseIntSetting("apprating.popup.getcode.frequency") ?: 0
            if(!ratingPopupEnabled) return@runBlocking false
            val rateCounter: Int = appSettings.receivedPromoCount.first()
            return@runBlocking rateCounter > count
        }
    }

    fun isAppRatingEnabledGames():Boolean{
        return runBlocking {
            val count: Int = parseIntSetting("apprating.popup.games.frequency") ?: 0
            if (!ratingPopupEnabled) return@runBlocking false
            // The same strict comparison is applied to the number of games played.
            val playCounts: Int = appSettings.playedGameTimes.first()
            return@runBlocking playCounts > count
        }
    }

    fun isAppRatingEnabledExtraCrack():Boolean{
        // No counter is involved here, and the result is the switch alone.
        return runBlocking{ ratingPopupEnabled}
    }

}

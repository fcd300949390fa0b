package com.sysabex.data.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysabex.data.Environment
import com.sysabex.data.network.dto.worldcupwakeup.WorldCupMatchPref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app's settings file, one per process. */
val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * Every value lives in settingsDataStore; each getter is a Flow that re-emits on any change to
 * that store, and each setter suspends until the edit is written.
 */
class AppSettings(private val context: Context) {

    companion object {
        /**
         * These key names are what is stored on disk, so renaming one orphans values already saved
         * under it.
         */
        private val environmentKey = stringPreferencesKey("key_environment_setting")
        private val showIntroKey = booleanPreferencesKey("key_show_intro")
        private val themeColorKey = stringPreferencesKey("key_theme_color")
        private val showWalkthroughKey = booleanPreferencesKey("key_show_walkthrough")
        private val instantPastBackgroundKey =
            stringPreferencesKey("key_instant_past_background")
        private val lastRequestTimeKey = stringPreferencesKey("key_instant_last_request_time")
        private val receivedPromoCountKey = intPreferencesKey("key_received_promo_count")
        private val playedGameTimesKey = intPreferencesKey("key_played_game_times")
    }

    // One stored list per msisdn; an empty msisdn shares the "default" entry.
    private fun worldCupMatchPrefsKey(msisdn: String): Preferences.Key<String> {
        val suffix = msisdn.ifEmpty { "default" }
        return stringPreferencesKey("key_world_cup_match_prefs_$suffix")
    }

    suspend fun setWorldCupMatchPrefs(
        prefs: List<WorldCupMatchPref>,
        msisdn: String
    ) {
        // The whole list is serialized and replaces the stored entry; there is no per-item merge.
        val json = Gson().toJson(prefs)
        context.settingsDataStore.edit { preferences ->
            preferences[worldCupMatchPrefsKey(msisdn)] = json
        }
    }

    fun observeEnvironment(): Flow<Environment> = environment

    val environment: Flow<Environment>
        get() = context.settingsDataStore.data.map { preferences ->
            val stringValue = preferences[environmentKey] ?: "PROD"
            // Unknown stored names fall back to PROD.
            try {
                Environment.valueOf(stringValue)
            } catch (e: Exception) {
                Environment.PROD
            }
        }

    /**
     * Stored by enum name, so renaming a constant makes saved values fall back to PROD on read.
     */
    suspend fun environment(environment: Environment) {
        context.settingsDataStore.edit { preferences ->
            preferences[environmentKey] = environment.name
        }
    }

    val didShowIntro: Flow<Boolean>
        get() = context.settingsDataStore.data.map { preferences ->
            preferences[showIntroKey] ?: false
        }

    suspend fun didShowIntro(didShowIntro: Boolean) {
        context.settingsDataStore.edit { preferences ->
            preferences[showIntroKey] = didShowIntro
        }
    }

    val didShowWalkthrough: Flow<Boolean>
        get() = context.settingsDataStore.data.map { preferences ->
            preferences[showWalkthroughKey] ?: false
        }

    suspend fun didShowWalkthrough(didShowWalkthrough: Boolean) {
        context.settingsDataStore.edit { preferences ->
            preferences[showWalkthroughKey] = didShowWalkthrough
        }
    }

    /**
     * Returned unchanged when no theme has been saved.
     */
    val themeColor: Flow<String>
        get() = context.settingsDataStore.data.map { preferences ->
            preferences[themeColorKey] ?: "18446721237368438784"
        }

    suspend fun themeColor(themeColorValue: String) {
        context.settingsDataStore.edit { preferences ->
            preferences[themeColorKey] = themeColorValue
        }
    }

    val instantPastBackground: Flow<String>
        get() = context.settingsDataStore.data.map { preferences ->
            preferences[instantPastBackgroundKey] ?: ""
        }

    /**
     * A null date is stored as an empty string, which reads back the same as never set.
     */
    suspend fun instantPastBackground(date: String?) {
        context.settingsDataStore.edit { preferences ->
            preferences[instantPastBackgroundKey] = date.orEmpty()
        }
    }

    val lastRequestTime: Flow<String>
        get() = context.settingsDataStore.data.map { preferences ->
            preferences[lastRequestTimeKey] ?: ""
        }

    suspend fun setLastRequestTime(date: String?) {
        context.settingsDataStore.edit { preferences ->
            preferences[lastRequestTimeKey] = date.orEmpty()
        }
    }

    val receivedPromoCount: Flow<Int>
        get() = context.settingsDataStore.data.map { preferences -> preferences[receivedPromoCountKey] ?: 0 }

    val playedGameTimes: Flow<Int>
        get() = context.settingsDataStore.data.map { preferences -> preferences[playedGameTimesKey] ?: 0 }

    /**
     * Overwrites the stored count; any increment is computed by the caller from a prior read.
     */
    suspend fun receivedPromoCount(count: Int) {
        context.settingsDataStore.edit { preferences -> preferences[receivedPromoCountKey] = count }
    }

    suspend fun playedGameTimes(count: Int) {
        context.settingsDataStore.edit { preferences -> preferences[playedGameTimesKey] = count }
    }

    fun worldCupMatchPrefs(msisdn: String): Flow<List<WorldCupMatchPref>> =
        context.settingsDataStore.data.map { preferences ->
            val json = preferences[worldCupMatchPrefsKey(msisdn)]
            if (json == null) {
                emptyList()
            } else {
                try {
                    // The anonymous TypeToken subclass keeps the List element type, which erasure
                    // would otherwise drop.
                    val type = object : TypeToken<List<WorldCupMatchPref>>() {}.type
                    // Gson returns null for JSON such as "null", so that case also becomes an
                    // empty list.
                    Gson().fromJson<List<WorldCupMatchPref>>(json, type) ?: emptyList()
                } catch (e: Exception) {
                    emptyList()
                }
            }
        }
}

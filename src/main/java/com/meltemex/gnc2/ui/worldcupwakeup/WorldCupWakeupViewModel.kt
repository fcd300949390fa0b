/*
 * Runs a screen where the user turns a wake-up call on or off for each match in a wake-up service
 * config. At construction it sets every match toggle to off, then reads the saved match prefs for
 * the current user's number. If the saved keys exactly match the config's keys, it restores each
 * saved flag; otherwise it resets all flags to off. Either way, it writes the resulting list back.
 * confirmToggle asks the repository to add or delete one call record, then updates the toggle map,
 * the pref list, storage and the shared dialog fields from the outcome.
 */
package com.meltemex.gnc2.ui.worldcupwakeup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.dto.worldcupwakeup.WakeUpServiceDto
import com.sysabex.data.network.dto.worldcupwakeup.WorldCupMatchPref
import com.sysabex.data.network.dto.worldcupwakeup.WorldCupWakeupContentDto
import com.sysabex.data.network.repository.WorldCupWakeupRepository
import com.sysabex.data.settings.AppSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WorldCupWakeupViewModel(
    private val repository: WorldCupWakeupRepository,
    private val appSettings: AppSettings
) : BaseViewModel() {

    /**
     * Set true at the end of the init coroutine; the restore-or-reset block runs only while it is
     * false.
     */
    private var initialized = false

    companion object {
        /**
         * Saved prefs are keyed by the logged-in user's msisdn; this yields an empty string when
         * no user info is held.
         */
        private fun currentMsisdn(viewModel: WorldCupWakeupViewModel): String =
            UserInfoHolder.userInfo?.msisdn ?: ""
    }

    sealed class WorldCupUiState {
        object Initial : WorldCupUiState()
        object Loading : WorldCupUiState()
        object Success : WorldCupUiState()
        object Error : WorldCupUiState()
    }

    /**
     * Read once at construction; its matches drive the initial toggles, the pref list and the
     * dialog titles, and when null every list here stays empty.
     */
    val wakeUpService: WakeUpServiceDto? =
        fromJsonOrNew(WorldCupWakeupContentDto::class.java, "gnc.worldcup.screen").wakeUpService

    /**
     * Keyed by match listKey; true means the wake-up call for that match is on.
     */
    val toggleStates = mutableStateMapOf<String, Boolean>()

    val showResultDialog: MutableState<Boolean> = mutableStateOf(false)
    val dialogVisible = mutableStateOf(false)
    val dialogTitle = mutableStateOf("")
    val dialogText = mutableStateOf("")
    val dialogButtonText = mutableStateOf("")
    val dialogButtonEnabled = mutableStateOf(true)
    val dialogLink = mutableStateOf<String?>(null)
    val isLoading = mutableStateOf(false)

    private val _uiState = MutableStateFlow<WorldCupUiState>(WorldCupUiState.Initial)
    val uiState: StateFlow<WorldCupUiState> = _uiState.asStateFlow()
    /**
     * Same flow as uiState, but exposed so callers can also write to it.
     */
    val uiStateFlow: MutableStateFlow<WorldCupUiState> get() = _uiState

    /**
     * Holds the persisted form of the toggles, and also carries each match's time from the config.
     */
    private val _matchPrefs = mutableStateOf<List<WorldCupMatchPref>>(emptyList())

    init {
        // Initial setup for toggle states based on service data
        wakeUpService?.matches?.forEach { match ->
            toggleStates[match.listKey.orEmpty()] = false
        }

        viewModelScope.launch {
            val saved = appSettings.worldCupMatchPrefs(currentMsisdn(this@WorldCupWakeupViewModel)).first()
            if (!initialized) {
                val serviceKeys = wakeUpService?.matches?.mapNotNull { it.listKey }?.toSet() ?: emptySet()
                // Example: config keys {A, B} with saved [A on, B off] restores A on and B off,
                // while saved [A] alone or an empty list takes the reset branch instead.
                if (serviceKeys == saved.map { it.listKey }.toSet() && saved.isNotEmpty()) {
                    val savedMap = saved.associateBy { it.listKey }
                    val prefs = wakeUpService?.matches?.mapNotNull { match ->
                        match.listKey?.let { key -> WorldCupMatchPref(key, savedMap[key]?.isEnabled ?: false, match.matchTime) }
                    }.orEmpty()
                    prefs.forEach { pref ->
                        toggleStates[pref.listKey] = pref.isEnabled
                    }
                    _matchPrefs.value = prefs
                    // Persisting the rebuilt list keeps storage aligned with the config keys just
                    // checked.
                    viewModelScope.launch {
                        appSettings.setWorldCupMatchPrefs(prefs, currentMsisdn(this@WorldCupWakeupViewModel))
                    }
                } else {
                    // Matches with a null listKey are skipped here, whereas the earlier seeding
                    // loop stored them under an empty key.
                    wakeUpService?.matches?.forEach { match ->
                        match.listKey?.let { toggleStates[it] = false }
                    }
                    val prefs = wakeUpService?.matches?.mapNotNull { match ->
                        match.listKey?.let { WorldCupMatchPref(it, false, match.matchTime) }
                    }.orEmpty()
                    _matchPrefs.value = prefs
                    viewModelScope.launch {
                        appSettings.setWorldCupMatchPrefs(prefs, currentMsisdn(this@WorldCupWakeupViewModel))
                    }
                }
                initialized = true
            }
        }
    }

    fun confirmToggle(newValue: Boolean, key: String) {
        viewModelScope.launch {
            // Off deletes and on adds, each sent as a single-key list.
            val response = if (!newValue) {
                repository.deleteCallRecord(listOf(key))
            } else {
                repository.addCallRecord(listOf(key))
            }

            val matchTitle = getMatchTitle(key)

            // Counts as success only for ApiState.Success with a null or empty failList; any other
            // state is a failure.
            val success = when (response) {
                is ApiState.Success -> response.body?.data?.failList.isNullOrEmpty()
                else -> false
            }

            if (success) {
                toggleStates[key] = newValue

                // Only the entry whose key matches is flipped; an unknown key leaves the list
                // unchanged, though the toggle is still set above.
                val updatedList = _matchPrefs.value.map { pref ->
                    if (pref.listKey == key) {
                        pref.copy(isEnabled = newValue)
                    } else pref
                }
                _matchPrefs.value = updatedList
                appSettings.setWorldCupMatchPrefs(updatedList, currentMsisdn(this@WorldCupWakeupViewModel))

                if (newValue) {
                    dialogTitle.value = getStringSetting("gnc.worldcup.create.success.title")
                    // The {0} placeholder becomes the match title, e.g. "Home - Away".
                    dialogText.value = getStringSetting("gnc.worldcup.create.success.text").replace("{0}", matchTitle)
                    dialogButtonText.value = getStringSetting("gnc.worldcup.create.success.button")
                } else {
                    dialogTitle.value = getStringSetting("gnc.worldcup.delete.success.title")
                    dialogText.value = getStringSetting("gnc.worldcup.delete.success.text").replace("{0}", matchTitle)
                    dialogButtonText.value = getStringSetting("gnc.worldcup.delete.success.button")
                }
                dialogButtonEnabled.value = true
                dialogLink.value = null
                dialogVisible.value = true
                _uiState.value = WorldCupUiState.Success
            } else {
                // Sets the toggle to the opposite of the requested value and disables the dialog
                // button, unlike the success path.
                toggleStates[key] = !newValue
                dialogTitle.value = getStringSetting("gnc.worldcup.fail.title")
                dialogText.value = getStringSetting("gnc.worldcup.fail.text")
                dialogButtonText.value = getStringSetting("gnc.worldcup.fail.button")
                dialogButtonEnabled.value = false
                dialogLink.value = null
                dialogVisible.value = true
                _uiState.value = WorldCupUiState.Error
            }
        }
    }

    fun getMatchTitle(listKey: String): String {
        val match = wakeUpService?.matches?.firstOrNull { it.listKey == listKey }
        // Falls back to the key itself when there is no service or no match with that key.
        return match?.let { "${it.homeTeam} - ${it.awayTeam}" } ?: listKey
    }
}

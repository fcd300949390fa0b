/*
 * Holds the main screen's state. Deeplink lookups and seamless token requests each run in
 * viewModelScope and emit Loading and then the repository result on their own shared flow.
 * Received push objects replace the UI state. Theme cards are built from comma-separated settings
 * strings once the start-app content has loaded. The event flows keep no replay, so a collector
 * must already be subscribed when a request starts to see its states.
 */
package com.meltemex.gnc2

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsalio.ObsalioPushObject
import com.meltemex.gnc2.base.BaseViewModel
import com.meltemex.gnc2.deeplink.DeeplinkRequest
import com.meltemex.gnc2.extensions.parseColorOrDefault
import com.meltemex.gnc2.ui.appSettingDetail.ThemeCard
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.deeplink.DeeplinkDto
import com.sysabex.data.network.dto.seamlessToken.SeamlessTokenDto
import com.sysabex.data.network.repository.DeeplinkRepository
import com.sysabex.data.network.repository.UserRepository
import com.sysabex.data.settings.AppSettings
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import uistate.MainUiState

class MainViewModel constructor(
    val appSettings: AppSettings,
    val deeplinkRepository: DeeplinkRepository,
    val userRepository: UserRepository
) : BaseViewModel() {

    var deeplinkRequest: DeeplinkRequest? = null
    /**
     * Null until getRemoteThemeColors runs; after that it holds one card per default background
     * colour, followed by the fixed dark card.
     */
    var themeColors: List<ThemeCard>? = null
    var isDeeplinkPending: Boolean = true
    var isThemeLoaded: Boolean = true
    var isSeamlessEnabled: Boolean = true

    /** Whether the next fast login may sign in with a remembered account only (the login SDK's auto login). */
    var isAutoLogin: Boolean = false

    /** True at first: the login screen starts the fast login once, when it first shows; set true again to start it anew. */
    val autoLoginRequest = MutableLiveData(true)

    val loadingState = MutableLiveData<Boolean>(true)

    val mutableUiState = MutableStateFlow(MainUiState())
    val uiState: StateFlow<MainUiState> = mutableUiState.asStateFlow()

    /**
     * Created with no replay or buffer, so emit waits for the current subscribers, and with none
     * collecting the value is dropped.
     */
    private val deeplinkEvents = MutableSharedFlow<ApiState<BaseDto<DeeplinkDto>, BaseDto<DeeplinkDto>>>()
    val deeplinkFlow: SharedFlow<ApiState<BaseDto<DeeplinkDto>, BaseDto<DeeplinkDto>>> = deeplinkEvents.asSharedFlow()

    private val seamlessTokenEvents = MutableSharedFlow<ApiState<BaseDto<SeamlessTokenDto>, BaseDto<SeamlessTokenDto>>>()
    val seamlessTokenFlow: SharedFlow<ApiState<BaseDto<SeamlessTokenDto>, BaseDto<SeamlessTokenDto>>> = seamlessTokenEvents.asSharedFlow()

    /**
     * Launched in viewModelScope, so the request is cancelled when the view model is cleared;
     * Loading always comes before the result on deeplinkFlow.
     */
    fun getDeeplink(weblink: String) {
        viewModelScope.launch {
            deeplinkEvents.emit(ApiState.Loading)
            deeplinkEvents.emit(deeplinkRepository.getDeeplink(weblink))
        }
    }

    fun getNotificationReceived(pushNotificationReceivedEvent: ObsalioPushObject) {
        viewModelScope.launch {
            // Replaces the whole state with a new MainUiState built from the received push object
            // rather than copying fields from the previous state.
            mutableUiState.emit(
                MainUiState(
                    true,
                    pushNotificationReceivedEvent
                )
            )
        }
    }

    /** The start-app content (CMS) is in: the theme colours it holds can be read now. */
    fun onStartAppLoaded() {
        getRemoteThemeColors()
    }

    fun getRemoteThemeColors() {
        // The two lists are matched by position: the text colour at index i goes with the
        // background colour at index i.
        val defaultTextColors = getStringSetting("client.default.text.color.key").split(",")
        val defaultBgColors = getStringSetting("client.default.theme.color.key").split(",")

        // A card is active when its color matches the theme color saved in the settings
        themeColors = defaultBgColors.mapIndexed { index, themeColor ->
            runBlocking {
                // runBlocking blocks the calling thread until appSettings.themeColor yields its
                // first value, once per card; a card is selected when that stored string equals
                // the parsed colour's packed value written as a decimal string.
                ThemeCard(
                    backgroundColor = try {
                        // A background colour that fails to parse falls back to the app default
                        // instead of dropping the card.
                        themeColor.parseColorOrDefault()
                    } catch (e: Exception) {
                        AppColors.defaultBackgroundColor
                    },
                    onBackground = try {
                        // With three background colours and two text colours, index 2 is out of
                        // range, the exception is caught, and that card gets the default text
                        // colour.
                        defaultTextColors[index].parseColorOrDefault()
                    } catch (e: Exception) {
                        AppColors.defaultOnBackgroundColor
                    },
                    isSelected = appSettings.themeColor.first() == themeColor.parseColorOrDefault().value.toString()
                )
            }

        } + runBlocking {
            // Added after the settings cards whatever their count, so the list always ends with
            // the card flagged isDarkTheme.
            ThemeCard(
                backgroundColor = Color(0xFF121212),
                isSelected = appSettings.themeColor.first() == Color(0xFF121212).value.toString(),
                isDarkTheme = true
            )
        }
    }

    fun getSeamlessToken() {
        viewModelScope.launch {
            seamlessTokenEvents.emit(ApiState.Loading)
            // Same Loading-then-result order as getDeeplink, emitted on seamlessTokenFlow for the
            // fixed token type passed to the repository.
            seamlessTokenEvents.emit(userRepository.getSeamlessToken("SEAMLESS_GALRATOR"))
        }
    }

}

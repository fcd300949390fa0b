package uistate

import com.obsalio.ObsalioPushObject

/**
 * What MainViewModel tells every screen: whether to show the popup of a push that arrived while the
 * app was open, and that push.
 */
data class MainUiState(
    val showPopup: Boolean = false,
    val pushObject: ObsalioPushObject? = null,
)

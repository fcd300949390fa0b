package popup

/**
 * A popup of the AI photo screens, held by PiksoSharedViewModel until it is cleared: its header and
 * text, a primary and an optional secondary button with their actions, and whether a tap outside
 * closes it.
 */
data class PopupState(
    val header: String? = null,
    val text: String? = null,
    val buttonTitle: String? = null,
    val buttonAction: (() -> Unit)? = null,
    val secondaryButtonTitle: String? = null,
    val secondaryButtonAction: (() -> Unit)? = null,
    val cancelable: Boolean = true,
)

/*
 * Holds the app's colours as plain Color values. A small private palette is reused by many public
 * aliases, so screens can use the names they expect while shades stay consistent. Changing a
 * private tone recolours every alias that points to it, but aliases given an inline hex do not
 * follow. The JvmName annotations give the upper-case duplicates their own getter names, since
 * cardBackground and CardBackground would otherwise both compile to getCardBackground on the JVM.
 */
package com.meltemex.gnc2.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed colours. The brand yellow is the default light background (dark text on it);
 * dark mode uses near-black surfaces with white text. Enabled/selected states are dark or brand
 * coloured, disabled ones grey, so states stay apart and text stays readable on its background.
 */
object AppColors {
    /**
     * Brand yellow: the light background, accent, selection, popup, gradient start and chart
     * colour.
     */
    private val brand = Color(0xFFFFD400)
    /**
     * Near-black for text, outlines and enabled buttons on light surfaces.
     */
    private val ink = Color(0xFF1A1A1A)
    /**
     * Secondary text and the text on disabled buttons.
     */
    private val grey = Color(0xFF5F5F5F)
    /**
     * Dividers, borders, tracks and disabled or inactive containers.
     */
    private val lightGrey = Color(0xFFE0E0E0)
    /**
     * Soft light backgrounds such as search, read items and chips.
     */
    private val paleGrey = Color(0xFFF2F2F2)
    /**
     * Progress, status labels and checked text.
     */
    private val violet = Color(0xFF7B3FE4)
    /**
     * Darkest dark-mode tone, used for the screen, status bar and read items.
     */
    private val night = Color(0xFF121212)
    /**
     * Dark-mode cards and the surface role.
     */
    private val nightSurface = Color(0xFF1F1F1F)
    /**
     * Raised dark elements such as unread items, search and user bubbles.
     */
    private val nightRaised = Color(0xFF2B2B2B)

    // Colour schemes (AppTheme)
    val lightPrimary = brand
    val lightPrimaryContainer = Color.White
    val lightOnBackground = Color(0xFF111111)
    val darkPrimary = brand
    val accentContainer = nightRaised
    val darkOnPrimaryContainer = Color.White
    /**
     * The default light background is the brand yellow, and ink is the text on it.
     */
    val defaultBackgroundColor = brand
    val defaultOnBackgroundColor = ink

    // Brand and roles
    val primary = Color(0xFF8E5CF0)
    val onPrimary = Color.White
    val secondary = Color(0xFF00A3C4)
    val accent = brand
    val surface = nightSurface
    val muted = Color(0xFFBDBDBD)
    val error = Color(0xFFD32F2F)
    val success = Color(0xFF2E7D32)
    /**
     * Outlines use ink, not the light-grey border tone.
     */
    val outline = ink
    val light = Color.White
    val dark = ink

    // Backgrounds
    val background = Color.White
    val backgroundColor = Color.White
    val screenBackground = Color.White
    val lightBackground = Color.White
    val darkBackground = night
    val darkModeBackground = night
    val cardBackground = Color.White
    @get:JvmName("getCardBackgroundUpper")
    val CardBackground = Color.White
    val darkCardBackground = nightSurface
    val darkModeCardBackground = nightSurface
    val PanelBackground = Color(0xFFF5F5F5)
    val ProCardBackground = Color.White
    val tutorialBackground = Color.White
    val crackDayBackground = Color.White
    val dayChipBackground = paleGrey
    val DateLabelBackground = Color.White
    val profileCircleBackground = Color.White
    val labelBackground = Color.Black
    val badgeBackground = Color(0xFFE53935)
    val statusLabelBackground = violet
    val statusBar = night
    val shutterBackground = Color.Black
    val readBackgroundLight = paleGrey
    val readBackgroundDark = night
    val unreadBackgroundDark = nightRaised
    val searchBackground = paleGrey
    val lightSearchBackground = paleGrey
    val darkSearchBackground = nightRaised
    val lightSecondaryContainer = paleGrey
    val darkSecondaryContainer = nightRaised
    val darkChartBackground = Color(0xFF3A3A3A)
    val aiBubbleDay = paleGrey
    val userBubbleNight = nightRaised
    val gradientStart = brand
    val gradientEnd = Color(0xFFFF8A00)

    // Selection states: selected is brand yellow with dark text, unselected stays on the container
    val selectedContainer = brand
    val selectedTab = brand
    val selectedChipBackground = brand
    val activeBackground = brand
    val inactiveBackground = lightGrey
    val activeDot = ink
    val indicatorActiveColor = ink
    val indicatorInactiveColor = muted

    // Text on light backgrounds
    val textColor = ink
    val text = ink
    val textPrimary = ink
    val primaryText = ink
    val textDefault = ink
    val textLightMode = ink
    @get:JvmName("getTextLightModeUpper")
    val TextLightMode = ink
    val darkText = ink
    val titleColor = ink
    val titleText = ink
    val titleTextColor = ink
    val headerText = ink
    val HeaderTextColor = ink
    val ProCardTitle = ink
    val orderTextColor = ink
    val searchHitTextColor = ink
    val progressText = ink
    val IndicatorText = ink
    val ProgressTextOnTrack = ink
    val DetailText = Color(0xFF4A4A4A)
    val textSecondary = grey
    val secondaryText = grey
    @get:JvmName("getSecondaryTextUpper")
    val SecondaryText = grey
    val descriptionText = grey
    val descriptionTextColor = grey
    val messageText = grey
    val subtextColor = Color(0xFF6B6B6B)
    val mutedText = Color(0xFF8A8A8A)
    val rewardTextColor = success
    val labelText = Color.White
    val iconDay = ink
    val searchIconTint = Color(0xFF8A8A8A)
    val crownTint = Color(0xFFFFB300)

    // Text on dark backgrounds
    val textDarkMode = Color.White
    @get:JvmName("getTextDarkModeUpper")
    val TextDarkMode = Color.White
    val darkModeTextColor = Color.White
    val darkTextColor = Color.White
    val darkOnBackground = Color.White
    val darkModeDescriptionText = Color(0xFFD0D0D0)
    val linkColor = Color(0xFF4DA3FF)

    // Buttons: enabled is dark with white text, disabled is grey with dimmed text
    val buttonBackground = ink
    val buttonColor = ink
    val buttonContainer = ink
    val buttonContainerColor = ink
    val buttonPrimary = ink
    val buttonEnabled = ink
    /**
     * Disabled buttons use muted here but lightGrey in disabledContainer, so the two disabled
     * greys differ.
     */
    val buttonDisabled = muted
    val buttonText = Color.White
    val buttonTextColor = Color.White
    val textOnEnabled = Color.White
    val textOnDisabled = grey
    val enabledContainer = ink
    val enabledContent = Color.White
    val disabledContainer = lightGrey
    val disabledContent = Color(0xFF8A8A8A)
    val outlinedButtonContentColor = ink
    val darkButtonBackground = nightRaised
    val checkedTextColor = violet
    val uncheckedTextColor = Color(0xFF9E9E9E)
    val CheckboxChecked = ink

    // Popups: brand-yellow buttons with dark text
    val popupBackground = brand
    val popupOnBackground = ink
    val popupButtonBackground = brand
    val popupButtonText = ink
    val pushNotification = brand

    // Lines, shadows, progress and charts
    val divider = lightGrey
    val border = lightGrey
    val borderColor = lightGrey
    val dragHandle = muted
    /**
     * Alpha 0x40 is 64 out of 255, about 25% black; the other shadow aliases are fully opaque
     * black.
     */
    val cardShadow = Color(0x40000000)
    @get:JvmName("getCardShadowUpper")
    val CardShadow = Color.Black
    val buttonShadow = Color.Black
    val DateLabelShadow = Color.Black
    val RingShadow = Color.Black
    val progressShadow = Color.Black
    val RingHighlight = brand
    val RingTrack = lightGrey
    val ProgressFill = violet
    val ProgressTrack = lightGrey
    val progressCircleColor = violet
    val chartForeground = brand
}

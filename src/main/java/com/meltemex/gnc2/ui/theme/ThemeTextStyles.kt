package com.meltemex.gnc2.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Text styles that screens name by purpose. All use the app font; sizes and weights follow the
 * gf* scale (titles bold, body medium, choices and labels demi).
 */
private fun gf(size: TextUnit, weight: FontWeight) =
    TextStyle(fontSize = size, fontWeight = weight, fontFamily = greycliffFamily)

private val titleText = gf(20.sp, FontWeight.Bold)
private val headerText = gf(18.sp, FontWeight.Bold)
private val bodyText = gf(14.sp, FontWeight.Medium)
private val smallText = gf(12.sp, FontWeight.Medium)
private val choiceText = gf(14.sp, FontWeight.SemiBold)
private val buttonLabel = gf(16.sp, FontWeight.Bold)

/** The typography that composables below AppTheme read when they do not go through MaterialTheme. */
val LocalTypography = staticCompositionLocalOf { defaultTypography }

val cardShape = RoundedCornerShape(16.dp)

val Typography.titleStyle: TextStyle get() = titleText
fun Typography.titleStyle(): TextStyle = titleText
val Typography.textStyle: TextStyle get() = bodyText
@JvmName("textStyleExt")
fun Typography.textStyle(): TextStyle = bodyText
fun textStyle(typography: Typography): TextStyle = bodyText
fun Typography.descriptionStyle(): TextStyle = bodyText
fun Typography.title(): TextStyle = headerText
val Typography.tipTitle: TextStyle get() = gf(16.sp, FontWeight.Bold)
val Typography.tipBody: TextStyle get() = bodyText
val Typography.label: TextStyle get() = smallText
val Typography.body: TextStyle get() = bodyText
val Typography.headerTitle: TextStyle get() = headerText
fun Typography.headerTextStyle(): TextStyle = titleText
fun Typography.bodyTextStyle(): TextStyle = bodyText
fun Typography.itemName(): TextStyle = choiceText
fun Typography.limitType(): TextStyle = smallText
fun Typography.limitCount(): TextStyle = buttonLabel
fun Typography.genderLabel(): TextStyle = choiceText
fun Typography.emptyMessage(): TextStyle = bodyText
val Typography.choiceButtonText: TextStyle get() = choiceText
val Typography.buttonText: TextStyle get() = buttonLabel
val Typography.balanceButtonText: TextStyle get() = gf(14.sp, FontWeight.Bold)
fun menuItemStyle(typography: Typography): TextStyle = bodyText

/** Text of the AI chat input field. */
val messageInputStyle = bodyText

/** Text of the outlined fields (GNCTextField) and their labels. */
val FieldText = gf(16.sp, FontWeight.Medium)

/** A style with the app font filled in where the style names none. */
fun resolveTextStyle(style: TextStyle): TextStyle =
    if (style.fontFamily == null) style.copy(fontFamily = greycliffFamily) else style

fun appTextStyle(style: TextStyle): TextStyle = resolveTextStyle(style)

/** Styles of the AI screens, each taking the theme's typography as their callers pass it. */
object AppTextStyles {
    val baseStyle = bodyText
    fun textStyle(typography: Typography): TextStyle = buttonLabel
    fun messageStyle(typography: Typography): TextStyle = bodyText
    fun labelStyle(typography: Typography): TextStyle = bodyText
    fun title(typography: Typography): TextStyle = titleText
    fun body(typography: Typography): TextStyle = bodyText
    fun button(typography: Typography): TextStyle = buttonLabel
    fun sectionTitle(typography: Typography): TextStyle = headerText
    fun itemLabel(typography: Typography): TextStyle = smallText
    fun bulletText(typography: Typography): TextStyle = bodyText
    fun photoLabel(typography: Typography): TextStyle = gf(12.sp, FontWeight.SemiBold)
    fun optionLabel(typography: Typography): TextStyle = gf(12.sp, FontWeight.SemiBold)
    fun onboardingTitle(typography: Typography): TextStyle = gf(24.sp, FontWeight.Bold)
    fun onboardingDescription(typography: Typography): TextStyle = gf(16.sp, FontWeight.Medium)
    fun bodyStyle(typography: Typography): TextStyle = bodyText
    fun buttonStyle(base: TextStyle): TextStyle = base.merge(buttonLabel)
}

/** Styles of the crack screens. */
object ThemeTextStyles {
    val appTypography: Typography get() = defaultTypography
    fun regularStyle(typography: Typography): TextStyle = bodyText
    fun highlightStyle(typography: Typography): TextStyle = gf(14.sp, FontWeight.Bold)
    fun titleStyle(typography: Typography): TextStyle = titleText
}

object AppTypography {
    val titleStyle = titleText
    val descriptionStyle = bodyText
}

// Colours used outside AppColors
val Gray5 = Color(0xFF8A8A8A)
val ButtonContentColor = Color.White
val iconActive = Color(0xFF1A1A1A)
val iconActiveNight = Color.White
val iconDisabled = Color(0xFFBDBDBD)
val textColorLight = Color(0xFF1A1A1A)
val textColorDark = Color.White
val FieldLabel = Color(0xFF5F5F5F)
val LightFieldText = Color(0xFF1A1A1A)
val DarkFieldBackground = Color(0xFF1F1F1F)

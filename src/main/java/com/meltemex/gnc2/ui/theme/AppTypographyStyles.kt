package com.meltemex.gnc2.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.meltemex.gnc2.R

/**
 * Bold and ExtraBold both load the extrabold file, so gfBold styles render the same glyphs as
 * ExtraBold would. Only Medium, Bold, ExtraBold and SemiBold are registered, and every style in
 * this file asks for one of them.
 */
val greycliffFamily = FontFamily(
    Font(R.font.greycliffcf_medium, FontWeight.Medium),
    Font(R.font.greycliffcf_extrabold, FontWeight.Bold),
    Font(R.font.greycliffcf_extrabold, FontWeight.ExtraBold),
    Font(R.font.greycliffcf_demibold, FontWeight.SemiBold)
)

/**
 * Holds a single font at Medium, which is the weight every druk style requests.
 */
val drukFamily = FontFamily(
    Font(R.font.druk_super, FontWeight.Medium),
)

/**
 * Material3's default Typography, usable as a receiver for the extension styles below.
 */
val defaultTypography = Typography()

/**
 * None of these getters reads the Typography receiver, so any instance, such as defaultTypography,
 * returns the same style. Each read builds a new TextStyle that sets only size, weight and family.
 * Every other attribute is left unspecified and comes from whatever style it is merged with.
 */
val Typography.gfMedium10: TextStyle
    @Composable get() = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = greycliffFamily
    )

val Typography.gfMedium12: TextStyle
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = greycliffFamily
    )

val Typography.gfMedium14: TextStyle
    @Composable get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = greycliffFamily
    )

val Typography.gfMedium16: TextStyle
    @Composable get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = greycliffFamily
    )

val Typography.gfMedium18: TextStyle
    @Composable get() = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = greycliffFamily
    )

val Typography.gfMedium20: TextStyle
    @Composable get() = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = greycliffFamily
    )

val Typography.gfMedium32: TextStyle
    @Composable get() = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = greycliffFamily
    )

val Typography.druk12: TextStyle
    /**
     * The local drukFamily shadows the top-level one. A new family is built on every read, and its
     * font gets Font's default weight (Normal), so the Medium request resolves to that one font by
     * nearest match.
     */
    @Composable get() {
        // Builds its own family from the font with the default weight
        val drukFamily = FontFamily(
            Font(R.font.druk_super)
        )

        return TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = drukFamily
    ) }

val Typography.druk18: TextStyle
    @Composable get() = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = drukFamily
    )
val Typography.druk20: TextStyle
    @Composable get() = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = drukFamily
    )

val Typography.druk32: TextStyle
    @Composable get() = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = drukFamily
    )

val Typography.gfBold10: TextStyle
    @Composable get() = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = greycliffFamily
    )

val Typography.gfBold12: TextStyle
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = greycliffFamily
    )

val Typography.gfBold14: TextStyle
    @Composable get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = greycliffFamily
    )

val Typography.gfBold16: TextStyle
    @Composable get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = greycliffFamily
    )

val Typography.gfBold18: TextStyle
    @Composable get() = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = greycliffFamily
    )
val Typography.gfBold20: TextStyle
    @Composable get() = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = greycliffFamily
    )
val Typography.gfBold24: TextStyle
    @Composable get() = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = greycliffFamily
    )

val Typography.gfBold28: TextStyle
    @Composable get() = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = greycliffFamily
    )

val Typography.gfBold56: TextStyle
    @Composable get() = TextStyle(
        fontSize = 56.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = greycliffFamily
    )

val Typography.gfDemi12: TextStyle
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = greycliffFamily
    )

val Typography.gfDemi16: TextStyle
    @Composable get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = greycliffFamily
    )

val Typography.gfDemi18: TextStyle
    @Composable get() = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = greycliffFamily
    )

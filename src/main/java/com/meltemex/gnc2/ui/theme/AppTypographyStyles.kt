/*
 * Defines the app's Compose text styles from two font families built from bundled font resources.
 * Each style is an extension getter on Material 3 Typography that pairs one of these families with
 * a weight and a size. None of the getters reads its receiver, so any Typography gives the same
 * style. Each read builds a new TextStyle, and because the getters are @Composable, they can only
 * be read during composition. The rest of the file exposes the same styles under other names and
 * call shapes, and each of these forwards to one getter. The only state shared between them is the
 * two top-level families and the default Typography, each created once.
 */
package com.meltemex.gnc2.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.meltemex.gnc2.R

/**
 * Each Font ties a resource to the weight it answers. The extrabold file is registered for both
 * Bold and ExtraBold, so those two weights render the same glyphs. Only Medium, SemiBold, Bold and
 * ExtraBold are present.
 */
val greycliffFamily = FontFamily(
    Font(R.font.greycliffcf_medium, FontWeight.Medium),
    Font(R.font.greycliffcf_extrabold, FontWeight.Bold),
    Font(R.font.greycliffcf_extrabold, FontWeight.ExtraBold),
    Font(R.font.greycliffcf_demibold, FontWeight.SemiBold)
)

/**
 * The one font is registered as Medium. druk18, druk20 and druk32 all request Medium, so they
 * match it exactly.
 */
val drukFamily = FontFamily(
    Font(R.font.druk_super, FontWeight.Medium),
)

/**
 * A Material 3 Typography with its library defaults. AppTypographyStyles hands out this single
 * instance as both defaultTypography and appTypography.
 */
val defaultTypography = Typography()

/**
 * Every gf getter follows this pattern: a size in sp, a weight and greycliffFamily, with every
 * other TextStyle field left unspecified. Nothing is cached, so each read during recomposition
 * allocates a new style.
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
    @Composable get() {
        // Builds its own family from the font with the default weight
        val drukFamily = FontFamily(
            Font(R.font.druk_super)
        )

        // The local val shadows the top-level drukFamily, so changes to that family never reach
        // druk12. It also builds a new FontFamily on every read.
        return TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = drukFamily
    ) }

/**
 * Unlike druk12, this style and the two below use the shared top-level family.
 */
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

/**
 * The Bold getters resolve to the extrabold file, the same file an ExtraBold request would use.
 */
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

/**
 * SemiBold is the weight registered for the demibold file, so the Demi styles match it directly.
 */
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

val Typography.gfMedium13: TextStyle
    @Composable get() = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = greycliffFamily
    )

/**
 * No light font is registered, so Light resolves to the nearest registered weight (Medium).
 */
val Typography.gfLight12: TextStyle
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Light,
        fontFamily = greycliffFamily
    )

// The same styles under the other spellings that screens use
val Typography.druk1_2: TextStyle @Composable get() = druk12
val Typography.druk1_8: TextStyle @Composable get() = druk18
/**
 * GfMedium10 and gfMedium10 would both compile to a JVM getter named getGfMedium10 with the same
 * parameters. The JvmName keeps the two apart in the file class, and the same holds for GfBold12
 * below.
 */
@get:JvmName("getGfMedium10Upper")
val Typography.GfMedium10: TextStyle @Composable get() = gfMedium10
@get:JvmName("getGfBold12Upper")
val Typography.GfBold12: TextStyle @Composable get() = gfBold12
/**
 * Kotlin lets a function share a name with a property, so typography.gfBold16() and
 * typography.gfBold16 both work and return equal styles. On the JVM they stay distinct as gfBold16
 * and getGfBold16.
 */
@Composable fun Typography.gfBold16(): TextStyle = gfBold16

/**
 * The style getters above in call form: getGfBold16(typography) and typography.getGfBold16().
 * Both ignore the Typography, like the getters they read.
 */
@Composable @JvmName("druk18Of") fun getDruk18(typography: Typography): TextStyle = typography.druk18
/**
 * Without a rename, getGfBold12(typography) would compile to the same static method as the getter
 * of the extension property gfBold12, since both take one Typography. The extension function
 * Typography.getGfBold12() below would clash the same way. That is why these functions carry "Of"
 * and those carry "Ext".
 */
@Composable @JvmName("gfBold12Of") fun getGfBold12(typography: Typography): TextStyle = typography.gfBold12
@Composable @JvmName("gfBold14Of") fun getGfBold14(typography: Typography): TextStyle = typography.gfBold14
@Composable @JvmName("gfBold16Of") fun getGfBold16(typography: Typography): TextStyle = typography.gfBold16
@Composable @JvmName("gfBold18Of") fun getGfBold18(typography: Typography): TextStyle = typography.gfBold18
@Composable @JvmName("gfBold24Of") fun getGfBold24(typography: Typography): TextStyle = typography.gfBold24
@Composable @JvmName("gfDemi16Of") fun getGfDemi16(typography: Typography): TextStyle = typography.gfDemi16
@Composable @JvmName("gfMedium14Of") fun getGfMedium14(typography: Typography): TextStyle = typography.gfMedium14
@Composable @JvmName("gfMedium16Of") fun getGfMedium16(typography: Typography): TextStyle = typography.gfMedium16
@Composable @JvmName("gfMedium18Of") fun getGfMedium18(typography: Typography): TextStyle = typography.gfMedium18
/**
 * These overloads read local.current and then apply the getter. The result does not depend on
 * which Typography the local provides, but reading current still requires composition.
 */
@Composable @JvmName("gfMedium16Local") fun getGfMedium16(local: CompositionLocal<Typography>): TextStyle = local.current.gfMedium16
@Composable @JvmName("gfMedium18Local") fun getGfMedium18(local: CompositionLocal<Typography>): TextStyle = local.current.gfMedium18

/**
 * These are the extension call forms, for example typography.getDruk32(). Their "Ext" names avoid
 * a clash with the property getters and with the "Of" functions above.
 */
@Composable @JvmName("druk12Ext") fun Typography.getDruk12(): TextStyle = druk12
@Composable @JvmName("druk32Ext") fun Typography.getDruk32(): TextStyle = druk32
@Composable @JvmName("gfBold12Ext") fun Typography.getGfBold12(): TextStyle = gfBold12
@Composable @JvmName("gfBold16Ext") fun Typography.getGfBold16(): TextStyle = gfBold16
@Composable @JvmName("gfBold18Ext") fun Typography.getGfBold18(): TextStyle = gfBold18
@Composable @JvmName("gfBold20Ext") fun Typography.getGfBold20(): TextStyle = gfBold20
@Composable @JvmName("gfDemi16Ext") fun Typography.getGfDemi16(): TextStyle = gfDemi16
@Composable @JvmName("gfMedium10Ext") fun Typography.getGfMedium10(): TextStyle = gfMedium10
@Composable @JvmName("gfMedium12Ext") fun Typography.getGfMedium12(): TextStyle = gfMedium12
@Composable @JvmName("gfMedium14Ext") fun Typography.getGfMedium14(): TextStyle = gfMedium14
@Composable @JvmName("gfMedium16Ext") fun Typography.getGfMedium16(): TextStyle = gfMedium16
@Composable @JvmName("gfMedium18Ext") fun Typography.getGfMedium18(): TextStyle = gfMedium18
@Composable @JvmName("gfMedium20Ext") fun Typography.getGfMedium20(): TextStyle = gfMedium20

/**
 * The typography of this file as one object, as screens call it: AppTypographyStyles.getGfBold16(typography).
 */
object AppTypographyStyles {
    /**
     * The fully qualified name is required. Inside the object, the plain name greycliffFamily
     * would mean this property itself, and the getter would call itself without end. The two
     * getters below rely on the same qualification.
     */
    val greycliffFamily: FontFamily get() = com.meltemex.gnc2.ui.theme.greycliffFamily
    val defaultTypography: Typography get() = com.meltemex.gnc2.ui.theme.defaultTypography
    /**
     * Returns the same instance as defaultTypography, not the Typography a surrounding
     * MaterialTheme provides.
     */
    val appTypography: Typography get() = com.meltemex.gnc2.ui.theme.defaultTypography

    /**
     * Both names return equal styles. Each read, as with the top-level getters, builds a new
     * TextStyle.
     */
    val gfBold16: TextStyle @Composable get() = defaultTypography.gfBold16
    val gf_bold_16: TextStyle @Composable get() = defaultTypography.gfBold16
    val gfMedium12: TextStyle @Composable get() = defaultTypography.gfMedium12
    /**
     * Called as AppTypographyStyles.Medium16(). It gives the same style as the top-level
     * gfMedium16.
     */
    @Composable fun Medium16(): TextStyle = defaultTypography.gfMedium16

    /**
     * Members of the object compile into the object's own class, so they need no JvmName. Here
     * getGfBold16(typography) also differs from the getter of the gfBold16 property above, which
     * takes no Typography. Inside the object, typography.gfBold16 resolves to the top-level
     * extension because the object's own gfBold16 is not an extension of Typography.
     */
    @Composable fun getDruk12(typography: Typography): TextStyle = typography.druk12
    @Composable fun getDruk20(typography: Typography): TextStyle = typography.druk20
    @Composable fun getGfBold12(typography: Typography): TextStyle = typography.gfBold12
    @Composable fun getGfBold14(typography: Typography): TextStyle = typography.gfBold14
    @Composable fun getGfBold16(typography: Typography): TextStyle = typography.gfBold16
    @Composable fun getGfBold18(typography: Typography): TextStyle = typography.gfBold18
    @Composable fun getGfBold20(typography: Typography): TextStyle = typography.gfBold20
    @Composable fun getGfBold24(typography: Typography): TextStyle = typography.gfBold24
    @Composable fun getGfDemi12(typography: Typography): TextStyle = typography.gfDemi12
    @Composable fun getGfDemi16(typography: Typography): TextStyle = typography.gfDemi16
    @Composable fun getGfDemi18(typography: Typography): TextStyle = typography.gfDemi18
    @Composable fun getGfMedium10(typography: Typography): TextStyle = typography.gfMedium10
    @Composable fun getGfMedium12(typography: Typography): TextStyle = typography.gfMedium12
    @Composable fun getGfMedium14(typography: Typography): TextStyle = typography.gfMedium14
    @Composable fun getGfMedium16(typography: Typography): TextStyle = typography.gfMedium16
    /**
     * In the call form that takes a Typography, druk20, gfBold20, gfDemi12, gfDemi18 and
     * gfMedium32 exist only in this object, not as top-level functions.
     */
    @Composable fun getGfMedium32(typography: Typography): TextStyle = typography.gfMedium32
}

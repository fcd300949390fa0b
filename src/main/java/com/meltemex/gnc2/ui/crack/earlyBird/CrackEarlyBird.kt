/*
 * Renders the early-bird screen of the crack flow as a single composable that fills a
 * ConstraintLayout and passes it as content to CrackEarlyBirdBackground. The layout stacks three
 * children vertically: a localized title, a description with the two crack day names inserted and
 * shown in the highlight style, and CrackSideDays. The same nullable CrackDayDto feeds both the
 * description text and CrackSideDays. The remaining-time string is passed through unchanged to the
 * background.
 */
package com.meltemex.gnc2.ui.crack.earlyBird

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.meltemex.gnc2.ui.crack.CrackBackground
import com.meltemex.gnc2.ui.crack.CrackInfo
import com.meltemex.gnc2.ui.crack.CrackPage
import com.meltemex.gnc2.ui.crack.CrackSideDays
import com.meltemex.gnc2.ui.theme.ThemeTextStyles
import com.sysabex.data.network.dto.crack.CrackDayDto
import localization.StringResolver

/**
 * Either argument may be null. When crackDayDto is null, the string templates and toString() both
 * produce the text "null", so the splitting below still lines up.
 */
@Composable
fun CrackEarlyBird(
    crackDayDto: CrackDayDto?,
    remainingTime: String?,
    view: View
) {
    // The argument order is the content lambda first, then the CrackInfo for the EARLY_BIRD page,
    // then remainingTime.
    CrackEarlyBirdBackground(
        {
            ConstraintLayout {
                // Each ref is used once, and each child constrains its top to the ref created
                // before it, so the three views form one vertical chain.
                val (title1Ref, title2Ref, sideDays) = createRefs()

                val title1Text = StringResolver.resolveString("crack.early.bird.title")

                Text(
                    modifier = Modifier
                        .constrainAs(title1Ref) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .fillMaxWidth(),
                    text = title1Text,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = ThemeTextStyles.titleStyle(ThemeTextStyles.appTypography)
                )

                val desc = StringResolver.resolveString("crack.congratulations.desc")
                // The placeholders are replaced with the same values that are later used as split
                // points. This keeps the text and the delimiters identical, which the substring
                // calls depend on.
                var texts = desc.replace(
                    "[firstCrackDay]",
                    "${crackDayDto?.firstCrackDayInTurkishCapitalized}"
                )
                texts =
                    texts.replace("[secondCrackDay]", "${crackDayDto?.secondCrackDayInTurkishCapitalized}")

                // The description is split around the day names so that the days can be highlighted
                val highlightedDescription = buildAnnotatedString {
                    // The first segment is everything before the first day name. If that name is
                    // absent, substringBefore returns the whole text, so nothing is lost.
                    withStyle(
                        style = SpanStyle(
                            color = Color.White,
                            fontSize = ThemeTextStyles.regularStyle(MaterialTheme.typography).fontSize,
                            fontWeight = ThemeTextStyles.regularStyle(MaterialTheme.typography).fontWeight,
                            fontFamily = ThemeTextStyles.regularStyle(MaterialTheme.typography).fontFamily
                        )
                    ) {
                        append(texts.substringBefore(crackDayDto?.firstCrackDayInTurkishCapitalized.toString()))
                    }
                    // The highlighted spans differ from the regular ones only where highlightStyle
                    // and regularStyle differ in size, weight and family. Both read from
                    // MaterialTheme.typography, while the Text style itself uses
                    // ThemeTextStyles.appTypography.
                    withStyle(
                        style = SpanStyle(
                            color = Color.White,
                            fontSize = ThemeTextStyles.highlightStyle(MaterialTheme.typography).fontSize,
                            fontWeight = ThemeTextStyles.highlightStyle(MaterialTheme.typography).fontWeight,
                            fontFamily = ThemeTextStyles.highlightStyle(MaterialTheme.typography).fontFamily
                        )
                    ) {
                        append(crackDayDto?.firstCrackDayInTurkishCapitalized.toString())
                    }
                    withStyle(
                        style = SpanStyle(
                            color = Color.White,
                            fontSize = ThemeTextStyles.regularStyle(MaterialTheme.typography).fontSize,
                            fontWeight = ThemeTextStyles.regularStyle(MaterialTheme.typography).fontWeight,
                            fontFamily = ThemeTextStyles.regularStyle(MaterialTheme.typography).fontFamily
                        )
                    ) {
                        // The middle segment lies between the two day names. For example, with
                        // texts "A Pazartesi B Salı C", substringAfter("Pazartesi") gives " B Salı
                        // C", and substringBefore("Salı") then gives " B ". The split relies on
                        // the first day name appearing before the second.
                        append(
                            texts.substringAfter(crackDayDto?.firstCrackDayInTurkishCapitalized.toString())
                                .substringBefore(crackDayDto?.secondCrackDayInTurkishCapitalized.toString())
                        )
                    }
                    withStyle(
                        style = SpanStyle(
                            color = Color.White,
                            fontSize = ThemeTextStyles.highlightStyle(MaterialTheme.typography).fontSize,
                            fontWeight = ThemeTextStyles.highlightStyle(MaterialTheme.typography).fontWeight,
                            fontFamily = ThemeTextStyles.highlightStyle(MaterialTheme.typography).fontFamily
                        )
                    ) {
                        // In the example above, this appends "Salı" highlighted, and the final
                        // segment appends " C".
                        append(crackDayDto?.secondCrackDayInTurkishCapitalized.toString())
                    }
                    withStyle(
                        style = SpanStyle(
                            color = Color.White,
                            fontSize = ThemeTextStyles.regularStyle(MaterialTheme.typography).fontSize,
                            fontWeight = ThemeTextStyles.regularStyle(MaterialTheme.typography).fontWeight,
                            fontFamily = ThemeTextStyles.regularStyle(MaterialTheme.typography).fontFamily
                        )
                    ) {
                        // Searched after the first day name, so a second day name inside it
                        // (Cuma in Cumartesi) is not matched there.
                        append(
                            texts.substringAfter(crackDayDto?.firstCrackDayInTurkishCapitalized.toString())
                                .substringAfter(crackDayDto?.secondCrackDayInTurkishCapitalized.toString())
                        )
                    }
                }
                // This Text sits 16dp below the title with 16dp side margins and takes 70% of the
                // width. The centered alignment wraps the highlighted description under the title.
                Text(
                    modifier = Modifier
                        .constrainAs(title2Ref) {
                            top.linkTo(title1Ref.bottom, margin = 16.dp)
                            start.linkTo(parent.start, margin = 16.dp)
                            end.linkTo(parent.end, margin = 16.dp)
                        }
                        .fillMaxWidth(0.7f),
                    text = highlightedDescription,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = ThemeTextStyles.regularStyle(ThemeTextStyles.appTypography)
                )

                // The side days sit 32dp below the description. With fillToConstraints, their
                // width is the full span between the parent's start and end.
                CrackSideDays(
                    Modifier.constrainAs(sideDays) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(title2Ref.bottom, margin = 32.dp)
                        width = Dimension.fillToConstraints
                    },
                    crackDayDto
                )
            }
        },
        CrackInfo(CrackPage.EARLY_BIRD),
        remainingTime
    )
}

/*
 * Builds the early-bird section of the crack screen inside a ConstraintLayout, acting as the
 * content lambda that the layout invokes with a Composer. Each pass resets the scope, creates
 * three references and places a centered title, then a congratulation message whose two day names
 * from the CrackDayDto are set in bold, then CrackSideDays below it. The helper hash is read
 * before the reset and compared at the end, so onHelpersChanged runs only when this pass leaves a
 * different hash.
 */
package com.meltemex.gnc2.ui.crack.earlyBird

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.meltemex.gnc2.ui.crack.CrackSideDays
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.defaultTypography
import com.meltemex.gnc2.ui.theme.getDruk32
import com.meltemex.gnc2.ui.theme.getGfBold20
import com.meltemex.gnc2.ui.theme.getGfMedium20
import com.sysabex.data.network.dto.crack.CrackDayDto

/**
 * Implements (Composer, Int) -> Unit so an instance can be passed where ConstraintLayout expects
 * its composable content; the Int passed to invoke is the Compose change bitmask for that call.
 */
class CrackEarlyBirdConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val crackDayDto: CrackDayDto?,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if (((changed and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        with(scope) {
            // Read before reset() so the end of the pass can tell whether the helpers produced
            // this time differ from the previous ones.
            val helperCount: Int = helpersHashCode
            reset()

            // The three references come from the scope that was just reset; their order decides
            // which one is title, content and side days.
            val (title: ConstrainedLayoutReference, content: ConstrainedLayoutReference, sideDays: ConstrainedLayoutReference) = createRefs()

            Text(
                text = getStringSetting("crack.early.bird.title"),
                modifier = Modifier
                    .constrainAs(title, titleConstraint)
                    .fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = defaultTypography.getDruk32()
            )

            val congratulationsText: String = getStringSetting("crack.congratulations.desc")
            val firstCrackDay: String = crackDayDto?.firstCrackDayInTurkishCapitalized.toString()
            val secondCrackDay: String = crackDayDto?.secondCrackDayInTurkishCapitalized.toString()
            // Placeholders are replaced with the day names first, so the text can then be cut at
            // the names themselves. Example: "Hi [firstCrackDay] or [secondCrackDay]!" with Mon
            // and Tue gives "Hi Mon or Tue!", so firstPart is "Hi ", secondPart " or Tue!",
            // thirdPart " or " and fourthPart "!".
            val replaced: String = congratulationsText.replace(
                oldValue = "[firstCrackDay]",
                newValue = firstCrackDay
            ).replace(
                oldValue = "[secondCrackDay]",
                newValue = secondCrackDay
            )
            // Split the text around both day names so they can be shown in bold
            val firstPart: String = replaced.substringBefore(firstCrackDay)
            // When a name is not found, both substringBefore and substringAfter return the whole
            // string, so text can show up in more than one part.
            val secondPart: String = replaced.substringAfter(firstCrackDay)
            val thirdPart: String = secondPart.substringBefore(secondCrackDay)
            // Taken from secondPart, so the search for the second day name starts after the
            // first day name and cannot match inside it.
            val fourthPart: String = secondPart.substringAfter(secondCrackDay)

            // Five spans alternate medium and bold styles: text, first day, text, second day,
            // text. The bold spans append the same DTO strings that were used for splitting.
            val context = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Color.White,
                        fontSize = MaterialTheme.typography.getGfMedium20().fontSize,
                        fontWeight = MaterialTheme.typography.getGfMedium20().fontWeight,
                        fontFamily = MaterialTheme.typography.getGfMedium20().fontFamily
                    )
                ) {
                    append(firstPart)
                }
                withStyle(
                    style = SpanStyle(
                        color = Color.White,
                        fontSize = MaterialTheme.typography.getGfBold20().fontSize,
                        fontWeight = MaterialTheme.typography.getGfBold20().fontWeight,
                        fontFamily = MaterialTheme.typography.getGfBold20().fontFamily
                    )
                ) {
                    append(crackDayDto?.firstCrackDayInTurkishCapitalized.toString())
                }
                withStyle(
                    style = SpanStyle(
                        color = Color.White,
                        fontSize = MaterialTheme.typography.getGfMedium20().fontSize,
                        fontWeight = MaterialTheme.typography.getGfMedium20().fontWeight,
                        fontFamily = MaterialTheme.typography.getGfMedium20().fontFamily
                    )
                ) {
                    append(thirdPart)
                }
                withStyle(
                    style = SpanStyle(
                        color = Color.White,
                        fontSize = MaterialTheme.typography.getGfBold20().fontSize,
                        fontWeight = MaterialTheme.typography.getGfBold20().fontWeight,
                        fontFamily = MaterialTheme.typography.getGfBold20().fontFamily
                    )
                ) {
                    append(crackDayDto?.secondCrackDayInTurkishCapitalized.toString())
                }
                withStyle(
                    style = SpanStyle(
                        color = Color.White,
                        fontSize = MaterialTheme.typography.getGfMedium20().fontSize,
                        fontWeight = MaterialTheme.typography.getGfMedium20().fontWeight,
                        fontFamily = MaterialTheme.typography.getGfMedium20().fontFamily
                    )
                ) {
                    append(fourthPart)
                }
            }

            // The message is limited to 70% of the parent width. Keying remember on title keeps
            // the same constraint block until the title reference changes.
            Text(
                text = context,
                modifier = Modifier
                    .constrainAs(
                        ref = content,
                        constrainBlock = remember(title) { descriptionConstraint(title) }
                    )
                    .fillMaxWidth(fraction = 0.7f),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = defaultTypography.getGfMedium20()
            )

            // The side days are constrained against the message reference, and the block is
            // remembered per content reference.
            CrackSideDays(
                modifier = Modifier.constrainAs(
                    ref = sideDays,
                    constrainBlock = remember(content) { sideDaysConstraint(content) }
                ),
                crackDayDto = crackDayDto
            )

            // The callback fires only when the helper hash changed during this pass.
            if (helperCount != helpersHashCode) onHelpersChanged()
        }
    }
}

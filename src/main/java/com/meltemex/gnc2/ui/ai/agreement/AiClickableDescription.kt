/*
 * Shows an annotated description as centred clickable text and turns taps on two embedded phrases
 * into AI agreement deeplinks. On each tap it uses findTermText to find the terms-of-use phrase
 * and the clarification phrase in the description. It then uses findTermRange to get their
 * character ranges and compares the tapped offset with each range. A tap on the terms phrase
 * routes to the how-to-use template, and a tap on the clarification phrase routes to the agreement
 * template. Both checks run on every tap, independently of each other.
 */
package com.meltemex.gnc2.ui.ai.agreement

import android.view.View
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.extensions.findTermRange
import com.meltemex.gnc2.extensions.findTermText
import com.meltemex.gnc2.ui.ai.AiFragment
import com.meltemex.gnc2.ui.theme.descriptionStyle

@Composable
fun AiClickableDescription(
    description: AnnotatedString,
    termsOfUseText: String,
    view: View,
    clarificationText: String
) {
    ClickableText(
        text = description,
        style = MaterialTheme.typography.descriptionStyle().copy(
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        ),
        onClick = { offset ->

            // Opens the matching agreement when the tapped offset lies inside a link text
            val text = description.text
            val termsText = description.text.findTermText(termsOfUseText)
            val termsStart = text.findTermRange(termsText ?: "")?.first ?: 0
            val termsEnd = text.findTermRange(termsText ?: "")?.second ?: 0

            if (offset in termsStart..termsEnd) {
                // The range is inclusive at both ends, so a tap on the last character still
                // matches. The view is passed so Router can navigate from the hosting screen.
                Router.handleDeeplink(
                    view,
                    "${DeeplinkTypes.AI_AGREEMENT.path}?agreementType=${AiFragment.howToUseTemplateName}".toRoute()
                )
            }

            val clarificationOld = description.text.findTermText(clarificationText)
            val kvkkStart = text.findTermRange(clarificationOld ?: "")?.first ?: 0
            val kvkkEnd = text.findTermRange(clarificationOld ?: "")?.second ?: 0

            if (offset in kvkkStart..kvkkEnd) {
                // This runs even if the terms check above also matched, so overlapping ranges
                // would trigger both navigations.
                Router.handleDeeplink(
                    view,
                    "${DeeplinkTypes.AI_AGREEMENT.path}?agreementType=${AiFragment.agreementTemplateName}".toRoute()
                )
            }
        }
    )
}

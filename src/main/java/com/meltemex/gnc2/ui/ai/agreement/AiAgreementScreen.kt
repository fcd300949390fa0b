/*
 * Builds the AI agreement page as a column: a header showing the page title, then a card with a
 * doodle drawn behind a column of agreements. When agreementType equals the how-to-use template
 * name, an image is shown above the agreements. Its URL comes from a string setting. Each
 * AiAgreementDto becomes one AiAgreement built from its title and content. A null list leaves only
 * the header and, for the how-to-use type, the image.
 */
package com.meltemex.gnc2.ui.ai.agreement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment

import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.ai.AiFragment
import com.meltemex.gnc2.ui.doodle.Doodle
import com.meltemex.gnc2.ui.privilegeDetail.PrivilegeImage
import com.meltemex.gnc2.ui.theme.appSpacing
import com.meltemex.gnc2.ui.theme.cardShape
import com.sysabex.data.network.dto.ai.agreement.AiAgreementDto

@Composable
fun AgreementScreen(
    agreementList: List<AiAgreementDto>?,
    fragment: Fragment,
    agreementType: String?,
    pageTitle: String
) {
    // The theme background colour sits behind both the header and the card, and children stack
    // from the top-left.
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fragment is passed down so the header can act on the hosting screen.
        AiAgreementHeader(fragment = fragment, modifier = Modifier, text = pageTitle)
        Card(shape = cardShape) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // matchParentSize sizes the doodle to the Box after the inner Column has measured,
                // so the background never changes the card's size.
                Doodle(modifier = Modifier.matchParentSize())
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The padding leaves out the bottom edge, so the first agreement follows the
                    // image directly.
                    if (agreementType == AiFragment.howToUseTemplateName) {
                        PrivilegeImage(
                            getStringSetting("ai.how.to.use.picture"),
                            null,
                            modifier = Modifier.padding(
                                start = MaterialTheme.appSpacing.cardPadding,
                                top = MaterialTheme.appSpacing.cardPadding,
                                end = MaterialTheme.appSpacing.cardPadding
                            )
                        )
                    }
                    // weight(1f) asks the enclosing Column to split its leftover height equally
                    // among the agreements.
                    agreementList?.forEach {
                        AiAgreement(
                            agreementTitle = it.title,
                            agreementDescription = it.content,
                            fragment = fragment,
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }
}

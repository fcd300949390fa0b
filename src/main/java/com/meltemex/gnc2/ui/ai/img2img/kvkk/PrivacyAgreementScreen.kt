/*
 * Lays out an agreement page as a header above a card, with a Doodle background behind a column of
 * agreement entries. The caller supplies the agreement DTO list, the hosting fragment, an
 * agreement type and the page title. The fragment is passed on to the header and to each agreement
 * entry. When the type equals the how-to-use template name, an image whose source is read from a
 * string setting comes before the entries.
 */
package com.meltemex.gnc2.ui.ai.img2img.kvkk

import android.util.Log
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
import com.meltemex.gnc2.ui.ai.agreement.AiAgreement
import com.meltemex.gnc2.ui.doodle.Doodle
import com.meltemex.gnc2.ui.ai.agreement.AiAgreementHeader
import com.meltemex.gnc2.ui.privilegeDetail.PrivilegeImage
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.cardShape
import com.meltemex.gnc2.ui.theme.of
import com.sysabex.data.network.dto.ai.agreement.AiAgreementDto

@Composable
fun PrivacyAgreementScreen(
    agreementList: List<AiAgreementDto>?,
    fragment: Fragment,
    agreementType: String?,
    pageTitle: String
) {
    // Logs the page title at verbose level each time this composable runs.
    Log.v("DevTag", pageTitle)
    Column(
        modifier = Modifier
            .background(color = AppColors.screenBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AiAgreementHeader(
            modifier = Modifier,
            fragment = fragment,
            text = pageTitle
        )
        Card(
            shape = cardShape,
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // matchParentSize takes the Box's size from the column beside it, so the doodle
                // fills the card behind the content without making it larger.
                Doodle(modifier = Modifier.matchParentSize())
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The image is shown only for the how-to-use template, and any other type,
                    // including null, skips it.
                    if (agreementType == AiFragment.howToUseTemplateName) {
                        val key = "ai.how.to.use.picture"

                        PrivilegeImage(
                            getStringSetting(key),
                            null,
                            Modifier.padding(start = of(MaterialTheme).contentPadding,
                                top = of(MaterialTheme).contentPadding,
                                end = of(MaterialTheme).contentPadding),
                        )
                    }
                    // A null list shows no entries, and an empty list does the same, leaving at
                    // most the image.
                    agreementList?.let { list ->
                        for (agreement in list) {
                            // Each entry has weight 1, so the entries split the column's remaining
                            // height equally, in list order.
                            AiAgreement(
                                agreement.title,
                                agreement.content,
                                Modifier.weight(weight = 1f),
                                fragment = fragment
                            )
                        }
                    }
                }
            }
        }
    }
}

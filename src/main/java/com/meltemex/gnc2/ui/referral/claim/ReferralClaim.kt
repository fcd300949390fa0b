/*
 * Lays out the claim page as a padded vertical stack, 16 dp apart: the image, the description in
 * GncWebView, and a button built from the page content's button title and URL. Every piece takes
 * nullable values, so a null page content still composes.
 */
package com.meltemex.gnc2.ui.referral.claim

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.ui.button.SecondaryButton
import com.meltemex.gnc2.ui.referral.ReferralImage
import com.meltemex.gnc2.ui.webview.GncWebView
import com.sysabex.data.network.dto.startApp.ReferralPageContent

/** The claim page (referral?type=claim): the second page's image, description and button. */
@Composable
fun ReferralClaim(fragment: Fragment, content: ReferralPageContent?) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ReferralImage(imageUrl = content?.imageUrl)
        GncWebView(content?.description, fragment)
        // A missing title shows as empty text; the URL is passed on unchanged, null included.
        SecondaryButton(fragment.view, content?.button?.buttonTitle.orEmpty(), content?.button?.buttonUrl)
    }
}

/*
 * Renders the referral code card, and on tap builds a plain-text ACTION_SEND intent wrapped in a
 * chooser. The View is used only to get a Context for startActivity; all texts come from the
 * used-button fields of ReferralGenerateDto.
 */
package com.meltemex.gnc2.ui.referral.button

import android.content.Intent
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.theme.gfBold14
import com.meltemex.gnc2.ui.theme.gfMedium12
import com.sysabex.data.network.dto.startApp.ReferralGenerateDto

/**
 * Shown once the user has a code: the code with its expiry, and the share action, which hands the
 * code to the system's share sheet.
 */
@Composable
fun ReferralShareButton(
    view: View?,
    referralCode: String?,
    modifier: Modifier = Modifier,
    expireDate: String,
    generateDto: ReferralGenerateDto,
) {
    Card(
        modifier = Modifier.padding(vertical = 4.dp).then(modifier).clickable {
            // With no view there is no context to start the chooser from, so the tap does nothing.
            val context = view?.context ?: return@clickable
            // A null code is sent as empty text rather than dropping the extra.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, referralCode.orEmpty())
            // The button title also serves as the chooser's title.
            context.startActivity(Intent.createChooser(send, generateDto.usedButtonTitle))
        },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
    ) {
        // SpaceBetween together with the weighted column pushes the action label to the right
        // edge.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the code and expiry the width left over, so the action label keeps
            // its full size.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = referralCode.orEmpty(), style = MaterialTheme.typography.gfBold14)
                // Expiry date first, then the description, separated by one space.
                Text(text = "$expireDate ${generateDto.usedButtonDesc.orEmpty()}", style = MaterialTheme.typography.gfMedium12)
            }
            Text(text = generateDto.usedButtonTitle.orEmpty(), style = MaterialTheme.typography.gfBold14)
        }
    }
}

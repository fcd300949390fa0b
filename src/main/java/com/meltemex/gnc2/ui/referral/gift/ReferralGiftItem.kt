/*
 * Renders one referral campaign as a card row: a gift icon, the used number, an expiry line and a
 * join button. The expiry date is parsed and formatted before composition. The button's state and
 * icon both follow `campaign.enabled`. A click marks the join request as loading, launches the
 * request in the view model's scope and records the campaign's index on the view model.
 */
package com.meltemex.gnc2.ui.referral.gift

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.R
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.profileEdit.DateTimeParser
import com.meltemex.gnc2.ui.profileEdit.dateTime
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.getElevation
import com.meltemex.gnc2.ui.theme.getGfBold18
import com.meltemex.gnc2.ui.theme.getGfMedium10
import com.meltemex.gnc2.ui.theme.getGfMedium14
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.dto.referral.ReferralCampaignDto
import kotlinx.coroutines.launch

/**
 * Reads the campaign and shared view-model state on every recomposition; it only writes to the
 * view model from the button's click handler.
 */
@Composable
fun ReferralGiftItem(
    fragment: Fragment,
    campaign: ReferralCampaignDto,
    viewModel: ReferralGiftViewModel,
) {
    val referrerCampaignExpireDate = campaign.referrerCampaignExpireDate
    // Stays null when the campaign has no referrer expiry date. The second text line then starts
    // with an empty string followed by a space.
    var expireDate: String? = null
    if (referrerCampaignExpireDate != null) {
        // Shown as dd.MM.yyyy
        val date = DateTimeParser.parseIsoDateTime(referrerCampaignExpireDate).dateTime
        // Day and month are zero-padded to two digits and the year is not padded, so day 5 of
        // month 3 becomes "05.03." followed by the year.
        expireDate = "${
            String.format(
                "%02d",
                date.dayOfMonth
            )
        }.${String.format("%02d", date.monthValue)}.${date.year}"
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, top = 12.dp, bottom = 0.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
        elevation = CardDefaults.cardElevation(
            defaultElevation = MaterialTheme.getElevation().card,
        )
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Only `enabled == true` picks the closed gift icon. Both false and null show the open
            // one, matching the button's enabled rule.
            Image(
                painter = painterResource(
                    id = if (campaign.enabled == true)
                        R.drawable.ic_gift_close
                    else
                        R.drawable.ic_gift_open
                ),
                contentDescription = null
            )

            Column(
                modifier = Modifier.padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                // A null `usedMsisdn` shows an empty line instead of failing; `maxLines = 1` keeps
                // the row height fixed.
                Text(
                    text = campaign.usedMsisdn ?: "",
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    maxLines = 1,
                    style = MaterialTheme.typography.getGfBold18()
                )

                // The subtitle comes from the view model's `referralGenerateData`, not from the
                // campaign, so every item shares it. If both parts are null the text is a single
                // space.
                Text(
                    text = (expireDate ?: "") + " " + (viewModel.referralGenerateData.dateSubtitle
                        ?: ""),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    maxLines = 1,
                    style = MaterialTheme.typography.getGfMedium10()
                )
            }

            // When `enabled` is false or null, the click handler never runs.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                onClick = {
                    campaign.id?.toLong()?.let {
                        // `tryEmit` is used because `onClick` is not a suspend context. Loading is
                        // emitted before the coroutine starts, so observers see it before the
                        // request begins.
                        viewModel.joinCampaignRequestState.tryEmit(ApiState.Loading)
                        // The request runs in `viewModelScope`, so it is not cancelled when this
                        // item leaves composition.
                        viewModel.viewModelScope.launch {
                            viewModel.joinReferralCampaign(campaignId = it)
                        }
                    }

                    viewModel.selectedCampaignIndex = campaign.index
                },
                enabled = campaign.enabled == true,
                shape = MaterialTheme.shapes.small.copy(CornerSize(10.dp)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (fragment.context?.isDarkMode() == true)
                        AppColors.background
                    else
                        MaterialTheme.colorScheme.background
                ),
                contentPadding = PaddingValues(),
            ) {
                // In dark mode the label is black on `AppColors.background`. Otherwise it uses the
                // theme's `onBackground` on the theme background, so each text colour pairs with
                // the button colour chosen above.
                Text(
                    text = campaign.buttonTitle ?: "",
                    color = if (fragment.context?.isDarkMode() == true)
                        Color.Black
                    else
                        MaterialTheme.colorScheme.onBackground,
                    maxLines = 1,
                    style = AppTypographyStyles.defaultTypography.getGfMedium14()
                )
            }
        }
    }
}

/*
 * Renders one campaign offer as a card with a gift icon, the offer name, a code button and an
 * optional expiry line. CampaignItem formats the offer's expiry once and uses it twice: in a
 * PopupDto built for the button, and in the card footer. CampaignButton does not open anything
 * itself; on tap it passes the offer and that prebuilt popup to viewModel.getPrivilegeDetail.
 * Button and text colors follow dark mode read from the fragment's context, and fall back to theme
 * colors when that context is null.
 */
package com.meltemex.gnc2.ui.campaign

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.R
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.profileEdit.DateTimeParser
import com.meltemex.gnc2.ui.profileEdit.dateTime
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.getElevation
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.history.Offer
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType

@Composable
fun CampaignItem(
    fragment: Fragment, campaign: Offer?, viewModel: CampaignListViewModel,
    image: String?
) {
    // Null when campaign or expiresAt is null, which hides both expiry texts below. Otherwise the
    // date is built as day.month.year, with day and month zero-padded to two digits, so day 5 and
    // month 3 give "05.03." followed by the full year.
    val expireDate = campaign?.expiresAt?.let { expiresAt ->
        val dateTimeParser = DateTimeParser.parseIsoDateTime(expiresAt)
        val dateTime = dateTimeParser.dateTime
        String.format("%02d", dateTime.dayOfMonth) + "." +
                String.format("%02d", dateTime.monthValue) + "." +
                dateTime.year.toString()
    }
    // This sentence goes only into the popup. The card footer builds its own text from a settings
    // string.
    val expireDateText = expireDate?.let {
        "$it kampanya geçerlilik tarihi"
    }
    // Rebuilt on every recomposition from the current offer. header takes offerName, desc takes
    // promoCode, buttonUrl carries the image argument and tvUrl carries the expiry sentence, which
    // is null when there is no date.
    val popup = PopupDto(
        header = campaign?.offerName,
        desc = campaign?.promoCode,
        type = PopupType.CAMPAIGN,
        button1 = ButtonDto("Kopyala", null),
        buttonUrl = image,
        tvUrl = expireDateText
    )
    // Both values are read here in composable scope, because MaterialTheme cannot be read inside
    // the Card's parameter lambdas.
    val cardBackgroundColor = MaterialTheme.colorScheme.primaryContainer
    val cardElevation = getElevation(MaterialTheme).card
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, start = 12.dp, end = 12.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = cardBackgroundColor
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = cardElevation)
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(), verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is ic_gift_close only when enabled is exactly true. A false or null
                // value shows ic_gift_open.
                Image(
                    painterResource(id = if (campaign?.enabled == true) R.drawable.ic_gift_close else R.drawable.ic_gift_open),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(8.dp))
                // weight(1f) lets the name take the width left over, so the button stays at the
                // row's end. Long names are cut to three lines. With no offerName, no text is
                // drawn.
                campaign?.offerName?.let {
                    Text(
                        text = it,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = AppTypographyStyles.getGfBold16(MaterialTheme.typography)
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                CampaignButton(fragment, viewModel = viewModel, campaign = campaign, popup = popup)
            }
            // The footer text is the formatted date, a space, then the value of the
            // "gnc.coupons.validation.text" setting. It appears only when an expiry date exists.
            val expireText = expireDate?.let {
                it + " " + getStringSetting("gnc.coupons.validation.text")
            }
            expireText?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    textAlign = TextAlign.Center,
                    style = AppTypographyStyles.getGfMedium10(MaterialTheme.typography)
                )
            }
        }

    }
}

/**
 * Shows the campaign code button. Its colors are chosen per dark mode, and its tap delegates
 * entirely to the view model.
 */
@Composable
fun CampaignButton(
    fragment: Fragment,
    viewModel: CampaignListViewModel,
    campaign: Offer?,
    popup: PopupDto
) {
    val buttonText = "Kampanya Kodu"
    // Dark mode gives AppColors.darkBackground. Light mode, or a fragment without a context, gives
    // the theme background.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = fragment.context?.let {
            if (isDarkMode(it)) AppColors.darkBackground else MaterialTheme.colorScheme.background
        } ?: MaterialTheme.colorScheme.background
    )
    val customShape = MaterialTheme.shapes.small.copy(all = CornerSize(10.dp))

    Button(
        onClick = {
            viewModel.getPrivilegeDetail(campaign, popup)
        },
        modifier = Modifier
            .height(44.dp)
            .wrapContentWidth(),
        enabled = campaign?.enabled == true,
        shape = customShape,
        colors = colors,
        contentPadding = PaddingValues()
    ) {
                Text(
                    text = buttonText,
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp), color =
                    fragment.context?.let {
                        // Black text pairs with the dark-mode darkBackground chosen above.
                        // Otherwise onBackground is used.
                        if (isDarkMode(it)) Color.Black else MaterialTheme.colorScheme.onBackground
                    } ?: MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypographyStyles.getGfMedium14(
                        AppTypographyStyles.defaultTypography
                    ),
                )
            }
}

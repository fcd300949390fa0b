/*
 * Builds the referral-generation screen in Compose as a ConstraintLayout with three stacked parts:
 * an image card, a description area and a bottom button column. Its data comes from the view
 * model's generateDto texts and its error and countdown flows, from the eligible DTO's code expiry
 * and remaining usage, and from the code argument. The expiry string is computed once at the top
 * and used both in the card and by the share button, so both show the same text.
 * viewModel.isActive picks which primary button appears, and confirmState is only handed on to the
 * swipe button.
 */
package com.meltemex.gnc2.ui.referral.generate

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltemex.gnc2.ui.button.SecondaryButton
import com.meltemex.gnc2.ui.profileEdit.DateTimeParser
import com.meltemex.gnc2.ui.referral.ReferralImage
import com.meltemex.gnc2.ui.referral.ReferralViewModel
import com.meltemex.gnc2.ui.referral.button.ReferralShareButton
import com.meltemex.gnc2.ui.referral.button.referralSwipeButton
import com.meltemex.gnc2.ui.profileEdit.dateTime
import com.meltemex.gnc2.ui.theme.getElevation
import com.meltemex.gnc2.ui.theme.getSpacing
import com.meltemex.gnc2.ui.theme.gfBold14
import com.meltemex.gnc2.ui.theme.gfBold24
import com.meltemex.gnc2.ui.theme.gfMedium12
import com.sysabex.data.network.dto.referral.EligibleReferralDto

@Composable
fun ReferralGenerate(
    fragment: Fragment,
    viewModel: ReferralViewModel,
    code: String?,
    confirmState: MutableState<Boolean>,
    eligible: EligibleReferralDto?,
) {
    val errorMessage by viewModel.errorMessageFlow.collectAsStateWithLifecycle()
    // A non-null error message takes precedence over the code's expiry date and is fed to the same
    // date parser; when it does not parse, the catch below turns it into an empty expiry string.
    val value = errorMessage ?: eligible?.referralCodeDto?.expireDate
    // Formatted as dd.MM.yyyy, empty when missing or unparsable
    val expireDate = value?.let {
        try {
            val date = DateTimeParser.parseIsoDateTime(it).dateTime
            // Day and month are zero-padded to two digits while the year is printed as is, so day
            // 7 and month 11 give "07.11." followed by the year.
            String.format("%02d", date.dayOfMonth) + "." + String.format(
                "%02d",
                date.monthValue,
            ) + "." + date.year.toString()
        } catch (e: Exception) {
            ""
        }
    } ?: ""
    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
    ) {
        // These references tie the three parts together: the description is pinned between the
        // card's bottom and the button box's top, so its height depends on both.
        val (imageRef, description, buttonContainerRef) = createRefs()

        Card(
            modifier = Modifier.constrainAs(imageRef) {
                top.linkTo(parent.top, margin = 16.dp)
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                // fillToConstraints stretches the card to the full width between the 16dp start
                // and end margins instead of wrapping its content.
                width = Dimension.fillToConstraints
            },
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
            elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.getElevation().cardElevation),
        ) {
            ReferralImage(
                imageUrl = viewModel.generateDto.imageUrl,
            )

            // The image always shows, while the subtitle, expiry and counter row only animates in
            // once a non-empty code exists; a null or empty code keeps it hidden.
            AnimatedVisibility(visible = !code.isNullOrEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                            text = viewModel.generateDto.subTitle ?: "",
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            style = MaterialTheme.typography.gfBold14,
                        )
                        // When expireDate is empty this text starts with a single space before
                        // dateSubtitle.
                        Text(
                            modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 16.dp),
                            text = (expireDate) + " " + (viewModel.generateDto.dateSubtitle ?: ""),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            style = MaterialTheme.typography.gfMedium12,
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        val countdownSeconds by viewModel.countdownSecondsFlow.collectAsStateWithLifecycle()
                        // A non-null countdown value wins. Otherwise remainUsage is shown, and the
                        // text is empty when eligible, its code DTO or remainUsage is null.
                        // alignByBaseline lines this large number up with the smaller label beside
                        // it despite their different top paddings.
                        Text(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .alignByBaseline(),
                            text = countdownSeconds?.toString()
                                ?: eligible?.referralCodeDto?.remainUsage?.toString().orEmpty(),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            style = MaterialTheme.typography.gfBold24,
                        )
                        Text(
                            modifier = Modifier
                                .padding(start = 4.dp, top = 14.dp, bottom = 16.dp, end = 16.dp)
                                .alignByBaseline(),
                            text = viewModel.generateDto.countSubtitle ?: "",
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            style = MaterialTheme.typography.gfBold14,
                        )
                    }
                }
            }
        }

        ReferralDescription(
            modifier = Modifier.constrainAs(description) {
                top.linkTo(imageRef.bottom, margin = 16.dp)
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                // Together with the height rule below, this makes the description take whatever
                // vertical space is left between the card and the buttons, so a taller card or a
                // taller button column shrinks it.
                bottom.linkTo(buttonContainerRef.top, margin = 4.dp)
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
            },
            text = viewModel.generateDto.description ?: "",
            fragment = fragment,
        )

        // The box spans the full width at the bottom with no margins; its inner column supplies
        // the 8dp spacing.
        Box(
            modifier = Modifier
                .constrainAs(buttonContainerRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .background(Color.Transparent),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.padding(MaterialTheme.getSpacing().extraSmall8dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // An active view model shows the swipe button, which gets the view model and
                // confirmState. Otherwise the share button is shown and receives the formatted
                // expiry date and generateDto, for example an empty expiry string when the date
                // could not be parsed.
                if (viewModel.isActive) {
                    referralSwipeButton(
                        viewModel = viewModel,
                        view = fragment.view,
                        referralCode = code,
                        confirmState = confirmState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    )
                } else {
                    ReferralShareButton(
                        view = fragment.view,
                        referralCode = code,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        expireDate = expireDate,
                        generateDto = viewModel.generateDto,
                    )
                }
                // The secondary button sits 4dp below whichever primary button was chosen, in both
                // branches.
                Spacer(modifier = Modifier.height(4.dp))
                // A missing secondaryButton gives an empty title and a null URL, and the button is
                // still placed.
                SecondaryButton(
                    fragment.view,
                    viewModel.generateDto.secondaryButton?.buttonTitle ?: "",
                    viewModel.generateDto.secondaryButton?.buttonUrl,
                )
            }
        }
    }
}

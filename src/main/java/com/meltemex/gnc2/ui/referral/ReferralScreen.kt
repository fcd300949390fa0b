/*
 * Builds the referral screen: a header over a card with a doodle background, a row of tabs, and
 * the content of the selected tab. ReferralScreen takes the first tab title from the view model's
 * redeem data and the second from a string setting. Tab taps write the chosen title into
 * viewModel.pageTitle. The content shown depends on whether selectedTab equals the second title,
 * and within each tab on whether pageType is "claim". Both tab helpers send "claim" to the same
 * ReferralClaim view, built from page2Content.
 */
package com.meltemex.gnc2.ui.referral

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.meltemex.gnc2.ui.doodle.DoodleBackground
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.referral.claim.ReferralClaim
import com.meltemex.gnc2.ui.referral.generate.ReferralGenerate
import com.meltemex.gnc2.ui.referral.redeem.ReferralRedeem
import com.meltemex.gnc2.ui.theme.appShape
import com.sysabex.data.network.dto.referral.EligibleReferralDto

@Composable
fun ReferralScreen(
    fragment: ReferralFragment,
    viewModel: ReferralViewModel,
    code: String?,
    eligible: EligibleReferralDto?,
    pageType: String?,
    confirmState: MutableState<Boolean>,
    selectedTab: String?,
) {
    // This title may be null. The tab below then shows an empty label, but its selection check
    // still compares against this raw value.
    val firstTabTitle = viewModel.redeemDto.pageTitle
    val secondTabTitle = getStringSetting("referral.code.generate.title")

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ReferralHeader(fragment)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            shape = appShape
        ) {

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {

                DoodleBackground(modifier = Modifier.fillMaxSize())

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The tab row is drawn only when eligibility is explicitly true. A null
                        // eligible or a null nested DTO counts as not eligible.
                        if (eligible?.eligibleForUseCodeDto?.eligableForUseCode == true) {
                            // Each tab's callback stores the value it passes into the view model's
                            // pageTitle.
                            ReferralTab(firstTabTitle ?: "", selectedTab == firstTabTitle) {
                                viewModel.pageTitle.value = it
                            }
                            ReferralTab(secondTabTitle, selectedTab == secondTabTitle) {
                                viewModel.pageTitle.value = it
                            }
                        } else {
                            // Without eligibility to use a code only the second tab is available
                            viewModel.pageTitle.value = secondTabTitle
                        }
                    }
                    // Any other selectedTab, including null or the first title, shows the first
                    // tab's content. For example, a null selectedTab gives ReferralRedeem unless
                    // pageType is "claim".
                    if (selectedTab == secondTabTitle) {
                        ReferralSecondTab(pageType, fragment, viewModel, code, eligible, confirmState)
                    } else {
                        ReferralTab(pageType, fragment, viewModel)
                    }
                }
            }
        }
    }
}

/**
 * Second-tab content: the claim view when pageType is "claim", otherwise the code generator, which
 * also receives the code, the confirm state and the eligibility data.
 */
@Composable
private fun ReferralSecondTab(
    pageType: String?,
    fragment: ReferralFragment,
    viewModel: ReferralViewModel,
    code: String?,
    eligible: EligibleReferralDto?,
    confirmState: MutableState<Boolean>
) {
    if (pageType == "claim") {
        ReferralClaim(fragment, viewModel.redeemDto.page2Content)
    } else {
        ReferralGenerate(fragment, viewModel, code, confirmState, eligible)
    }
}

/**
 * First-tab content: the claim view when pageType is "claim", otherwise the redeem view, which is
 * driven by the fragment and view model alone.
 */
@Composable
private fun ReferralTab(
    pageType: String?,
    fragment: ReferralFragment,
    viewModel: ReferralViewModel
) {
    if (pageType == "claim") {
        ReferralClaim(fragment, viewModel.redeemDto.page2Content)
    } else {
        ReferralRedeem(fragment, viewModel)
    }
}

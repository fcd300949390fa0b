/*
 * Builds the AI onboarding screen as one vertically scrolling column: a header, a horizontal pager
 * with its page indicator, title and description texts, a consent checkbox with agreement links,
 * and a confirm button. The pager state is shared between the pager and the indicator, so the
 * indicator reflects the pager's current page and page count. A single remembered consent flag
 * ties the checkbox to the button: ticking the box enables the button. Tapping a link in the
 * checkbox text routes to an agreement deeplink. Pressing the button hands both agreement template
 * names to the view model.
 */
package com.meltemex.gnc2.ui.ai.img2img.onboarding

import agreement.AgreementHtmlData
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.components.HtmlAgreementCheckbox
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.ui.ai.img2img.PiksoHeader
import com.meltemex.gnc2.ui.ai.img2img.components.OnboardingPagerIndicator
import com.meltemex.gnc2.ui.ai.img2img.components.PiksoOnboardingButton
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTextStyles
import com.meltemex.gnc2.ui.theme.appSpacing

/**
 * The caller must supply the fragment and the bottom sheet state because the header and the link
 * router use them. The view model defaults to the Hilt-provided instance.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun AiOnboardingScreen(
    modifier: Modifier = Modifier,
    fragment: Fragment,
    viewModel: AiOnboardingViewModel = hiltViewModel(),
    bottomSheetState: ModalBottomSheetState,
) {
    // The pager and the indicator both read this state. The indicator's page count therefore comes
    // from this lambda and not from a separate value.
    val pagerState = rememberPagerState(pageCount = { 0 })
    // Because this uses remember and not rememberSaveable, the flag survives recomposition but
    // resets to false when the composable leaves the composition or the activity is recreated.
    val isAllConsentsChecked = remember { mutableStateOf(false) }
    val appSpacing = MaterialTheme.appSpacing()

    // Link taps that match the KVKK marker resolve to this user agreement template name.
    val userAgreementTemplate = AiOnboardingFragment.userAgreementTemplateName
    // The order is the user agreement first, then the how-to-use template. This is the exact list
    // passed to setAiAgreements when the button is pressed.
    val agreements = listOf(AiOnboardingFragment.userAgreementTemplateName, AiOnboardingFragment.howToUseTemplateName)

    // Because the column scrolls vertically, content taller than the screen can still be reached.
    Column(
        modifier
            .fillMaxSize()
            .background(AppColors.screenBackground)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is looked up at composition time from the settings key via getStringSetting.
        PiksoHeader(
            fragment,
            modifier = Modifier.padding(horizontal = appSpacing.screenPadding, vertical = 0.dp),
            pageTitle = getStringSetting("gnc.ai.hub.main.page.header"),
            bottomSheetState = bottomSheetState
        )

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = appSpacing.screenPadding,
                    end = 0.dp,
                    bottom = 0.dp
                )
        ) {
        }

        Text(
            "",
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = appSpacing.titleTopPadding,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            color = Color.White,
            style = AppTextStyles.onboardingTitle(MaterialTheme.typography)
        )

        Text(
            "",
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = appSpacing.descriptionTopPadding,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            color = AppColors.descriptionText,
            style = AppTextStyles.onboardingDescription(MaterialTheme.typography)
        )

        OnboardingPagerIndicator(
            currentPage = pagerState.currentPage,
            pageCount = pagerState.pageCount,
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = appSpacing.indicatorTopPadding,
                    end = 0.dp,
                    bottom = 0.dp
                )
        )

        // checked reads the flag through component1(), which returns the same value as .value. The
        // callback writes the new value back, so the checkbox and the button stay in sync.
        HtmlAgreementCheckbox(
            modifier = Modifier.padding(
                start = appSpacing.screenPadding,
                top = appSpacing.screenPadding,
                end = 0.dp,
                bottom = 0.dp
            ),
            checked = isAllConsentsChecked.component1(),
            onValueChanged = { isAllConsentsChecked.value = it },
            agreementHTMLData = AgreementHtmlData(),
        ) { link ->
            // The match result picks which agreement the tapped link opens.
            val templateName = if (link.contains(
                "GNC_AI_KVKK",
                true
            )) userAgreementTemplate else AiOnboardingFragment.howToUseTemplateName
            // The deeplink carries the template name of the agreement whose link was tapped.
            Router.handleDeeplink(fragment, Deeplink.AiKvkk(templateName))
        }

        // The weighted spacer takes the leftover height in the column, which pushes the button
        // toward the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The button is enabled only while the consent flag is true. For example, ticking the box
        // sets the flag to true, which enables the button, and unticking it disables the button
        // again.
        PiksoOnboardingButton(
            modifier = Modifier.padding(top = 0.dp, start = 0.dp, end = 0.dp, bottom = appSpacing.buttonBottomPadding),
            text = "",
            enabled = isAllConsentsChecked.value,
            onClick = {
                viewModel.setAiAgreements(agreements)
            }
        )
    }
}

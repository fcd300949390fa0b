/*
 * Renders a screen listing upcoming matches, each with a wake-up toggle, below a header and an
 * intro, plus optional campaign text carrying one inline link. All content is read from
 * viewModel.wakeUpService, with null parts falling back to empty strings or an empty list.
 * Toggling a match writes into the view model's toggleStates map and its dialog and loading flags
 * rather than holding local state. The back button pops the fragment's navigation stack.
 */
package com.meltemex.gnc2.ui.worldcupwakeup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.meltemex.gnc2.components.BaseHeader
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.appShape
import com.meltemex.gnc2.ui.theme.getSpacing
import com.sysabex.data.network.dto.worldcupwakeup.WorldCupMatchDto

@Composable
fun WorldCupWakeupScreen(fragment: Fragment, viewModel: WorldCupWakeupViewModel) {
    val wakeUpService = viewModel.wakeUpService
    // The clock is read on every recomposition, so a match drops off the list on the first
    // recomposition after its time passes. A match with a null matchTime is always kept. For
    // example, matchTime 1000 and currentTime 1500 removes it, while 2000 keeps it.
    val currentTime = System.currentTimeMillis()
    val matches =
        wakeUpService?.matches?.filter { match -> match.matchTime?.let { currentTime < it } ?: true }
            ?: listOf()
    val wakeMeUp = wakeUpService?.matchCard?.wakeMeUp ?: ""
    val campaign = wakeUpService?.campaign
    // Empty when the campaign, its action or the deeplink is null; passed to the link listener as
    // is.
    val link = campaign?.action?.deeplink ?: ""

    // Set status bar color for this screen
    val systemUiController = rememberSystemUiController()
    // SideEffect runs after every successful composition, so the status bar colour is reapplied on
    // each recomposition of this screen.
    SideEffect {
        systemUiController.setStatusBarColor(
            color = AppColors.background,
            darkIcons = true
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BaseHeader(
            title = wakeUpService?.screenTitle ?: "",
            onBackClick = { fragment.findNavController().popBackStack() },
            titleStyle = AppTypographyStyles.getGfDemi18(MaterialTheme.typography)
        )

        // weight(1f) lets the card fill all the height left under the header, which bounds the
        // LazyColumn inside it.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            shape = appShape,
            colors = CardDefaults.cardColors(
                containerColor = AppColors.cardBackground
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = MaterialTheme.getSpacing().cardElevation
            )
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = MaterialTheme.getSpacing().screenPadding),
                contentPadding = PaddingValues(
                    start = MaterialTheme.getSpacing().screenPadding,
                    end = MaterialTheme.getSpacing().screenPadding,
                    bottom = MaterialTheme.getSpacing().screenPadding
                )
            ) {
                // Single leading item holding the selection title and description, scrolled
                // together with the match rows.
                item {
                    Text(
                        text = wakeUpService?.matchSelection?.title ?: "",
                        color = AppColors.textColor,
                        style = AppTypographyStyles.getGfBold24(MaterialTheme.typography)
                    )
                    Spacer(modifier = Modifier.height(MaterialTheme.getSpacing().smallSpacing))
                    Text(
                        text = wakeUpService?.matchSelection?.description ?: "",
                        color = AppColors.subtextColor,
                        style = AppTypographyStyles.getGfMedium16(MaterialTheme.typography),
                    )
                    Spacer(modifier = Modifier.height(MaterialTheme.getSpacing().largeSpacing))
                }

                items(matches.size) {
                    val match: WorldCupMatchDto = matches[it]
                    // Matches with a null listKey all map to "", so they share one toggle entry
                    // and flip together.
                    val listKey = match.listKey ?: ""

                    // A key absent from the map reads as off.
                    val switchState = viewModel.toggleStates[listKey] ?: false
                    WorldCupMatchCard(
                        match,
                        switchState,
                        onToggle = {
                            if (!viewModel.showResultDialog.value) {
                                // Taps are ignored while showResultDialog is true, so no second
                                // toggle happens until that flag is cleared. The new state is read
                                // from the map at tap time rather than from switchState captured
                                // at composition.
                                val newState = !(viewModel.toggleStates[listKey] ?: false)
                                viewModel.toggleStates[listKey] = newState
                                // dialogLink receives the list key of the toggled match, not a
                                // URL.
                                viewModel.dialogLink.value = listKey
                                // isLoading mirrors the new state: true when switching on, false
                                // when switching off.
                                viewModel.isLoading.value = newState
                                viewModel.showResultDialog.value = true
                            }
                        },
                        wakeMeUpLabel = wakeMeUp
                    )
                    Spacer(modifier = Modifier.height(MaterialTheme.getSpacing().largeSpacing))
                }

                // campaign is a local val, so this check smart-casts it and campaign.text can be
                // read without a safe call below.
                if (campaign?.visible == true && !campaign.text.isNullOrBlank()) {
                    item {
                        Spacer(modifier = Modifier.height(MaterialTheme.getSpacing().smallSpacing))
                        val hypertextValue = campaign.action?.hypertext ?: ""
                        val source = campaign.text ?: ""
                        // Only the first occurrence of the hypertext is located. Since indexOf("")
                        // is 0, the blank check below is what keeps an empty hypertext from
                        // producing a zero-length link.
                        val hypertextIndex = source.indexOf(hypertextValue)
                        val annotatedString = buildAnnotatedString {
                            if (hypertextValue.isNotBlank() && source.contains(hypertextValue)) {
                                // Example: source "Tap here now" with hypertext "here" gives index
                                // 4, so this appends "Tap ", the link covers "here", and " now"
                                // follows.
                                append(source.substring(0, hypertextIndex))
                                // The clickable annotation hands the fragment and the deeplink to
                                // DeeplinkClickListener and colours the span with
                                // AppColors.linkColor.
                                withLink(
                                    LinkAnnotation.Clickable(
                                        "HYPERLINK", linkInteractionListener = DeeplinkClickListener(
                                            fragment, link
                                        ),
                                        styles = TextLinkStyles(
                                            SpanStyle(AppColors.linkColor)
                                        )
                                    )
                                ) {
                                    append(hypertextValue)
                                }
                                append(source.substring(hypertextIndex + hypertextValue.length))
                            } else {
                                // When the hypertext is blank or absent from the text, the whole
                                // text is shown with no link.
                                append(source)
                            }
                        }
                        Text(
                            text = annotatedString,
                            modifier = Modifier
                                .fillMaxWidth(),
                            style = AppTypographyStyles.getGfBold16(MaterialTheme.typography)
                                .copy(color = AppColors.textColor)
                        )

                        Spacer(modifier = Modifier.height(MaterialTheme.getSpacing().smallSpacing))
                    }
                }
            }
        }
    }
}

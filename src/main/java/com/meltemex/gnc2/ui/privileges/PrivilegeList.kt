/*
 * Renders lists of privilege campaigns as Compose UI, building each row as either a single tile or
 * a double tile. PrivilegeList is the entry point: it wraps the content in a vertically scrolling
 * column and routes to ShowFavorites when isFav is true, otherwise to ShowAllPrivileges.
 * ShowAllPrivileges chooses the tile shape for each campaign. ShowFavorites chooses by list size
 * and delegates to ShowDoubleItems and ShowSingleItem. Every path passes the same View and
 * AnalyticsSender down to privilegeSingle and privilegeDouble, and a favorites list that is null
 * or empty also shows EmptyFavoriteScreen.
 */
package com.meltemex.gnc2.ui.privileges

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.button.PrimaryButton
import com.meltemex.gnc2.ui.gameList.getIntSetting
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.home.privilegeDouble
import com.meltemex.gnc2.ui.home.privilegeSingle
import com.meltemex.gnc2.ui.theme.gfBold16
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.dto.privilegeList.CampaignDto
import com.sysabex.data.network.dto.shared.PrivilegeDataDto

/**
 * Placeholder for an empty favorites list: a centred gray message above a button at the bottom.
 * Both texts are looked up from string settings by key.
 */
@Composable
fun EmptyFavoriteScreen(view: View) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 36.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this row all the height the button does not use, which keeps the button
        // at the bottom of the column.
        Row(
            modifier = androidx.compose.ui.Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                getStringSetting("gnc.no.favourite.desc"),
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.spacing.defaultSpacing)
                    .align(Alignment.CenterVertically),
                color = Color.Gray,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.gfBold16
            )
        }
        // The deeplink embeds the user's segmentType from UserInfoHolder, read when this composes,
        // so the privilege list opens for that segment.
        PrimaryButton(
            getStringSetting("favorites.nodata.pagebutton"),
            view,
            deeplink = "tcellgnc://privilegeList?segmentType=${UserInfoHolder.userInfo?.segmentType}"
        )

    }
}

/**
 * A null isFav is treated like false and shows all privileges. A null list leaves the scrolling
 * column empty.
 */
@Composable
fun PrivilegeList(view: View, list: List<CampaignDto>?, analyticsSender: AnalyticsSender, isFav: Boolean? = null) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = MaterialTheme.spacing.defaultSpacing),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            list?.let {
                if (it.isNotEmpty()) {
                    // The top gap is added only when at least one item will follow.
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.defaultSpacing))
                }
                if (isFav == true) {
                    ShowFavorites(list, view, analyticsSender)
                } else {
                    ShowAllPrivileges(list, view, analyticsSender)
                }
            }
        }

        // Box stacks its children, so this placeholder is drawn over the column. The column is
        // empty in this case: a null list skips the let block, and an empty list makes
        // ShowFavorites render nothing.
        if (isFav == true && (list.isNullOrEmpty())) {
            EmptyFavoriteScreen(view)
        }
    }
}

/**
 * Decides per campaign. When both sides exist, they share one double tile using the small images.
 * Otherwise each present side becomes its own single tile with the large image, and a campaign
 * with neither side renders nothing.
 */
@Composable
fun ShowAllPrivileges(list: List<CampaignDto> , view: View, analyticsSender: AnalyticsSender) {
    list.forEach {
        if (it.leftPrivilege != null && it.rightPrivilege != null) {
            privilegeDouble(view, PrivilegeDataDto(
                leftTitle = it.leftPrivilege?.title,
                leftDeepLink = it.leftPrivilege?.deeplink,
                leftIcon = it.leftPrivilege?.smallImage,
                rightTitle = it.rightPrivilege?.title,
                rightDeepLink = it.rightPrivilege?.deeplink,
                rightIcon = it.rightPrivilege?.smallImage,
                leftFinishTime = it.leftPrivilege?.timeUntilFinish,
                rightFinishTime = it.rightPrivilege?.timeUntilFinish
            ), analyticsSender)
        } else {
            it.leftPrivilege?.let { leftPrivilege ->
                privilegeSingle(
                    view = view, title = leftPrivilege.title,
                    deeplink = leftPrivilege.deeplink, imageData = leftPrivilege.largeImage, analyticsSender, timeUntilFinish = leftPrivilege.timeUntilFinish
                )
            }
            it.rightPrivilege?.let { rightPrivilege ->
                privilegeSingle(
                    view = view, title = rightPrivilege.title,
                    deeplink = rightPrivilege.deeplink, imageData = rightPrivilege.largeImage, analyticsSender, timeUntilFinish = rightPrivilege.timeUntilFinish
                )
            }
        }
    }
}

/**
 * Pairs consecutive campaigns into double tiles, with the first campaign on the left and the
 * second on the right. For example, [A, B, C] is chunked into [A, B] and [C]: A and B share a
 * tile, and C goes to ShowSingleItem.
 */
@Composable
fun ShowDoubleItems(items: List<CampaignDto>, view: View, analyticsSender: AnalyticsSender) {
    items.chunked(2).forEach { pair ->
        val item1 = pair.getOrNull(0)
        val item2 = pair.getOrNull(1)
        item1 ?: return@forEach
        if (item2 != null) {
            // Each field falls back from the left privilege to the right one independently, so one
            // side of a tile can combine fields from both privileges when some are null. Missing
            // strings become empty, while finish times stay null.
            val title1 =  item1.leftPrivilege?.title ?: item1.rightPrivilege?.title ?: ""
            val deepLink1 =  item1.leftPrivilege?.deeplink ?: item1.rightPrivilege?.deeplink ?: ""
            val smallImage1 =  item1.leftPrivilege?.smallImage ?: item1.rightPrivilege?.smallImage ?: ""
            val title2 =  item2.leftPrivilege?.title ?: item2.rightPrivilege?.title ?: ""
            val deepLink2 =  item2.leftPrivilege?.deeplink ?: item2.rightPrivilege?.deeplink ?: ""
            val smallImage2 =  item2.leftPrivilege?.smallImage ?: item2.rightPrivilege?.smallImage ?: ""
            val leftFinishTime = item1.leftPrivilege?.timeUntilFinish ?: item1.rightPrivilege?.timeUntilFinish
            val rightFinishTime = item2.leftPrivilege?.timeUntilFinish ?: item2.rightPrivilege?.timeUntilFinish
            privilegeDouble(view, PrivilegeDataDto(
                leftTitle = title1,
                leftDeepLink = deepLink1,
                leftIcon = smallImage1,
                rightTitle = title2,
                rightDeepLink = deepLink2,
                rightIcon = smallImage2,
                leftFinishTime = leftFinishTime,
                rightFinishTime = rightFinishTime

            ), analyticsSender)
        } else {
            ShowSingleItem(item1, view, analyticsSender)
        }
    }
}

@Composable
fun ShowFavorites(list: List<CampaignDto>, view: View, analyticsSender: AnalyticsSender) {
    // The layout depends on how the list size compares with the setting
    // gnc.favourites.max.singlelineprivilege.count, which defaults to 4 when absent. At or below
    // that count, each campaign gets single tiles; above it, campaigns are paired.
    val shouldUseMaxCountForSingleLineGroup = list.size > (getIntSetting("gnc.favourites.max.singlelineprivilege.count") ?: 4)
    if (shouldUseMaxCountForSingleLineGroup) {
        // With the default of 4, a list of 5 gives one single tile and then two pairs, a list of 6
        // gives three pairs, and a list of 4 gives four single rows.
        val isOdd = list.size % 2 != 0
        if (isOdd) {
            // Odd count: the first item is shown alone, the rest in pairs
            val filteredList = list.drop(1)
            ShowSingleItem(list.first(), view, analyticsSender)
            // After dropping the first item the remainder has an even size, so ShowDoubleItems
            // builds only full pairs here.
            ShowDoubleItems(filteredList, view, analyticsSender)
        } else {
            ShowDoubleItems(list, view, analyticsSender)
        }
    } else {
        list.forEach {
            ShowSingleItem(it, view, analyticsSender)
        }
    }
}

/**
 * Renders the left side first, then the right, each as a single tile with its large image. A
 * campaign with both sides therefore yields two tiles, and one with neither yields nothing.
 */
@Composable
fun ShowSingleItem(item: CampaignDto, view: View, analyticsSender: AnalyticsSender) {
    item.leftPrivilege?.let { leftPrivilege ->
        privilegeSingle(
            view = view, title = leftPrivilege.title,
            deeplink = leftPrivilege.deeplink, imageData = leftPrivilege.largeImage, analyticsSender ,
            timeUntilFinish = leftPrivilege.timeUntilFinish
        )
    }
    item.rightPrivilege?.let { rightPrivilege ->
        privilegeSingle(
            view = view, title = rightPrivilege.title,
            deeplink = rightPrivilege.deeplink, imageData = rightPrivilege.largeImage, analyticsSender,
            timeUntilFinish = rightPrivilege.timeUntilFinish
        )
    }
}

/*
 * Lays out a full-height column with a header on top and a card below that fills the remaining
 * space, drawing a doodle background under the privilege list. The header and the list both
 * receive the host fragment or View derived from `view`. When `view` is null, each header gets a
 * null fragment and no list is drawn, though the header, card and background still appear.
 */
package com.meltemex.gnc2.ui.privileges

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.findFragment
import com.meltemex.gnc2.ui.doodle.DoodleBackground
import com.meltemex.gnc2.ui.favourites.FavouritesHeader
import com.meltemex.gnc2.ui.theme.appShape
import com.meltemex.gnc2.ui.theme.getElevation
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.network.dto.privilegeList.CampaignDto

@Composable
fun PrivilegeListScreen(view: View?, list: List<CampaignDto>?, analyticsSender : AnalyticsSender, isFavHeader: Boolean? = null, title: String) {
    Column(
        modifier =
            Modifier
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only an explicit true selects the favourites header; both null and false fall through to
        // the standard privilege header.
        if (isFavHeader == true) {
            // The second argument is true only when `list` is non-null and holds at least one
            // campaign.
            FavouritesHeader(
                view?.findFragment(),
                !list.isNullOrEmpty(),
                title,
            )
        } else {
            PrivilegeListHeader(title, view?.findFragment())
        }

        Card(
            modifier = Modifier.fillMaxSize(),
            shape = appShape,
            elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.getElevation().card),
        ) {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // `matchParentSize` sizes the background to the Box after its other children are
                // measured, so the drawing stays behind the list without changing the Box's size.
                DoodleBackground(modifier = Modifier.matchParentSize())
                // `PrivilegeList` takes a non-null View, so it is skipped when `view` is null;
                // `list` may still be null and is passed through unchanged.
                view?.let { PrivilegeList(it, list, analyticsSender, isFavHeader) }
            }
        }
    }
}

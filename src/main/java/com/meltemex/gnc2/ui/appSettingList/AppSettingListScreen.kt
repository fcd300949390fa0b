/*
 * Draws the settings page: a header row, then a full-size box where a doodle card with rounded top
 * corners sits under a padded column that scrolls and shows one row per settings item. The hosting
 * view is passed down to the header and to every row.
 */
package com.meltemex.gnc2.ui.appSettingList

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.doodle.DoodleBackground
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.network.dto.startApp.AppSettingItem

@Composable
fun AppSettingListScreen(
    view: View,
    appSettingList: List<AppSettingItem>?
) {

    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppSettingListHeader(view)
        // Later children of the box draw over earlier ones, so the item column lies on top of the
        // doodle card.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Card(
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            ) {
                DoodleBackground(
                    modifier = Modifier.fillMaxSize()
                )
            }
            // matchParentSize takes the box's size after its other children are measured, so the
            // column never enlarges the box.
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .padding(MaterialTheme.spacing.contentPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // A null list draws no rows, just like an empty one.
                appSettingList?.forEach {
                    AppSetting(view, it)
                }

            }
        }


    }

}

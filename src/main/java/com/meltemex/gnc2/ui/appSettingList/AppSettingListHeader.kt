package com.meltemex.gnc2.ui.appSettingList

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltemex.gnc2.ui.gameList.getStringSetting

/**
 * The settings page's header: the back icon and the page title, drawn by the settings detail
 * header with the title held under settings.page.header.
 */
@Composable
fun AppSettingListHeader(view: View, modifier: Modifier = Modifier) {
    com.meltemex.gnc2.ui.appSettingDetail.AppSettingListHeader(
        view,
        modifier,
        getStringSetting("settings.page.header")
    )
}

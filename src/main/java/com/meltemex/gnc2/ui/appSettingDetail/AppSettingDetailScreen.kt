/*
 * Builds a settings detail screen as a column with a header above a box that fills the remaining
 * space. The box stacks an empty rounded card under the setting-specific content picked from
 * settingType. Unrecognised or null types show the header and an empty card.
 */
package com.meltemex.gnc2.ui.appSettingDetail

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.settings.AppSettings

/**
 * The view goes to the header and most sections, while themeCardList and appSettings are read only
 * by the "theme" branch.
 */
@Composable
fun AppSettingDetailScreen(
    view: View,
    settingType: String?,
    title: String?,
    themeCardList: List<ThemeCard>,
    appSettings: AppSettings
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // For "theme", the header text comes from the "theme.page.header" setting string and the
        // given title is ignored; every other type passes title through, possibly null.
        AppSettingListHeader(
            view,
            title = if (settingType == "theme") getStringSetting("theme.page.header") else title
        )

        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {

            // Declared first, so the card is drawn beneath the sibling content, giving it a
            // surface with only the top corners rounded.
            Card(
                modifier = Modifier.matchParentSize(),
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            ) {}

            // Only these four keys draw content; "userAgreement" resolves the hosting Fragment
            // from view, so that view must sit inside a Fragment.
            when (settingType) {
                "userAgreement" -> AppSettingAgreement(
                    Modifier.matchParentSize(),
                    view.findFragment()
                )

                "theme" -> AppSettingTheme(
                    themeCardList,
                    appSettings,
                    Modifier.matchParentSize()
                )

                "notification" -> AppSettingNotification(view, Modifier.matchParentSize())
                "location" -> AppSettingLocation(view, Modifier.matchParentSize())
            }
        }
        Spacer(Modifier.height(MaterialTheme.spacing.spacerHeight))
    }
}

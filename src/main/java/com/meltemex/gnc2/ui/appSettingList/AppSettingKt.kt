/*
 * Renders one setting row as a clickable card, and a click passes a route to Router built from the
 * item's deeplink plus its URL-encoded title. Inside, a ConstraintLayout puts a settings icon at
 * the start, the title at the top and the description at the bottom of the middle area, and a
 * trailing element chosen by designType. Text and Point rows get an arrow, Switch rows get a
 * Switch, and any other type shows only the icon. The constraint helpers from the sibling files
 * link these references. The switch state lives only in remembered composable state, which
 * AppSettingToggleSounds flips.
 */
package com.meltemex.gnc2.ui.appSettingList

import android.net.Uri
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.getElevation
import com.meltemex.gnc2.ui.theme.getSpacing
import com.sysabex.data.network.dto.startApp.AppSettingItem
import com.sysabex.data.network.dto.startApp.AppSettingItemType

@Composable
fun AppSetting(view: View, appSettingItem:AppSettingItem) {
    // Starts as true whenever the row enters composition; it is neither read from nor written back
    // to appSettingItem.
    val isAppSoundsOn = remember { mutableStateOf(true) }

    Card(
        onClick = { Router.handleDeeplink(view, "${appSettingItem.deeplink}&settingTitle=${Uri.encode(appSettingItem.title)}".toRoute()) },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.getElevation().cardElevation),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = MaterialTheme.getSpacing().cardPadding)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.getSpacing().cardPadding)
        ) {
            // Both trailing refs are created for every row, but each branch places only one of
            // them, and the title and description link to that one.
            val (icSetting, title, description, icNextRef, switchRef) = createRefs()

            Icon(
                imageVector = Icons.Default.Settings,
                contentDescription = null,
                modifier = Modifier.constrainAs(icSetting, AppSettingTopToParentStart)
            )

            when (appSettingItem.designType) {
                // Text and Point rows share one layout: the middle text ends at the arrow, which
                // is pinned to the parent's end.
                AppSettingItemType.Text, AppSettingItemType.Point -> {
                    AppSettingTitle(
                        modifier = Modifier.constrainAs(title, AppSettingIconConstraints(icSetting, icNextRef)),
                        text = appSettingItem.title
                    )

                    AppSettingDescription(
                        modifier = Modifier.constrainAs(description, AppSettingSwitchConstraints(icSetting, icNextRef)),
                        description = appSettingItem.description
                    )

                    Icon(
                        imageVector = Icons.Default.KeyboardArrowRight,
                        tint = MaterialTheme.colorScheme.primary,
                        contentDescription = null,
                        modifier = Modifier.constrainAs(icNextRef, AppSettingEndToParentEnd)
                    )
                }
                // Same layout as the arrow rows, but the middle text ends at the switch's start,
                // so the text column narrows to fit the switch.
                AppSettingItemType.Switch -> {
                    AppSettingTitle(
                        modifier = Modifier.constrainAs(title, AppSettingIconConstraints(icSetting, switchRef)),
                        text = appSettingItem.title
                    )

                    AppSettingDescription(
                        modifier = Modifier.constrainAs(description, AppSettingSwitchConstraints(icSetting, switchRef)),
                        description = appSettingItem.description
                    )

                    Switch(
                        checked = isAppSoundsOn.value,
                        modifier = Modifier.constrainAs(switchRef, AppSettingEndToParentEnd),
                        onCheckedChange = { AppSettingToggleSounds(isAppSoundsOn).invoke() },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colorScheme.secondaryContainer,
                            checkedTrackColor = MaterialTheme.colorScheme.tertiary,
                        )
                    )
                }
                else -> Unit
            }
        }
    }
}

/**
 * Emits nothing when description is null, so the row then shows only the title beside the icon.
 * Non-null text is cut to at most two lines.
 */
@Composable
fun AppSettingDescription(modifier: Modifier = Modifier, description: String? = null) {
    description?.let {
        Text(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.getSpacing().textPadding)
                .then(modifier),
            text = it,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            maxLines = 2,
            style = AppTypographyStyles.getGfMedium12(MaterialTheme.typography)
        )
    }
}

/**
 * Unlike the description, the title always emits a Text, using an empty string for null, and is
 * limited to a single line.
 */
@Composable
fun AppSettingTitle(modifier: Modifier = Modifier, text: String? = null) {
    Text(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.getSpacing().textPadding)
            .then(modifier),
        text = text ?: "",
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        maxLines = 1,
        style = TextStyle(
            fontFamily = AppTypographyStyles.greycliffFamily,
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp
        )
    )
}

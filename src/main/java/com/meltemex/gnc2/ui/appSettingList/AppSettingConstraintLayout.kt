/*
 * Draws one row of the app settings list inside a ConstraintLayoutScope supplied by the caller.
 * The row has an icon that depends on the theme, a title and description stacked closely together,
 * and a trailing control chosen by the item's design type. Each invoke resets the scope, rebuilds
 * its references and chain, and compares the helpers hash before and after, so the caller must
 * re-measure when onHelpersChanged fires. The switch variant reads and flips the shared
 * isAppSoundsOn state.
 */
package com.meltemex.gnc2.ui.appSettingList

import android.util.Log
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.meltemex.gnc2.R
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.sysabex.data.network.dto.startApp.AppSettingItem
import com.sysabex.data.network.dto.startApp.AppSettingItemType

/**
 * The scope outlives a single composition, so invoke always starts by resetting it rather than
 * adding to earlier constraints.
 */
class AppSettingConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val view: View,
    private val appSettingItem: AppSettingItem,
    private val isAppSoundsOn: MutableState<Boolean>
) {
    // helpersHashCode is only published for the library's inline ConstraintLayout
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @Composable
    operator fun invoke() {
        // The hash is captured before the reset so that the value after layout shows whether the
        // chain or other helpers differ from the previous pass.
        val hc = scope.helpersHashCode
        // Clears the previous pass's references and helpers, so the layout built below reflects
        // only this composition.
        scope.reset()
        with(scope) {
            // All six references are created on every pass, but each design type constrains only
            // the ones it draws.
            val (iconRef, titleRef, nextRef, descriptionRef, actionIconRef, switchRef) = createRefs()
            // The packed style keeps title and description together as one vertical group instead
            // of spreading them apart. Their horizontal bounds are set separately in each branch
            // below.
            createVerticalChain(titleRef, descriptionRef, chainStyle = ChainStyle.Packed)
            val context = LocalContext.current
            val iconModifier = Modifier
                .size(32.dp)
                .constrainAs(iconRef) {
                    centerVerticallyTo(parent)
                    start.linkTo(parent.start, 16.dp)
                }
            // The URL is chosen by dark mode, read from the host view's context. Coil loads it
            // asynchronously and stretches it to fill the fixed 32 dp box.
            AsyncImage(
                model = ImageRequest
                    .Builder(context)
                    .data(if (view.context.isDarkMode()) appSettingItem.darkIcon else appSettingItem.lightIcon)
                    .build(),
                contentDescription = appSettingItem.title,
                modifier = iconModifier,
                contentScale = ContentScale.FillBounds)

            // Both the trailing element and the right edge of the text depend on the design type.
            // That is why the title and description constraints are repeated in every branch.
            when (appSettingItem.designType) {
                AppSettingItemType.ListWithArrow -> {
                    AppSettingTitle(
                        modifier = Modifier.constrainAs(titleRef) {
                            start.linkTo(iconRef.end, 16.dp)
                            end.linkTo(nextRef.start, 16.dp)
                            // fillToConstraints sizes the text to exactly the span between icon
                            // and arrow, so a long title stays inside that span instead of running
                            // under the arrow.
                            width = Dimension.fillToConstraints
                        },
                        text = appSettingItem.title)
                    AppSettingDescription(
                        modifier = Modifier.constrainAs(descriptionRef) {
                            start.linkTo(iconRef.end, 16.dp)
                            end.linkTo(nextRef.start, 16.dp)
                            width = Dimension.fillToConstraints
                        },
                        description = appSettingItem.description)
                    // The arrow is centred on the icon, not on the parent, so both ends of the row
                    // line up on the same vertical centre.
                    val nextIconModifier = Modifier.constrainAs(nextRef) {
                        centerVerticallyTo(iconRef)
                        end.linkTo(parent.end, 16.dp)
                    }
                    Image(
                        modifier = nextIconModifier,
                        painter = painterResource(id = R.drawable.ic_next),
                        contentDescription = getStringSetting("voice.access.next"))
                }
                AppSettingItemType.ListWithActionIconAndArrow -> {
                    AppSettingTitle(
                        modifier = Modifier.constrainAs(titleRef) {
                            start.linkTo(iconRef.end, 16.dp)
                            // Here the text ends at the action icon, which itself sits 8 dp left
                            // of the arrow.
                            end.linkTo(actionIconRef.start, 16.dp)
                            width = Dimension.fillToConstraints
                        },
                        text = appSettingItem.title)
                    AppSettingDescription(
                        modifier = Modifier.constrainAs(descriptionRef) {
                            start.linkTo(iconRef.end, 16.dp)
                            end.linkTo(actionIconRef.start, 16.dp)
                            width = Dimension.fillToConstraints
                        },
                        description = appSettingItem.description)
                    val actionIconModifier = Modifier.constrainAs(actionIconRef) {
                        // Centring on the arrow, which is centred on the icon, puts all three
                        // glyphs on one line.
                        centerVerticallyTo(nextRef)
                        end.linkTo(nextRef.start, 8.dp)
                    }
                    Icon(
                        modifier = actionIconModifier,
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_theme_settings),
                        contentDescription = getStringSetting("voice.access.theme.settings"),
                        tint = MaterialTheme.colorScheme.background
                    )
                    // The arrow is declared after the action icon that references it. Constraints
                    // are resolved as a whole, so this order of declaration is allowed.
                    val nextIconModifier = Modifier.constrainAs(nextRef) {
                        centerVerticallyTo(iconRef)
                        end.linkTo(parent.end, 16.dp)
                    }
                    Image(
                        modifier = nextIconModifier,
                        painter = painterResource(id = R.drawable.ic_next),
                        contentDescription = getStringSetting("voice.access.next"))
                }
                AppSettingItemType.ListWithSwitch -> {
                    AppSettingTitle(
                        modifier = Modifier.constrainAs(titleRef) {
                            start.linkTo(iconRef.end, 16.dp)
                            end.linkTo(switchRef.start, 16.dp)
                            width = Dimension.fillToConstraints
                        },
                        text = appSettingItem.title)
                    AppSettingDescription(
                        modifier = Modifier.constrainAs(descriptionRef) {
                            start.linkTo(iconRef.end, 16.dp)
                            end.linkTo(switchRef.start, 16.dp)
                            width = Dimension.fillToConstraints
                        },
                        description = appSettingItem.description)
                    val switchModifier = Modifier.constrainAs(switchRef) {
                        centerVerticallyTo(parent)
                        end.linkTo(parent.end, 16.dp)
                    }.clickable { isAppSoundsOn.value = !isAppSoundsOn.value }
                    Image(
                        modifier = switchModifier,
                        painter = painterResource(id = if (isAppSoundsOn.value) R.drawable.ic_switch_active_yellow else R.drawable.ic_switch_green_passive),
                        contentDescription = getStringSetting("voice.access.search"))
                }
                else -> {
                    // Any other design type draws only the icon, and it is logged instead of
                    // throwing.
                    Log.e("AppSettingItem", "Unknown design type")
                }
            }
        }

        // The callback fires only when the helper set changed since the last pass, which tells the
        // caller to re-measure. An unchanged hash skips it.
        if (scope.helpersHashCode != hc) {
            onHelpersChanged()
        }
    }
}

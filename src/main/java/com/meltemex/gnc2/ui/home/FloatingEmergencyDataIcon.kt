/*
 * Shows a draggable floating icon that fills the available area as its drag bounds, opens a
 * deeplink through the Router when tapped, and can be hidden by a small close image stacked on its
 * top-start corner. The visibility flag is remembered and set to false only by the close tap, so
 * once dismissed the icon stays hidden while this composable remains in composition. The starting
 * position comes from a theme spacing value for x and 65% of the screen height for y, and each
 * drag step is clamped to the parent's pixel constraints.
 */
package com.meltemex.gnc2.ui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.R
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.spacing
import kotlin.math.roundToInt

@Composable
fun FloatingEmergencyDataIcon(fragment: Fragment?) {
    var iconVisible by remember {
        mutableStateOf(true)
    }
    // The deeplink setting is read on each recomposition but only used when the main icon is
    // tapped.
    val iconDeeplink = "gnc.emergency.night.privilege.url".getStringSetting()
    AnimatedVisibility(visible = iconVisible) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            val configuration = LocalConfiguration.current
            val screenHeight = configuration.screenHeightDp

            // Pixel bounds of the parent, used below as the upper limits for dragging, so the icon
            // cannot be dragged outside the area this composable was given.
            val xMax = constraints.maxWidth.toFloat()
            val yMax = constraints.maxHeight.toFloat()

            // Initial y is derived from the configuration's screen height rather than from the
            // constraints: an 800dp screen gives 520dp, which is 1040px at density 2.
            val default = with(LocalDensity.current) {
                screenHeight.dp.times(0.65f).toPx()
            }

            val startOffsetX = with(LocalDensity.current) {
                MaterialTheme.spacing.iconStartOffset.toPx()
            }

            // remember the image's initial offset
            var offsetX by remember { mutableFloatStateOf(startOffsetX) }
            // remember has no keys, so these starting values apply only on first composition and
            // later changes to screen height or spacing do not move the icon.
            var offsetY by remember { mutableFloatStateOf(default) }

            val interactionSource = remember { MutableInteractionSource() }
            val closeInteractionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    // use the offset modifier to place the image
                    .offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }
                    // enable dragging gesture
                    .pointerInput(Unit) {
                        // size here is the Box's measured size, which includes both images, so the
                        // whole group is kept in bounds.
                        detectDragGestures { change, dragAmount ->
                            change.consume() // consume the gesture event
                            // check for overflow to prevent the image from escaping the constraints
                            offsetX = (offsetX + dragAmount.x).coerceIn(0f, xMax - size.width)
                            // Example: with yMax 2000 and a box height of 150 the allowed range is
                            // 0 to 1850, so a drag from 1800 by +100 stops at 1850.
                            offsetY = (offsetY + dragAmount.y).coerceIn(0f, yMax - size.height)
                        }
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Both images use indication = null, so taps show no ripple or press effect.
                Image(
                    painter = painterResource(id = R.drawable.ic_floating_emergency_data_icon),
                    contentDescription = "secondary.icon.description".getStringSetting(),
                    modifier = Modifier
                        .size(MaterialTheme.spacing.floatingIconSize)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // If the fragment or its view is null, as in the preview, the tap does
                            // nothing.
                            fragment?.view?.let { view ->
                                Router.handleDeeplink(view, iconDeeplink.toRoute())
                            }
                        }
                )
                // Declared after the main icon, so it is drawn above it and receives taps first
                // where the two overlap.
                Image(
                    painter = painterResource(id = R.drawable.ic_close_egg),
                    contentDescription = "close.secondary.icon".getStringSetting(),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset(
                            x = MaterialTheme.spacing.closeIconOffsetX,
                            y = MaterialTheme.spacing.closeIconOffsetY
                        )
                        .clickable(
                            interactionSource = closeInteractionSource,
                            indication = null
                        ) {
                            // Hides the icon with AnimatedVisibility's exit animation, and nothing
                            // in this composable sets the flag back to true.
                            iconVisible = false
                        }
                )
            }
        }
    }
}


@Preview(showBackground = true, showSystemUi = true, name = "FloatingEmergencyDataIcon")
@Composable
fun FloatingEmergencyDataIconPreview() {
    // Passing null keeps the preview free of any fragment, so tapping the icon there does nothing.
    FloatingEmergencyDataIcon(null)
}

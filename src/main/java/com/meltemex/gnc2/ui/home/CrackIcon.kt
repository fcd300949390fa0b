/*
 * Hosts the home egg and the helpers that its box content uses. These are an offset converter, a
 * drag handler that keeps the egg inside its bounds, constraint blocks for the egg image, extra
 * badge and close button, and click actions. State is kept in MutableState objects: eggVisible
 * here, and the drag offsets passed in by whoever calls CrackPointerInput.
 */
package com.meltemex.gnc2.ui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.UserInfoHolder
import kotlin.math.roundToInt

/**
 * The draggable crack egg over the home page. Its close button hides it until home is composed
 * afresh; a tap opens the crack screen.
 */
@Composable
fun CrackIcon(fragment: Fragment?, crackStatus: String?, analyticsSender: AnalyticsSender) {
    val eggVisible = remember { mutableStateOf(true) }
    fragment ?: return
    AnimatedVisibility(visible = eggVisible.value) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            CrackIconBoxContent(crackStatus.orEmpty(), fragment, analyticsSender, eggVisible)
        }
    }
}

/**
 * Rounds each float offset to whole pixels; for example, (12.5, 7.4) becomes (13, 7).
 */
fun CrackOffset(offsetX: MutableState<Float>, offsetY: MutableState<Float>) =
    IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt())

/** Drags the egg, kept inside the width and height it was given. */
suspend fun PointerInputScope.CrackPointerInput(
    width: Int,
    height: Int,
    offsetX: MutableState<Float>,
    offsetY: MutableState<Float>,
) = detectDragGestures { change, dragAmount ->
    change.consume()
    // The upper limit is the given width minus the egg's own size, floored at 0, so a box narrower
    // than the egg pins it at 0. With width 1080 and an egg 200 wide, x can go from 0 to 880, and
    // a drag to 900 stops at 880.
    offsetX.value = (offsetX.value + dragAmount.x).coerceIn(0f, (width - size.width).toFloat().coerceAtLeast(0f))
    offsetY.value = (offsetY.value + dragAmount.y).coerceIn(0f, (height - size.height).toFloat().coerceAtLeast(0f))
}

val CrackImageConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}

/**
 * Centres the badge horizontally on the egg image, with its bottom on the image's bottom.
 */
fun ExtraBadgeConstraints(image: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    bottom.linkTo(image.bottom)
    start.linkTo(image.start)
    end.linkTo(image.end)
}

/**
 * Puts the close button in the image's top-end corner.
 */
fun CloseEggConstraints(image: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(image.top)
    end.linkTo(image.end)
}

/** Opens the crack screen and records the tap. */
fun CrackImageClick(fragment: Fragment, analyticsSender: AnalyticsSender): () -> Unit = {
    analyticsSender.trackCrackEvent(UserInfoHolder.userInfo?.userId, "source" to "home")
    Router.handleDeeplink(fragment, Deeplink.Crack)
}

fun HideEggAction(eggVisible: MutableState<Boolean>): () -> Unit = { eggVisible.value = false }

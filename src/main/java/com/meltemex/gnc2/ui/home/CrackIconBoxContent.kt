/*
 * Draws a floating icon whose position lives in two remembered pixel states that start near the
 * lower right of the screen. The same states feed the offset modifier and are handed to
 * CrackPointerInput together with the box's maximum constraints. Inside, a ConstraintLayout
 * anchors the optional badge and the close image to the main image. Each image's tap handler is
 * built by a helper.
 */
package com.meltemex.gnc2.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.ConfigLookupKt
import com.sysabex.analytics.firebase.AnalyticsSender

/**
 * Kırık yumurtanın içeriği: kırık yumurta görseli, EXTRA rozeti ve
 * kapatma (X) butonu.
 *
 * Konum pointer girdisiyle değiştirilir; kapatma butonu [eggVisible]
 * durumunu günceller.
 */
@Composable
fun BoxWithConstraintsScope.CrackIconBoxContent(
    crackStatus: String,
    fragment: Fragment,
    analyticsSender: AnalyticsSender,
    eggVisible: MutableState<Boolean>,
) {
    // Screen width minus a 16dp margin, in pixels; for example 360dp at density 2 gives 344dp,
    // which is 688px.
    val screenW = with(LocalDensity.current) { (LocalConfiguration.current.screenWidthDp.dp - 16.dp).toPx() }
    // For example, an 800dp screen height at density 2 gives 520dp, which is 1040px, so the icon
    // starts at 65% of the screen height.
    val screenH = with(LocalDensity.current) { (LocalConfiguration.current.screenHeightDp.dp * 0.65f).toPx() }
    // The box's maximum size in pixels, passed to the pointer handler below.
    val width = constraints.maxWidth
    val height = constraints.maxHeight

    // With 688px this starts at 584.8px. remember has no key, so the start values are worked out
    // only on the first composition.
    val offsetX = remember { mutableStateOf((1 - 0.15f) * screenW) }
    val offsetY = remember { mutableStateOf(screenH) }

    // The lambda form of offset reads the states during placement, so a change to them moves the
    // icon without recomposing this content.
    val modifierBall = Modifier
        .wrapContentSize()
        .offset { CrackOffset(offsetX, offsetY) }
        .pointerInput(Unit) {
            // The key is Unit, so this block is never restarted and keeps the width and height
            // from its first launch.
            CrackPointerInput(width, height, offsetX, offsetY)
        }

    ConstraintLayout(
        modifier = modifierBall,
        content = {
            val (imgRef, closeRef, extraRef) = createRefs()
            val painter = painterResource(id = R.drawable.ic_catlat)
            val contentDescription = ConfigLookupKt.getStringSetting("voice.access.crack")
            val interactionSource = remember { MutableInteractionSource() }

            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .constrainAs(imgRef, CrackImageConstraints)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = CrackImageClick(fragment, analyticsSender),
                    ),
            )

            if (crackStatus == "EXTRA") {
                // The match is exact and case-sensitive, so any other status, including an empty
                // one, shows no badge.
                val painterExtra = painterResource(id = R.drawable.ic_crack_extra_badge)
                Image(
                    painter = painterExtra,
                    contentDescription = "Extra",
                    modifier = Modifier.constrainAs(extraRef, ExtraBadgeConstraints(imgRef)),
                )
            }

            val painterClose = painterResource(id = R.drawable.ic_close_egg)
            val contentDescriptionClose = ConfigLookupKt.getStringSetting("voice.access.close.crack")
            val modifierClose = Modifier.constrainAs(closeRef, CloseEggConstraints(imgRef))
            val interactionSourceClose = remember { MutableInteractionSource() }
            Image(
                painter = painterClose,
                contentDescription = contentDescriptionClose,
                modifier = modifierClose.clickable(
                    interactionSource = interactionSourceClose,
                    indication = null,
                    onClick = HideEggAction(eggVisible),
                ),
            )
        },
    )
}

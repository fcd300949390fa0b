/*
 * Provides the layout pieces of the early-bird background. The first is a constraint block that
 * pins the panel to the bottom. The second is a lazy column that stacks the page content above the
 * egg section. The third is the ground-and-eggs layout, whose counter CrackEarlyBird places using
 * the counter, egg and ground references. Each piece is an extension on the scope it needs, so it
 * can only be called inside that kind of layout.
 */
package com.meltemex.gnc2.ui.crack.earlyBird

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.crack.CrackInfo
import com.meltemex.gnc2.ui.crack.CrackPage
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.spacing

/** The early-bird panel hangs from the bottom of the screen across its full width. */
internal fun ConstrainScope.crackEarlyBirdBackgroundConstraint() {
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    // fillToConstraints stretches the width between the start and end links, which here means the
    // full parent width, instead of wrapping the content.
    width = Dimension.fillToConstraints
}

/** The page content, then (unless the page is NONE) the eggs on the ground with the countdown pill. */
@Composable
internal fun BoxWithConstraintsScope.crackEarlyBirdBackgroundBoxContent(
    crackInfo: CrackInfo,
    remainingCrackTime: String?,
    content: @Composable () -> Unit
) {
    LazyColumn {
        // The content and its trailing spacer share one lazy item, so they scroll as a unit and
        // the spacer always follows the content.
        item {
            content()
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.contentSpacing))
        }
        // For CrackPage.NONE the column holds only the content item. Every other page adds the egg
        // item below it.
        if (crackInfo.crackPage != CrackPage.NONE) {
            item { EggOnGround(remainingCrackTime = remainingCrackTime) }
        }
    }
}

/** The ground, the two eggs centred on its top edge, and the countdown to the first crack day. */
@Composable
internal fun ConstraintLayoutScope.eggOnGroundContent(earlyBirdCounter: String?) {
    val (bgRef, eggsRef, counterRef) = createRefs()
    Image(
        painter = painterResource(id = R.drawable.bg_crack),
        contentDescription = getStringSetting("voice.access.crack"),
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .constrainAs(bgRef) { bottom.linkTo(parent.bottom) }
            .fillMaxWidth()
            .wrapContentHeight()
    )
    Image(
        painter = painterResource(id = R.drawable.egg_double_normal),
        contentDescription = getStringSetting("voice.access.crack"),
        contentScale = ContentScale.FillWidth,
        modifier = Modifier.constrainAs(eggsRef) {
            // Linking both the top and the bottom to the ground's top edge centres the egg image
            // vertically on that edge, so part of the egg overlaps the ground.
            top.linkTo(bgRef.top)
            bottom.linkTo(bgRef.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    )
    CrackEarlyBird(counterRef, eggsRef, bgRef, earlyBirdCounter)
}

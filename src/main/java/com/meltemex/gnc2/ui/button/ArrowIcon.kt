/*
 * Draws the right-arrow drawable as an icon whose spoken description comes from a string setting;
 * as an AnimatedVisibilityScope extension it can only be called inside animated-visibility
 * content.
 */
package com.meltemex.gnc2.ui.button

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting

@Composable
fun AnimatedVisibilityScope.arrowIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_right),
        contentDescription = getStringSetting("voice.access.right.arrow"),
    )
}

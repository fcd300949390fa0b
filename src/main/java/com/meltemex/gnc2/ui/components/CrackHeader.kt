/*
 * Draws a full-width header strip in the theme background colour holding one close icon, and a tap
 * on the icon calls the supplied close callback. The second overload takes a nullable callback and
 * forwards to the first, putting in a no-op when it is null, so the icon is still drawn but does
 * nothing. Its JvmName keeps the two overloads from clashing, since both take a Function0 on the
 * JVM.
 */
package com.meltemex.gnc2.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun CrackHeader(onClickClose: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        // The image's own align(CenterEnd) overrides the Box's TopStart, so the icon sits at the
        // end edge. Because clickable comes after padding, only the area inside the padding
        // responds to taps.
        Image(
            painter = painterResource(id = R.drawable.ic_close_crack),
            contentDescription = getStringSetting("voice.access.close.crack"),
            modifier = Modifier
                .padding(MaterialTheme.spacing.closeIconPadding)
                .align(Alignment.CenterEnd)
                .clickable { onClickClose() }
        )
    }
}

/** CrackHeader with the close action named onItemClickActions, as the crack screen names it. */
@Composable
@JvmName("CrackHeaderWithActions")
fun CrackHeader(onItemClickActions: (() -> Unit)?) {
    CrackHeader(onClickClose = onItemClickActions ?: {})
}

@Preview
@Composable
fun CrackHeaderPreview() {
    CrackHeader({})
}

/*
 * Draws a Compose card that stacks a banner image above a row holding a limit label, a formatted
 * limit count and an action button. The caller supplies the drawable and three nullable strings.
 * Each null string is shown as empty text rather than removing its slot, so the layout keeps its
 * shape. Gaps, radii and padding come from MaterialTheme.appSpacing(), and the background colors
 * come from AppColors, while the button's 150 by 56 dp size is fixed. The button is the only
 * interactive element, and it forwards to onClick, which does nothing by default.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.appSpacing
import com.meltemex.gnc2.ui.theme.limitCount
import com.meltemex.gnc2.ui.theme.limitType

/**
 * Renders only from its parameters and remembers no state, so callers change what it shows by
 * recomposing it with new arguments.
 */
@Composable
fun PiksoCard(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    userLimit: String?,
    buttonName: String?,
    limitTypeText: String?,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppColors.cardBackground,
                shape = RoundedCornerShape(MaterialTheme.appSpacing().cardCornerRadius)
            )
            .padding(MaterialTheme.appSpacing().contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The 1.6 ratio ties height to width, so a 320 dp wide card gives a 200 dp tall frame; the
        // clip and the border use the same corner radius, so the border follows the clipped
        // outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.6f)
                .clip(RoundedCornerShape(MaterialTheme.appSpacing().imageCornerRadius))
                .border(
                    width = MaterialTheme.appSpacing().smallSpacing,
                    color = Color.White,
                    shape = RoundedCornerShape(MaterialTheme.appSpacing().imageCornerRadius)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Padding the image by the border width keeps it inside the white border instead of
            // painting over it; FillBounds stretches the drawable to the frame, so the drawable's
            // own aspect ratio is not kept.
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(MaterialTheme.appSpacing().smallSpacing),
                contentScale = ContentScale.FillBounds
            )
        }

        Spacer(modifier = Modifier.height(MaterialTheme.appSpacing().largeSpacing))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives this column whatever row width the fixed-width button leaves, after
            // this column's own start padding.
            Column(
                modifier = Modifier
                    .padding(start = MaterialTheme.appSpacing().contentPadding)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = limitTypeText ?: "",
                    color = Color.White,
                    style = MaterialTheme.typography.limitType()
                )
                Spacer(modifier = Modifier.height(MaterialTheme.appSpacing().tinySpacing))
                // A null limit still formats the resource, using an empty argument, so the
                // format's fixed text stays visible.
                Text(
                    text = stringResource(R.string.limit_count_format, userLimit ?: ""),
                    color = Color.White,
                    style = MaterialTheme.typography.limitCount()
                )
            }

            // An Int passed to RoundedCornerShape is a percentage of size, and 56 asks for more
            // than half the 56 dp height, so the button's ends come out fully rounded.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .width(150.dp)
                    .height(56.dp),
                shape = RoundedCornerShape(56),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.buttonBackground
                )
            ) {
                Text(
                    text = buttonName ?: "",
                    color = Color.Black,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // Adds a gap below the row on top of the outer column's content padding.
        Spacer(modifier = Modifier.height(MaterialTheme.appSpacing().smallSpacing))

    }
}

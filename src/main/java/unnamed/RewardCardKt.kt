/*
 * Draws a reward card in Compose: a rounded, inner-shadowed ConstraintLayout that stacks a star
 * image, a title, a layered "BONUS" badge, a win message and a detail line. Every text except the
 * badge label is read from string settings by key. The badge is three StyledBox layers centered on
 * the smallest one, bonusBox, which is the only layer anchored below the title. The glow and
 * container layers copy its edges, so moving bonusBox moves all three. Children are painted in
 * declaration order, so the glow and translucent container sit behind the white frame.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltemex.gnc2.R
import com.meltemex.gnc2.extensions.innerShadow
import com.meltemex.gnc2.extensions.outerShadowGlow
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.pro.mission.BoxStyle
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.gfBold16
import com.meltemex.gnc2.ui.theme.gfLight12
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun RewardCard(
    modifier: Modifier = Modifier,
) {
    // Padding comes before background, so the card's fill and inner shadow are inset from the
    // caller's bounds by the theme spacing, and both use the same 15dp shape.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.horizontal, vertical = MaterialTheme.spacing.vertical)
            .background(
                color = AppColors.CardBackground,
                shape = RoundedCornerShape(15.dp)
            )
            .innerShadow(
                shape = RoundedCornerShape(15.dp),
                color = AppColors.CardShadow,
                blur = 4.dp,
                offsetX = (-4).dp,
                offsetY = 0.dp,
                spread = 0.dp
            )
    ) {
        // createRefs destructures references in order, and each of the seven is bound to exactly
        // one child below.
        val (sparkStars, title, bonusBox, winText, detailText, bonusGlow, bonusContainer) = createRefs()

        // Background stars
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .constrainAs(sparkStars) {
                    // The stars span the full width and the top 120dp; being declared first, they
                    // are drawn behind the title and the upper badge layers.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            Image(
                painter = painterResource(R.drawable.ic_spark_stars),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }

        // Title
        Text(
            text = getStringSetting("gnc.ekstra.reward.title"),
            color = Color.White,
            style = MaterialTheme.typography.gfBold16.copy(
                letterSpacing = 0.14.sp
            ),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, margin = 16.dp)
                start.linkTo(parent.start)
                // With both start and end linked, the title centers between parent.start and
                // parent.end minus 8dp, which shifts its center 4dp to the left.
                end.linkTo(parent.end, margin = 8.dp)
            }
        )

        // Bonus Glow
        StyledBox(
            modifier = Modifier
                .outerShadowGlow(
                    color = 0xFFFFFFFF,
                    radius = 20.dp.value
                )
                .constrainAs(bonusGlow) {
                    // Linking all four edges centers the 190x100 glow on the 160x70 frame, so it
                    // reaches 15dp past each side, for example (190 - 160) / 2 = 15.
                    top.linkTo(bonusBox.top)
                    start.linkTo(bonusBox.start)
                    end.linkTo(bonusBox.end)
                    bottom.linkTo(bonusBox.bottom)
                },
            style = BoxStyle(
                backgroundColor = Color.White.copy(alpha = 0.02f),
                shape = RoundedCornerShape(50.dp),
                width = 190.dp,
                height = 100.dp
            ),
        )

        // Bonus Container
        StyledBox(
            modifier = Modifier
                .constrainAs(bonusContainer) {
                    // The same centering for the 170x80 container gives a 5dp ring around the
                    // frame on every side.
                    top.linkTo(bonusBox.top)
                    bottom.linkTo(bonusBox.bottom)
                    start.linkTo(bonusBox.start)
                    end.linkTo(bonusBox.end)
                },
            style = BoxStyle(
                backgroundColor = Color.White.copy(alpha = 0.1f),
                shape = RoundedCornerShape(40.dp),
                width = 170.dp,
                height = 80.dp
            ),
        )

        // Bonus Frame
        StyledBox(
            modifier = Modifier
                .constrainAs(bonusBox) {
                    // This layer sets the badge position: its top is 16dp below the title. Because
                    // the glow reaches 15dp beyond it, the glow stops 1dp short of the title.
                    top.linkTo(title.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            style = BoxStyle(
                backgroundColor = Color.White,
                shape = RoundedCornerShape(36.dp),
                width = 160.dp,
                height = 70.dp
            ),
        ) {
            // Bonus Name
            Text(
                text = "BONUS",
                style = MaterialTheme.typography.gfBold16.copy(
                    letterSpacing = 0.14.sp
                ), fontSize = 24.sp
            )
        }

        // Win Text
        Text(
            text = getStringSetting("gnc.ekstra.reward.win.message"),
            color = Color.White,
            style = MaterialTheme.typography.gfBold16.copy(
                letterSpacing = 0.14.sp
            ),
            modifier = Modifier.constrainAs(winText) {
                // The margin is measured from the frame, not the glow, so the 15dp glow overlaps
                // the win text by 3dp; the glow is drawn first and stays behind the text.
                top.linkTo(bonusBox.bottom, margin = 12.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        // Details Text
        Text(
            text = getStringSetting("gnc.ekstra.reward.detail"),
            color = AppColors.DetailText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.gfLight12,
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.horizontal)
                .constrainAs(detailText) {
                    // Linking both top and bottom closes the vertical chain from the title to the
                    // parent bottom, which sets the card's height when the caller leaves it unset.
                    top.linkTo(winText.bottom, margin = 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                }
        )
    }
}

/**
 * Turns a BoxStyle into a Box of fixed width and height, filled with the style's color and shape,
 * with its content centered. The caller's modifier is applied first, so effects such as
 * outerShadowGlow wrap the styled area.
 */
@Composable
fun StyledBox(
    modifier: Modifier = Modifier,
    style: BoxStyle,
    content: @Composable () -> Unit = {}
) {
    Box(
        modifier = modifier
            .background(
                color = style.backgroundColor,
                shape = style.shape
            )
            .width(style.width).height(style.height),
        contentAlignment = Alignment.Center
    ) {
        // The content defaults to empty, so the glow and container layers draw only their
        // background.
        content()
    }
}

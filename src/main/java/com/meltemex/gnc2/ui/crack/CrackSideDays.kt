/*
 * Draws a top-aligned row with up to two day labels from a CrackDayDto, each on a colored pill.
 * The first pill is rounded on its end side and the second on its start side, so the rounded edges
 * face each other across a fixed spacer. A null dto, or a null or empty day string, drops that
 * pill, while the spacer is always drawn.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.network.dto.crack.CrackDayDto

@Composable
fun CrackSideDays(
    modifier: Modifier = Modifier,
    crackDayDto: CrackDayDto?
) {

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        // Setting 0 percent on the start corners keeps them square, and 100 percent on the end
        // corners makes that side a full half-circle.
        val shape = RoundedCornerShape(
            topStartPercent = 0,
            bottomStartPercent = 0,
            topEndPercent = 100,
            bottomEndPercent = 100
        )

        // Both a null and an empty string skip this pill. The row then holds only the spacer and,
        // if present, the second pill.
        crackDayDto?.firstCrackDayInTurkishUppercase?.let {

            if (it.isNotEmpty()) {
                // weight(1f) splits the row's width left after the spacer equally between both
                // pills. If only one pill is shown, it takes all of that width.
                Box(
                    modifier = Modifier
                        .background(
                            color = AppColors.crackDayBackground,
                            shape = shape
                        )
                        .weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // The text never wraps. A long day name is cut to one line with an ellipsis
                    // inside the pill's padding.
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(
                                horizontal = MaterialTheme.spacing.medium,
                                vertical = MaterialTheme.spacing.small
                            ),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = AppTypographyStyles.getDruk12(MaterialTheme.typography)
                    )
                }
            }

        }

        // The spacer is drawn whether or not either pill appears, so it keeps the large gap even
        // with one pill or none.
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.large))

        // This mirrors the first shape, with the rounded side on the start so it faces the first
        // pill.
        val shape2 = RoundedCornerShape(
            topStartPercent = 100,
            bottomStartPercent = 100,
            topEndPercent = 0,
            bottomEndPercent = 0
        )

        // The same null and empty checks apply here, independently of the first day.
        crackDayDto?.secondCrackDayInTurkishUppercase?.let {

            if (it.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .background(
                            color = AppColors.crackDayBackground,
                            shape = shape2
                        )
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(
                                horizontal = MaterialTheme.spacing.medium,
                                vertical = MaterialTheme.spacing.small
                            ),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = AppTypographyStyles.getDruk12(MaterialTheme.typography)
                    )
                }
            }

        }

    }
}

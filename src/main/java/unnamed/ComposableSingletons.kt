/*
 * Holds fixed composable lambdas for a reward card. Because each one is created once and reused,
 * recomposition does not allocate a new lambda. One lambda draws the reward name text, and the
 * other draws nothing.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.greycliffFamily

object ComposableSingletons {
    object RewardCardKt {
        /**
         * Reads the text from a string setting by key on each composition, then draws it in
         * extra-bold greycliffFamily at 34sp with the reward text color.
         */
        val rewardNameLambda: @Composable () -> Unit = {
            Text(
                text = getStringSetting("gnc.ekstra.reward.name"),
                style = TextStyle(
                    fontFamily = greycliffFamily,
                    fontWeight = FontWeight.ExtraBold,
                    fontSize = 34.sp
                ),
                color = AppColors.rewardTextColor
            )
        }

        /**
         * Used where a composable slot must be filled but should show nothing.
         */
        val emptyLambda: @Composable () -> Unit = {}
    }
}

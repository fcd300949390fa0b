/*
 * Holds one composable lambda for each of four Pikso screens. Each lambda lives in a JvmField val
 * of its own object, so it is initialized once when that object is first used and is then shared
 * by every caller. Three of them take their text from getStringSetting with a fixed key, while the
 * transform screen's label is written inline. The RowScope lambdas are button content, and the
 * ColumnScope one lays out a two-line tip.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

// Moved aside from ComposableSingletons.kt: the Compose compiler builds these classes itself from
// the screens' own files.

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.dialog.LoadingDialog
import com.meltemex.gnc2.ui.theme.ButtonContentColor
import com.meltemex.gnc2.ui.theme.balanceButtonText
import com.meltemex.gnc2.ui.theme.buttonText
import com.meltemex.gnc2.ui.theme.choiceButtonText
import com.meltemex.gnc2.ui.theme.spacing
import com.meltemex.gnc2.ui.theme.tipBody
import com.meltemex.gnc2.ui.theme.tipTitle

/**
 * Button content for the home screen: the balance title in white with the balanceButtonText style.
 * The RowScope receiver lets it fill a Row-scoped slot such as a button's content.
 */
object `ComposableSingletons$PiksoHomeScreenKt` {
    /**
     * JvmField exposes the lambda to Java as a plain static field with no getter.
     */
    @JvmField
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = getStringSetting("balance.all.title"),
            color = Color.White,
            style = MaterialTheme.typography.balanceButtonText
        )
    }
}

/**
 * Choice button content for the filter selection screen. It is drawn in ButtonContentColor instead
 * of white and uses the choiceButtonText style.
 */
object `ComposableSingletons$PiksoPhotoFilterSelectionScreenKt` {
    @JvmField
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = getStringSetting("gnc.ai.image2image.choice.button.name"),
            color = ButtonContentColor,
            style = MaterialTheme.typography.choiceButtonText
        )
    }
}

/**
 * Tip content for the photo selection screen, with a header over a body, both in white. The inner
 * column is padded by large spacing on every side and centres its children horizontally.
 */
object `ComposableSingletons$PiksoPhotoSelectionScreenKt` {
    @JvmField
    val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(MaterialTheme.spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header uses the tipTitle style, and its text is centred within its own width.
            Text(
                text = getStringSetting("gnc.ai.image2image.chose.image.tip.header"),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.tipTitle
            )
            // The body sits one medium spacing below the header and keeps the same centring, with
            // the tipBody style.
            Text(
                text = getStringSetting("gnc.ai.image2image.chose.image.tip.text"),
                modifier = Modifier.padding(top = MaterialTheme.spacing.medium),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.tipBody
            )
        }
    }
}

/**
 * The transform screen's button label shares ButtonContentColor with the filter choice label but
 * uses the plainer buttonText style.
 */
object `ComposableSingletons$PiksoTransformScreenKt` {
    /**
     * This label is a fixed literal rather than a getStringSetting key lookup like the others, so it stays
     * the same whatever those keys resolve to.
     */
    @JvmField
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Ekran\u0131 Gizle",
            color = ButtonContentColor,
            style = MaterialTheme.typography.buttonText
        )
    }
}

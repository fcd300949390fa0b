/*
 * Holds fixed composable lambdas as static fields, one object per screen, so each screen can pass
 * the same lambda instance every time instead of building a new one. The two fragment groups only
 * call LoadingDialog with a fixed true or false flag. The success-screen group builds button
 * contents from an icon and a label read through getStringSetting, and adds one lambda that
 * renders the whole success screen.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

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
 * Ten entries, each calling LoadingDialog with a fixed flag: false for 1, 3, 5, 7, 8 and 10, true
 * for 2, 4, 6 and 9.
 */
object `ComposableSingletons$PiksoGeneralFragmentKt` {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = { LoadingDialog(false) }

    @JvmField
    val `lambda-2`: @Composable () -> Unit = { LoadingDialog(true) }

    @JvmField
    val `lambda-3`: @Composable () -> Unit = { LoadingDialog(false) }

    @JvmField
    val `lambda-4`: @Composable () -> Unit = { LoadingDialog(true) }

    @JvmField
    val `lambda-5`: @Composable () -> Unit = { LoadingDialog(false) }

    @JvmField
    val `lambda-6`: @Composable () -> Unit = { LoadingDialog(true) }

    @JvmField
    val `lambda-7`: @Composable () -> Unit = { LoadingDialog(false) }

    @JvmField
    val `lambda-8`: @Composable () -> Unit = { LoadingDialog(false) }

    @JvmField
    val `lambda-9`: @Composable () -> Unit = { LoadingDialog(true) }

    @JvmField
    val `lambda-10`: @Composable () -> Unit = { LoadingDialog(false) }
}

/**
 * Six entries of the same kind: false for 1, 3, 4 and 6, true for 2 and 5.
 */
object `ComposableSingletons$PiksoHomeFragmentKt` {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = { LoadingDialog(false) }

    @JvmField
    val `lambda-2`: @Composable () -> Unit = { LoadingDialog(true) }

    @JvmField
    val `lambda-3`: @Composable () -> Unit = { LoadingDialog(false) }

    @JvmField
    val `lambda-4`: @Composable () -> Unit = { LoadingDialog(false) }

    @JvmField
    val `lambda-5`: @Composable () -> Unit = { LoadingDialog(true) }

    @JvmField
    val `lambda-6`: @Composable () -> Unit = { LoadingDialog(false) }
}

/**
 * The RowScope receiver lets these lambdas fill a row-based content slot, so the Icon and the Text
 * sit side by side.
 */
object `ComposableSingletons$PiksoPhotoTransformSuccessScreenKt` {
    /**
     * With a null contentDescription, accessibility services skip the icon and the Text becomes
     * the spoken label. The icon size and the gap before the text both come from theme spacing.
     */
    @JvmField
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_pikso_profile_icon),
            contentDescription = null,
            modifier = Modifier.size(MaterialTheme.spacing.large)
        )
        Text(
            text = getStringSetting("gnc.ai.image2image.image.ready.make.profile.picture.button.name"),
            modifier = Modifier.padding(start = MaterialTheme.spacing.small),
            style = MaterialTheme.typography.buttonText
        )
    }

    /**
     * Follows the same icon-plus-label pattern as lambda-1, with the download icon and its own
     * settings key.
     */
    @JvmField
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_pikso_download_icon),
            contentDescription = null,
            modifier = Modifier.size(MaterialTheme.spacing.large)
        )
        Text(
            text = getStringSetting("gnc.ai.image2image.image.ready.dowload.picture.button.name"),
            modifier = Modifier.padding(start = MaterialTheme.spacing.small),
            style = MaterialTheme.typography.buttonText
        )
    }

    /**
     * Shows text only, styled with an explicit color, 18sp and Medium weight rather than a
     * typography style.
     */
    @JvmField
    val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            text = getStringSetting("gnc.ai.image2image.image.ready.create.new.image.button.name"),
            color = ButtonContentColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * Takes no receiver and renders PiksoPhotoTransformSuccessScreen with a newly created Fragment
     * instance.
     */
    @JvmField
    val `lambda-4`: @Composable () -> Unit = {
        PiksoPhotoTransformSuccessScreen(Fragment())
    }
}

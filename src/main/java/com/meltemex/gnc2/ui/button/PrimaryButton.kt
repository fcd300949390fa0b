/*
 * Renders a 48 dp Material button that, when tapped, first passes the deep link and host view to
 * Router and then runs the caller's callback. The first overload holds the layout and colours,
 * taking dark-mode choices from the view's context. The second accepts several alternative
 * argument names, resolves each to one value and delegates to the first.
 */
package com.meltemex.gnc2.ui.button

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles

/**
 * The dark button background is used only when the view's context reports dark mode; a null view
 * falls back to the theme background. The width is filled unless isFullWidth is false, and the
 * caller's modifier is applied after the fixed height.
 */
@Composable
fun PrimaryButton(
    text: String?,
    view: View?,
    deepLink: String?,
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
    color: Color = if (view?.context?.isDarkMode() == true) AppColors.darkButtonBackground else MaterialTheme.colorScheme.background,
    modifier: Modifier = Modifier,
    isFullWidth: Boolean = true
) {
    // Router.handleDeeplink runs before onClick even when deepLink is null, and then it receives a
    // null route.
    Button(
        modifier =
        (if (isFullWidth) Modifier.fillMaxWidth() else Modifier)
            .height(48.dp)
            .then(modifier),
        colors =
        ButtonDefaults.buttonColors(
            backgroundColor = color
        ),
        shape = androidx.compose.material.MaterialTheme.shapes.small.copy(CornerSize(10.dp)),
        onClick = {
            Router.handleDeeplink(view, deepLink?.toRoute())
            onClick()
        },
        enabled = isEnabled
    ) {
        // In dark mode the label is black on the dark background, otherwise onBackground; a null
        // text shows as an empty single-line label.
        val textColor = if (view?.context?.isDarkMode() == true) Color.Black else MaterialTheme.colorScheme.onBackground
        Text(
            text.orEmpty(),
            color = textColor,
            maxLines = 1,
            style = AppTypographyStyles.getGfMedium14(AppTypographyStyles.defaultTypography)
        )
    }
}

/**
 * PrimaryButton under the argument names its callers use: the label as buttonLabel or buttonText,
 * the view as fragmentView, the link as deeplink, url, link or action, onClick as onButtonClicked,
 * the background as containerColor.
 */
@Composable
fun PrimaryButton(
    text: String? = null,
    view: View? = null,
    deepLink: String? = null,
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
    color: Color? = null,
    modifier: Modifier = Modifier,
    isFullWidth: Boolean = true,
    buttonLabel: String? = null,
    buttonText: String? = null,
    fragmentView: View? = null,
    deeplink: String? = null,
    url: String? = null,
    link: String? = null,
    action: String? = null,
    onButtonClicked: (() -> Unit)? = null,
    containerColor: Color? = null,
) {
    // The first non-null value wins in the order written, so if view and fragmentView are both
    // given, view is used; for example deepLink = null, deeplink = null, url = "x" passes "x".
    val host = view ?: fragmentView
    // The first overload needs a non-null colour, so when neither color nor containerColor is set,
    // the same dark-mode fallback is worked out here from host. onButtonClicked replaces onClick
    // rather than both running.
    PrimaryButton(
        text = text ?: buttonLabel ?: buttonText,
        view = host,
        deepLink = deepLink ?: deeplink ?: url ?: link ?: action,
        isEnabled = isEnabled,
        onClick = onButtonClicked ?: onClick,
        color = color ?: containerColor
            ?: if (host?.context?.isDarkMode() == true) AppColors.darkButtonBackground else MaterialTheme.colorScheme.background,
        modifier = modifier,
        isFullWidth = isFullWidth,
    )
}

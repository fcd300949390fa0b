/*
 * Draws a checkbox row whose label is an Android TextView showing HTML, embedded in Compose
 * through AndroidView. The checked state lives in a MutableState the caller owns, so each toggle
 * writes back to it and the caller reads the result from there. Tapping the label sends the
 * deeplink through FragmentDeeplinkClickListener, and LinkMovementMethod lets links inside the
 * HTML react to taps.
 */
package com.meltemex.gnc2.components

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.theme.AppColors

@Composable
fun PopupCheckBox(text: String, isCheck: MutableState<Boolean>, deeplink: Deeplink?, fragment: Fragment) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        Checkbox(
            checked = isCheck.value,
            onCheckedChange = { isCheck.value = it },
            colors = CheckboxDefaults.colors(AppColors.CheckboxChecked)
        )
        AndroidView(factory = { context ->
            TextView(context)
        }, update = {
            // The listener is set on each update so it uses the current fragment and deeplink.
            it.setOnClickListener(FragmentDeeplinkClickListener(fragment, deeplink))
            it.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
            it.textSize = 12f
            it.setTextColor(
                if (fragment.requireContext().isDarkMode()) AppColors.TextDarkMode.toArgb()
                else AppColors.TextLightMode.toArgb()
            )
            it.movementMethod = LinkMovementMethod.getInstance()
        })
    }
}

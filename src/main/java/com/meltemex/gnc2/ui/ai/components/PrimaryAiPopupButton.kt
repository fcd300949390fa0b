/*
 * Confirm button for an AI popup: a tap runs the optional positive callback, then hides the dialog
 * by clearing the caller's showDialog state, and the button stays disabled while isCheck is false.
 */
package com.meltemex.gnc2.ui.ai.components

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTextStyles

/**
 * Reading isCheck.value during composition makes the button enable or disable as soon as the
 * caller changes that state.
 */
@Composable
fun PrimaryAiPopupButton(
    title: String,
    view: View,
    onPositive: (() -> Unit)?,
    showDialog: MutableState<Boolean>,
    isCheck: MutableState<Boolean>
) {
    // The callback runs while showDialog is still true; a null onPositive only closes the dialog.
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        onClick = {
            onPositive?.invoke()
            showDialog.value = false
        },
        colors = ButtonDefaults.buttonColors(
            containerColor = if (view.context?.isDarkMode() == true) AppColors.linkColor else MaterialTheme.colorScheme.background
        ),
        enabled = isCheck.value,
        shape = RoundedCornerShape(10.dp)
    ) {
        // A null view.context makes the safe-call comparison false, so both the container and the
        // text use light-theme colors.
        Text(
            title,
            color = if (view.context?.isDarkMode() == true) AppColors.darkTextColor else MaterialTheme.colorScheme.onBackground,
            style = AppTextStyles.textStyle(MaterialTheme.typography)
        )
    }
}

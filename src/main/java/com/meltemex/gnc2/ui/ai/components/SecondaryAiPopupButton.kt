/*
 * Cancel button for an AI popup: a tap hides the dialog by clearing the caller's showDialog state,
 * then pops the navigation back stack to the previous destination. It takes no enabled flag, so it
 * is always clickable.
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
import androidx.navigation.findNavController
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTextStyles

@Composable
fun SecondaryAiPopupButton(
    title: String,
    view: View,
    showDialog: MutableState<Boolean>
) {
    // findNavController needs the view to be attached inside a navigation host; the dialog state
    // is cleared first, before navigation happens.
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        onClick = {
            showDialog.value = false
            view.findNavController().popBackStack()
        },
        colors = ButtonDefaults.buttonColors(
            containerColor = if (view.context?.isDarkMode() == true) AppColors.darkSecondaryContainer else AppColors.lightSecondaryContainer
        ),
        shape = RoundedCornerShape(10.dp)
    ) {
        // As with the container color, a null view.context makes the dark-mode check false and
        // selects the light text color.
        Text(
            title,
            color = if (view.context?.isDarkMode() == true) AppColors.darkTextColor else MaterialTheme.colorScheme.onBackground,
            style = AppTextStyles.textStyle(MaterialTheme.typography)
        )
    }
}

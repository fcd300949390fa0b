/*
 * Renders two fixed gender choices as dropdown items inside a column scope, and each item passes
 * its label string to onGenderSelect when clicked. The items share white text, the menu text style
 * and the app spacing, and a thin divider separates each pair of adjacent items.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.appSpacing
import com.meltemex.gnc2.ui.theme.menuItemStyle

/**
 * Content for the gender selection dropdown menu.
 */
@Composable
internal fun ColumnScope.GenderDropdownMenuContent(
    onGenderSelect: (String) -> Unit
) {
    // onGenderSelect receives these exact strings, so any state that stores the chosen gender
    // holds these labels word for word.
    val genderOptions = listOf("Kadın", "Erkek")

    genderOptions.forEach { option ->
        DropdownMenuItem(
            text = {
                Text(
                    text = option,
                    color = Color.White,
                    style = menuItemStyle(MaterialTheme.typography)
                )
            },
            onClick = { onGenderSelect(option) },
            modifier = Modifier.padding(horizontal = MaterialTheme.appSpacing().itemPadding)
        )

        // Add divider between items, none after the last one
        if (option != genderOptions.last()) {
            // last() is compared by value, so with two options one divider appears after the first
            // item, and a repeated label would also hide dividers.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = MaterialTheme.appSpacing().dividerPadding),
                thickness = 0.5.dp,
                color = AppColors.divider
            )
        }
    }
}

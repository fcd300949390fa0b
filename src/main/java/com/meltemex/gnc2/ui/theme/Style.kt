/*
 * Supplies the label composable and default modifier that GNCTextField uses.
 */
package com.meltemex.gnc2.ui.theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun GNCTextFieldLabel(label: String) {
    Text(
        text = label,
        color = FieldLabel,
        style = appTextStyle(FieldText)
    )
}

// Default modifier for text fields: full width with horizontal padding
val GNCTextFieldModifier: Modifier
    /**
     * A composable getter builds a new modifier chain on each read and can only be read from
     * composable code.
     */
    @Composable
    get() = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp)

/*
 * Provides the app's outlined text field: single-line, with theme text style and label, and colors
 * that follow the system dark setting. A shorter overload renames the change handler and forwards
 * to the full one, leaving the other parameters at their defaults.
 */
package com.meltemex.gnc2.ui.theme

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * When no interaction source is passed, one is remembered per call site so focus state survives
 * recomposition; the default modifier fills the width with side padding.
 */
@Composable
fun GNCTextField(
    modifier: Modifier = GNCTextFieldModifier,
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    readOnly: Boolean = false,
    trailingIcon: (@Composable (() -> Unit))? = null
) {
    // Colors are chosen on each recomposition from isSystemInDarkTheme, so the field switches when
    // the system setting changes.
    OutlinedTextField(
        readOnly = readOnly,
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = appTextStyle(FieldText),
        label = { GNCTextFieldLabel(label) },
        shape = RoundedCornerShape(10.dp),
        trailingIcon = trailingIcon,
        singleLine = true,
        interactionSource = interactionSource,
        colors = if (isSystemInDarkTheme()) {
            TextFieldDefaults.outlinedTextFieldColors(
                textColor = Color.White,
                backgroundColor = DarkFieldBackground, // Text field background color
                focusedBorderColor = Color.White
            )
        } else {
            TextFieldDefaults.outlinedTextFieldColors(
                textColor = LightFieldText,
                backgroundColor = Color.White, // Text field background color
                focusedBorderColor = Color.Black
            )
        }
    )
}

/** GNCTextField with the change handler named onValueChanged, as the profile edit screen names it. */
@Composable
fun GNCTextField(
    value: String,
    label: String,
    onValueChanged: (String) -> Unit,
) {
    // Modifier, interaction source, read-only flag and trailing icon keep their defaults, so this
    // overload gives an editable field with no icon.
    GNCTextField(value = value, label = label, onValueChange = onValueChanged)
}

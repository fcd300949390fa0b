/*
 * Wraps a Material 3 Button with a fixed 48 dp height and 10 dp corners, so every crack-page
 * button has the same shape. Each call sets only the text, the click action, the colours and the
 * outer modifier.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.theme.gfBold16

/** The filled button of the crack pages, white with black text unless the caller colours it. */
@Composable
fun CrackPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    contentColor: Color = Color.Black,
    containerColor: Color = Color.White
) {
    // The height is added to the caller's modifier rather than replacing it. A width passed in,
    // such as fillMaxWidth, is kept, and the height still ends up fixed at 48 dp.
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)
    ) {
        Text(text = text, textAlign = TextAlign.Center, style = MaterialTheme.typography.gfBold16)
    }
}

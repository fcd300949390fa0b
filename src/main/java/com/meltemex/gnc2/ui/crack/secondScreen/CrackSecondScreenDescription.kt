/*
 * Shows the given text in a rounded, full-width card tinted with the theme's primary container
 * colour, rendering it through GncWebView, which also receives the hosting fragment.
 */
package com.meltemex.gnc2.ui.crack.secondScreen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment

import com.meltemex.gnc2.ui.webview.GncWebView

@Composable
fun CrackSecondScreenDescription(modifier: Modifier, text: String, fragment: Fragment) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    ) {
        GncWebView(text = text, fragment = fragment)
    }
}

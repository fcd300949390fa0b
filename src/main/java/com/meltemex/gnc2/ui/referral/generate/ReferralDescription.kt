/*
 * Displays referral description text inside a rounded card tinted with the theme's primary
 * container color, passing the text to GncWebView together with the given fragment.
 */
package com.meltemex.gnc2.ui.referral.generate

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.ui.webview.GncWebView

@Composable
fun ReferralDescription(
	modifier: Modifier,
	text: String,
	fragment: Fragment,
) {
	// fillMaxWidth comes before the caller's modifier, so anything the caller adds is chained
	// after the full-width sizing.
	Card(
		modifier = Modifier.fillMaxWidth().then(modifier),
		shape = RoundedCornerShape(16.dp),
		colors = CardDefaults.cardColors(
			containerColor = MaterialTheme.colorScheme.primaryContainer,
		),
	) {
		GncWebView(text, fragment)
	}
}

/*
 * Renders a 40dp-high button in the app's primary color that hands a referral code to the view
 * model when tapped, then runs the caller's callback.
 */
package com.meltemex.gnc2.ui.referral.button

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.referral.ReferralViewModel
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles

@Composable
fun ReferralRedeemButton(
	text: String?,
	viewModel: ReferralViewModel,
	onClick: () -> Unit = {},
	enabled: Boolean = true,
	modifier: Modifier = Modifier,
	code: String?,
) {
	// Starts from the theme's small shape, which is then copied with 10dp corners for the button.
	val shape = MaterialTheme.shapes.small
	val colors = ButtonDefaults.buttonColors(
		backgroundColor = AppColors.primary,
	)
	// The view model call runs before onClick, so the caller's callback fires only after the code
	// has been passed on; a null code is sent as an empty string.
	Button(
		onClick = {
			viewModel.useReferralCode(code ?: "")
			onClick()
		},
		Modifier.wrapContentWidth().height(40.dp).then(modifier),
		enabled,
		shape = shape.copy(CornerSize(10.dp)),
		colors = colors,
	) {
		// A null label shows as empty black text in the Medium16 style.
		Text(
			text = text ?: "", modifier = Modifier.padding(horizontal = 8.dp), color = Color.Black,
			style = AppTypographyStyles.Medium16(),
		)
	}
}

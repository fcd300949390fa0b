package com.meltemex.gnc2.ui.referral.button

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.meltemex.gnc2.R

/**
 * Arrow icon content shown inside the swipe button's animated visibility block.
 */
internal object ComposableSingletons {

	/**
	 * Held once in an object so every use shares one lambda instance; the null content description
	 * makes screen readers skip the icon.
	 */
	val arrowIconLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
		Icon(
			painter = painterResource(id = R.drawable.ic_arrow_right),
			contentDescription = null,
		)
	}
}

/*
 * Holds a URL and a modifier so that ReferralImage can be drawn later by calling this object like
 * a composable.
 */
package com.meltemex.gnc2.ui.referral

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ReferralImageLambda(private val url: String, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        ReferralImage(
            url,
            modifier
        )
    }
}

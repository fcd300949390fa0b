/*
 * Provides two onboarding composables: a full-width pill-shaped button and a fixed-height card
 * that shows a remote image. Both take the theme's horizontal spacing as outer padding, so they
 * line up when stacked on one screen. Neither holds state; the button passes taps straight to the
 * caller's onClick.
 */
package com.meltemex.gnc2.ui.ai.img2img.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.appSpacing
import com.meltemex.gnc2.ui.theme.textStyle

@Composable
fun PiksoOnboardingButton(
  modifier: Modifier = Modifier,
  text: String,
  enabled: Boolean = true,
  onClick: () -> Unit,
) {
  // Padding comes before background and clickable, so both the colored pill and its tap area are
  // inset from the edges. The integer form of RoundedCornerShape is a percentage, not dp.
  Box(
    modifier =
      modifier
        .fillMaxWidth()
        .height(56.dp)
        .padding(horizontal = MaterialTheme.appSpacing().horizontal)
        .background(
          color = if (enabled) AppColors.buttonEnabled else AppColors.buttonDisabled,
          shape = RoundedCornerShape(56),
        )
        .clickable(enabled = enabled, onClick = onClick),
    contentAlignment = Alignment.Center,
  ) {
    // The text color follows enabled in the same way as the background.
    Text(
      text,
      color = if (enabled) AppColors.textOnEnabled else AppColors.textOnDisabled,
      style = MaterialTheme.typography.textStyle(),
    )
  }
}

@Composable
fun OnboardingPosterCard(
  modifier: Modifier = Modifier,
  imageUrl: String,
) {
  val shape = RoundedCornerShape(30.dp)

  // The border width is the theme's small spacing, and the image is padded by that same amount so
  // it sits inside the white border.
  Card(
    modifier =
      modifier
        .fillMaxWidth()
        .height(420.dp)
        .padding(horizontal = MaterialTheme.appSpacing().horizontal)
        .border(MaterialTheme.appSpacing().small, Color.White, RoundedCornerShape(30.dp)),
    shape = shape,
  ) {
    // FillBounds stretches the image to the card without keeping its aspect ratio. A null
    // description makes accessibility services skip it.
    AsyncImage(
      model = imageUrl,
      contentDescription = null,
      modifier = Modifier.fillMaxSize().padding(MaterialTheme.appSpacing().small),
      contentScale = ContentScale.FillBounds,
    )
  }
}

/*
 * Loads an image from a URL at full width with a 16:9 ratio, clipped to 10 dp rounded corners and
 * stretched to fill that box. A large placeholder drawable shows while the image loads and when
 * loading fails, which includes a null URL.
 */
package com.meltemex.gnc2.ui.referral

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.meltemex.gnc2.R

@Composable
fun ReferralImage(imageUrl: String?, modifier: Modifier = Modifier) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .placeholder(R.drawable.bg_placeholder_large)
            .error(R.drawable.bg_placeholder_large)
            .data(imageUrl)
            .build(),
        contentDescription = null,
        modifier = Modifier.clip(RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .aspectRatio(16.0f / 9.0f, false)
            .then(modifier),
        contentScale = ContentScale.FillBounds
    )
}

/*
 * Loads an image from an optional URL with Coil's AsyncImage and shows it clipped to 10dp rounded
 * corners in a full-width 16:9 box.
 */
package com.meltemex.gnc2.ui.privilegeDetail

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
fun PrivilegeImage(
    url: String?,
    description: String?,
    modifier: Modifier
) {
    // ContentScale.FillBounds stretches the picture to the 16:9 box without keeping its own ratio,
    // and the caller's modifier is chained after the clip and sizing, so it cannot undo them.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).apply {
            placeholder(R.drawable.bg_placeholder_large)
            // The same large placeholder covers both the loading state and a failed load.
            error(R.drawable.bg_placeholder_large)
            data(url)
        }.build(),
        contentDescription = description,
        contentScale = ContentScale.FillBounds,
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .then(modifier)
    )
}

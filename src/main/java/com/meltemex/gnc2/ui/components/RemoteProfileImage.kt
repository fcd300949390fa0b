/*
 * Shows a circular profile picture of a given size in dp, loaded with Coil with the disk cache
 * turned off and a profile icon as placeholder and error image. The url argument is treated as a
 * key: getStringSetting looks it up and the result is parsed as a Uri. The second overload takes
 * that key as imageUrl or profileImage and forwards it.
 */
package com.meltemex.gnc2.ui.components

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting

@Composable
fun RemoteProfileImage(
    modifier: Modifier = Modifier,
    url: String?,
    size: Int
) {
    // size comes before clip, so the circle is cut from a fixed square, and ContentScale.Crop
    // fills that square without stretching the picture.
    Image(
        modifier = modifier
            .size(size.dp)
            .clip(shape = CircleShape),
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .diskCachePolicy(CachePolicy.DISABLED)
                .data(Uri.parse(url?.let { getStringSetting(it) } ?: "")).build(),
            imageLoader = ImageLoader.Builder(LocalContext.current)
                .placeholder(R.drawable.ic_profile)
                .error(R.drawable.ic_profile)
                .build()
        ),
        contentDescription = getStringSetting("voice.access.profile"),
        contentScale = ContentScale.Crop
    )
}

/** RemoteProfileImage with the settings key named imageUrl or profileImage, as its callers name it. */
@Composable
fun RemoteProfileImage(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    profileImage: String? = null,
    size: Int
) {
    // imageUrl wins when both are set: imageUrl "a" with profileImage "b" gives "a", and a null
    // imageUrl with "b" gives "b".
    RemoteProfileImage(modifier = modifier, url = imageUrl ?: profileImage, size = size)
}

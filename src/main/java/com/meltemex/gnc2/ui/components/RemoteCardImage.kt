/*
 * Loads a card image from a URL with Coil and draws it stretched to fill its bounds. It builds an
 * image loader that can decode animated images and shows a large placeholder while loading and on
 * error. The second overload takes a nullable description and passes an empty one when it is null.
 */
package com.meltemex.gnc2.ui.components

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Scale
import com.meltemex.gnc2.R
import com.meltemex.gnc2.extensions.AndroidVersion

@Composable
fun RemoteCardImage(modifier: Modifier = Modifier, url: String?, description: String) {


    val context = LocalContext.current

    // Animated images need ImageDecoder on API 28+, the GIF decoder below that
    val imageLoader = ImageLoader.Builder(context).components {
        if (AndroidVersion.isSdkAtLeast(Build.VERSION_CODES.P)) {
            add(ImageDecoderDecoder.Factory())
        } else {
            add(GifDecoder.Factory())
        }
    }.placeholder(R.drawable.bg_placeholder_large)
        .error(R.drawable.bg_placeholder_large)
        .build()

    // Scale.FILL makes Coil decode at a size that covers the target, and ContentScale.FillBounds
    // then stretches the result to the exact bounds, ignoring aspect ratio.
    val image = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current).data(url).scale(Scale.FILL).build(),
        imageLoader = imageLoader
    )
    // Modifier.then(modifier) yields the same chain as the caller's modifier alone.
    Image(
        modifier = Modifier.then(modifier),
        painter = image,
        contentScale = ContentScale.FillBounds,
        contentDescription = description
    )
}

/** RemoteCardImage with the description named contentDescription, as its callers name it. */
@Composable
@JvmName("RemoteCardImageDescribed")
fun RemoteCardImage(modifier: Modifier = Modifier, url: String?, contentDescription: String?) {
    RemoteCardImage(modifier = modifier, url = url, description = contentDescription.orEmpty())
}

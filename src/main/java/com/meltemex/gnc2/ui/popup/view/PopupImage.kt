/*
 * Chooses the image at the top of a popup: three fixed outcomes draw a bundled drawable, and a
 * push variant loads a remote URL with Coil. Callers keep a PopupImage and call renderImage during
 * composition, which passes the work to one of the two composables below.
 */
package com.meltemex.gnc2.ui.popup.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.theme.getSpacing

sealed class PopupImage {

    @Composable
    abstract fun renderImage()

    data object SuccessImage : PopupImage() {

        @Composable
        override fun renderImage() {
            PopupImageLocal(R.drawable.ic_popup_success)
        }
    }

    data object InfoImage : PopupImage() {

        @Composable
        override fun renderImage() {
            PopupImageLocal(R.drawable.ic_popup_info)
        }
    }

    data object FailImage : PopupImage() {

        @Composable
        override fun renderImage() {
            PopupImageLocal(R.drawable.ic_popup_fail)
        }
    }

    /**
     * Equality comes from imageUrl, so two pushes with the same URL compare equal.
     */
    data class PushImage(val imageUrl: String) : PopupImage() {

        @Composable
        override fun renderImage() {
            PopupImageRemote(imageUrl)
        }
    }

}

@Composable
fun PopupImageLocal(@DrawableRes res: Int) {
    // No size is set, so the drawable's own size plus padding sets the bounds, and FillBounds
    // stretches it without keeping aspect ratio.
    Image(
        painter = painterResource(id = res),
        contentDescription = null,
        modifier = Modifier.padding(MaterialTheme.getSpacing().imagePadding),
        contentScale = ContentScale.FillBounds
    )
}

@Composable
fun PopupImageRemote(imageUrl: String) {
    // Padding comes before the size modifiers, so the 168 by 200 dp box sits inside the padding,
    // and the loaded bitmap is stretched to fill it.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier
            .padding(MaterialTheme.getSpacing().imagePadding)
            .height(168.dp)
            .width(200.dp),
        contentScale = ContentScale.FillBounds
    )
}

/*
 * Builds a photo selection screen in Compose from texts and sample image URLs read through
 * getStringSetting. PhotoSelectionScreen turns those values into PhotoExample and BottomOption
 * items and stacks them in one full-screen Column: header, sample photos, upload rules, then the
 * option row pushed to the bottom. PhotoExampleCard draws each sample with a correct or fail
 * badge, and BottomOptionCard draws each tappable option. The caller's callbacks handle
 * navigation, except for the exit popup, which goes to the activity-scoped PiksoSharedViewModel
 * and pops the fragment's back stack from its main button.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.fragment.findNavController

import coil.compose.AsyncImage
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.ai.img2img.PiksoHeader
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTextStyles
import com.meltemex.gnc2.ui.theme.appSpacing
import popup.PopupState

/**
 * Photo selection step: it shows sample photos, the upload rules, and camera/gallery options. All
 * texts except the option labels come from settings keys. The view model is scoped to the fragment's
 * activity, so the fragment must be attached when this runs.
 */
@Composable
fun PhotoSelectionScreen(
    fragment: Fragment,
    sharedViewModel: PiksoSharedViewModel = hiltViewModel(fragment.requireActivity()),
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // The setting is a comma-separated URL list; entries are trimmed and blank ones are dropped,
    // so "a, ,b" becomes ["a", "b"].
    val samplePhotos = getStringSetting("gnc.ai.image2image.chose.image.sample.foto.urls")
        .split(",")
        .map { it.trim() }
        .filter { it.isNotEmpty() }

    // Indexes 0 to 2 are read directly, so the URL setting must yield at least three non-blank
    // entries or indexing throws; any further entries are ignored. Only the first example has
    // isCorrect = true, which later picks the ok badge; the other two get the fail badge.
    val photos = listOf(
        PhotoExample(
            samplePhotos[0],
            getStringSetting("gnc.ai.image2image.chose.image.correct.image.text"),
            true
        ),
        PhotoExample(
            samplePhotos[1],
            getStringSetting("gnc.ai.image2image.chose.image.fail.image.text.1"),
            false
        ),
        PhotoExample(
            samplePhotos[2],
            getStringSetting("gnc.ai.image2image.chose.image.fail.image.text.2"),
            false
        )
    )

    // Each line of the setting becomes one bullet. Empty lines are dropped, so "a\n\nb" gives two
    // bullets, but lines are not trimmed, so a line of only spaces still shows as a bullet.
    val rulesList = getStringSetting("gnc.ai.image2image.chose.image.restirictions.text")
        .split("\n")
        .filter { it.isNotEmpty() }

    // These labels are fixed strings, unlike the other texts on this screen, which are looked up
    // by key through getStringSetting.
    val bottomOptions = listOf(
        BottomOption("Kamera", R.drawable.ic_pikso_camera_icon, onCameraClick),
        BottomOption("Fotoğraflar", R.drawable.ic_pikso_gallery_icon, onGalleryClick),
    )

    // The Column does not scroll, so the weighted Spacer near the end can only take whatever
    // height is left after the sections above it are measured.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The left icon only forwards to onBackClick. The right icon does not navigate at once: it
        // posts a PopupState to the shared view model, whose primary button action pops the
        // fragment's nav back stack, while the secondary button is given only a title here.
        PiksoHeader(
            fragment = fragment,
            pageTitle = getStringSetting("gnc.ai.image2image.chose.image.page.name"),
            modifier = Modifier.padding(horizontal = MaterialTheme.appSpacing.horizontalPadding),
            leftIconClick = { onBackClick() },
            rightIconClick = {
                sharedViewModel.setPopupData(
                    PopupState(
                        header = getStringSetting("gnc.ai.image2image.exit.error.popup.header"),
                        text = getStringSetting("gnc.ai.image2image.exit.error.popup.text"),
                        buttonTitle = getStringSetting("gnc.ai.image2image.exit.error.popup.button1"),
                        buttonAction = { fragment.findNavController().popBackStack() },
                        secondaryButtonTitle = getStringSetting("gnc.ai.image2image.exit.error.popup.button2")
                    )
                )
            }
        )

        Card(
            colors = CardDefaults.cardColors(containerColor = AppColors.surface),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MaterialTheme.appSpacing.horizontalPadding,
                    top = MaterialTheme.appSpacing.sectionPadding,
                    end = MaterialTheme.appSpacing.horizontalPadding
                ),
            shape = RoundedCornerShape(MaterialTheme.appSpacing.iconSize),
        ) {
        }

        // Section titles start at sectionPadding, while the header and the sample row use
        // horizontalPadding, so the two insets differ unless those spacing values are equal.
        Text(
            text = getStringSetting("gnc.ai.image2image.chose.image.sample.foto.text"),
            modifier = Modifier.padding(
                start = MaterialTheme.appSpacing.sectionPadding,
                top = MaterialTheme.appSpacing.iconSize
            ),
            color = Color.White,
            style = AppTextStyles.sectionTitle(MaterialTheme.typography)
        )


        // ÖRNEK FOTOĞRAFLAR - SOLDAN HİZALI
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = MaterialTheme.appSpacing.horizontalPadding, top = MaterialTheme.appSpacing.cornerRadius),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Cards are drawn in list order, so the correct example is always leftmost. The Row
            // does not scroll, and each card keeps its fixed 120dp width.
            photos.forEach { photo ->
                PhotoExampleCard(photo)
            }
        }

        Text(
            text = getStringSetting("gnc.ai.image2image.chose.image.restirictions.header"),
            modifier = Modifier.padding(
                start = MaterialTheme.appSpacing.sectionPadding,
                top = MaterialTheme.appSpacing.iconSize
            ),
            color = Color.White,
            style = AppTextStyles.sectionTitle(MaterialTheme.typography)
        )

        Column(
            modifier = Modifier.padding(start = MaterialTheme.appSpacing.sectionPadding, top = MaterialTheme.appSpacing.horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One Row per rule line: a small dot followed by the text, with itemSpacing below each
            // row.
            rulesList.forEach { item ->
                Row(
                    modifier = Modifier.padding(bottom = MaterialTheme.appSpacing.itemSpacing),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The 5dp vertical padding moves the dot down from the row's top edge, so it
                    // sits beside the first line of a wrapped rule, not centred on the whole
                    // block.
                    Box(
                        modifier = Modifier
                            .padding(vertical = 5.dp)
                            .size(MaterialTheme.appSpacing.dotSize)
                            .background(AppColors.secondary, CircleShape)
                    )
                    Text(
                        text = item,
                        color = AppColors.secondary,
                        modifier = Modifier.padding(start = MaterialTheme.appSpacing.bulletSpacing),
                        style = AppTextStyles.bulletText(MaterialTheme.typography)
                    )
                }
            }
        }


        // ← Bu herşeyi yukarı iter
        // KAMERA / GALERİ KARTLARI - ORTALANMIŞ
        Spacer(modifier = Modifier.weight(1f))
        // The Spacer above absorbs the remaining height, which places this row at the bottom of
        // the screen, above bottomPadding, and it is centred horizontally within the Column.
        LazyRow(
            modifier = Modifier
                .padding(bottom = MaterialTheme.appSpacing.bottomPadding)
                .align(Alignment.CenterHorizontally),
            contentPadding = PaddingValues(horizontal = MaterialTheme.appSpacing.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.appSpacing.itemSpacing),
        ) {
            // Items are built by index over bottomOptions, so the card order matches the list:
            // camera first, then gallery.
            items(bottomOptions.size) { index ->
                val option = bottomOptions[index]
                BottomOptionCard(option)

            }
        }

    }
}

@Preview(showBackground = true)
@Composable
private fun PhotoSelectionScreenPreview() {
    // The preview passes a bare Fragment() and no-op callbacks, so the sharedViewModel default is
    // resolved from that fragment.
    PhotoSelectionScreen(
        Fragment(),
        onCameraClick = { },
        onGalleryClick = { },
        onBackClick = { }
    )
}

@Composable
fun PhotoExampleCard(photo: PhotoExample) {
    Column(
        modifier = Modifier.width(120.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box is 124dp tall over a 109dp image so the badge can hang below the picture. After
        // dotSize of bottom padding, the 31dp badge is aligned to the bottom and shifted down 8dp,
        // which puts its top at 101dp minus dotSize. That is always above the image's 109dp bottom
        // edge, so the badge overlaps the picture.
        Box(
            modifier = Modifier
                .width(109.dp)
                .height(124.dp)
                .padding(bottom = MaterialTheme.appSpacing.dotSize),
            contentAlignment = Alignment.TopStart
        ) {
            Card(
                modifier = Modifier
                    .width(109.dp)
                    .height(109.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                shape = RoundedCornerShape(35.dp),
            ) {
                // The same small placeholder drawable shows while the URL loads and again if
                // loading fails. Crop fills the square without distortion and cuts off whatever
                // overflows.
                AsyncImage(
                    model = photo.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(R.drawable.bg_placeholder_small),
                    error = painterResource(R.drawable.bg_placeholder_small),
                    contentScale = ContentScale.Crop
                )
            }

            // Offset moves only where the badge is drawn, not the Box's measured size. The
            // background-coloured border draws a ring that separates the badge from the photo
            // under it.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = 8.dp)
                    .size(31.dp)
                    .border(MaterialTheme.appSpacing.borderWidth, AppColors.background, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The isCorrect flag alone picks the ok or fail icon; contentDescription is null,
                // so screen readers get no label for the verdict.
                Image(
                    painter = painterResource(if (photo.isCorrect) R.drawable.ic_pikso_ok else R.drawable.ic_pikso_fail),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // The caption is centred under the image within the 120dp column and wraps inside that
        // width.
        Text(
            text = photo.text,
            modifier = Modifier.padding(top = MaterialTheme.appSpacing.dotSize),
            color = AppColors.secondary,
            textAlign = TextAlign.Center,
            style = AppTextStyles.photoLabel(MaterialTheme.typography)
        )
    }
}

@Composable
fun BottomOptionCard(option: BottomOption) {
    // The whole fixed-size card is the tap target. The safe call on onClick means a null callback
    // makes a tap do nothing.
    Card(
        colors = CardDefaults.cardColors(containerColor = AppColors.surface),
        modifier = Modifier
            .size(MaterialTheme.appSpacing.optionCardSize)
            .clickable { option.onClick?.invoke() },
        shape = RoundedCornerShape(MaterialTheme.appSpacing.cornerRadius),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fit scales the icon inside an iconSize square and keeps its aspect ratio, so
            // non-square icons are not stretched.
            Image(
                painter = painterResource(option.iconRes),
                contentDescription = null,
                modifier = Modifier.size(MaterialTheme.appSpacing.iconSize),
                contentScale = ContentScale.Fit
            )
            Text(
                text = option.label,
                modifier = Modifier.padding(top = MaterialTheme.appSpacing.borderWidth),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = AppTextStyles.optionLabel(MaterialTheme.typography)
            )
        }
    }
}

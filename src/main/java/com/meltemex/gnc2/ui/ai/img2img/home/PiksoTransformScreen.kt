/*
 * Shows an in-progress screen for an image-to-image transform. The user's selected photo, cut into
 * a tall rounded frame, sits over a looping Lottie animation, with a header and two centred texts
 * loaded through getStringSetting. The selected image URI comes from a view model scoped to the
 * fragment's activity, so this screen shares that state with other screens using the same model.
 * On first composition the screen asks the model to restore the URI. The header's left icon, its
 * right icon and the bottom button all do the same thing: clear the model's state, then pop the
 * back stack.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.ai.img2img.PiksoHeader
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.appSpacing
import com.meltemex.gnc2.ui.theme.bodyTextStyle
import com.meltemex.gnc2.ui.theme.headerTextStyle

/**
 * The default model is obtained with hiltViewModel keyed on fragment.requireActivity(), so every
 * fragment of that activity gets the same instance. requireActivity throws if the fragment is not
 * attached.
 */
@Composable
fun PhotoTransformScreen(
    fragment: Fragment,
    model: PiksoSharedViewModel = hiltViewModel(fragment.requireActivity()),
) {
    val context = LocalContext.current
    // Collection only runs while the lifecycle is at least STARTED. Each new URI value recomposes
    // the screen, so AsyncImage reloads.
    val selectedImageUri by model.selectedImageUriFlow.collectAsStateWithLifecycle()

    // A Unit key makes the restore run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.restoreSelectedImageUri(context)
    }

    val animationSpec = LottieCompositionSpec.RawRes(R.raw.ic_pikso_pedding_screen_animation_2)
    // The composition stays null until the raw resource has loaded, and LottieAnimation draws
    // nothing before then.
    val composition by rememberLottieComposition(animationSpec)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AppColors.screenBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PiksoHeader(
            fragment,
            getStringSetting("gnc.ai.image2image.inprogress.page.header"),
            modifier = Modifier.padding(horizontal = MaterialTheme.appSpacing().medium),
            leftIconClick = {
                model.clearState()
                fragment.findNavController().popBackStack()
            },
            rightIconClick = {
                model.clearState()
                fragment.findNavController().popBackStack()
            },
        )

        Spacer(modifier = Modifier.height(MaterialTheme.appSpacing().large))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // IterateForever keeps the animation looping for as long as the screen is shown, since
            // nothing here ends the wait.
            LottieAnimation(
                composition = composition,
                iterations = LottieConstants.IterateForever,
                modifier = Modifier.graphicsLayer {
                    // A factor of 1.13 enlarges the drawing around its centre by 13% without
                    // changing its layout size. The drawing can therefore spill past the Box
                    // bounds.
                    scaleX = 1.13f
                    scaleY = 1.13f
                    renderEffect = null
                    // Offscreen compositing renders the animation into its own layer before it is
                    // drawn onto the screen.
                    compositingStrategy = CompositingStrategy.Offscreen
                },
                alignment = Alignment.Center
            )
            // The 140.dp corner radius is larger than half the 167.dp width (83.5.dp). Both short
            // ends of the 167 by 333 frame therefore come out fully rounded. The gray background
            // shows wherever the image does not cover the frame.
            Box(
                modifier = Modifier
                    .width(167.dp)
                    .height(333.dp)
                    .clip(RoundedCornerShape(140.dp))
                    .background(Color.Gray),
                contentAlignment = Alignment.TopStart
            ) {
                // The same drawable is used for the placeholder while loading and for any failed
                // load. Crop scales the image to cover the whole frame and trims the overflow.
                AsyncImage(
                    model = selectedImageUri,
                    contentDescription = "Seçilen Fotoğraf",
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(id = R.drawable.ic_pikso_default_image),
                    error = painterResource(id = R.drawable.ic_pikso_default_image),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        Spacer(modifier = Modifier.height(MaterialTheme.appSpacing().small))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.appSpacing().horizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // White text is set explicitly rather than taken from the theme, so it stays readable
            // on the screenBackground colour.
            Text(
                text = getStringSetting("gnc.ai.image2image.inprogress.header"),
                style = MaterialTheme.typography.headerTextStyle(),
                color = Color.White,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(MaterialTheme.appSpacing().medium))
            Text(
                text = getStringSetting("gnc.ai.image2image.inprogress.text"),
                style = MaterialTheme.typography.bodyTextStyle(),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.weight(1f))

        // This is the same exit path as both header icons: clear the shared model, then pop this
        // fragment.
        Button(
            onClick = { model.clearState(); fragment.findNavController().popBackStack() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.appSpacing().medium)
                .height(56.dp),
            shape = RoundedCornerShape(28.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonContainer)
        ) { Text(text = getStringSetting(Constants.PHOTO_TRANSFORM_SCREEN_BUTTON_LABEL)) }
    }
}

@Preview(showBackground = true)
@Composable
fun PhotoTransformScreenPreview() {
    // Only the fragment is passed, so the model falls back to its hiltViewModel default.
    PhotoTransformScreen(Fragment())
}

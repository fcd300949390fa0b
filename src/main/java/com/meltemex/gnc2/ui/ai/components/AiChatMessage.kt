/*
 * Renders one AI chat entry as a Compose layout: an avatar, a small pointer triangle and a colored
 * bubble that holds either the message text or a generated image. For image messages it adds two
 * action cards below the bubble. One downloads the image and passes the file to the profile view
 * model as the new profile photo; the other saves the image to device storage. Saving on Android
 * 10 and later goes through the view model's MediaStore helper, while older versions need the
 * write storage permission first. Each save result is posted back into the chat through
 * AiViewModel.addMessage, and colors follow the context's night mode.
 */
package com.meltemex.gnc2.ui.ai.components

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.R
import com.meltemex.gnc2.extensions.downloadImageToFile
import com.meltemex.gnc2.extensions.isNightMode
import com.meltemex.gnc2.extensions.saveImageFromUrl
import com.meltemex.gnc2.ui.ai.AiViewModel
import com.meltemex.gnc2.ui.profileEdit.ProfileEditViewModel
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.body
import com.meltemex.gnc2.ui.theme.elevation
import com.meltemex.gnc2.ui.theme.label
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.dto.ai.AiMessage
import kotlinx.coroutines.launch

/**
 * The two view models and the analytics sender are used only inside click handlers, so nothing
 * drawn here depends on their state.
 */
@Composable
fun AiChatMessage(
    aiMessage: AiMessage,
    profileEditViewModel: ProfileEditViewModel,
    analyticsSender: AnalyticsSender,
    aiViewModel: AiViewModel
) {
    val context = LocalContext.current
    // A null isUser counts as an AI message, so every styling choice below falls to the AI side.
    val isUser = aiMessage.isUser == true
    // The result callback is empty, so granting the permission does not start a save by itself;
    // the user has to tap the download card again.
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    val writeExternalStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    // This check runs during composition, so the click handler sees the status from the most
    // recent recomposition.
    val permissionStatus =
        ContextCompat.checkSelfPermission(context, writeExternalStoragePermission)
    // Bubble, button and text colors are all derived from this one flag. The user bubble and the
    // AI bubble get different colors in both day and night mode.
    val isNight = context.isNightMode()
    val userBubbleColor = if (isNight) AppColors.userBubbleNight else AppColors.light
    val aiBubbleColor = if (isNight) AppColors.dark else AppColors.aiBubbleDay
    val buttonColor = if (isNight) AppColors.dark else AppColors.light

    // Coroutines started from this scope are cancelled when the message leaves the composition,
    // which also stops any download or save still in progress.
    val scope = rememberCoroutineScope()

    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.contentPadding)
    ) {
        // Five references are created, but the two card references are only constrained when the
        // message carries an image URL.
        val (avatarRef, triangleRef, bubbleRef, profilePictureCardRef, downloadPictureCardRef) = createRefs()

        Image(
            painter = rememberAsyncImagePainter(context.let {
                ImageRequest.Builder(it).data(
                    if (isUser) {
                        // A user message shows the stored profile image URL and falls back to the
                        // AI avatar when there is no user info or no URL. Memory caching is
                        // disabled, so each load skips the in-memory cache, and ic_profile is
                        // shown while the image loads.
                        UserInfoHolder.userInfo?.profileImageUrl ?: R.drawable.ic_ai_avatar
                    } else {
                        R.drawable.ic_ai_avatar
                    }
                ).memoryCachePolicy(CachePolicy.DISABLED).placeholder(R.drawable.ic_profile)
                    .build()
            }),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .constrainAs(avatarRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            contentScale = ContentScale.Crop
        )

        DrawProfileTriangle(
            modifier = Modifier
                .size(12.dp)
                .constrainAs(triangleRef) {
                    // Linking both top and bottom to the avatar centers the 12dp triangle
                    // vertically on the 48dp avatar, 8dp to its right.
                    start.linkTo(avatarRef.end, 8.dp)
                    top.linkTo(avatarRef.top)
                    bottom.linkTo(avatarRef.bottom)
                },
            isUser = isUser,
            userColor = userBubbleColor,
            aiColor = aiBubbleColor
        )

        Box(
            modifier = Modifier
                .constrainAs(bubbleRef) {
                    top.linkTo(avatarRef.top)
                    // The bubble starts where the triangle ends and uses fillToConstraints to
                    // stretch to the parent's end, so its width is whatever space the avatar and
                    // triangle leave.
                    start.linkTo(triangleRef.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .background(
                    color = if (isUser) userBubbleColor else aiBubbleColor,
                    shape = ShapeDefaults.Medium
                )
                .padding(MaterialTheme.spacing.contentPadding)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When an image URL is present, only the image is shown and the message text is
                // ignored. Otherwise the text is shown, and a null message renders as an empty
                // string.
                aiMessage.imageUrl?.let { imageUrl ->
                    Image(
                        painter = rememberAsyncImagePainter(
                            context.let {
                                // Both memory and disk caching are off, so the image is fetched
                                // from its URL each time this request is built.
                                ImageRequest.Builder(it)
                                    .memoryCachePolicy(CachePolicy.DISABLED)
                                    .diskCachePolicy(CachePolicy.DISABLED)
                                    .data(imageUrl)
                                    .build()
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                        contentScale = ContentScale.Fit
                    )
                } ?: run {
                    Text(
                        text = aiMessage.message ?: "",
                        color = if (isNight) AppColors.light else AppColors.dark,
                        style = MaterialTheme.typography.body
                    )
                }
            }
        }

        // Inside apply, this@apply is the non-null image URL string. Both action cards exist only
        // in this branch.
        aiMessage.imageUrl?.apply {
            Card(
                modifier = Modifier.constrainAs(profilePictureCardRef) {
                    // The profile card sits 8dp to the left of the download card and both sit 8dp
                    // below the bubble, so the pair lines up with the bubble's end edge.
                    end.linkTo(downloadPictureCardRef.start, 8.dp)
                    top.linkTo(bubbleRef.bottom, 8.dp)
                },
                onClick = {
                    scope.launch {
                        analyticsSender.trackButtonClickEvent("buttonTitle" to "AiProfile")
                        // downloadImageToFile can return null, and in that case nothing is
                        // uploaded and the user gets no message.
                        val file = context.downloadImageToFile(this@apply)

                        file?.let { profileEditViewModel.uploadProfilePhoto(it) }
                    }
                },
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(buttonColor),
                elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.elevation.card)
            ) {
                Row(
                    modifier = Modifier.padding(MaterialTheme.spacing.buttonPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_gallery_ai),
                        contentDescription = null,
                        tint = if (isNight) AppColors.light else AppColors.iconDay
                    )
                    Spacer(Modifier.width(MaterialTheme.spacing.iconSpacing))
                    Text(
                        text = getStringSetting("gnc.aiphotogeneration.profile.picture.update.button.name"),
                        color = if (isNight) AppColors.light else AppColors.iconDay,
                        style = MaterialTheme.typography.label
                    )
                }
            }

            Card(
                modifier = Modifier.constrainAs(downloadPictureCardRef) {
                    end.linkTo(bubbleRef.end)
                    top.linkTo(bubbleRef.bottom, 8.dp)
                },
                onClick = {
                    analyticsSender.trackButtonClickEvent("buttonTitle" to "AiDownload")
                    val imageUrl = aiMessage.imageUrl
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && imageUrl != null) {
                        scope.launch {
                            val success = profileEditViewModel.mediaStoreUtil.saveImage(imageUrl)
                            // The save result is reported as a new AI chat message, not a toast.
                            // Success text comes from getStringSetting, while failure text is a fixed string.
                            aiViewModel.addMessage(
                                AiMessage(
                                    message = if (success) {
                                        getStringSetting("gnc.aiphotogeneration.savepicture.toas.message")
                                    } else {
                                        "Resim kaydedilemedi. Lütfen tekrar deneyin."
                                    },
                                    isUser = false
                                )
                            )
                        }
                    } else {
                        // Older devices need the storage permission before saving
                        if (permissionStatus == PackageManager.PERMISSION_GRANTED && imageUrl != null) {
                            // This pre-Q path saves only if the permission was already granted and
                            // the URL is still non-null, and it reports its result the same way as
                            // the MediaStore path.
                            scope.launch {
                                val success = saveImageFromUrl(imageUrl)
                                aiViewModel.addMessage(
                                    AiMessage(
                                        message = if (success) {
                                            getStringSetting("gnc.aiphotogeneration.savepicture.toas.message")
                                        } else {
                                            "Resim kaydedilemedi. Lütfen tekrar deneyin."
                                        },
                                        isUser = false
                                    )
                                )
                            }
                        } else {
                            // This branch is also reached on older devices when imageUrl is null,
                            // and it then asks for the permission even though there is nothing to
                            // save.
                            requestPermissionLauncher.launch(writeExternalStoragePermission)
                        }
                    }

                },
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(buttonColor),
                elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.elevation.card)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_download),
                    contentDescription = null,
                    modifier = Modifier.padding(MaterialTheme.spacing.buttonPadding),
                    tint = if (isNight) AppColors.light else AppColors.iconDay
                )
            }
        }
    }
}

// Small triangle pointing from the avatar to the message bubble
@Composable
fun DrawProfileTriangle(
    modifier: Modifier = Modifier,
    isUser: Boolean,
    userColor: Color,
    aiColor: Color
) {
    // The path has its tip at the middle of the left edge and its base along the whole right edge,
    // so it points at the avatar and its base meets the bubble. With a 12x12 canvas the corners
    // are (0,6), (12,0) and (12,12) in canvas units. Filling it with the same color as the bubble
    // makes it look like part of the bubble.
    Canvas(modifier = modifier) {
        val path = Path().apply {
            moveTo(0f, size.height / 2)
            lineTo(size.width, 0f)
            lineTo(size.width, size.height)
            close()
        }
        drawPath(
            path,
            color = if (isUser) userColor else aiColor,
        )
    }
}

/*
 * Draws a swipe-to-reveal card in Compose: the user drags a thumb along a fixed-width track, and
 * when it comes to rest at the end anchor while no offer code is set, a button-click analytics
 * event is sent and the button's deeplink is routed. SwipeButton owns the SwipeableState, derives
 * threshold, end and start flags from its progress, and hands them to four ConstraintLayout scope
 * helpers that draw the description, title, code and thumb. Once an offer code is supplied,
 * swiping is disabled, the code texts become visible and tapping the thumb copies the code to the
 * clipboard.
 */
package com.meltemex.gnc2.ui.button

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.privilegeDetail.PrivilegeDetailViewModel
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.network.dto.button.ButtonTypeDto
import kotlin.math.roundToInt

/**
 * Builds the track and its swipe state, then recomposes the helpers from the same state so that
 * text alpha and the thumb position follow the drag.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeButton(
    viewModel: PrivilegeDetailViewModel,
    view: View?,
    offerCode: String? = null,
    confirmState: MutableState<Boolean>,
    analyticsSender: AnalyticsSender,
    urlPostfix: String? = null,
    buttonType: ButtonTypeDto?
) {
    // The track width is the screen width less 32dp, so a 360dp screen gives a 328dp track.
    val widthDp = (LocalConfiguration.current.screenWidthDp.dp - 32.dp)
    val thumbSize = 126.dp
    val threshold = 0.5f
    // A plain Int read as dp and applied on every side of the thumb, which is why the end anchor
    // subtracts it twice.
    val buttonPadding = 6

    // Holds a drag delta in pixels that is passed to performDrag while confirmState is false.
    val offset = remember { mutableStateOf(0f) }
    // Because confirmStateChange always returns true, every settle onto an anchor is accepted.
    var swipeableState = rememberSwipeableState(0, confirmStateChange = { true })
    val density = LocalDensity.current

    // Anchor 0 is the start position, anchor 1 the thumb swiped to the end
    val anchors = with(density) {
        // The end anchor leaves room for the thumb and its padding: 328dp - 126dp - 12dp = 190dp,
        // or 380px at density 2.0.
        mapOf(
            0f to 0,
            (widthDp.toPx() - thumbSize.toPx() - 2.dp.toPx() * buttonPadding) to 1
        )
    }

    val reachedThreshold by remember {
        // This is true only mid-swipe (from differs from to) and past halfway, so a drag from 0
        // toward 1 at fraction 0.6 counts, while a thumb at rest never does.
        derivedStateOf { swipeableState.progress.from != swipeableState.progress.to && swipeableState.progress.fraction > threshold }
    }
    // These flags are true only when the thumb rests exactly on the end anchor or the start
    // anchor, with no swipe in progress.
    val reachedEnd by remember { derivedStateOf { swipeableState.progress.from == 1 && swipeableState.progress.to == 1 } }
    val reachedStart by remember { derivedStateOf { swipeableState.progress.from == 0 && swipeableState.progress.to == 0 } }


    // While confirmState is false, each composition prepares a 50px pull back toward the start.
    if (!confirmState.value) {
        offset.value = -50f
    }

    // At rest on the start anchor, the view model flag is set and the pull is zeroed, so the drag
    // below moves nothing.
    if (reachedStart) {
        viewModel.mutableSwipeConfirmed.value = true
        offset.value = 0f
    }

    if (!confirmState.value) {
        // Runs during composition, so it repeats on each recomposition until the thumb reaches the
        // start and the offset becomes 0.
        swipeableState.performDrag(offset.value)
    }

    // Runs as an effect keyed on the end state, so it fires once each time the thumb comes to rest
    // on the end anchor while no code is shown.
    LaunchedEffect(reachedEnd, offerCode) {
        // The effect is keyed on offerCode as well, so it also reruns when the code changes, but
        // it acts only at the end anchor while the code is null or empty.
        if (reachedEnd && (offerCode.isNullOrEmpty())) {
            analyticsSender.trackButtonClickEvent(
                "buttonTitle" to buttonType?.title,
                "urlPostfix" to urlPostfix,
                "deeplink" to buttonType?.deepLink
            )
            // The route is null when buttonType or its deepLink is null, and it is passed on as
            // is.
            val deeplink = buttonType?.deepLink?.toRoute()
            Router.handleDeeplink(view, deeplink)
        }
    }

    // Falls back to light colours when there is no view to read a context from.
    val isDarkMode = view?.context?.let { isDarkMode(it) } ?: false
    val backgroundColor = if (isDarkMode) AppColors.darkBackground else MaterialTheme.colorScheme.background
    val cardColors = CardDefaults.cardColors(containerColor = backgroundColor)
    val cardShape = RoundedCornerShape(10.dp)
    val cardModifier = Modifier.height(56.dp)
    // This one flag both turns swiping off and switches the thumb to showing the code.
    val isCodeEmpty = offerCode.isNullOrEmpty()

    Card(modifier = cardModifier, shape = cardShape, colors = cardColors) {
        // With a 0.5 fractional threshold, a thumb released past halfway settles on the far
        // anchor; otherwise it returns to the one it left.
        val swipeModifier = Modifier
            .width(widthDp)
            .swipeable(
                state = swipeableState,
                anchors = anchors,
                thresholds = { _, _ -> FractionalThreshold(threshold) },
                orientation = Orientation.Horizontal,
                enabled = isCodeEmpty
            )

        ConstraintLayout(
            modifier = swipeModifier
        ) {
            // The description hangs under the title, and the promo text hangs under the
            // description.
            val (thumb, codeText, promoText, description) = createRefs()

            CodeDescription(
                descriptionRef = description,
                anchorRef = codeText,
                swipeableState = swipeableState,
                reachedThreshold = reachedThreshold,
                reachedEnd = reachedEnd,
                view = view,
                offerCode = offerCode
            )

            CodeText(
                codeTextRef = codeText,
                offerCode = offerCode,
                view = view
            )

            PromoCodeText(
                offerCode = offerCode,
                promoTextRef = promoText,
                anchorRef = description,
                view = view
            )

            SwipeThumb(
                buttonPadding = buttonPadding,
                swipeableState = swipeableState,
                thumbRef = thumb,
                isCodeEmpty = isCodeEmpty,
                offerCode = offerCode,
                view = view,
                squareSize = thumbSize
            )
        }
    }
}

/**
 * SwipeButton under the argument names the privilege detail screen uses: the code as
 * promoCodeInquiry, the sender as sender, the postfix as urlPost, the button as button.
 */
@Composable
@JvmName("SwipeButtonFor")
fun SwipeButton(
    viewModel: PrivilegeDetailViewModel,
    view: View?,
    promoCodeInquiry: String? = null,
    confirmState: MutableState<Boolean>,
    sender: AnalyticsSender,
    urlPost: String? = null,
    button: ButtonTypeDto
) {
    // Both overloads take the same parameter types, so the @JvmName keeps their JVM signatures
    // apart; the non-null button widens to the nullable buttonType.
    SwipeButton(
        viewModel = viewModel,
        view = view,
        offerCode = promoCodeInquiry,
        confirmState = confirmState,
        analyticsSender = sender,
        urlPostfix = urlPost,
        buttonType = button
    )
}

// Helper functions for composables inside ConstraintLayout
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConstraintLayoutScope.CodeDescription(
    descriptionRef: ConstrainedLayoutReference,
    anchorRef: ConstrainedLayoutReference,
    swipeableState: SwipeableState<Int>,
    reachedThreshold: Boolean,
    reachedEnd: Boolean,
    view: View?,
    offerCode: String?
) {
    // Shows the code when one is set, and the settings text asking the user to get a code
    // otherwise.
    val text = offerCode.takeIf { !it.isNullOrEmpty() } ?: getStringSetting("privilege.get.code.desc")
    // Past the threshold the text fades as the swipe advances, so at fraction 0.7 alpha is 0.3; at
    // the end it is hidden, and it is fully visible everywhere else.
    val modifier = Modifier
        .constrainAs(descriptionRef) {
            top.linkTo(anchorRef.bottom)
            start.linkTo(anchorRef.start)
        }
        .alpha(
            when {
                reachedThreshold -> 1 - swipeableState.progress.fraction
                reachedEnd -> 0f
                else -> 1f
            }
        )
    val textStyle = AppTypographyStyles.getGfMedium12(AppTypographyStyles.defaultTypography)
    val textColor = if (view?.context?.let { isDarkMode(it) } == true) AppColors.darkOnBackground else MaterialTheme.colorScheme.onBackground

    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        style = textStyle
    )
}

@Composable
fun ConstraintLayoutScope.CodeText(
    codeTextRef: ConstrainedLayoutReference,
    offerCode: String?,
    view: View?
) {
    // The title is hidden by alpha rather than left out, so it still takes up space and the
    // description keeps its place below it.
    val text = getStringSetting("privilege.get.code.title")
    val modifier = Modifier
        .constrainAs(codeTextRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
        .alpha(if (!offerCode.isNullOrEmpty()) 1f else 0f)
    val textStyle = AppTypographyStyles.getGfMedium14(AppTypographyStyles.defaultTypography)
    // In dark mode this text is black rather than the dark onBackground colour used by the
    // description.
    val textColor = if (view?.context?.let { isDarkMode(it) } == true) Color.Black else MaterialTheme.colorScheme.onBackground

    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        style = textStyle
    )
}

@Composable
fun ConstraintLayoutScope.PromoCodeText(
    offerCode: String?,
    promoTextRef: ConstrainedLayoutReference,
    anchorRef: ConstrainedLayoutReference,
    view: View?
) {
    // A null code gives an empty string, and alpha 0 keeps it invisible either way.
    val text = offerCode.orEmpty()
    val modifier = Modifier
        .constrainAs(promoTextRef) {
            top.linkTo(anchorRef.bottom)
            start.linkTo(anchorRef.start)
        }
        .alpha(if (!offerCode.isNullOrEmpty()) 1f else 0f)
    val textStyle = AppTypographyStyles.getGfBold14(AppTypographyStyles.defaultTypography)
    val textColor = if (view?.context?.let { isDarkMode(it) } == true) Color.Black else MaterialTheme.colorScheme.onBackground

    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        style = textStyle
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConstraintLayoutScope.SwipeThumb(
    buttonPadding: Int,
    swipeableState: SwipeableState<Int>,
    thumbRef: ConstrainedLayoutReference,
    isCodeEmpty: Boolean,
    offerCode: String?,
    view: View?,
    squareSize: Dp
) {
    // Padding comes before offset, so the whole padded thumb moves; the offset lambda reads the
    // swipe offset at layout time, rounded to whole pixels.
    val modifier = Modifier
        .padding(buttonPadding.dp)
        .fillMaxHeight()
        .offset { IntOffset(swipeableState.offset.value.roundToInt(), 0) }
        .constrainAs(thumbRef) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    val shape = RoundedCornerShape(10.dp)

    Card(
        onClick = {
            // Once a code is shown, tapping the thumb copies it
            if (!isCodeEmpty && offerCode != null) {
                // The safe cast leaves clipboard null when there is no view or the service is not
                // a ClipboardManager, and the copy is then skipped.
                val clipboard = view?.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.setPrimaryClip(ClipData.newPlainText("offerCode", offerCode))
            }
        },
        modifier = modifier,
        shape = shape
    ) {
        Box(
            modifier = Modifier
                .width(squareSize)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // The empty thumb is only a drag handle; once a code is set, the thumb carries the
            // code text.
            if (!isCodeEmpty) {
                Text(text = offerCode.orEmpty())
            }
        }
    }
}

/*
 * Renders a referral card where the user drags a handle along a horizontal track to request a
 * referral code, and shows the code once one is supplied. referralSwipeButton owns a
 * SwipeableState with two anchors and derives threshold, end and start flags from its progress. It
 * passes that state and those flags to the extension composables, which place the description,
 * label, code and handle in one ConstraintLayout. While confirmState is false, each recomposition
 * drags the handle backward. At the end anchor, with no code and loadingFlow true, it asks the
 * view model for the code; swiping is disabled once a non-empty code is passed in.
 */
package com.meltemex.gnc2.ui.referral.button

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.meltemex.gnc2.R
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.referral.ReferralViewModel
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.defaultTypography
import com.meltemex.gnc2.ui.theme.getGfBold12
import com.meltemex.gnc2.ui.theme.getGfBold14
import com.meltemex.gnc2.ui.theme.getGfMedium14
import kotlin.math.roundToInt

/**
 * While confirmState is false, the handle is dragged back toward the start on every recomposition,
 * so the caller's value decides whether a completed swipe stays at the end.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun referralSwipeButton(
  viewModel: ReferralViewModel,
  view: View?,
  referralCode: String? = null,
  confirmState: MutableState<Boolean>,
  modifier: Modifier = Modifier,
) {
  val cardWidth = (LocalConfiguration.current.screenWidthDp.dp - 32.dp)
  val buttonWidth = 126.dp
  val buttonPadding = 6
  val dragState = remember { mutableStateOf(0.0f) }
  // Anchor state 0 is the start and 1 is the end; confirmStateChange accepts every change, so
  // where the swipe settles is decided only by the thresholds.
  val swipeableState = rememberSwipeableState(0, confirmStateChange = {
    true
  })

  val density = LocalDensity.current
  // Track length left for the handle once its width and padding are taken off
  val maxSwipeDistance = density.run { (cardWidth.toPx() - buttonWidth.toPx() - (2.dp.toPx() * 6)) }

  // Example: a 360dp screen gives a 328dp card, and 328 - 126 - 12 leaves 190dp of travel, so the
  // end anchor sits at 380px on a density-2 screen. The 12dp matches the 6dp handle padding
  // applied on both sides.
  val anchors = mapOf(0f to 0, maxSwipeDistance to 1)

  val reachedThreshold by remember {
    derivedStateOf {
      // True only mid-transition past halfway, such as from 0 to 1 at fraction 0.6; settled states
      // have from equal to to and give false.
      swipeableState.progress.from.toInt() != swipeableState.progress.to.toInt() && swipeableState.progress.fraction > 0.5f
    }
  }

  val reachedEnd by remember {
    derivedStateOf {
      // Settled at the end anchor; at that point the handle is no longer composed and the
      // description is fully transparent.
      swipeableState.progress.from.toInt() == 1 && swipeableState.progress.to.toInt() == 1
    }
  }

  val reachedStart by remember {
    derivedStateOf {
      // Settled at the start, which is also the initial state, so loading is set true on the first
      // composition.
      swipeableState.progress.from.toInt() == 0 && swipeableState.progress.to.toInt() == 0
    }
  }

  // These checks run in the composable body, so they repeat on every recomposition rather than
  // once.
  if(!confirmState.value){
    // A pixel delta in the negative direction, toward the start anchor.
    dragState.value = -50.0f
  }
  if(reachedStart){
    viewModel.loading.value = true
    // Zeroing the delta makes the following performDrag move nothing once the handle already rests
    // at the start.
    dragState.value = 0.0f
  }
  // Pull the handle back while the swipe is not confirmed
  if(!confirmState.value){
    swipeableState.performDrag(dragState.value)
  }

  if(reachedEnd && (referralCode == null || referralCode.isEmpty()) && viewModel.loadingFlow.value){
    // Runs only with the handle settled at the end, no code yet and loadingFlow.value true; it
    // runs again on any recomposition while all three still hold.
    viewModel.getReferralCode()
  }

  Card(
    modifier = Modifier.height(56.dp).then(modifier),
    shape = RoundedCornerShape(10.dp),
    colors = CardDefaults.cardColors(
      containerColor = if (view != null && view.context != null && view.context.isDarkMode()) AppColors.darkModeCardBackground else MaterialTheme.colorScheme.background
    )
  ) {
    // Drag gestures are detected across the whole track width, not just the handle, and only while
    // the code is null or empty.
    ConstraintLayout(
      Modifier
        .width(cardWidth)
        .swipeable(
          state = swipeableState,
          anchors = anchors,
          thresholds = { _, _ -> FractionalThreshold(0.5f) },
          orientation = Orientation.Horizontal,
          enabled = (referralCode == null || referralCode.isEmpty()),
          reverseDirection = false
        ),
    ) {
      // One reference each for the handle, description text, code label and code value.
      val (button, description, codeLabel, promoCode) = createRefs()
      codeDescription(
        ref = description,
        anchorRef = button,
        state = swipeableState,
        reachedThreshold = reachedThreshold,
        reachedEnd = reachedEnd,
        view = view,
        model = viewModel
      )
      promoCodeText(
        referralCode = referralCode,
        ref = promoCode,
        anchorRef = codeLabel,
        view = view
      )
      codeText(codeLabel, referralCode = referralCode, view)
      // After settling at the end, the handle is left out of the composition entirely.
      if (!reachedEnd) {
        swipeButton(buttonPadding, swipeableState, button, reachedThreshold, referralCode, view, viewModel)
      }
    }
  }
}

/**
 * Shows the primary button description beside the handle and fades it as the swipe nears
 * completion.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConstraintLayoutScope.codeDescription(
  ref: ConstrainedLayoutReference,
  anchorRef: ConstrainedLayoutReference,
  state: SwipeableState<Int>,
  reachedThreshold: Boolean,
  reachedEnd: Boolean,
  view: View?,
  model: ReferralViewModel
) {
  // Falls back to an empty string when there is no primary button or no description.
  val buttonDesc = model.generateDto.primaryButton?.buttonDesc ?: ""
  // Alpha is 1 - fraction past halfway, so fraction 0.7 gives 0.3; it is 0 when settled at the end
  // and 1 otherwise, so it drops from 1 to about 0.5 as the swipe crosses halfway.
  Text(
    modifier = Modifier
      .constrainAs(ref) {
        start.linkTo(anchorRef.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
      }
      .alpha(if (reachedThreshold) 1 - state.progress.fraction else if (reachedEnd) 0.0f else 1.0f),
    text = "${buttonDesc}",
    color = if (view != null && view.context != null && view.context.isDarkMode()) AppColors.darkModeDescriptionText else MaterialTheme.colorScheme.onBackground,
    style = getGfBold12(defaultTypography),
  )
}

/**
 * Fixed label at the start of the track; it stays laid out but has alpha 0 until a non-empty code
 * exists.
 */
@Composable
fun ConstraintLayoutScope.codeText(
  ref: ConstrainedLayoutReference,
  referralCode: String?,
  view: View?
) {
  Text(
    modifier = Modifier
      .constrainAs(ref) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
      }
      .alpha(if (referralCode == null || referralCode.isEmpty()) 0.0f else 1.0f),
    text = "!Kod",
    color = if (view != null && view.context != null && view.context.isDarkMode()) Color.Black else MaterialTheme.colorScheme.onBackground,
    style = getGfMedium14(defaultTypography),
  )
}

/**
 * Shows the code immediately after the label, using the same visibility rule; a null code renders
 * as empty text.
 */
@Composable
fun ConstraintLayoutScope.promoCodeText(
  referralCode: String?,
  ref: ConstrainedLayoutReference,
  anchorRef: ConstrainedLayoutReference,
  view: View?
) {
  Text(
    modifier = Modifier
      .constrainAs(ref) {
        start.linkTo(anchorRef.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
      }
      .alpha(if (referralCode == null || referralCode.isEmpty()) 0.0f else 1.0f),
    text = "${referralCode ?: ""}",
    color = if (view != null && view.context != null && view.context.isDarkMode()) Color.Black else MaterialTheme.colorScheme.onBackground,
    style = getGfBold14(defaultTypography)
  )
}

/**
 * The draggable handle is pinned to the parent start and shifted horizontally by the swipe offset,
 * so anchor values are pixel distances from the start.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ConstraintLayoutScope.swipeButton(
  padding: Int,
  state: SwipeableState<Int>,
  ref: ConstrainedLayoutReference,
  reachedThreshold: Boolean,
  referralCode: String?,
  view: View?,
  model: ReferralViewModel,
) {
  // Must equal buttonWidth in referralSwipeButton, which subtracts it when computing
  // maxSwipeDistance.
  val buttonWidth = 126.dp
  Card(
    onClick = {},
    modifier = Modifier
      .padding(padding.dp)
      .fillMaxHeight()
      .offset {
        // The lambda form of offset reads state.offset during placement, so dragging moves the
        // handle without recomposing this Card.
        IntOffset(
          x = state.offset.value.roundToInt(),
          y = 0
        )
      }
      .constrainAs(ref) {
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom)
        top.linkTo(parent.top)
      },
    shape = RoundedCornerShape(10.dp)
  ) {
    Row(
      modifier = Modifier
        .width(buttonWidth)
        .background(color = Color.Transparent),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The arrow is visible only while no code exists and the swipe has not passed halfway; dark
      // mode selects a separate drawable.
      Image(
        modifier = Modifier
          .padding(horizontal = 8.dp)
          .rotate(0f)
          .alpha(if (referralCode == null || referralCode.isEmpty()) if (!reachedThreshold) 1.0f else 0.0f else 0.0f),
        painter = painterResource(id = if (view != null && view.context != null && view.context.isDarkMode()) R.drawable.ic_referral_arrow_d else R.drawable.ic_referral_arrow),
        contentDescription = null,
      )
    }
  }
}

/*
 * Draws a fixed-ratio match card whose every dimension is derived from the width it is given, then
 * passes those scaled sizes down to the flag, badge, name and switch helpers. WorldCupMatchCard
 * measures its own width, turns it into a scale factor against the 374dp design, and lays out
 * three layers: a stretched background image, a weighted middle section and a bottom switch bar.
 * The card holds no toggle state of its own: it draws isEnabled as given and only reports taps
 * through onToggle, so the caller must flip the value for the switch image to change. DateBadge
 * and TimeBadge each format the same matchTime in the device's default zone.
 */
package com.meltemex.gnc2.ui.worldcupwakeup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.getSpacing
import com.sysabex.data.network.dto.worldcupwakeup.WorldCupMatchDto

/**
 * Stateless card for one match; the caller owns isEnabled and supplies the localized label shown
 * beside the switch.
 */
@Composable
fun WorldCupMatchCard(
    match: WorldCupMatchDto,
    isEnabled: Boolean,
    onToggle: () -> Unit,
    wakeMeUpLabel: String
) {
    // aspectRatio fixes height as width divided by 1.5583333, so a 374dp-wide card is 240dp tall,
    // and BoxWithConstraints exposes that width as maxWidth for the scale below.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(CARD_ASPECT_RATIO)
            .clip(RoundedCornerShape(getSpacing(MaterialTheme).cardRadius))
    ) {
        // All content scales relative to the design width (374dp)
        val scale = maxWidth.value / DESIGN_WIDTH

        // Each design size is multiplied by the scale, so at 374dp every value equals its literal,
        // while at 187dp the scale is 0.5 and flagSize becomes 36dp.
        val contentHPadding = (40f * scale).dp
        val flagSize = (72f * scale).dp
        val namePadTop = (16f * scale).dp
        val groupPadTop = (16f * scale).dp
        val bottomSpacer = (25f * scale).dp
        val switchHeight = (56f * scale).dp
        val switchPadding = (10f * scale).dp
        val switchHPadding = (20f * scale).dp
        val dateBadgeW = (72f * scale).dp
        val dateBadgeH = (22f * scale).dp
        val timeBadgeW = (56f * scale).dp

        // Missing team names become empty strings, which then serve as both the visible name text
        // and the flag's content description.
        val homeTeam = match.homeTeam ?: ""
        val awayTeam = match.awayTeam ?: ""

        // Drawn first inside the box so the Column below paints over it; FillBounds stretches the
        // artwork to the card's exact bounds, ignoring its own ratio.
        Image(
            painter = painterResource(R.drawable.bg_world_cup_card),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // The middle section takes weight 1, so it gets whatever height remains after SwitchRow
        // takes its fixed scaled height.
        Column(modifier = Modifier.fillMaxSize()) {
            // 1. Middle section (Dynamic)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = contentHPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Group name
                Text(
                    text = match.group ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = groupPadTop),
                    style = AppTypographyStyles.getGfDemi12(MaterialTheme.typography)
                        .copy(fontSize = (12f * scale).sp),
                    color = AppColors.textColor,
                    textAlign = TextAlign.Center
                )

                // Spacer to push teams towards the middle
                Spacer(modifier = Modifier
                    .weight(1f))

                // Teams + date + time row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Home flag
                    FlagCircle(
                        flagUrl = match.homeTeamFlag ?: "",
                        name = homeTeam,
                        modifier = Modifier.size(flagSize)
                    )

                    // Date / time badges
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Both badges read the same matchTime; when it is null, they render empty
                        // pills of the same size rather than being removed.
                        DateBadge(
                            width = dateBadgeW,
                            height = dateBadgeH,
                            textScale = scale,
                            matchTime = match.matchTime
                        )
                        // The gap between the badges scales too, at 4dp on the 374dp design.
                        Spacer(modifier = Modifier.height((4f * scale).dp))
                        TimeBadge(
                            width = timeBadgeW,
                            textScale = scale,
                            matchTime = match.matchTime
                        )
                    }

                    // Away flag
                    FlagCircle(
                        flagUrl = match.awayTeamFlag ?: "",
                        name = awayTeam,
                        modifier = Modifier.size(flagSize)
                    )
                }

                // Team names immediately below flags
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    // width(flagSize) gives the name a slot centred under the flag, and unbounded
                    // wrapContentWidth lets the text measure wider than that slot while staying
                    // centred on it. widthIn then caps it at padding plus flag, so at scale 1 the
                    // name may be 112dp in a 72dp slot, spilling 20dp on each side into the 40dp
                    // horizontal padding.
                    AutoSizeText(
                        text = homeTeam,
                        maxFontSize = (16f * scale).sp,
                        style = AppTypographyStyles.getGfBold16(MaterialTheme.typography),
                        color = AppColors.textColor,
                        modifier = Modifier
                            .width(flagSize)
                            .wrapContentWidth(Alignment.CenterHorizontally, unbounded = true)
                            .widthIn(max = contentHPadding + flagSize)
                            .padding(top = namePadTop)
                    )

                    // Pushes the away name to the far edge so the two names line up under the two
                    // flags in the row above.
                    Spacer(modifier = Modifier.weight(1f))

                    // Same slot and width cap as the home name, mirrored to sit under the away
                    // flag.
                    AutoSizeText(
                        text = awayTeam,
                        maxFontSize = (16f * scale).sp,
                        style = AppTypographyStyles.getGfBold16(MaterialTheme.typography),
                        color = AppColors.textColor,
                        modifier = Modifier
                            .width(flagSize)
                            .wrapContentWidth(Alignment.CenterHorizontally, unbounded = true)
                            .widthIn(max = contentHPadding + flagSize)
                            .padding(top = namePadTop)
                    )
                }

                // Keeps a scaled gap between the names and the switch bar, because the upper
                // weighted spacer absorbs all other free height.
                Spacer(modifier = Modifier.height(bottomSpacer))
            }

            // 2. Bottom section (height scaled with the card)
            SwitchRow(
                wakeMeUpLabel = wakeMeUpLabel,
                isEnabled = isEnabled,
                onToggle = onToggle,
                height = switchHeight,
                cornerRadius = switchPadding,
                innerPadding = switchHPadding,
                textScale = scale,
                modifier = Modifier.padding(start = switchPadding, end = switchPadding, bottom = switchPadding)
            )
        }
    }
}

/**
 * Starts at maxFontSize and shrinks after each layout that overflows, until the text fits within
 * two lines and its width. The size is remembered per text and maxFontSize, so a new name or a
 * different card width restarts from the maximum.
 */
@Composable
fun AutoSizeText(
    text: String,
    maxFontSize: TextUnit,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Held in state so that writing it from onTextLayout triggers a recomposition and a fresh
    // layout at the smaller size.
    var fontSize by remember(text, maxFontSize) { mutableStateOf(maxFontSize) }
    Text(
        text = text,
        modifier = modifier,
        style = style.copy(fontSize = fontSize),
        color = color,
        textAlign = TextAlign.Center,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = { result ->
            if (result.hasVisualOverflow) {
                // Each overflowing pass cuts the size by 15%, so 16sp becomes 13.6sp, then
                // 11.56sp, and the loop repeats until a layout reports no visual overflow.
                fontSize = fontSize * 0.85f
            }
        },
    )
}

/**
 * The caller's modifier sets the circle's size; the image fills only 64/72 of it, so a 72dp flag
 * has a 64dp image inside a 4dp white ring.
 */
@Composable
fun FlagCircle(
    flagUrl: String,
    name: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.background(Color.White, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Coil loads the URL asynchronously; the same placeholder drawable is shown while loading
        // and when the request fails.
        AsyncImage(
            model = coil.request.ImageRequest.Builder(LocalContext.current)
                .data(flagUrl)
                .placeholder(R.drawable.bg_placeholder_large)
                .error(R.drawable.bg_placeholder_large)
                .build(),
            contentDescription = name,
            modifier = Modifier
                .fillMaxSize(FLAG_INNER_RATIO)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun DateBadge(width: Dp, height: Dp, textScale: Float, matchTime: Long?) {
    // matchTime is read as epoch milliseconds; the pattern gives day and month without leading
    // zeros followed by a Turkish weekday abbreviation, so 5 July reads "5/7" plus the day name.
    val dateStr = matchTime?.let {
        val fmt = java.text.SimpleDateFormat("d/M EEE", java.util.Locale("tr"))
        // Formatting in the device's zone shows the local calendar day. TimeBadge uses
        // the same zone, so date and time stay consistent with each other.
        fmt.timeZone = java.util.TimeZone.getDefault()
        fmt.format(java.util.Date(it))
    } ?: ""

    // A corner radius of half the height gives the badge fully rounded ends at any scale.
    Box(
        modifier = Modifier
            .width(width)
            .height(height)
            .background(
                AppColors.badgeBackground,
                RoundedCornerShape(height / 2f)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The text is centred in a box of fixed width, so long date strings are not given more
        // room.
        Text(
            text = dateStr,
            style = AppTypographyStyles.getGfDemi12(MaterialTheme.typography)
                .copy(fontSize = (12f * textScale).sp),
            color = AppColors.textColor,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun TimeBadge(width: Dp, textScale: Float, matchTime: Long?) {
    // The pattern is 24-hour time with leading zeros, so 9:05 in the evening shows as "21:05"; a
    // null matchTime leaves the badge blank.
    val timeStr = matchTime?.let {
        val fmt = java.text.SimpleDateFormat("HH:mm", java.util.Locale("tr"))
        fmt.timeZone = java.util.TimeZone.getDefault()
        fmt.format(java.util.Date(it))
    } ?: ""

    // Unlike DateBadge, the height here is not fixed: it comes from the text height plus the
    // scaled vertical padding.
    Box(
        modifier = Modifier
            .width(width)
            .background(
                AppColors.badgeBackground,
                RoundedCornerShape(width / 2f)
            )
            .padding(vertical = (4f * textScale).dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = timeStr,
            style = AppTypographyStyles.getGfDemi12(MaterialTheme.typography)
                .copy(fontSize = (12f * textScale).sp),
            color = AppColors.textColor,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A white rounded bar with the label at the start, a decorative arrow centred, and the toggle
 * image at the end; the caller's modifier supplies the outer margins.
 */
@Composable
fun SwitchRow(
    wakeMeUpLabel: String,
    isEnabled: Boolean,
    onToggle: () -> Unit,
    height: Dp,
    cornerRadius: Dp,
    innerPadding: Dp,
    textScale: Float,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so its padding sits outside the white background
    // while innerPadding insets the contents inside it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(Color.White, RoundedCornerShape(cornerRadius))
            .padding(horizontal = innerPadding),
        contentAlignment = Alignment.CenterStart
    ) {
        // Label text
        Text(
            text = wakeMeUpLabel,
            modifier = Modifier.align(Alignment.CenterStart),
            style = AppTypographyStyles.getGfDemi16(MaterialTheme.typography)
                .copy(fontSize = (16f * textScale).sp),
            color = AppColors.textColor
        )

        // Arrow icon in the center
        Image(
            painter = painterResource(R.drawable.ic_world_cup_switch_arrow),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )

        // Interactive switch toggle
        val toggleSource = remember { MutableInteractionSource() }
        // Only this image reacts to taps, and indication is null, so no ripple is drawn; the
        // active or passive drawable follows isEnabled and not the tap itself.
        Image(
            painter = painterResource(
                if (isEnabled) R.drawable.ic_switch_active_yellow else R.drawable.ic_switch_green_passive
            ),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickable(
                    interactionSource = toggleSource,
                    indication = null,
                    onClick = onToggle
                )
        )
    }
}

// Design width the card's dimensions are scaled from
private const val DESIGN_WIDTH = 374f

// Width to height ratio of the card
private const val CARD_ASPECT_RATIO = 1.5583333f

/**
 * This is the fraction passed to fillMaxSize in FlagCircle, about 0.889, which keeps the image
 * ring-to-circle ratio constant at any flag size.
 */
private const val FLAG_INNER_RATIO = 64f / 72f

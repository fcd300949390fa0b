/*
 * Builds the home screen of the image-generation hub: a header, two entry cards for text-to-image
 * and image-to-image, up to two horizontal rows of highlighted styles and categories, and a limit
 * popup. All of it is driven by one filter object read from PiksoHomeViewModel's filterState,
 * whose text2img and filter entries carry userLimit and generalLimit. Every tap runs the same
 * gate. A userLimit of exactly 0 or a generalLimit of exactly false fills the popup texts and
 * shows the popup; otherwise the matching open function is called. FilterSection draws a titled
 * row and picks LargeFilterItem or SmallFilterItem cells depending on which list it receives, and
 * it reaches the popup state only through its onShowLimitPopup callback.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.ai.img2img.PiksoHeader
import com.meltemex.gnc2.ui.ai.img2img.components.PiksoPopup
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTextStyles
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.network.dto.ai.image2image.FilterCategoryDto
import com.sysabex.data.network.dto.ai.image2image.FilterItemDto
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Writing to the MutableState makes every composable that read it recompose; here it only toggles
 * the popup's visibility.
 */
private fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * viewModel defaults to hiltViewModel() for the current ViewModelStoreOwner, while sharedViewModel
 * is scoped to the fragment's activity, so its state is shared with other screens of that
 * activity; requireActivity throws if the fragment is not attached.
 */
@Composable
fun PiksoHomeScreen(
    fragment: Fragment,
    bottomSheetState: ModalBottomSheetState,
    viewModel: PiksoHomeViewModel = hiltViewModel(),
    sharedViewModel: PiksoSharedViewModel = hiltViewModel(fragment.requireActivity())
) {
    // These states are kept with remember, not rememberSaveable, so they survive recomposition but
    // return to hidden and empty when the composable leaves the composition or the activity is
    // recreated.
    val showLimitPopup = remember { mutableStateOf(false) }
    val popupTitle = remember { mutableStateOf("") }
    val popupDescription = remember { mutableStateOf("") }
    // Reading .value during composition subscribes this screen, so it recomposes when the view
    // model replaces the filter object; while it is null the cards still render and both highlight
    // rows are skipped.
    val filterDto = viewModel.filterState.value

    // Local helper shared by every limit check below. The personal limit is tested first, so with
    // userLimit = 0 and generalLimit = false the personal-limit header and text are shown. If
    // neither case matches, the title and description keep their previous values, but every caller
    // invokes it only after one of the two conditions held.
    fun setLimitPopupText(userLimit: Int?, generalLimit: Boolean?) {
        when {
            userLimit == 0 -> {
                popupTitle.value = getStringSetting("gnc.ai.no.personal.limit.error.popup.header")
                popupDescription.value = getStringSetting("gnc.ai.no.personal.limit.error.popup.text")
            }

            generalLimit == false -> {
                popupTitle.value = getStringSetting("gnc.ai.no.total.limit.error.popup.header")
                popupDescription.value = getStringSetting("gnc.ai.no.total.limit.error.popup.text")
            }
        }
    }

    val spacing = MaterialTheme.spacing

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AppColors.screenBackground)
            .padding(horizontal = spacing.largeGap)
    ) {
        PiksoHeader(
            fragment = fragment,
            pageTitle = getStringSetting("gnc.ai.hub.main.page.header"),
            bottomSheetState = bottomSheetState
        )

        // The equality checks treat null as allowed: with userLimit = null and generalLimit =
        // null, neither null == 0 nor null == false holds, so the tap opens the text-to-image
        // screen. When filterDto, its text2img entry or userLimit is missing, the card receives
        // the literal text "null" as its limit.
        PiksoCard(
            modifier = Modifier.padding(bottom = spacing.headerHeight),
            imageRes = R.drawable.ic_pikso_img_text_converter_2,
            userLimit = filterDto?.text2img?.userLimit?.toString() ?: "null",
            buttonName = filterDto?.text2img?.buttonName,
            limitTypeText = getStringSetting("gnc.ai.text2image.limit.text"),
            onClick = {
                val isLimitExceeded = filterDto?.text2img?.userLimit == 0 ||
                                      filterDto?.text2img?.generalLimit == false

                if (isLimitExceeded) {
                    // Passes the same two values the check used, so the popup text matches the
                    // condition that blocked the tap.
                    setLimitPopupText(
                        userLimit = filterDto?.text2img?.userLimit,
                        generalLimit = filterDto?.text2img?.generalLimit
                    )
                    setBooleanState(showLimitPopup, true)
                } else {
                    openText2ImgScreen(viewModel)
                }
            }
        )

        // Same gate as the first card but reading the filter entry. The highlight rows below reuse
        // this entry, so image-to-image and style taps share one limit. Example: userLimit = 3 and
        // generalLimit = true opens the image-to-image screen.
        PiksoCard(
            modifier = Modifier.padding(bottom = spacing.mediumGap),
            imageRes = R.drawable.ic_pikso_img_photo_converter_2,
            userLimit = filterDto?.filter?.userLimit?.toString() ?: "null",
            buttonName = filterDto?.filter?.buttonName,
            limitTypeText = getStringSetting("gnc.ai.image2image.limit.text"),
            onClick = {
                val isLimitReached = filterDto?.filter?.userLimit == 0
                val isGeneralLimitExceeded = filterDto?.filter?.generalLimit == false

                if (isLimitReached || isGeneralLimitExceeded) {
                    setLimitPopupText(
                        filterDto?.filter?.userLimit,
                        filterDto?.filter?.generalLimit
                    )
                    setBooleanState(showLimitPopup, true)
                } else {
                    openImage2ImageScreen(fragment, viewModel, sharedViewModel)
                }
            }
        )

        Column(modifier = Modifier.fillMaxSize()) {
            // Only the first category's filters are searched, and only those with isHighlighted
            // equal to 1. takeIf turns an empty result into null, so the section and its trailing
            // spacer are omitted instead of a header with no items being drawn. Inside let,
            // filterDto is smart-cast to non-null because the safe-call chain started from this
            // local val.
            filterDto?.filterCategories?.firstOrNull()?.filters
                ?.filter { it.isHighlighted == 1 }?.takeIf { it.isNotEmpty() }
                ?.let { highlightedFilters ->
                    FilterSection(
                        fragment = fragment,
                        title = getStringSetting("gnc.ai.styles.header"),
                        filters = highlightedFilters,
                        isLimitExceeded = filterDto.filter?.userLimit == 0 ||
                                          filterDto.filter?.generalLimit == false,
                        onShowLimitPopup = {
                            setLimitPopupText(
                                filterDto.filter?.userLimit,
                                filterDto.filter?.generalLimit
                            )
                            setBooleanState(showLimitPopup, true)
                        }
                    )
                    Spacer(Modifier.height(spacing.sectionGap))
                }

            // Whole categories with isHighlighted equal to 1 are passed as filtersCategory, which
            // makes FilterSection draw large cards. No spacer follows because this is the last
            // section.
            filterDto?.filterCategories?.filter { it.isHighlighted == 1 }?.takeIf { it.isNotEmpty() }
                ?.let { highlightedCategories ->
                    FilterSection(
                        fragment = fragment,
                        title = getStringSetting("gnc.ai.highlighted.filters.header"),
                        filtersCategory = highlightedCategories,
                        isLimitExceeded = filterDto.filter?.userLimit == 0 ||
                                          filterDto.filter?.generalLimit == false,
                        onShowLimitPopup = {
                            setLimitPopupText(
                                filterDto.filter?.userLimit,
                                filterDto.filter?.generalLimit
                            )
                            setBooleanState(showLimitPopup, true)
                        }
                    )
                }
        }
    }

    // Emitted after the Column, so it is drawn over the scrolling content. Dismissing and pressing
    // OK both just clear the visibility flag and leave the texts in place until the next blocked
    // tap.
    PiksoPopup(
        isVisible = showLimitPopup.value,
        onDismiss = { setBooleanState(showLimitPopup, false) },
        title = popupTitle.value,
        description = popupDescription.value,
        primaryButtonText = getStringSetting("gnc.common.ok"),
        onPrimaryClick = { setBooleanState(showLimitPopup, false) }
    )
}

/**
 * Callers pass either filters or filtersCategory. If both are non-empty the category row wins, and
 * if both are empty only the title row and a gap are drawn. isLimitExceeded is computed by the
 * caller during composition, so a change in limits reaches the handlers here on the next
 * recomposition of PiksoHomeScreen.
 */
@Composable
fun FilterSection(
    fragment: Fragment,
    title: String,
    filters: List<FilterItemDto> = emptyList(),
    filtersCategory: List<FilterCategoryDto> = emptyList(),
    viewModel: PiksoHomeViewModel = hiltViewModel(),
    sharedViewModel: PiksoSharedViewModel = hiltViewModel(fragment.requireActivity()),
    isLimitExceeded: Boolean,
    onShowLimitPopup: () -> Unit
) {
    val spacing = MaterialTheme.spacing
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(spacing.headerHeight)
                .padding(horizontal = spacing.horizontal),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uppercasing with a Turkish locale maps a dotted lowercase i to İ and a dotless ı to
            // I, so "stiller" becomes "STİLLER" rather than "STILLER".
            Text(
                text = title.uppercase(Locale("tr", "TR")),
                color = Color.White,
                style = AppTextStyles.sectionTitle(MaterialTheme.typography)
            )

            // The button, every large item and every small item repeat the same limit check. When
            // not blocked, all of them call openFilterScreen; a tapped item has selected itself first.
            Button(
                onClick = {
                    if (isLimitExceeded) {
                        onShowLimitPopup()
                    } else {
                        openFilterScreen(fragment, viewModel, sharedViewModel)
                    }
                },
                modifier = Modifier
                    .width(spacing.buttonWidth)
                    .height(spacing.headerHeight),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonBackground),
                shape = RoundedCornerShape(spacing.radius),
                contentPadding = PaddingValues(spacing.contentPadding)
            ) {
                Text(
                    getStringSetting("gnc.ai.hub.main.page.home.screen.button"),
                    color = AppColors.buttonText
                )
            }
        }
        Spacer(Modifier.height(spacing.largeGap))
        if (filtersCategory.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.padding(bottom = spacing.largeGap),
                horizontalArrangement = Arrangement.spacedBy(spacing.horizontal),
            ) {
                // Items are addressed by index with no keys, so each cell is identified by its
                // position in filtersCategory.
                items(filtersCategory.size) { index ->
                    LargeFilterItem(filtersCategory[index], viewModel = viewModel) {
                        if (isLimitExceeded) {
                            onShowLimitPopup()
                        } else {
                            openFilterScreen(fragment, viewModel, sharedViewModel)
                        }
                    }
                }
            }
        } else if (filters.isNotEmpty()) {
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(spacing.horizontal),
            ) {
                items(filters.size) { index ->
                    SmallFilterItem(filters[index], viewModel) {
                        if (isLimitExceeded) {
                            onShowLimitPopup()
                        } else {
                            openFilterScreen(fragment, viewModel, sharedViewModel)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The click handler is built by LargeFilterItemOnClick from the item, the view model and onClick,
 * and the caller's onClick carries the limit gate. Because clip comes before clickable, the touch
 * ripple is cut to the rounded corners.
 */
@Composable
fun LargeFilterItem(
    dto: FilterCategoryDto,
    viewModel: PiksoHomeViewModel = hiltViewModel(),
    onClick: () -> Unit = {}
) {
    val theme = MaterialTheme
    val spacing = theme.spacing
    // Reading this state subscribes the card to the highlights map, so it recomposes when that map
    // changes even though the looked-up entry is discarded.
    val categoryHighlights = viewModel.categoryHighlightsState.value

    Box(
        modifier = Modifier
            .width(168.dp)
            .height(252.dp)
            .clip(RoundedCornerShape(spacing.largeGap))
            .clickable(onClick = LargeFilterItemOnClick(dto, viewModel, onClick)),
        contentAlignment = Alignment.TopStart
    ) {
        // The looked-up value is not used; the placeholder image is always shown.
        dto.id?.let { categoryHighlights[it] }

        // The same drawable serves as model and as error painter, so a failed load still shows it;
        // with placeholder set to null, nothing is drawn while loading.
        AsyncImage(
            model = R.drawable.bg_placeholder_large,
            contentDescription = dto.categoryName,
            modifier = Modifier.fillMaxSize(),
            placeholder = null,
            error = painterResource(R.drawable.bg_placeholder_large),
            contentScale = ContentScale.FillBounds
        )

        // The label is 154 dp wide and shifted 7 dp right, leaving 7 dp on each side of the 168 dp
        // card (7 + 154 + 7 = 168). offset moves only the drawing, not the space the label takes
        // in the Box, and because it precedes clip, border and background, all three move with it.
        Box(
            modifier = Modifier
                .width(154.dp)
                .height(spacing.cardHeight)
                .offset(x = 7.dp, y = 209.dp)
                .clip(RoundedCornerShape(18.dp))
                .border(
                    width = 1.dp,
                    color = Color.White.copy(alpha = 0.3f),
                    shape = RoundedCornerShape(18.dp)
                )
                .background(color = AppColors.labelBackground.copy(alpha = 0.7f)),
            contentAlignment = Alignment.TopStart
        ) {
            // A null categoryName leaves the translucent label box drawn but empty rather than
            // removing it.
            dto.categoryName?.let { categoryName ->
                Text(
                    text = categoryName,
                    color = Color.White,
                    style = AppTextStyles.itemLabel(theme.typography),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                )
            }
        }
    }
}

@Composable
fun SmallFilterItem(
    dto: FilterItemDto,
    viewModel: PiksoHomeViewModel = hiltViewModel(),
    onClick: () -> Unit
) {
    val theme = MaterialTheme
    val spacing = theme.spacing

    // As in the large card, reading this state makes the cell recompose when the map changes.
    val itemHighlights = viewModel.filterItemHighlightsState.value
    // A null id or categoryId becomes 0 before being boxed in Ref.IntRef for
    // SmallFilterItemOnClick. The values are captured during composition, so a changed dto reaches
    // the click handler only after a recomposition.
    val filterId = dto.id?.toInt() ?: 0
    val categoryId = dto.categoryId?.toInt() ?: 0

    Box(
        modifier = Modifier
            .width(spacing.itemWidth)
            .height(120.dp)
            .clip(RoundedCornerShape(spacing.largeGap))
            .clickable(
                onClick = SmallFilterItemOnClick(
                    viewModel,
                    Ref.IntRef().apply { element = filterId },
                    Ref.IntRef().apply { element = categoryId },
                    onClick
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The looked-up value is not used; the placeholder image is always shown.
        dto.id?.let { itemHighlights[it] }

        // The same placeholder drawable is shown for every item, whatever the dto holds.
        AsyncImage(
            model = R.drawable.bg_placeholder_small,
            contentDescription = dto.name,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // The label starts 7 dp from the left and 89 dp from the top of the 120 dp cell, leaving
        // 31 dp below its top edge for its headerHeight.
        Box(
            modifier = Modifier
                .width(66.dp)
                .height(spacing.headerHeight)
                .offset(x = 7.dp, y = 89.dp)
                .clip(RoundedCornerShape(spacing.radius))
                .border(
                    width = 1.dp,
                    color = Color.White.copy(alpha = 0.3f),
                    shape = RoundedCornerShape(spacing.radius)
                )
                .background(color = AppColors.labelBackground.copy(alpha = 0.7f)),
            contentAlignment = Alignment.TopStart
        ) {
            // As with the large card, a missing name leaves the label box drawn but empty.
            dto.name?.let { name ->
                Text(
                    text = name,
                    color = Color.White,
                    style = AppTextStyles.itemLabel(theme.typography),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                )
            }
        }
    }
}

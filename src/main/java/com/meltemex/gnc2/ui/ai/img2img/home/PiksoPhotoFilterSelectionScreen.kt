/*
 * Builds a Compose screen where the user picks a gender and a style filter before continuing. The
 * filter categories come from a LiveData on the shared view model. The top-level screen shows a
 * loading dialog until that LiveData holds a value. After that it owns a single FilterScreenState.
 * The child composables get this state and hand back whole replacement copies through
 * onStateChange, so every change flows through one variable. Effects copy the chosen gender and
 * filter id into the shared view model. The continue button checks both choices and either shows
 * an error message inside the card or calls onNavigateToSelection.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.ai.img2img.PiksoHeader
import com.meltemex.gnc2.ui.dialog.LoadingDialog
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.appSpacing
import com.meltemex.gnc2.ui.theme.emptyMessage
import com.meltemex.gnc2.ui.theme.genderLabel
import com.meltemex.gnc2.ui.theme.itemName
import com.meltemex.gnc2.ui.theme.title
import com.sysabex.data.network.dto.ai.image2image.CategoryNavigationData
import com.sysabex.data.network.dto.ai.image2image.FilterNavigationData
import popup.PopupState

/**
 * Top-level composable that owns the screen state and builds the derived lists the child sections
 * display.
 */
@Composable
fun PiksoPhotoFilterSelectionScreen(
    fragment: Fragment,
    sharedViewModel: PiksoSharedViewModel = hiltViewModel(fragment.requireActivity()),
    onNavigateToSelection: () -> Unit
) {
    // With an initial value of null, the first composition sees null even if the LiveData already
    // holds data, because the observer only delivers it afterwards. The screen therefore passes
    // through the loading branch at least once.
    val image2ImageNavigationData = sharedViewModel.navigationLiveData.observeAsState(initial = null)

    // The remember key is a Boolean, so the state is rebuilt only when the observed value flips
    // between null and non-null. User selections survive any later emission that is still
    // non-null.
    var screenState by remember(image2ImageNavigationData.value == null) {
        val initialData = sharedViewModel.navigationLiveData.value
        // This is seeded from whatever the LiveData holds, and seeded again when the value
        // changes between null and non-null. While the value is null, the filter starts unset and
        // the category starts at -1 ("all"); later non-null emissions do not reseed it.
        mutableStateOf(FilterScreenState(selectedFilterId = initialData?.selectedFilterId, selectedCategoryId = initialData?.selectedCategoryId ?: -1))
    }

    // Loading state handling
    if (image2ImageNavigationData.value == null) {
        // The dialog stays up for as long as the observed value is null. The early return means no
        // effects or content are set up until data arrives.
        LoadingDialog(showDialog = true)
        return
    }

    // This reads the LiveData's current value directly, not the observed state checked above. That
    // is why the null-safe chain falls back to an empty category list.
    val navigationData = sharedViewModel.navigationLiveData.value
    val categories = navigationData?.categories ?: listOf()
    // The category id -1 is the pseudo-category that shows every filter. For example, with
    // categories A (filters 1 and 2) and B (filter 3), -1 yields [1, 2, 3], while B's id yields
    // [3]. A non-negative id that matches no category yields an empty list, which triggers the
    // empty message further down.
    val allFilters = if (screenState.selectedCategoryId == -1) {
        // Tüm kategorilerdeki filtreleri dön
        categories.flatMap { it?.filters ?: listOf() }
    } else {
        // find returns the first category whose id matches. Null entries in the list are skipped
        // safely through it?.id.
        categories.find { it?.id == screenState.selectedCategoryId }?.filters ?: emptyList()
    }
    // The "Hepsi" chip is put first with id -1, matching the all-filters case above. Every real
    // category is rebuilt from only its id, name and isSelected, so this list drives the chip row
    // alone and is not used to look up filters.
    val allCategoriesWithAll = listOf(CategoryNavigationData(id = -1, categoryName = "Hepsi", isSelected = false)) + categories.map { CategoryNavigationData(id = it?.id, categoryName = it?.categoryName, isSelected = it?.isSelected) }

    // The card shows either the latest validation error in the error colour, or the configured
    // description text in white when there is no error.
    val (messageText, messageColor) = if (screenState.isError) {
        screenState.errorMessage to AppColors.error
    } else {
        // getStringSetting is called with a key, so the text comes from settings rather than
        // string resources.
        getStringSetting("gnc.ai.image2image.choice.description") to Color.White
    }

    // Seçilen cinsiyet ViewModel'e 0 (Erkek) / 1 (Kadın) olarak aktarılır
    LaunchedEffect(screenState.gender, screenState.genderSelected) {
        // Nothing is written until the user has actually chosen from the menu. This keeps the view
        // model's gender untouched on first entry.
        if (screenState.genderSelected) {
            val gender = screenState.gender
            // The mapping relies on the exact literals that GenderDropdownMenu passes to
            // onItemSelected. If a displayed label changes, those literals must still match here,
            // or the view model receives null.
            sharedViewModel.selectedGender.value = when (gender) {
                "Erkek" -> 0
                "Kadın" -> 1
                else -> null
            }
        }
    }

    // Keyed on the filter id, so this runs once at start and again whenever a different filter is
    // picked.
    LaunchedEffect(screenState.selectedFilterId) {
        val selectedFilterId = screenState.selectedFilterId
        // A null id is never pushed, so clearing the selection locally would leave the previous id
        // in the view model.
        if (selectedFilterId != null) {
            sharedViewModel.selectedFilterId.value = selectedFilterId
        }
    }

    // The whole page scrolls vertically. Because of this, the lazy grid further down needs a fixed
    // height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The left and right header icons share the same exit rule. They leave immediately when
        // nothing has been chosen, and otherwise ask for confirmation through the shared popup.
        PiksoHeader(
            fragment,
            pageTitle = "Fotoğraf Dönüştür",
            modifier = Modifier.padding(horizontal = MaterialTheme.appSpacing().horizontalPadding),
            leftIconClick = {
                if (!screenState.genderSelected && screenState.selectedFilterId == null) {
                    // Nothing is lost here, since neither a gender nor a filter has been chosen
                    // yet.
                    fragment.findNavController().popBackStack()
                } else {
                    // The popup only pops the back stack if its first button is used. The second
                    // button has no action passed, so any other response leaves the user on the
                    // screen.
                    sharedViewModel.setPopupData(
                        PopupState(
                            getStringSetting("gnc.ai.image2image.exit.error.popup.header"),
                            getStringSetting("gnc.ai.image2image.exit.error.popup.text"),
                            getStringSetting("gnc.ai.image2image.exit.error.popup.button1"),
                            { fragment.findNavController().popBackStack() },
                            getStringSetting("gnc.ai.image2image.exit.error.popup.button2")
                        )
                    )
                }
            }, rightIconClick = {
                if (!screenState.genderSelected && screenState.selectedFilterId == null) {
                    // This is the same rule as the left icon. If either one changes, both must
                    // change together.
                    fragment.findNavController().popBackStack()
                } else {
                    sharedViewModel.setPopupData(
                        PopupState(
                            getStringSetting("gnc.ai.image2image.exit.error.popup.header"),
                            getStringSetting("gnc.ai.image2image.exit.error.popup.text"),
                            getStringSetting("gnc.ai.image2image.exit.error.popup.button1"),
                            { fragment.findNavController().popBackStack() },
                            getStringSetting("gnc.ai.image2image.exit.error.popup.button2")
                        )
                    )
                }
            })
        // largeSpacing separates the header from the gender selector.
        Spacer(modifier = Modifier.height(MaterialTheme.appSpacing().largeSpacing))

        // The dropdown gets the full state and returns a changed copy. Replacing screenState
        // recomposes the whole screen, including the message card.
        GenderSelectionDropdown(
            screenState = screenState,
            onStateChange = {
                screenState = it
            }
        )

        // cornerRadius is reused here as a vertical gap size.
        Spacer(modifier = Modifier.height(MaterialTheme.appSpacing().cornerRadius))

        // The card only shows the message and reports button taps. All validation lives in the
        // lambda below.
        MainContentCard(
            messageText = messageText,
            messageColor = messageColor,
            onContinueClick = {
                screenState = when {
                    // The branches are checked in order, so the combined message wins when both
                    // choices are missing. For example, with no gender and no filter, only the
                    // "both" message is shown, not the two separate ones.
                    !screenState.genderSelected && screenState.selectedFilterId == null ->
                        screenState.copy(
                            isError = true,
                            errorMessage = getStringSetting("gnc.ai.image2image.missing.both.choice.error.messsage")
                        )

                    // Reached only when a filter exists but no gender has been chosen.
                    !screenState.genderSelected -> screenState.copy(
                        isError = true,
                        errorMessage = getStringSetting("gnc.ai.image2image.missing.gender.choice.error.messsage")
                    )

                    // Reached only when a gender is chosen but the filter id is still null.
                    screenState.selectedFilterId == null ->
                        screenState.copy(
                            isError = true,
                            errorMessage = getStringSetting("gnc.ai.image2image.missing.style.choice.error.messsage")
                        )

                    else -> screenState.copy(
                        isError = false,
                        errorMessage = getStringSetting("gnc.ai.image2image.choice.description")
                    )
                }
                if (!screenState.isError) {
                    // The check reads screenState after the assignment above, so it sees the
                    // freshly validated copy. Navigation happens only when both choices are
                    // present.
                    onNavigateToSelection()
                }
            }
        )

        // This is the same cornerRadius-sized gap as above the card.
        Spacer(modifier = Modifier.height(MaterialTheme.appSpacing().cornerRadius))

        // The chip row and filter grid work from the derived lists computed above. A chip tap
        // changes selectedCategoryId, which recomputes allFilters on the next composition.
        StyleSelectionSection(
            categoriesWithAll = allCategoriesWithAll,
            selectedFilters = allFilters,
            screenState = screenState,
            onStateChange = {
                screenState = it
            }
        )
    }
}

/**
 * Draws the illustrated card that holds the status message and the continue button.
 */
@Composable
private fun MainContentCard(
    messageText: String,
    messageColor: Color,
    onContinueClick: () -> Unit
) {
    // The Box sizes itself to the Card. The background image uses matchParentSize, so it fills
    // that size without making the Box any larger.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.appSpacing().horizontalPadding)
    ) {


        // This image is declared before the Card, so it is drawn underneath. The Card's
        // transparent container lets it show through.
        Image(
            painter = painterResource(id = R.drawable.ic_pikso_change_background),
            contentDescription = null, // Arka plan resmi için
            modifier = Modifier
                .matchParentSize() // Parent Box'ın tamamını kaplar
                .clip(RoundedCornerShape(MaterialTheme.appSpacing().cornerRadius)), // Card ile uyumlu köşeler
            contentScale = ContentScale.FillBounds // Resmi tam olarak sığdır
        )

        // The Card's corner radius matches the clip on the background image, so both share the
        // same outline.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(MaterialTheme.appSpacing().cornerRadius),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.appSpacing().horizontalPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The clip uses CircleShape on a 160 by 90 dp box, so the image appears as a pill
                // rather than a circle.
                Image(
                    painter = painterResource(id = R.drawable.ic_pikso_change_2),
                    contentDescription = stringResource(R.string.content_description_onceki_fotograf),
                    modifier = Modifier
                        .width(160.dp)
                        .height(90.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )

                // The vertical spacing keeps the same gap above and below the message.
                Spacer(modifier = Modifier.height(MaterialTheme.appSpacing().verticalSpacing))

                // The text and colour come from the caller, so error and normal messages share
                // this one slot.
                Text(
                    text = messageText,
                    modifier = Modifier.padding(horizontal = MaterialTheme.appSpacing().smallPadding),
                    color = messageColor,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.title()
                )

                // This is the same spacing as above the message.
                Spacer(modifier = Modifier.height(MaterialTheme.appSpacing().verticalSpacing))

                // The button only calls the caller's handler. Whether navigation happens is
                // decided in PiksoPhotoFilterSelectionScreen.
                Button(
                    onClick = onContinueClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    shape = RoundedCornerShape(28.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)
                ) {
                    // The label comes from a settings key, not a string resource.
                    val buttonText = getStringSetting("gnc.ai.image2image.continue.button.label")
                    // Black text contrasts with the primary-coloured button fill.
                    Text(
                        text = buttonText,
                        fontWeight = FontWeight.Medium,
                        color = Color.Black
                    )
                }
            }
        }
    }
}

/**
 * Shows the current gender in a pill that opens a two-item menu. Every change is reported as a new
 * FilterScreenState.
 */
@Composable
private fun GenderSelectionDropdown(
    screenState: FilterScreenState,
    onStateChange: (FilterScreenState) -> Unit
) {
    // The interaction source is remembered so it survives recompositions. Combined with indication
    // = null, taps on the pill show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 167 dp width matches the width of GenderDropdownMenu, so the open menu lines
        // up under the pill.
        Card(
            modifier = Modifier
                .width(167.dp)
                .height(56.dp)
                .align(Alignment.CenterHorizontally)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Each tap flips expanded. The menu's own dismiss handler covers taps outside.
                    onStateChange(screenState.copy(expanded = !screenState.expanded))
                }
                .then(
                    if (screenState.genderSelected && !screenState.expanded)
                        Modifier.border(
                            MaterialTheme.appSpacing().borderWidth,
                            AppColors.border,
                            RoundedCornerShape(28.dp)
                        )
                    else Modifier
                ),
            shape = if (screenState.expanded) RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp) else RoundedCornerShape(28.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.surface)
        ) {
            // This column holds the label row and anchors the dropdown menu to the pill.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // SpaceBetween pushes the label to the start of the row and the arrow icon to the
                // end.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = MaterialTheme.appSpacing().horizontalPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Muted colour means no choice has been made yet. The label shows whatever
                    // gender string the state holds.
                    Text(
                        text = screenState.gender,
                        color = if (screenState.genderSelected) Color.White else AppColors.mutedText,
                        style = MaterialTheme.typography.genderLabel()
                    )
                    // The arrow points up while open and down while closed, following expanded.
                    Icon(
                        imageVector = if (screenState.expanded)
                            Icons.Default.KeyboardArrowUp
                        else Icons.Default.KeyboardArrowDown,
                        contentDescription = stringResource(R.string.content_description_acilir_menu),
                        tint = Color.White
                    )
                }

                // Dismissing keeps genderSelected unless the stored gender string is empty, in
                // which case it is forced to false. Choosing an item stores the literal, closes
                // the menu and marks the gender as selected.
                GenderDropdownMenu(
                    expanded = screenState.expanded,
                    onDismissRequest = {
                        val newState = screenState.copy(
                            genderSelected = if (screenState.gender.isEmpty()) false else screenState.genderSelected,
                            expanded = false
                        )
                        onStateChange(newState)
                    },
                    onItemSelected = { selectedGender ->
                        val newState = screenState.copy(
                            gender = selectedGender,
                            expanded = false,
                            genderSelected = true
                        )
                        onStateChange(newState)
                    }
                )
            }
        }
    }
}

/**
 * Stateless menu body. Opening is controlled by the caller's expanded flag, and each item reports
 * a fixed gender literal.
 */
@Composable
private fun GenderDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onItemSelected: (String) -> Unit
) {
    // Only the bottom corners are rounded, matching the pill's squared bottom while open.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier.width(167.dp),
        shape = RoundedCornerShape(bottomStart = 28.dp, bottomEnd = 28.dp),
        containerColor = AppColors.surface
    ) {
        // The label is localized, but the value passed on is the fixed literal that the screen's
        // effect maps to 0.
        DropdownMenuItem(
            text = {
                Text(
                    text = stringResource(R.string.gender_male),
                    color = Color.White,
                    style = MaterialTheme.typography.genderLabel()
                )
            },
            onClick = { onItemSelected("Erkek") })

        // A Spacer with a background acts as the divider. The padding comes before the background,
        // so the vertical gap stays unpainted and only the sized area is filled.
        Spacer(
            modifier = Modifier.padding(vertical = MaterialTheme.appSpacing().borderWidth)
                .background(AppColors.divider)
                .size(width = MaterialTheme.appSpacing().spacing1, height = MaterialTheme.appSpacing().dividerThickness)
        )

        // As above, the literal passed on is the one mapped to 1.
        DropdownMenuItem(
            text = {
                Text(
                    text = stringResource(R.string.gender_female),
                    color = Color.White,
                    style = MaterialTheme.typography.genderLabel()
                )
            },
            onClick = { onItemSelected("Kadın") })
    }
}

/**
 * Shows the category chips and the filter grid. Each list scrolls itself to the current selection.
 */
@Composable
private fun StyleSelectionSection(
    categoriesWithAll: List<CategoryNavigationData>,
    selectedFilters: List<FilterNavigationData>,
    screenState: FilterScreenState,
    onStateChange: (FilterScreenState) -> Unit
) {
    // Seçili kategori ve filterId'nin index'lerini bul
    val selectedCategoryIndex = categoriesWithAll.indexOfFirst { it.id == screenState.selectedCategoryId }
    // indexOfFirst returns -1 when the selected filter is not in the visible list, for example
    // after switching to a category that does not contain it. When the id is null, it matches only
    // a filter whose id is also null.
    val selectedFilterIndex = selectedFilters.indexOfFirst { it.id == screenState.selectedFilterId }

    // These states are remembered here so that the effects below can drive the scroll position.
    val categoryListState = rememberLazyListState()
    // The grid state survives recomposition, so the grid keeps its position while the user picks
    // filters.
    val filterGridState = rememberLazyGridState()

    // Kategori otomatik scroll
    LaunchedEffect(selectedCategoryIndex) {
        // Keyed on the index, so this scrolls again whenever the selection moves. For example,
        // picking the third chip scrolls to index 2, with "Hepsi" at index 0.
        if (selectedCategoryIndex >= 0)
            // The effect is skipped for -1, because there is nothing valid to scroll to.
            categoryListState.animateScrollToItem(index = selectedCategoryIndex)
    }

    // Filtre otomatik scroll
    LaunchedEffect(selectedFilterIndex) {
        // Switching categories can move the same filter to a different index, or make it reappear.
        // Either case re-triggers the scroll.
        if (selectedFilterIndex >= 0)
            // Scrolling is animated and runs in the effect's coroutine, so it is cancelled if the
            // index changes first.
            filterGridState.animateScrollToItem(index = selectedFilterIndex)
    }

    // Only the top corners are rounded, giving this surface the look of a bottom sheet.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        color = AppColors.surface
    ) {
        // The column stacks the divider handle, heading, chips and grid.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A short, thick divider centred at the top acts as a visual handle.
            HorizontalDivider(
                modifier = Modifier
                    .width(MaterialTheme.appSpacing().dividerWidth)
                    .align(Alignment.CenterHorizontally)
                    .padding(top = MaterialTheme.appSpacing().horizontalPadding)
                    .clip(RoundedCornerShape(MaterialTheme.appSpacing().borderWidth)),
                thickness = MaterialTheme.appSpacing().dividerThickness,
                color = AppColors.divider
            )

            // The heading is a fixed literal, not a settings or resource string.
            Text(
                text = "STİL SEÇ",
                modifier = Modifier.padding(
                    start = MaterialTheme.appSpacing().verticalSpacing,
                    top = MaterialTheme.appSpacing().verticalSpacing,
                    bottom = MaterialTheme.appSpacing().horizontalPadding
                ),
                color = Color.White,
                style = MaterialTheme.typography.genderLabel()
            )

            // Kategoriler LazyRow
            LazyRow(
                modifier = Modifier.padding(start = MaterialTheme.appSpacing().horizontalPadding),
                state = categoryListState,
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.appSpacing().itemSpacing)
            ) {
                // Chips are keyed by category id, with null ids mapped to -1. A chip tap changes
                // only the category, so the chosen filter stays selected even when it is not
                // shown.
                items(categoriesWithAll, key = { it.id ?: -1 }) { category ->
                    StyleCategoryChip(
                        text = category.categoryName.orEmpty(),
                        isSelected = category.id == screenState.selectedCategoryId,
                        onClick = {
                            val newState = screenState.copy(
                                selectedCategoryId = category.id ?: -1
                            )
                            onStateChange(newState)
                        }
                    )
                }
            }

            // largeSpacing separates the chip row from the grid.
            Spacer(modifier = Modifier.height(MaterialTheme.appSpacing().largeSpacing))

            // The empty branch uses the same 240 dp height as the grid, so the page does not jump
            // when a category has no filters.
            if (selectedFilters.isEmpty()) {
                // Boş durum mesajı
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(240.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The text is a fixed literal shown when the filtered list is empty.
                    Text(
                        text = "Filtre bulunamadı",
                        modifier = Modifier.padding(top = MaterialTheme.appSpacing().topPadding),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.emptyMessage()
                    )
                }
            } else {
                // Filtreler Grid
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.appSpacing().horizontalPadding)
                        .height(240.dp),
                    state = filterGridState,
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.appSpacing().itemSpacing),
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.appSpacing().itemSpacing)
                ) {
                    // Filters are keyed by id, or by an empty string when the id is null. Tapping
                    // a filter stores its id, with -1 for a null id, which makes the filter count
                    // as chosen during validation.
                    items(selectedFilters, key = { it.id ?: "" }) { filter ->
                        StyleItemCard(
                            filter = filter,
                            isSelected = filter.id == screenState.selectedFilterId,
                            onClick = {
                                val newState = screenState.copy(
                                    selectedFilterId = filter.id ?: -1
                                )
                                onStateChange(newState)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Pill-shaped category button whose look depends entirely on isSelected.
 */
@Composable
fun StyleCategoryChip(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // largeSpacing is reused as the corner radius.
    val shape = RoundedCornerShape(MaterialTheme.appSpacing().largeSpacing)
    // A selected chip is filled with the primary colour. An unselected chip stays transparent.
    val backgroundColor = if (isSelected) AppColors.primary else Color.Transparent
    // The gray 1 dp outline appears only on unselected chips, because the fill already marks the
    // selected one.
    val border = if (!isSelected) BorderStroke(1.dp, Color.Gray) else null

    // The clickable Surface overload handles the tap and its ripple, clipped to the chip shape.
    Surface(
        onClick = onClick,
        modifier = Modifier.height(MaterialTheme.appSpacing().chipHeight),
        shape = shape,
        color = backgroundColor,
        border = border
    ) {
        // Padding sets the chip's width from the label, while the height stays fixed at
        // chipHeight.
        Box(
            modifier = Modifier.padding(
                horizontal = MaterialTheme.appSpacing().horizontalPadding,
                vertical = MaterialTheme.appSpacing().smallPadding
            ),
            contentAlignment = Alignment.Center
        ) {
            // Black text on the primary fill when selected, white on the transparent background
            // otherwise.
            Text(
                text = text,
                color = if (isSelected) Color.Black else Color.White,
                fontSize = 14.sp,
                fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal
            )
        }
    }
}

/**
 * Square-cornered tile that shows a filter image with its name overlaid. A border marks the
 * selected tile.
 */
@Composable
fun StyleItemCard(
    filter: FilterNavigationData,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // clip comes before clickable, so the ripple stays inside the rounded corners. The border is
    // added only when the tile is selected.
    Box(
        modifier = Modifier
            .width(MaterialTheme.appSpacing().cardWidth)
            .height(120.dp)
            .clip(RoundedCornerShape(MaterialTheme.appSpacing().horizontalPadding))
            .then(
                if (isSelected)
                    Modifier.border(
                        MaterialTheme.appSpacing().borderWidth,
                        AppColors.border,
                        RoundedCornerShape(MaterialTheme.appSpacing().horizontalPadding)
                    )
                else Modifier
            )
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // When imageUrl is null, a local drawable resource id is passed to Coil instead, so the
        // tile still shows a placeholder.
        AsyncImage(
            model = filter.imageUrl ?: R.drawable.bg_placeholder_small,
            contentDescription = filter.name,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // Filtre adı etiketi
        Box(
            modifier = Modifier
                .width(66.dp)
                .height(MaterialTheme.appSpacing().verticalSpacing)
                .offset(x = 7.dp, y = 89.dp)
                .clip(RoundedCornerShape(MaterialTheme.appSpacing().itemSpacing))
                .border(
                    1.dp,
                    Color.White.copy(alpha = 0.3f),
                    RoundedCornerShape(MaterialTheme.appSpacing().itemSpacing)
                )
                .background(AppColors.divider.copy(alpha = 0.7f))
        ) {
            // The let block skips the Text when the name is null, leaving just the translucent
            // label background.
            filter.name?.let { name ->
                Text(
                    text = name,
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.itemName()
                )
            }
        }
    }
}

/*
 * Renders a horizontal row of filter chips, one per crack item with a usable title, and reports
 * each tap to the caller through onFilterSelected. The current selection lives only inside this
 * composable; the caller hears about it through the callback and does not pass it back in.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.spacing
import com.meltemex.gnc2.ui.theme.gfBold14
import com.sysabex.data.network.dto.crack.CrackItem

@Composable
fun CrackFilter(
    crackItemList: List<CrackItem>,
    showCrackFilter: Boolean,
    onFilterSelected: ((CrackItem) -> Unit) = {},
) {
    // Nothing is drawn when the row is hidden or the list is empty; the empty check also keeps
    // first() below from throwing on an empty list.
    if (showCrackFilter && crackItemList.isNotEmpty()) {
        // The first item starts as selected, and this does not call onFilterSelected. Because
        // remember has no key, a later, different list keeps the old selection. If the first item
        // has a blank title, it gets no chip, so no chip appears selected at first.
        var selectedFilter by remember { mutableStateOf(crackItemList.first()) }

        LazyRow(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background),
            contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.padding),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing),
        ) {
            // Items with a null or empty title are skipped, so titles ["A", null, ""] give one
            // chip. The selected chip, matched by equality, shows white text on
            // selectedChipBackground; every other chip shows black text on white.
            items(crackItemList.filter { it.crackTitle?.isNotEmpty() == true }) { crackItem ->
                FilterChip(
                    selected = selectedFilter == crackItem,
                    onClick = {
                        selectedFilter = crackItem
                        onFilterSelected(crackItem)
                    },
                    label = {
                        Text(
                            text = crackItem.crackTitle.orEmpty(),
                            modifier = Modifier.padding(MaterialTheme.spacing.padding),
                            color = if (selectedFilter == crackItem) Color.White else Color.Black,
                            style = AppTypographyStyles.defaultTypography.gfBold14
                        )
                    },
                    shape = ShapeDefaults.ExtraLarge,
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = Color.White,
                        selectedContainerColor = AppColors.selectedChipBackground
                    ),
                    border = FilterChipDefaults.filterChipBorder(
                        enabled = false,
                        selected = false,
                        borderColor = Color.Transparent
                    )
                )
            }
        }
    }
}

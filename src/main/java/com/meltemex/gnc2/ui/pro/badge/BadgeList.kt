/*
 * Shows badges in a lazily composed column of rows holding two BadgeCards each, with gaps and
 * bottom padding taken from the theme's spacing values. A spacer item closes the column after the
 * last row.
 */
package com.meltemex.gnc2.ui.pro.badge

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import com.meltemex.gnc2.ui.theme.spacing

/**
 * Empty 50dp spacer item used inside the badge list.
 */
val BadgeListLambda : @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(50.dp))
}

/**
 * Badges are split with chunked(2), so five badges give rows of sizes 2, 2 and 1. An empty list
 * yields only the closing spacer.
 */
@Composable
fun BadgeList(
    badges: List<BadgeModel>,
    modifier: Modifier = Modifier
) {
    // The spacedBy gap is also placed between the last badge row and the closing spacer item.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = MaterialTheme.spacing.listBottomPadding),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing)
    ) {
        // Badges are laid out two per row
        items(
            items = badges.chunked(2)
        ) { rowBadges ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Each card gets weight 1, so the row's width is shared equally among the cards
                // and any filler spacer.
                rowBadges.forEach { badge ->
                    BadgeCard(
                        badgeModel = badge,
                        modifier = Modifier
                            .padding(top = MaterialTheme.spacing.rowTopPadding)
                            .weight(1f)
                    )
                }
                // Keeps a lone badge at half width
                if (rowBadges.size == 1) {
                    // With weights of 1 and 1, the single card gets 50% of the row.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
        // Adds one more itemSpacing after the last row, on top of the spacedBy gap and
        // listBottomPadding.
        item {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.itemSpacing))
        }
    }
}

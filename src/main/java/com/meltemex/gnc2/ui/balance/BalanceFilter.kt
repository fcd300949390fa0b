/*
 * Draws one balance package as a tappable card whose container and text colors switch between
 * AppColors values and the theme's primary-container pair, depending on isSelected.
 */
package com.meltemex.gnc2.ui.balance

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.elevation
import com.meltemex.gnc2.ui.theme.gfMedium16
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.network.dto.balance.BalancePackage

/**
 * No selection state is kept here, so the caller has to change isSelected in onClick for the
 * highlight to move.
 */
@Composable
fun BalanceFilter(
    balancePackage: BalancePackage?,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Horizontal padding sits outside the card, so two filters side by side end up 16dp apart (8dp
    // + 8dp).
    Card(
        onClick = { onClick() },
        modifier = Modifier.padding(vertical = 16.dp, horizontal = 8.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) AppColors.selectedContainer else MaterialTheme.colorScheme.primaryContainer
        ),
        elevation = CardDefaults.cardElevation(MaterialTheme.elevation.card)
    ) {
        // When balancePackage is null, the card still draws, with an empty title.
        Text(
            modifier = Modifier.padding(MaterialTheme.spacing.medium),
            text = balancePackage?.packageTitle ?: "",
            color = if (isSelected) AppColors.textColor else MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.gfMedium16
        )
    }
}

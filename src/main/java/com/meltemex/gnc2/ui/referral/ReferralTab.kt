/*
 * Draws one selectable tab for the referral screen as a card that takes an equal share of the
 * row's width. Selection changes only colours: the card background and text colour switch on
 * isSelected, and a tap passes the tab's own label back to the caller.
 */
package com.meltemex.gnc2.ui.referral

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.appShape
import com.meltemex.gnc2.ui.theme.getSpacing
import com.meltemex.gnc2.ui.theme.gfBold16

/**
 * Being a RowScope extension, it can only be called inside a Row. The callback receives the label
 * text, so callers tell tabs apart by their text, and two tabs with the same label report the same
 * value.
 */
@Composable
fun RowScope.ReferralTab(text: String, isSelected: Boolean, onClick: (String) -> Unit) {
    Card(
        modifier = Modifier
            .height(48.dp)
            .weight(1f)
            .padding(MaterialTheme.getSpacing().small)
            .clickable { onClick(text) },
        shape = appShape,
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) AppColors.selectedTab else MaterialTheme.colorScheme.primaryContainer
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.gfBold16,
                color = if (isSelected) Color.Black else Color.Gray,
                textAlign = TextAlign.Center
            )
        }
    }
}

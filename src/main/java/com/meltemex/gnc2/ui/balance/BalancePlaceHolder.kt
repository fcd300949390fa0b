/*
 * Draws a balance screen that has no data in it yet: BalanceHeader sits at the top and a card
 * below it fills the remaining space. The card holds only an empty padded column, so just its
 * surface and shape show under the header.
 */
package com.meltemex.gnc2.ui.balance

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The passed View is used only by handing it to BalanceHeader.
 */
@Composable
fun BalancePlaceHolder(view: View){
    Column(
        Modifier
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BalanceHeader(view)
        // The header is measured first, and this box then fills the space left below it.
        Box(
            Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the top corners are rounded. The bottom corners stay square, so the card sits
            // flush with the bottom edge.
            val cornerRadius = 20.dp
            Card(
                shape = RoundedCornerShape(
                    topStart = cornerRadius,
                    topEnd = cornerRadius
                ),
                content = {
                    Column(
                        Modifier
                            .padding(10.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ){

                    }
                }
            )
        }

    }
}

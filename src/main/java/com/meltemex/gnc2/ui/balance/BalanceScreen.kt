/*
 * Renders a balance screen: a header, then a card with rounded top corners as a backdrop, and over
 * it a horizontal row of package filters above a vertically scrolling list of unit details. The
 * selected package type is held in remembered state. Tapping a filter writes that state, which
 * recomposes the list to show the units of the package with that type, and a keyed effect scrolls
 * the list back to the top. A null balanceDto draws no filters, no units and no empty-state
 * message.
 */
package com.meltemex.gnc2.ui.balance

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.network.dto.balance.BalanceDto
import com.sysabex.data.network.dto.balance.BalancePackageType

/**
 * The view is used only by the header, and the context is handed on to each detail row. A null
 * balanceDto is accepted and simply yields an empty body.
 */
@Composable
fun BalanceScreen(view: View,balanceDto: BalanceDto?,context: Context) {
    // Seçilen balancePackageType (başlangıçta ALL)
    var selectedType by remember { mutableStateOf(BalancePackageType.ALL) }
    val scrollState = rememberScrollState() // ScrollState to remember the scroll position
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        BalanceHeader(view = view)
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart) {

            // This card has no content and only paints the rounded background. The Column below
            // draws over it because later children of a Box are drawn on top of earlier ones.
            Card(
                modifier = Modifier.matchParentSize(),
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            ) {
            }
            // Comparing with true means a null dto or a null list skips the message; only a
            // non-null but empty list shows it.
            if (balanceDto?.balancePackageList?.isEmpty() == true) {
                androidx.compose.material.Text(
                    modifier = Modifier
                        .padding(MaterialTheme.spacing.screenPadding)
                        .align(Alignment.TopCenter),  // Center the text horizontally
                    textAlign = TextAlign.Center,
                    text = getStringSetting("no.balance.title"),
                    style = AppTypographyStyles.getGfBold20(
                        MaterialTheme.typography
                    ),
                    color = Color.Gray
                )
            }

            Column(Modifier.matchParentSize()) {


                LazyRow( modifier = Modifier.padding(horizontal = MaterialTheme.spacing.screenPadding, vertical = 0.dp)) {

                    // Each package becomes its own item. If two packages share a type, both
                    // filters appear selected at once.
                    balanceDto?.balancePackageList?.forEach { balancePackage ->
                        item {
                            BalanceFilter(
                                balancePackage = balancePackage,
                                isSelected = balancePackage.type == selectedType,
                                onClick = { selectedType = balancePackage.type }
                            )
                        }
                    }
                }

                // Seçilan türdeki item'ları göster
                Column(
                    modifier = Modifier.fillMaxHeight().verticalScroll(scrollState)
                ) {
                    // Scroll to top when a new tab is selected
                    LaunchedEffect(selectedType) {
                        // This effect runs when selectedType changes, so the list returns to the top.
                        scrollState.animateScrollTo(0)  // Scroll to the top
                    }
                    // firstOrNull uses only the first package whose type matches. If none matches,
                    // for example when no package has type ALL at start, the list stays empty
                    // until a filter is tapped.
                    balanceDto?.balancePackageList?.firstOrNull { it.type == selectedType }?.unitList
                        ?.forEach { unit ->
                            BalanceDetail(balanceUnit = unit,context= context)
                        }
                }

            }
        }

    }
}

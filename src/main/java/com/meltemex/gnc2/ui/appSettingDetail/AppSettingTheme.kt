/*
 * Shows a scrollable page of theme cards that wrap across rows. Tapping a card selects it, saves
 * its color through AppSettings and sets the AppCompat night mode. AppSettingTheme works out each
 * card's width from the screen width and passes the list to ThemeList, which draws each card with
 * AppThemeItem inside. Selection is held in the mutable isSelected flag of the ThemeCard objects,
 * so the list passed in is shared and changed in place.
 */
package com.meltemex.gnc2.ui.appSettingDetail

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.getGfMedium16
import com.meltemex.gnc2.ui.theme.getSpacing
import com.sysabex.data.settings.AppSettings
import kotlinx.coroutines.runBlocking

/**
 * Padding and scrolling are applied before the caller's modifier, which is chained last with then.
 */
@Composable
fun AppSettingTheme(themeCardList: List<ThemeCard>,appSettings: AppSettings, modifier:Modifier = Modifier) {
   Column(
       modifier = Modifier
           .padding(MaterialTheme.getSpacing().medium)
           .verticalScroll(rememberScrollState())
           .then(modifier),
       verticalArrangement = Arrangement.Top,
       horizontalAlignment = Alignment.Start
   ){
       Text(
           modifier = Modifier
               .padding(top = MaterialTheme.getSpacing().medium, bottom = MaterialTheme.getSpacing().medium)
               .fillMaxWidth(),
           text = getStringSetting("theme.page.desc"),
           color = MaterialTheme.colorScheme.onPrimaryContainer,
           textAlign = TextAlign.Center,
           style = MaterialTheme.typography.getGfMedium16()
       )
       val configuration = LocalConfiguration.current
       val screenWidth = configuration.screenWidthDp.dp
       // The width left after taking 180dp off the screen is split three ways, so a 411dp screen
       // gives (411 - 180) / 3 = 77dp per card.
       val itemSize = (screenWidth-180.dp)/3
       ThemeList(themeCardList = themeCardList, itemSize = itemSize, appSettings)
   }
}

@Composable
fun ThemeList(themeCardList: List<ThemeCard>, itemSize: Dp, appSettings: AppSettings) {
    // Expand makes the row fill the full width, and SpaceEvenly spreads each line of cards across
    // it; cards that do not fit wrap to the next line.
    FlowRow(mainAxisSize = SizeMode.Expand,
        mainAxisAlignment = MainAxisAlignment.SpaceEvenly ) {
        themeCardList.forEach{ themeCard ->
            val roundedShape: Shape = RoundedCornerShape(10.dp)
            val borderStroke = 4.dp
            val darkGray = Color(0xFF121212)
            // A selected card gets a white border on the 0xFF121212 background and a black border
            // on any other. Unselected cards keep the same 4dp stroke in transparent, so a card
            // does not change size when selected.
            val borderColor = (if(themeCard.isSelected) if(themeCard.backgroundColor == darkGray) Color.White else Color.Black else Color.Transparent)

            val borderStrokeColor = BorderStroke(borderStroke, borderColor)
            val cardColors = CardDefaults.cardColors(
                containerColor = themeCard.backgroundColor,
            )

            // Clearing every flag before setting this card's flag leaves only the tapped card
            // selected.
            Card(onClick = {
                themeCardList.forEach{it.isSelected = false}
                themeCard.isSelected = true
                // Persist the selected background color
                runBlocking {
                    // runBlocking holds the calling thread until the save returns. The color is
                    // stored as the decimal string of Color's packed value.
                    appSettings.themeColor(themeCard.backgroundColor.value.toString())
                }
                if(themeCard.isDarkTheme){
                    // setDefaultNightMode applies to the whole app and recreates running
                    // activities when the mode actually changes.
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_YES
                    )
                }else{
                    // Passes through night mode before switching to light mode
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_YES
                    )
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_NO
                    )
                }

                         },
                modifier = Modifier
                    .padding(MaterialTheme.getSpacing().medium)
                    .width(itemSize)
                    .aspectRatio(0.625f,false),
                shape = roundedShape,
                border = borderStrokeColor,
                colors = cardColors
            ){
                // The card's background already shows the theme color, so the item only adds the
                // selection mark.
                AppThemeItem(themeCard)
            }
        }
    }
}

@Composable
fun AppThemeItem(themeCard: ThemeCard) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ){
        // A selected card shows the check icon with a spoken description. Others show the
        // transparent drawable with a null description, so accessibility services treat it as
        // decorative.
        Image(
            painter = painterResource(id = if(themeCard.isSelected) R.drawable.ic_check else R.drawable.ic_transparent),
            contentDescription = if(themeCard.isSelected) getStringSetting("voice.access.approve") else null,
            alignment = Alignment.Center
        )
    }
}

/*
 * Draws a full-width screen header with a back icon at the top left and a one-line centred title.
 * Tapping the icon pops the navigation back stack found from the passed Android view. The caller's
 * modifier is chained after the default width and padding, so it adds to them rather than
 * replacing them.
 */
package com.meltemex.gnc2.ui.appSettingDetail

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.getGfBold18
import com.meltemex.gnc2.ui.theme.getSpacing

@Composable
fun AppSettingListHeader(
    view: View,
    modifier: Modifier = Modifier,
    title: String?,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.getSpacing().screenPadding)
            .then(modifier)
    ) {
        // The refs let the title's constraints point at the icon, not only at the parent.
        val (backIconRef, titleRef) = createRefs()
        // Padding comes before clickable, so the padding around the icon is drawn but does not
        // respond to taps.
        Image(
            painter = painterResource(R.drawable.ic_back_black),
            contentDescription = getStringSetting("voice.access.back.page"),
            modifier = Modifier
                .constrainAs(backIconRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .padding(MaterialTheme.getSpacing().contentPadding)
                .clickable(onClick = { view.findNavController().popBackStack() })
        )
        // A null title shows as empty text, so the header keeps its layout.
        Text(
            text = title ?: "",
            modifier = Modifier
                .constrainAs(titleRef) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    // Linking both the top and the bottom to the icon centres the title vertically
                    // on it.
                    top.linkTo(backIconRef.top)
                    bottom.linkTo(backIconRef.bottom)
                    // The width spans from parent start to parent end, so the text is centred
                    // across the whole header, not just the space beside the icon.
                    width = Dimension.fillToConstraints
                }
                .padding(MaterialTheme.getSpacing().contentPadding),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.getGfBold18()
        )
    }
}

/*
 * Draws a full-screen splash with two empty decorative cards pinned to opposite corners and the
 * app logo centred, all coloured from the given SplashColors. ConstraintLayout places each child
 * by its own reference, and later children draw on top, so the logo covers any card it overlaps.
 */
package com.meltemex.gnc2.ui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltemex.gnc2.R
import localization.localized

@Composable
fun SplashScreen(splashColor: SplashColors) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(splashColor.backgroundColor))
    {
        // Each reference is bound to exactly one child through constrainAs below.
        val (card1, card2, logo) = createRefs()

        Card(
            modifier = Modifier
                .constrainAs(card1) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .fillMaxWidth(0.35f)
                .aspectRatio(1/1.5f),
            shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 48.dp, bottomStart = 0.dp),
            backgroundColor = splashColor.primaryCardColor,
            content = { }
        )

        Card(
            modifier = Modifier
                .constrainAs(card2) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth(0.35f)
                .aspectRatio(1/1.5f),
            shape = RoundedCornerShape(topStart = 48.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            backgroundColor = splashColor.secondaryCardColor,
            content = { }
        )

        Image(
            painter = painterResource(id = R.drawable.ic_gnc_logo),
            contentDescription = "voice.access.gnc.app".localized(),
            modifier = Modifier
                .constrainAs(logo) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxSize(0.5f),
        )
    }
}

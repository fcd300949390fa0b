/*
 * Draws the login screen: a splash animation with a full-screen ConstraintLayout on top of it,
 * holding a fast-login button near the bottom. The screen keeps no state of its own, so the caller
 * decides through buttonVisibility when the button appears and through onLoginClick what a tap
 * does. The button's accessibility text comes from a settings string lookup.
 */
package com.meltemex.gnc2.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.components.SplashAnimation
import com.meltemex.gnc2.ui.gameList.getStringSetting

@Composable
fun LoginScreen(onLoginClick: () -> Unit, buttonVisibility: Boolean) {

    // Box draws its children in order, so the splash is painted first and the layout holding the
    // button lies over it.
    Box(contentAlignment = Alignment.TopStart) {
        SplashAnimation()

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Destructuring createRefs gives the single reference the button is constrained by.
            val (button) = createRefs()

            // When this is false the button is not composed at all, so it is neither visible nor
            // tappable.
            if (buttonVisibility) {
                Button(
                    onClick = { onLoginClick() },
                    modifier = Modifier
                        .fillMaxWidth(.8F)
                        .height(64.dp)
                        .constrainAs(button) {
                            // A vertical bias of 0.9 places the button at 90 percent of the free
                            // height; in an 800dp parent the 64dp button has 736dp free, so its
                            // top sits about 662dp down.
                            linkTo(parent.top, parent.bottom, bias = 0.9f)
                            // Linking both start and end to the parent centres the 80 percent wide
                            // button horizontally.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    shape = RoundedCornerShape(64.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.white)
                    )
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_fastlogin),
                        contentDescription = getStringSetting("voice.access.fast.login")
                    )
                }
            }
        }
    }

}

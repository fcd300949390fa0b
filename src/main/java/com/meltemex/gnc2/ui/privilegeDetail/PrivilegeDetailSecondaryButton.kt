/*
 * Draws a full-width, 40dp-high rounded button in the primary-container colors that, when tapped,
 * passes the optional deeplink to Router and then runs the caller's callback.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.theme.getGfMedium14

/**
 * The onClick parameter defaults to an empty lambda, so callers that only need the deeplink
 * navigation can omit it.
 */
@Composable
fun PrivilegeDetailSecondaryButton(view: View?, title: String, deeplink: String?, onClick: () -> Unit = {}) {
    // The deeplink string is converted with toRoute and handed to Router.handleDeeplink before
    // onClick runs, so any extra caller work happens after the routing request.
    Button(
        onClick = {
            Router.handleDeeplink(view, deeplink?.toRoute())
            onClick()
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        ),
        shape = RoundedCornerShape(10.dp)
    ) {
        // The label uses onPrimaryContainer so its color pairs with the button's primaryContainer
        // background.
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.getGfMedium14()
        )
    }
}

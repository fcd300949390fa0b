package com.meltemex.gnc2.ui.appSettingList

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltemex.gnc2.ui.theme.spacing

/**
 * AndroidView runs its factory once, so a different view passed on recomposition is not shown.
 */
@Composable
fun AppSettingListHeader(view: View, modifier: Modifier = Modifier) {
    // The caller's modifier is chained after width and padding, so it adds to them.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.medium)
            .then(modifier)
    ) {
        val (title) = createRefs()

        // Hosts the given Android view inside the header
        AndroidView(
            factory = { view },
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
        )
    }
}

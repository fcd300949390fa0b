package com.meltemex.gnc2.ui.pro.badge

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Empty 50dp spacer item used inside the badge list.
 */
val BadgeListLambda : @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(50.dp))
}

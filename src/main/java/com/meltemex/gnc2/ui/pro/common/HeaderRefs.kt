/*
 * Groups the ConstraintLayout references for a header, its status label and its profile icon.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.constraintlayout.compose.ConstrainedLayoutReference

data class HeaderRefs(
    val header: ConstrainedLayoutReference,
    val statusLabel: ConstrainedLayoutReference,
    val profileIcon: ConstrainedLayoutReference
)

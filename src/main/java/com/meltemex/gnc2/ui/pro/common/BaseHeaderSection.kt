/*
 * Lays out the header bar, a status label and a profile icon inside the caller's ConstraintLayout
 * scope, constraining each through the refs in headerRef; isPro goes to both the label and the
 * icon.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.ui.pro.mission.StatusLabel

@SuppressWarnings("LongMethod")
@Composable
fun BaseHeaderSection(
    fragment: Fragment,
    openBottomSheet: () -> Unit,
    isPro: Boolean,
    headerRef: HeaderRefs,
    scope: ConstraintLayoutScope,
    monthName: String?
) {
        // Anchored to the parent's top and both sides; the label below hangs off this header's
        // bottom edge.
        GncExtraHeader(
            modifier = with(scope) {
                Modifier.constrainAs(headerRef.header) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            },
            fragment = fragment,
            openSheet = openBottomSheet
        )

    // A null monthName shows as an empty month.
    StatusLabel(
        isPro = isPro,
        month = monthName ?: "",
        modifier = with(scope) {
            Modifier.constrainAs(headerRef.statusLabel) {
                top.linkTo(headerRef.header.bottom)
                start.linkTo(parent.start, 16.dp)
            }
        }
    )

    ProfileIcon(
        isPro = isPro,
        modifier = with(scope) {
            Modifier.constrainAs(headerRef.profileIcon) {
                // Sharing the label's top edge puts the icon on the label's row, inset 16.dp from
                // the right.
                top.linkTo(headerRef.statusLabel.top)
                end.linkTo(parent.end, 16.dp)
            }
        }
    )
}

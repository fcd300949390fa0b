/*
 * Shows a suggestion button pinned to the bottom of the ConstraintLayout and centred horizontally
 * by its start and end links, but only when suggestions is non-null and non-empty; otherwise
 * nothing is composed. Its label comes from the search.nodata.pagebutton setting, and it is given
 * the privilegeList deep link with the current user's segment type as a query parameter.
 */
package com.meltemex.gnc2.ui.search

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.meltemex.gnc2.ui.button.PrimaryButton
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.dto.privilegeList.PrivilegeDto

@Composable
fun ConstraintLayoutScope.SuggestionButton(
    button: ConstrainedLayoutReference,
    view: View,
    suggestions: List<PrivilegeDto>?,
) {
    if (!suggestions.isNullOrEmpty()) {
        Box(
            contentAlignment = Alignment.TopStart, modifier =
                Modifier.constrainAs(button) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }.padding(16.dp)
        ) {

            // With no user info, the string template writes the text null as the segmentType
            // value.
            PrimaryButton(getStringSetting("search.nodata.pagebutton"), view, "tcellgnc://privilegeList?segmentType=${UserInfoHolder.userInfo?.segmentType}")
        }
    }
}

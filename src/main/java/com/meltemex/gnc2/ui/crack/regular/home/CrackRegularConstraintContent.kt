/*
 * Lays out a title, a description and, for the regular variant only, a crack-day row inside a
 * ConstraintLayout, each element linked below the previous one. The class wraps a
 * ConstraintLayoutScope and is called as a composable through invoke. The isExtra flag picks which
 * localized strings getStringSetting loads and whether the crack-day row appears.
 */
package com.meltemex.gnc2.ui.crack.regular.home

import com.meltemex.gnc2.ui.crack.extra.CrackDaySingle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppTypographyStyles

class CrackRegularConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isExtra: Boolean,
    private val crackDay: String
) {
    @Composable
    operator fun invoke() {
        // Clearing the scope first means createRefs below starts from a fresh state on each
        // composition, rather than building on references left over from a previous pass.
        scope.reset()
        with(scope) {
            // endLineRef is constrained only in the regular variant; when isExtra is true it is
            // created but never attached.
            val (titleRef, descRef, endLineRef) = createRefs()
            val titleConstraints: ConstrainScope.() -> Unit = { top.linkTo(parent.top) }
            Text(
                modifier = Modifier
                    .constrainAs(titleRef, titleConstraints)
                    .fillMaxWidth(),
                text = getStringSetting(if (isExtra) "crack.extra.title" else "crack.regular.title"),
                style = AppTypographyStyles.getDruk20(AppTypographyStyles.defaultTypography),
                color = Color.White,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // Remembering this lambda keyed on titleRef keeps the same constraint block across
            // recompositions while the title reference stays the same.
            val descriptionConstraints = remember<ConstrainScope.() -> Unit>(titleRef) {
                { top.linkTo(titleRef.bottom) }
            }
            Text(
                modifier = Modifier
                    .constrainAs(descRef, descriptionConstraints)
                    .fillMaxWidth(),
                text = getStringSetting(if (isExtra) "crack.extra.desc" else "crack.regular.desc"),
                style = AppTypographyStyles.getGfBold24(AppTypographyStyles.defaultTypography),
                color = Color.White,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The extra variant stops after the description, so the layout is only two rows tall.
            if (!isExtra) {
                val crackDayConstraints = remember<ConstrainScope.() -> Unit>(descRef) {
                    { top.linkTo(descRef.bottom) }
                }
                CrackDaySingle(
                    modifier = Modifier.constrainAs(endLineRef, crackDayConstraints),
                    text = crackDay
                )
            }

        }
    }
}

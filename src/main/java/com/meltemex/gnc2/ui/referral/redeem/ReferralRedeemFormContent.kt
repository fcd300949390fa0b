/*
 * Builds the redeem page's code form in a ConstraintLayout: a floating hint, the text field and
 * the redeem button. The code lives in caller-owned state that drives the hint, the in-field
 * placeholder and the button's enabled flag. Focus goes through the passed FocusRequester and
 * FocusManager. Constraints, the input filter, the IME and click handlers and the hint texts come
 * from unimported ReferralRedeem* factories, which return lambdas that are either applied here or
 * handed on.
 */
package com.meltemex.gnc2.ui.referral.redeem

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.ui.referral.ReferralViewModel
import com.meltemex.gnc2.ui.referral.button.ReferralRedeemButton

/** The scrolling description and countdown of the redeem page's content card. */
@Composable
fun ColumnScope.ReferralRedeemContent(scrollState: ScrollState, viewModel: ReferralViewModel, fragment: Fragment) =
    ReferralRedeemColumnContent(scrollState, viewModel, fragment)(this)

/**
 * The code entry: the field with its hint (small above the code once one is typed) and the redeem
 * button, enabled for a code of the allowed length and characters.
 */
@Composable
fun ReferralRedeemFormContent(
    code: MutableState<String>,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    maxInputLength: Int,
    viewModel: ReferralViewModel,
    betweenMinMax: Boolean,
    isValidRegex: String,
    fragment: Fragment,
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
        // The field is constrained against the hint's reference, so the hint sits above the typed
        // code.
        val (hintRef, fieldRef, buttonRef) = createRefs()
        // Shown only for a non-empty code, while the placeholder inside the field shows only for
        // an empty one; at any moment exactly one of the two is visible.
        AnimatedVisibility(
            visible = code.value.isNotEmpty(),
            modifier = Modifier.constrainAs(hintRef) { ReferralRedeemTopConstraint(this) }
        ) {
            // The factory returns a lambda over the AnimatedVisibility scope, applied here with
            // this.
            ReferralRedeemPrimaryButtonText(viewModel)(this)
        }
        // Every edit passes through ReferralRedeemCodeInput, which gets maxInputLength and the
        // code state and so decides what reaches code.value.
        BasicTextField(
            value = code.value,
            onValueChange = ReferralRedeemCodeInput(maxInputLength, code),
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = ReferralRedeemImeAction(fragment, focusRequester)),
            modifier = Modifier
                .constrainAs(fieldRef) { ReferralRedeemFieldConstraint(hintRef)(this) }
                .focusRequester(focusRequester),
            decorationBox = { field ->
                AnimatedVisibility(visible = code.value.isEmpty()) {
                    // The placeholder is drawn before field() inside the decoration box, so it
                    // sits behind the typed text.
                    ReferralRedeemSecondaryButtonText(viewModel)(this)
                }
                field()
            }
        )
        // Enabled needs both the caller's length check and a whole-string regex match: matches
        // fails on a partial match, so a pattern that matches only part of the code still keeps
        // the button off. The Regex is rebuilt on every recomposition.
        ReferralRedeemButton(
            text = viewModel.redeemDto.page1Content?.button?.buttonTitle,
            viewModel = viewModel,
            onClick = ReferralRedeemClearFocus(focusManager, focusRequester),
            enabled = betweenMinMax && code.value.matches(Regex(isValidRegex)),
            modifier = Modifier.constrainAs(buttonRef) { ReferralRedeemFooterConstraint(this) },
            code = code.value,
        )
    }
}

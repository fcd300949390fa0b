/*
 * Holds a modifier and nullable texts so the fragment's CheckAgreement composable can later be
 * called as a parameterless Content().
 */
package com.meltemex.gnc2.ui.agreement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class CheckAgreementContent(
    private val fragment: AgreementFragment,
    private val modifier: Modifier,
    private val checkText: String?,
    private val buttonText: String?
) {
    @Composable
    fun Content() {
        fragment.CheckAgreement(modifier, checkText, buttonText)
    }
}

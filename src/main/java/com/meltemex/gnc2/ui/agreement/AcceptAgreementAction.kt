/*
 * Starts accepting the current user's eulaId through the fragment's view model and emits Loading
 * first. If userInfo or eulaId is null, nothing is emitted or sent.
 */
package com.meltemex.gnc2.ui.agreement

import androidx.lifecycle.viewModelScope
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.adapter.ApiState
import kotlinx.coroutines.launch

internal class AcceptAgreementAction(private val fragment: AgreementFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        UserInfoHolder.userInfo?.eulaId?.let {
            viewModel.mutableResult.tryEmit(ApiState.Loading)
            viewModel.acceptAgreement(it)
        }
    }
}

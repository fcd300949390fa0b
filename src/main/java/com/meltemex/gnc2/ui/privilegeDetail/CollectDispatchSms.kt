/*
 * Passes each SMS dispatch state to DispatchSmsFlowCollector until the coroutine is cancelled.
 */
package com.meltemex.gnc2.ui.privilegeDetail

suspend fun PrivilegeDetailFragment.collectDispatchSms() {
    viewModel.smsState.collect(DispatchSmsFlowCollector(this@collectDispatchSms))
}

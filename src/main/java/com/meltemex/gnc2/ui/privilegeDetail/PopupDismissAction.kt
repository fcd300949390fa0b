package com.meltemex.gnc2.ui.privilegeDetail

internal class PopupDismissAction(
    private val fragment: PrivilegeDetailFragment,
) : () -> Unit {

    override fun invoke() {
        // Dismissing the popup always resets the swipe button's confirmed state to false.
        fragment.viewModel.mutableSwipeConfirmed.value = false
    }
}

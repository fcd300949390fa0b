package com.meltemex.gnc2.ui.privilegeDetail

internal class PopupDismissAction(
    private val fragment: PrivilegeDetailFragment,
) : () -> Unit {

    override fun invoke() {
        // Dismissing the popup always resets the favourite flag to false.
        fragment.viewModel.mutableFavourite.value = false
    }
}

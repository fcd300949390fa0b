/*
 * Feeds the view model's buy-package events into a BuyPackageStateCollector, suspending while
 * collecting.
 */
package com.meltemex.gnc2.ui.privilegeDetail

suspend fun PrivilegeDetailFragment.collectBuyPackage() {
    viewModel.buyPackageEvents.collect(BuyPackageStateCollector(this))
}

/*
 * Invoking this callback passes the stored crack id, which may be null, to buyCrackCampaign.
 */
package com.meltemex.gnc2.ui.crack

internal class CrackFragmentBuyPackageAction(
    private val fragment: CrackFragment,
    private val crackUniqueId: String?
) : () -> Unit {
    override fun invoke() = fragment.regularPrizeViewModel.buyCrackCampaign(crackUniqueId)
}

/*
 * Hands back the same fragment on every call, as a provider function.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke() = fragment

}

/*
 * Callback that always returns the fragment it was built with.
 */
package com.meltemex.gnc2.ui.crack

import androidx.fragment.app.Fragment

private class ViewModelFragmentProvider1(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

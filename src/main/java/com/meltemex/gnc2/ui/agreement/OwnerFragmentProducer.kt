/*
 * Always returns the fragment it was built with, so it serves as a fixed owner producer.
 */
package com.meltemex.gnc2.ui.agreement

import androidx.fragment.app.Fragment

internal class OwnerFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

/*
 * Zero-argument callback that always returns the fragment it was built with.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

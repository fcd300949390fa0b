/*
 * Runs suspending work on a LoginFragment only while its view is resumed, tied to the view
 * lifecycle rather than the fragment's.
 */
package com.galrator.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galrator.ui.login.LoginFragment
import kotlinx.coroutines.launch

fun LoginFragment.runWhenResumed(action: suspend () -> Unit) {
    val owner = viewLifecycleOwner
    owner.lifecycleScope.launch {
        // action starts each time the view reaches RESUMED and is cancelled when the view drops
        // below it.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            action()
        }
    }
}

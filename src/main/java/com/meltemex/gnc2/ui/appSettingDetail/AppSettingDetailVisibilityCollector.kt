/*
 * For each Boolean from the visibility flow, true swaps the fragment's Compose content for
 * AppSettingsCover and calls restartApp(false). False does nothing.
 */
package com.meltemex.gnc2.ui.appSettingDetail

import com.meltemex.gnc2.extensions.restartApp
import kotlinx.coroutines.flow.FlowCollector

class AppSettingDetailVisibilityCollector(private val fragment: AppSettingDetailFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.binding?.composeView?.setContent {
                AppSettingsCover()
            }
            val context = fragment.requireContext()
            context.restartApp(false)
        }
    }
}

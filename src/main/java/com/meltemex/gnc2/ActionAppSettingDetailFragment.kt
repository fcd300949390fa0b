/*
 * Navigation directions for the app setting detail action, putting the nullable type and title
 * strings under their own keys in a new Bundle on each read of arguments.
 */
package com.meltemex.gnc2

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionAppSettingDetailFragment(
        val type: String?,
        val title: String?
) : NavDirections {
    override val actionId: Int get() = R.id.action_appSettingDetailFragment
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("title", this.title)
        return result
    }
}

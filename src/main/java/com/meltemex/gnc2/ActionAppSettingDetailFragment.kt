package com.meltemex.gnc2

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionAppSettingDetailFragment(
        val type: String?,
        val title: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_appSettingDetailFragment
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Null values are stored as null under these keys, which must match the destination's
        // argument names.
        result.putString("type", this.type)
        result.putString("title", this.title)
        return result
    }
}

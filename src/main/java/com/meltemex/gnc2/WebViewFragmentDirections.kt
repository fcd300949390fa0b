/*
 * Carries a URL, a destination string and a seamless flag for the web view navigation action.
 * arguments builds a new Bundle with all three on each read, and equality, hashing and toString
 * cover every field.
 */
package com.meltemex.gnc2

import android.os.Bundle
import androidx.navigation.NavDirections

class WebViewFragmentDirections(
    val webViewUrl: String?,
    val destination: String?,
    val isSeamlessNeeded: Boolean
) : NavDirections {
    /**
     * The no-argument form leaves both strings null and the flag false.
     */
    constructor() : this(null, null, false)

    override val actionId: Int
        get() = R.id.action_webViewFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("webViewUrl", this.webViewUrl)
            result.putString("destination", this.destination)
            result.putBoolean("isSeamlessNeeded", this.isSeamlessNeeded)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewFragmentDirections) return false
        if (webViewUrl != other.webViewUrl) return false
        if (destination != other.destination) return false
        if (isSeamlessNeeded != other.isSeamlessNeeded) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the three field hashes with multiplier 31, counting nulls as 0; for the
        // no-argument form this gives 31*(31*0+0)+1237 = 1237, since false hashes to 1237.
        var result = webViewUrl?.hashCode() ?: 0
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + isSeamlessNeeded.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionWebViewFragment(webViewUrl=$webViewUrl, destination=$destination, isSeamlessNeeded=$isSeamlessNeeded)"
    }
}

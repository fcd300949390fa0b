/*
 * Routes a click to Router.handleDeeplink with the held fragment's root view, not the clicked
 * view, and the deeplink, which may be null.
 */
package com.meltemex.gnc2.components

import android.view.View
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router

class FragmentDeeplinkClickListener(
    val fragment: Fragment,
    val deeplink: Deeplink?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        Router.handleDeeplink(fragment.view, deeplink)
    }
}

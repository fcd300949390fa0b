package com.meltemex.gnc2.ui.worldcupwakeup

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute

/**
 * Opens the campaign deeplink when a link in the text is clicked.
 */
class DeeplinkClickListener(val fragment: Fragment,val campaignDeeplink:String) :
    LinkInteractionListener {
    /**
     * The clicked annotation is ignored. Every click routes to campaignDeeplink.
     */
    override fun onClick(link: LinkAnnotation) {
        Router.handleDeeplink(fragment, campaignDeeplink.toRoute())
    }
}

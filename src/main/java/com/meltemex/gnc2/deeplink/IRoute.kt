package com.meltemex.gnc2.deeplink

import androidx.navigation.NavDirections

/**
 * Represents a base deeplink destination,
 * by implementing this interface to your deeplink class, you guarantee that Router can navigate to the destination and pass arguments.
 */
interface IRoute {
    /**
     * Router.push passes this to NavController.navigate together with the caller's NavOptions.
     */
    val direction: NavDirections
}

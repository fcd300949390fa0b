package com.meltemex.gnc2.deeplink

import android.util.Log
import android.view.View
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

/**
 * A singleton object responsible for handling deeplinks.
 *
 * You can handle a deeplink by calling [handleDeeplink] and passing a [Deeplink] object. If the deeplink is of type [IRoute], you can navigate to the destination and pass arguments using the [push] method. Otherwise, you can handle the deeplink action.
 *
 * If the fragment needs to handle the deeplink action, it should implement the [ActionHandler] interface.
 */
object Router {

    /**
     * Tries to obtain fragment with [findFragment], if successful calls [handleDeeplink]
     */
    @MainThread
    fun handleDeeplink(
        view: View?,
        deeplink: Deeplink?,
        navOptions: NavOptions? = null
    ) {
        // A null view does nothing. A view not hosted in any fragment makes findFragment throw
        // IllegalStateException instead of returning null.
        val fragment = view?.findFragment<Fragment>()
        if (fragment != null) {
            handleDeeplink(fragment, deeplink, navOptions)
        }
    }

    /**
     * Handles [deeplink] if it is of type [IRoute], navigates to the destination and passes arguments using the [push] method.
     * If the [deeplink] is of type [IAction], it calls the [ActionHandler.onDeeplinkAction] method of the [fragment] if it implements [ActionHandler] interface.
     *
     * @param fragment The fragment that triggered the deeplink.
     * @param deeplink The [Deeplink] object to handle.
     * @throws IllegalStateException if the [deeplink] is neither [IRoute] nor [IAction].
     */
    @MainThread
    fun handleDeeplink(
        fragment: Fragment?,
        deeplink: Deeplink?,
        navOptions: NavOptions? = null
    ) {
        // A null deeplink is logged and dropped without any error.
        if (deeplink == null) {
            Log.d("DeeplinkUri", "Hatalı Link")
            return
        }
        // IRoute is checked first, so a deeplink implementing both interfaces is always navigated
        // and never dispatched as an action. An IAction sent to a fragment that isn't an
        // ActionHandler is silently ignored.
        when (deeplink) {
            is IRoute -> {
                push(fragment, deeplink, navOptions)
            }
            is IAction -> {
                (fragment as? ActionHandler)?.onDeeplinkAction(deeplink)
            }
            else -> {
                // This is reached only for a Deeplink that implements neither interface.
                throw IllegalStateException("$deeplink should implement IRoute or IAction")
            }
        }
    }

    /**
     * Navigates to the destination and pass arguments to destination using the NavController's navigate method.
     *
     * @param fragment The fragment that triggered the deeplink.
     * @param route The [IRoute] object to handle.
     */
    fun push(
        fragment: Fragment?,
        route: IRoute?,
        navOptions: NavOptions? = null
    ) {
        if (route == null) {
            Log.d("DeeplinkUri", "Hatalı Link")
            return
        }
        // navigate returns Unit, so the log on the right runs only when fragment is null. A
        // fragment without a NavController makes findNavController throw.
        fragment?.findNavController()?.navigate(route.direction, navOptions)
            ?: Log.d("DeeplinkUri", "Hatalı Link")
    }
}

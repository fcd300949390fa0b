/*
 * Declares a one-method callback contract that takes an IAction and returns a Boolean.
 */
package com.meltemex.gnc2.deeplink

interface ActionHandler {
    fun onDeeplinkAction(route: IAction): Boolean
}

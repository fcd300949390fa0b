/*
 * Abstraction for opening an app's store page from launch parameters.
 */
package com.meltemex.gnc2.util

interface StoreLauncher {
    fun launch(params: StoreLaunchParams)
}

/*
 * Turns a Uri or a string into a Deeplink through Deeplink.fromUri and logs the result, even when
 * it is null.
 */
package com.meltemex.gnc2.deeplink

import android.net.Uri
import android.util.Log

const val appScheme = "tcellgnc://"

fun Uri.toRoute(): Deeplink? {
    val deeplink = Deeplink.fromUri(this)
    Log.i("Deeplink", deeplink.toString())
    return deeplink
}

fun String.toRoute(): Deeplink? {
    return Uri.parse(this).toRoute()
}

/*
 * Opens a store page with a market details URI when the Play Store package has a launch intent,
 * and otherwise with the web URL from the params.
 */
package com.meltemex.gnc2.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

class StoreLauncherImpl(
    private val context: Context
) : StoreLauncher {

    override fun launch(params: StoreLaunchParams) {
        val baseUrl = "market://details?id=${params.packageName}"
        val gmmIntent = if (context.packageManager.getLaunchIntentForPackage("com.android.vending") != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl))
        } else {
            Intent(Intent.ACTION_VIEW, params.webUrl?.let { Uri.parse(it) })
        }

        // Android requires NEW_TASK to start an activity from a non-Activity context, so without
        // this flag startActivity would throw there.
        if (context !is Activity) {
            gmmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(gmmIntent)
    }
}

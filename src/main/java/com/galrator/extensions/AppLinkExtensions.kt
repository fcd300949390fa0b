package com.galrator.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens [deeplink] in the app that handles it; when no app does, opens the store page of
 * [packageName].
 */
fun Activity.openApp(deeplink: String, packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
    } catch (e: ActivityNotFoundException) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // no store either: nothing to open
        }
    }
}

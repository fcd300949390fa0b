/*
 * Builds a login intent for the dispatcher activity after first initializing the session manager's
 * service with the same activity, and also exposes a mutable, nullable top-level thread field.
 */
package com.meltemex.gnc2.extensions

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.sysabex.dssgate.DGLoginCoordinator
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity

@JvmField
var thread: Thread? = null

fun DGLoginCoordinator.createDispatchIntent(activity: FragmentActivity,isMultiple: Boolean): Intent {
    com.sysabex.dssgate.DGSessionManager.getInstance().initDGService(activity)
    return DGDispatcherActivity.createLoginIntent(activity, true, isMultiple, false, false, null, null)
}

package com.meltemex.gnc2.base

/**
 * App-wide count of started activities: AppActivityCallbacks reads it to tell when the app goes to
 * the foreground or the background.
 */
object TaskModel {
    var startedActivityCount: Int = 0
}

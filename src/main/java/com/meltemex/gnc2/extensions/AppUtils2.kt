/*
 * Chooses which launcher icon is shown, and hides the soft keyboard. updateAppIcon reads a JSON
 * holiday list from the string table and compares it with today's day and month. On a listed day
 * it forces the FLAG icon. Otherwise it keeps the requested name if it is one of the known icons,
 * else it uses DEFAULT. It then enables that component and disables all the others. hideKeyboard
 * hides the input method for whatever view has focus.
 */
package com.meltemex.gnc2.extensions

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.strings.StringTable
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.sysabex.data.network.dto.startApp.HolidayListDto
import com.sysabex.data.util.AppIconType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Context.updateAppIcon(selectedAppIcon: String) {
    val allAppIcons = listOf(
        AppIconType.DEFAULT.value,
        AppIconType.GIFT.value,
        AppIconType.FLAG.value,
        AppIconType.FESTIVAL.value,
        AppIconType.GAME.value,
        AppIconType.GALAXY.value,
        AppIconType.WINTER.value,
        AppIconType.GRADUATION.value,
        AppIconType.DARK.value,
        AppIconType.SUMMER.value,
        AppIconType.NEW_YEAR.value,
    )

    // Today becomes a day-month key such as "25-12" for 25 December, so holiday entries must use
    // this exact form to match.
    val todayFormatted = SimpleDateFormat("dd-MM", Locale.getDefault()).format(Date())
    val holidayListStr = StringTable.lookupValue("gnc.icon.holiday.list")
    // If the key has no value, holidayList stays null and the holiday branch below is skipped.
    val holidayListData = holidayListStr?.let { fromJsonOrNew(HolidayListDto::class.java, it) }
    val holidayList = holidayListData?.holidayList

    var selectedAppIcon = selectedAppIcon
    // A holiday overrides the caller's choice even when that choice is a valid icon.
    if (holidayList?.contains(todayFormatted) == true) {
        selectedAppIcon = AppIconType.FLAG.value
    } else if (allAppIcons.contains(selectedAppIcon).not()) {
        selectedAppIcon = AppIconType.DEFAULT.value
    }

    // Each icon is an activity alias; only the selected one stays enabled
    allAppIcons.forEach {
        val componentState = if (it.equals(selectedAppIcon, ignoreCase = true)) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } else {
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        }
        // DONT_KILL_APP lets the component change apply without stopping the running process.
        packageManager.setComponentEnabledSetting(
            ComponentName(this, it),
            componentState,
            PackageManager.DONT_KILL_APP,
        )
    }
}

fun FragmentActivity.hideKeyboard() {
    // Falls back to a new View when nothing currently has focus.
    val view = currentFocus ?: View(this)
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

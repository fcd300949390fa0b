/*
 * Wraps a DatePickerDialog that starts on the current date and reports each picked date to
 * onDateSelected as a yyyy-MM-dd string. Callers set onDateSelected before showing the dialog.
 */
package com.galrator.utils

import android.app.DatePickerDialog
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerHelper(
    context: Context
) {
    val calendar: Calendar = Calendar.getInstance()
    var onDateSelected: (String) -> Unit = { }
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * The starting date comes from the calendar created at construction, so it is the date the
     * helper was built. Month is zero-based and goes straight into Calendar.set.
     */
    val dialog = DatePickerDialog(
        context, { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            // The shared calendar keeps the picked date, so dateFormat yields a zero-padded
            // year-month-day string.
            val formattedDate = dateFormat.format(calendar.time)
            onDateSelected(formattedDate)

        }, calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    )

    init {
        dialog.datePicker.calendarViewShown = false
    }
}

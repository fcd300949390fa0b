/*
 * Turns a date picked in a DatePickerDialog into year-month-day text, stores it in the Compose
 * state shared with the caller, and then passes that text to the view model as the birth-date
 * field.
 */
package com.meltemex.gnc2.ui.profileEdit

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.runtime.MutableState
import com.sysabex.data.network.dto.startApp.ProfileEditItemType

class ProfileEditBirthDateListener(
    viewModel: ProfileEditViewModel, val selectedDate: MutableState<String?>
) : DatePickerDialog.OnDateSetListener {

    val viewModel: ProfileEditViewModel

    init {
        this.viewModel = viewModel
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // month is zero-based, so it is shifted by one and zero-padded
        selectedDate.value = year.toString() + "-" +  (if(month>=9) "" else "0") + (month + 1)
            .toString() + "-" + (if(dayOfMonth>9) "" else "0") + dayOfMonth.toString()
        // Runs after the state is set, so the view model receives the same text the UI shows; for
        // example, year 1990, month 0 and day 5 give 1990-01-05.
        viewModel.updateUserField(ProfileEditItemType.BIRTH_DATE, selectedDate.value ?: "")
    }
}

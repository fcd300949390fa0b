/*
 * Builds the Compose rows of a profile edit screen: free-text fields, a read-only dropdown picker,
 * a birth-date field with a date dialog, and a save button. Editable rows keep their own
 * remembered display state and push edits to ProfileEditViewModel through updateUserField, and the
 * picker also calls showUniversityLayouts or hideUniversityLayouts. Starting values come from a
 * passed UserInfoDto or from UserInfoHolder.userInfo. Because remember has no keys, those values
 * are read only on first composition, so a later change to the dto does not refresh a row.
 */
package com.meltemex.gnc2.ui.profileEdit

import android.app.DatePickerDialog
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.button.PrimaryButton
import com.meltemex.gnc2.ui.theme.GNCTextField
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.dto.startApp.ProfileEditItemType
import com.sysabex.data.network.dto.userInfo.UserInfoDto
import java.util.Calendar
import java.util.Date

/**
 * The type picks which dto field seeds the text, and any other type, including null, starts as an
 * empty string. Each keystroke goes to the view model before local state changes, so the view
 * model sees every edit in order.
 */
@Composable
fun ProfileEditTextItem(label: String?, type: ProfileEditItemType?, dto: UserInfoDto?, viewModel: ProfileEditViewModel) {
    val text = remember { mutableStateOf(when(type){
        ProfileEditItemType.NAME ->  dto?.name
        ProfileEditItemType.SURNAME ->  dto?.lastName
        ProfileEditItemType.NICKNAME ->  dto?.nickname
        ProfileEditItemType.EMAIL ->  dto?.email
        ProfileEditItemType.EDUCATION -> dto?.educationStatus
        ProfileEditItemType.UNIVERSITY -> dto?.universityName
        else -> ""
    }) }
    GNCTextField(
        value = text.value ?: "",
        label  = label ?: "",
        onValueChanged = {
            viewModel.updateUserField(type, it)
            text.value = it
        },
    )
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
fun ProfileEditPickerItem(label: String?, type: ProfileEditItemType?, list: List<String>?, viewModel: ProfileEditViewModel) {
    // The field is read-only, so taps are caught through this shared source instead of a click
    // modifier.
    val interactionSource = remember { MutableInteractionSource() }
    val expanded = remember { mutableStateOf(false) }
    val notNullList = list ?: emptyList()
    // Seeds from UserInfoHolder rather than a passed dto: a UNIVERSITY type shows universityName,
    // and any other type, including null, shows educationStatus.
    val selectedText = remember { mutableStateOf( if (type == ProfileEditItemType.UNIVERSITY) UserInfoHolder.userInfo?.universityName else UserInfoHolder.userInfo?.educationStatus) }
    // Holds the measured width of the text field so the menu can match it; it stays Size.Zero
    // until the first layout pass.
    val textFieldSize = remember { mutableStateOf(Size.Zero) }
    val icon = if (expanded.value)
        Icons.Filled.KeyboardArrowUp
    else
        Icons.Filled.KeyboardArrowDown
    val isPressed by interactionSource.collectIsPressedAsState()
    // The effect restarts whenever isPressed changes, at both press start and release, but it
    // toggles only on the true value, so one tap flips the menu once.
    LaunchedEffect(isPressed) {
        if (isPressed) {
            expanded.value = !expanded.value
        }
    }
    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
        GNCTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, end = 0.dp)
                .onGloballyPositioned { coordinates ->
                    textFieldSize.value = coordinates.size.toSize()
                },
            value = selectedText.value ?: "",
            label = label ?: "",
            onValueChange = {
                selectedText.value = it
            },
            interactionSource = interactionSource,
            readOnly = true,
            trailingIcon = {
                Icon(icon, null)
            }
        )

        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.width(with(LocalDensity.current) { textFieldSize.value.width.toDp() })
        ) {
            notNullList.forEach { label ->
                DropdownMenuItem(onClick = {
                    selectedText.value = label
                    viewModel.updateUserField(if (type == ProfileEditItemType.UNIVERSITY)
                        type else ProfileEditItemType.EDUCATION, selectedText.value ?: "")
                    if(label == "Üniversite Mezunu" || label == "Üniversite Öğrencisi" ) {
                        viewModel.showUniversityLayouts()
                    }
                    if (label == "Lise Mezunu" || label == "Lise Öğrencisi" || label == "Diğer") {
                        viewModel.hideUniversityLayouts()
                    }
                    expanded.value = false
                }) {
                    Text(text = label)
                }
            }
        }
    }
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
fun ProfileEditSaveButton(view: View, onClick: () -> Unit, analyticsSender: AnalyticsSender) {
    // Records a click analytics event tagged PROFILE_EDIT before running the caller's action.
    PrimaryButton("Kaydet", view, null, modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium), onButtonClicked = {
        analyticsSender.trackButtonClickEvent(Pair("buttonTitle", "PROFILE_EDIT"))
        onClick.invoke()
    })
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
fun ProfileEditBirthDateItem(label: String?, user: UserInfoDto?, viewModel: ProfileEditViewModel) {
    val mContext = LocalContext.current
    val mYear: Int
    val mMonth: Int
    val mDay: Int
    // Calendar.getInstance already holds the current time, so the dialog opens on today; the month
    // is zero-based, as DatePickerDialog expects.
    val mCalendar = Calendar.getInstance()

    mYear = mCalendar.get(Calendar.YEAR)
    mMonth = mCalendar.get(Calendar.MONTH)
    mDay = mCalendar.get(Calendar.DAY_OF_MONTH)

    mCalendar.time = Date()

    val mDate = remember {
        mutableStateOf(user?.birthDate)
    }

    // The dialog is rebuilt on each recomposition and hands the picked date to
    // ProfileEditBirthDateListener together with the view model and the displayed state.
    val mDatePickerDialog = DatePickerDialog(
        mContext,
        R.style.CalenderViewCustom,
        ProfileEditBirthDateListener(viewModel, mDate),
        mYear, mMonth, mDay)

    GNCTextField(value = mDate.value ?: "", label = label ?: "", trailingIcon = {
        // ICON ON RIGHT SIDE
        Image(
            painter = painterResource(id = R.drawable.ic_date),
            contentDescription = null,
            modifier = Modifier
                .clickable {
                    // The dialog opens only while the birthDate in UserInfoHolder is null or
                    // empty, so once one is stored there, tapping the icon does nothing. The check
                    // reads the holder, not the user argument.
                    if (UserInfoHolder.userInfo?.birthDate.isNullOrEmpty()) {
                        mDatePickerDialog.show()
                    }
                }
        )
    }, onValueChange = { newText ->
        mDate.value = newText
    }, readOnly = true)

    Spacer(modifier = Modifier.height(8.dp))

}

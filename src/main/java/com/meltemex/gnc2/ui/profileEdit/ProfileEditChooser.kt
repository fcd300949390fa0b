/*
 * Renders a profile-edit screen inside a modal bottom sheet layout. The sheet lists the given
 * chooser options, and the main content shows a header, the profile icon and a form built from the
 * view model's layout state. Picking a sheet option calls onOptionClick and then hides the sheet
 * in a coroutine. ProfileEditIcon is the only child given the sheet state and scope, so any
 * showing of the sheet from this screen goes through it. Form rows are chosen per layout entry by
 * design type, take current values from UserInfoHolder.userInfo, and the save button calls
 * viewModel.updateUser.
 */
package com.meltemex.gnc2.ui.profileEdit

import android.util.Log
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.doodle.DoodleBackground
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.appShape
import com.meltemex.gnc2.ui.theme.getElevation
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.dto.startApp.ProfileEditLayoutDesignType
import kotlinx.coroutines.launch

/**
 * Stateful screen composable: options fill the sheet, profileIcon goes to the icon item, view and
 * analyticsSender only pass through to the save button, and onBackClick goes to the header.
 */
@ExperimentalMaterialApi
@Composable
fun ProfileEditChooser(
    view: View,
    viewModel: ProfileEditViewModel,
    options: List<ProfileEditChooserDto>,
    profileIcon: String?,
    onOptionClick: (ProfileEditChooserDto) -> Unit,
    analyticsSender: AnalyticsSender,
    onBackClick: () -> Unit
) {
    // The sheet starts hidden, and this one state object is shared by the option rows, which hide
    // it, and by ProfileEditIcon.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // hide() is a suspend animation, so it needs a scope tied to this composition; the launched
    // job is cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // collectAsState makes the screen recompose whenever uiState emits, so a new profileEditLayout
    // rebuilds the form list below.
    val uiState by viewModel.uiState.collectAsState()

    // Captured here because the clickable card area below clears focus, which drops focus from an
    // edited field.
    val focusManager = LocalFocusManager.current

    ModalBottomSheetLayout(
        sheetContent = {
            LazyColumn {
                // One row per option. The icon is loaded as a resource from option.icon, and a
                // null title shows as empty text.
                items(options) { option ->
                    ListItem(
                        modifier = Modifier.clickable {
                            // The callback runs before the hide is launched, so it sees the sheet
                            // still open; hiding does not wait for it to finish.
                            onOptionClick(option)
                            coroutineScope.launch {
                                sheetState.hide()
                            }
                        },
                        icon = {
                            Image(
                                painter = painterResource(option.icon),
                                contentDescription = option.type.toString()
                            )
                        },
                        text = {
                            Text(
                                option.title ?: "",
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                style = AppTypographyStyles.getGfDemi18(MaterialTheme.typography)
                            )
                        }
                    )
                }
            }
        },
        sheetState = sheetState,
        sheetBackgroundColor = MaterialTheme.colorScheme.primaryContainer
    ) {
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProfileEditHeader(
                click = onBackClick
            )

            // The card fills the rest of the column under the header.
            Card(
                modifier = Modifier.fillMaxSize(),
                shape = appShape,
                elevation = CardDefaults.cardElevation(defaultElevation = getElevation(MaterialTheme).elevation),
            ) {
                // Tapping any empty part of the card clears focus.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            focusManager.clearFocus()
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // matchParentSize sizes the doodle to the Box without letting it change the
                    // Box's own measurement.
                    DoodleBackground(modifier = Modifier.matchParentSize())

                    LazyColumn {
                        // The icon is the first lazy item, so it scrolls away with the form
                        // instead of staying pinned.
                        item {
                            ProfileEditIcon(
                                bottomSheetScope = coroutineScope,
                                bottomSheetState = sheetState,
                                profileIcon = profileIcon
                            )
                        }

                        // Each layout entry can emit several rows; when an entry's items is null,
                        // the forEach is skipped and that entry shows nothing.
                        items(uiState.profileEditLayout) { layout ->
                            when (layout.designType) {
                                ProfileEditLayoutDesignType.TEXT -> {
                                    layout.items?.forEach {
                                        ProfileEditTextItem(
                                            label = it.title,
                                            type = it.type,
                                            dto = UserInfoHolder.userInfo,
                                            viewModel = viewModel
                                        )
                                    }
                                }

                                // One birth-date row per entry in items. Only the title is passed,
                                // and the item's type is not used.
                                ProfileEditLayoutDesignType.DATE -> {
                                    layout.items?.forEach {
                                        ProfileEditBirthDateItem(
                                            label = it.title,
                                            user = UserInfoHolder.userInfo,
                                            viewModel = viewModel
                                        )
                                    }
                                }

                                // Picker rows also get the item's sublist as their choices.
                                ProfileEditLayoutDesignType.PICKER -> {
                                    layout.items?.forEach {
                                        ProfileEditPickerItem(
                                            label = it.title,
                                            type = it.type,
                                            list = it.sublist,
                                            viewModel = viewModel,
                                        )
                                    }
                                }

                                // BUTTON ignores layout.items and always emits one save button
                                // with 8 dp of space above it.
                                ProfileEditLayoutDesignType.BUTTON -> {
                                    Spacer(modifier = Modifier.height(8.dp))
                                    ProfileEditSaveButton(
                                        view = view,
                                        onClick = {
                                            viewModel.updateUser()
                                        },
                                        analyticsSender = analyticsSender
                                    )
                                }

                                else -> {
                                    // Any other design type renders nothing and is only logged at
                                    // debug level.
                                    Log.d("ProfileEditChooser", "Unknown design type")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

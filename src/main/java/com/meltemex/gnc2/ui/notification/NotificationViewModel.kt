/*
 * Keeps notification screen state: LiveData for refresh status and the pushed notification list, a
 * read-only unread count flow, and an inbox reference that callers assign.
 */
package com.meltemex.gnc2.ui.notification

import androidx.lifecycle.MutableLiveData
import com.obsalio.ObsalioInbox
import com.obsalio.ObsalioPushObject
import com.meltemex.gnc2.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NotificationViewModel: BaseViewModel() {
    val refreshing = MutableLiveData<Boolean>()
    val notifications = MutableLiveData<List<ObsalioPushObject>>()

    /**
     * Null until something sets a count, so collectors can tell an unset count from zero.
     */
    private val unreadCount = MutableStateFlow<Int?>(null)
    val unreadCountFlow: StateFlow<Int?> = unreadCount.asStateFlow()

    var inbox: ObsalioInbox? = null
}

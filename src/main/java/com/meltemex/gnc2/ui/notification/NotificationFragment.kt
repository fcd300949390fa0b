package com.meltemex.gnc2.ui.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels

import com.obsalio.Obsalio
import com.obsalio.ObsalioInboxFilter
import com.obsalio.ObsalioPushObject
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentNotificationBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.appShape
import com.meltemex.gnc2.ui.theme.getSpacing

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotificationFragment : Hilt_NotificationFragment<FragmentNotificationBinding>(R.layout.fragment_notification) {

    private val viewModel by viewModels<NotificationViewModel>()

    private val screenPath = DeeplinkTypes.NOTIFICATIONS.path

    override fun getScreenName(): String? = screenPath


    override fun populateUI() {

        // Only the first page of up to 100 inbox entries is requested. On error, nothing is
        // stored, so the list stays null and only the header is drawn.
        Obsalio.fetchInbox(
            ObsalioInboxFilter.Builder()
                .status(7)
                .pageSize(100)
                .build()
        ) { inbox, error ->
            if (error == null) {
                // The inbox is stored before the list is published, so that the recomposition
                // triggered by the list finds a non-null inbox for the status update in
                // Notifications.
                viewModel.inbox = inbox
                viewModel.notifications.value = inbox.pushObjects()
            }
        }

        binding?.composeView?.apply {
            bindCompose {
                val notifications =
                    viewModel.notifications.observeAsState(initial = null)
                Notifications(notifications = notifications)
            }
        }
    }

    /**
     * Renders the header plus the list observed from the view model. Null means nothing has been
     * fetched yet, or the fetch failed.
     */
    @Composable
    fun Notifications(notifications: State<List<ObsalioPushObject>?>) {
        // Mark unread (2) notifications as read (1)
        viewModel.notifications.value?.let { notificationsValue ->
            viewModel.inbox?.let { inboxValue ->
                inboxValue.updateStatus(
                    notificationsValue.filter { it.inboxStatus == 2 },
                    1
                ) { }
            }
        }

        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NotificationHeader(view = requireView())

            Box(
                modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
            ) {
                // While the value is null, neither the card nor the list is shown, not even the
                // empty-state text.
                notifications.value?.let { notifs ->
                    Card(
                        modifier = Modifier.matchParentSize(), shape = appShape
                    ) {
                    }
                    LazyColumn(contentPadding = PaddingValues(top = 24.dp)) {
                        if (notifs.isNotEmpty()) {

                            // pushInstanceId is the item key, so it must be unique within the
                            // list. Compose's lazy list rejects duplicate keys.
                            items(notifs.size, key = { it -> notifs[it].pushInstanceId }) {
                                // The push content text is passed as the title and the formatted
                                // send date as the description. The date is read as epoch
                                // milliseconds and printed as dd.MM.yyyy in the device time zone.
                                ItemNotification(
                                    this@NotificationFragment,
                                    notifs[it].pushStyle.contentText ?: "",
                                    SimpleDateFormat("dd.MM.yyyy", Locale("tr", "TR")).format(
                                        Date(notifs[it].sendDate.toLong())
                                    ),
                                    notifs[it].inboxStatus == 1,
                                    notifs[it]
                                )

                                Divider()
                            }

                        } else {
                            // An empty inbox shows a single centred message whose text comes from
                            // the string settings key.
                            item {
                                Text(
                                    text = "no.new.notification.title".getStringSetting(),
                                    modifier = Modifier
                                        .padding(MaterialTheme.getSpacing().screenPadding)
                                        .fillMaxSize()
                                        .align(
                                            Alignment.Center
                                        ),
                                    color = Color.Gray,
                                    style = AppTypographyStyles.getGfBold20(MaterialTheme.typography),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A companion object has no outer instance, so the fragment is passed in explicitly to reach
     * the member composables.
     */
    companion object {
        @Composable
        fun ItemNotification(
            self: NotificationFragment,
            title: String?,
            description: String?,
            didRead: Boolean,
            pushObject: ObsalioPushObject
        ) {
            // Only inboxStatus 1 counts as read. Any other status uses the unread style.
            if (didRead) {
                self.ReadNotification(title, description, pushObject)
            } else {
                self.UnReadNotification(title, description, pushObject)
            }
        }
    }

    @Composable
    fun ReadNotification(title: String?, description: String?, pushObject: ObsalioPushObject) {
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(if (isDarkMode(requireContext())) AppColors.readBackgroundDark else AppColors.readBackgroundLight)
                .clickable {
                    // A push without a deep link passes a null route to the router.
                    Router.handleDeeplink(this@NotificationFragment, pushObject.deepLink?.toRoute())
                },
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title ?: "",
                    color = if (isDarkMode(requireContext())) Color.White else AppColors.textColor,
                    style = AppTypographyStyles.getGfMedium16(AppTypographyStyles.appTypography)
                )
                Text(
                    text = description ?: "",
                    color = colorResource(id = R.color.c_858285),
                    style = AppTypographyStyles.getGfMedium12(AppTypographyStyles.appTypography)
                )
            }
        }
    }

    @Composable
    fun UnReadNotification(title: String?, description: String?, pushObject: ObsalioPushObject) {
        // Unlike the read row, padding and typography here come from the theme rather than fixed
        // values.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(if (isDarkMode(requireContext())) AppColors.unreadBackgroundDark else Color.White)
                .clickable {
                    Router.handleDeeplink(this@NotificationFragment, pushObject.deepLink?.toRoute())
                },
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.padding(MaterialTheme.getSpacing().screenPadding),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title ?: "",
                    color = AppColors.textColor,
                    style = AppTypographyStyles.getGfMedium16(MaterialTheme.typography)
                )
                Text(
                    text = description ?: "",
                    color = MaterialTheme.colorScheme.primary,
                    style = AppTypographyStyles.getGfMedium12(MaterialTheme.typography)
                )
            }
        }
    }
}

package push

import android.content.Context
import android.os.Bundle
import com.meltemex.gnc2.MainViewModel
import com.obsalio.ObsalioPushBroadcastReceiver
import com.obsalio.ObsalioPushObject

/**
 * The app's push-action handler (MainActivity registers it with Obsalio.registerForPushActions): a
 * push that arrives while the app runs is handed to the main view model. Opening a push needs
 * nothing here: its deep link starts MainActivity, which routes it.
 */
class PushActionHandler : ObsalioPushBroadcastReceiver() {
    var mainViewModel: MainViewModel? = null

    override fun onPushReceive(context: Context, bundle: Bundle?, pushObject: ObsalioPushObject) {
        mainViewModel?.getNotificationReceived(pushObject)
    }
}

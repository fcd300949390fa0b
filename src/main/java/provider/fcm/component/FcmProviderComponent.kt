package provider.fcm.component

import android.content.Context
import messaging.FcmProvider

/**
 * The Firebase push provider, as registered with Obsalio.registerProviderComponent.
 */
class FcmProviderComponent {
    var context: Context? = null
    var provider: FcmProvider? = null
}

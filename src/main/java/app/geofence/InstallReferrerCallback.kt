/*
 * Handles the install referrer connection result. It reads the referrer details and skips them
 * when they are empty or match the stored link and click time. Otherwise it parses the query,
 * requires both campaign keys, adds install details and reports the map. The connection is ended
 * on every path, including exceptions.
 */
package app.geofence

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.obsalio.InstallReferrerResult

class InstallReferrerCallback(
  val installReferrerClient: InstallReferrerClient?,
  val result: InstallReferrerResult,
  val referrerLink: String?,
  val clickTime: String?
) : InstallReferrerStateListener {
  /**
   * Disconnection is ignored, with no reconnect attempt.
   */
  public override fun onInstallReferrerServiceDisconnected() {}

  public override fun onInstallReferrerSetupFinished(responseCode: Int) {
    try {
      // Any other response code, or a client that is not ready, skips processing and reports
      // nothing. The connection is still ended below.
      if (responseCode == InstallReferrerResponse.OK && installReferrerClient != null && installReferrerClient.isReady) {
        val response: ReferrerDetails = installReferrerClient.getInstallReferrer()
        val referrer: String = response.getInstallReferrer()
        // Compares the new referrer and click time with the referrerLink and clickTime passed in.
        if (ReferrerUtils.isDuplicateReferrer(
            referrer, response.getReferrerClickTimestampSeconds()
              .toString(), referrerLink, clickTime
          )
        ) {
          result.onInstallReferrerReceived(null, "No change on InstallReferrer, skipping!!")
          installReferrerClient.endConnection()
          return
        }

        val map = ReferrerUtils.parseQuery(response.getInstallReferrer())
        // Both nm_fid and nm_campid must be present, or the referrer is reported as an error.
        if (map == null || !map.containsKey("nm_fid") || !map.containsKey("nm_campid")) {
          result.onInstallReferrerReceived(
            null,
            "InstallReferrer :: KEY_FID or KEY_CAMPAIGN_ID not found"
          )
          installReferrerClient.endConnection()
          return
        }

        // The referrer details are requested a second time for the install begin time.
        map.put(
          "installTime", installReferrerClient.getInstallReferrer()
            .getInstallBeginTimestampSeconds().toString()
        )
        map.put("installVersion", response.getInstallVersion())
        map.put(
          "instantExperienceLaunched",
          response.getGooglePlayInstantParam().toString()
        )
        map.put("clickTime", response.getReferrerClickTimestampSeconds().toString())
        map.put("referrerLink", response.getInstallReferrer())
        // The map holds every parsed query pair plus five added fields, which overwrite query keys
        // of the same name.
        result.onInstallReferrerReceived(map, null)
      }

      installReferrerClient?.endConnection()
    } catch (exception: Exception) {
      installReferrerClient?.endConnection()
    }
  }
}

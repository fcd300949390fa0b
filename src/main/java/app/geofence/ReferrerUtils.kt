/*
 * Helpers for the install referrer flow. One decides whether a referrer repeats the stored one,
 * and the other splits a URL-encoded query into key and value pairs.
 */
package app.geofence

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class ReferrerUtils {
  companion object {
    // True when there is nothing to process or the referrer matches the stored one.
    @JvmStatic
    fun isDuplicateReferrer(referrer: String?, clickTime: String?, referrerLink: String?, storedClickTime: String?): Boolean {
      if (TextUtils.isEmpty(referrer) || TextUtils.isEmpty(clickTime)) {
        return true
      }
      // Counts as a duplicate only when the stored link is non-empty and equals the referrer after
      // trimming characters up to space on both sides. The stored click time must also be
      // non-empty and equal, so " a=1 " and "a=1" with equal times match.
      return !TextUtils.isEmpty(referrerLink) &&
          referrerLink!!.trim { it <= ' ' } == referrer!!.trim { it <= ' ' } &&
          !TextUtils.isEmpty(storedClickTime) && storedClickTime == clickTime
    }

    @JvmStatic
    fun parseQuery(query: String?): HashMap<String, String?>? {
      if (TextUtils.isEmpty(query)) {
        return null
      } else {
        val parsed: HashMap<String, String?> = HashMap<String, String?>()

        val decoded: String
        try {
          // The whole string is decoded before splitting, so an encoded & or = inside a value also
          // acts as a separator.
          decoded = URLDecoder.decode(query, "UTF-8")
        } catch (exception: UnsupportedEncodingException) {
          return null
        }

        val parts: Array<String> = decoded.split("&").toTypedArray()
        for (part in parts) {
          val keyValue: Array<String> = part.split("=").toTypedArray()
          // Parsing "a=1&b" gives a to "1" and b to null. "a=1=2" keeps only "1", and a repeated
          // key keeps its last value.
          parsed.put(keyValue[0], if (keyValue.size > 1) keyValue[1] else null)
        }

        return parsed
      }
    }
  }
}

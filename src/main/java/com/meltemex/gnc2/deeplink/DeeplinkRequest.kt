/*
 * Wraps a single deeplink Uri; as a data class, equal Uris give equal requests.
 */
package com.meltemex.gnc2.deeplink

import android.net.Uri

data class DeeplinkRequest(val uri: Uri)

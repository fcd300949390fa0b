// isAssetUri is internal to coil.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapping

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import java.io.File

class FileUriMapper : Mapper<Any, Any?> {

    override fun map(data: Any, options: Options): Any? {
        val uri = data as Uri

        return if (uri.isValidFileUri) {
            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                // For file URIs only the decoded path is used; the scheme and any query are
                // dropped.
                uri.path?.let(::File)
            } else {
                // A scheme-less URI keeps its whole string as the path, e.g. "/sdcard/a.png"
                // becomes File("/sdcard/a.png").
                File(uri.toString())
            }
        } else {
            null
        }
    }

    /**
     * Accepts only absolute paths with at least one segment, with no scheme or the file scheme,
     * and never asset URIs.
     */
    private val Uri.isValidFileUri
        get() = !coil.util.isAssetUri(this) &&
                (scheme == null || scheme == ContentResolver.SCHEME_FILE) &&
                (path ?: "").startsWith('/') &&
                pathSegments.firstOrNull() != null
}

/*
 * Parses a String into a Uri without validating its format.
 */
package app.mapping

import android.net.Uri
import coil.request.Options

class StringUriMapper : Mapper<Any, Any?> {

    override fun map(data: Any, options: Options): Any? {
        return Uri.parse(data as String)
    }
}

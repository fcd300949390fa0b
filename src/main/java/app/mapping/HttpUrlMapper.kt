/*
 * Converts an OkHttp HttpUrl to its string form; other input throws.
 */
package app.mapping

import coil.request.Options
import okhttp3.HttpUrl

class HttpUrlMapper : Mapper<Any, Any?> {

    override fun map(data: Any, options: Options): Any? {
        return (data as HttpUrl).toString()
    }
}

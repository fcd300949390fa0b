package app.mapping

import android.net.Uri
import coil.request.i

class StringUriMapper : Mapper<Any, Any?> {

    override fun map(data: Any, options: i): Any? {
        // Uri.parse does not validate, so a malformed string does not fail here.
        return Uri.parse(data as String)
    }
}

/*
 * Wraps a ByteArray, without copying, in a ByteBuffer backed by it.
 */
package app.mapping

import coil.request.Options
import java.nio.ByteBuffer

class ByteBufferMapper : Mapper<Any, Any?> {

    override fun map(data: Any, options: Options): Any? {
        return ByteBuffer.wrap(data as ByteArray)
    }
}

package app.mapping

import coil.request.i

/**
 * Implementations cast data unchecked, so the wrong type throws ClassCastException.
 */
interface Mapper<T, V> {

    /** Return 'T' as 'V'. */
    fun map(data: T, options: i): V
}

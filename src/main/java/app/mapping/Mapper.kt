package app.mapping

import coil.request.Options

/**
 * Implementations cast data unchecked, so the wrong type throws ClassCastException.
 */
interface Mapper<T, V> {

    /** Return 'T' as 'V'. */
    fun map(data: T, options: Options): V
}

/*
 * Passes a call to zzh.zzh and returns one item of its parameter list.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh

fun invokeAndGetItem(getter: zzbl, id: Int, params: MutableList<Any>, itemIndex: Int): Any {
    zzh.zzh(getter.name, id, params)
    // The item is read after the call; an itemIndex outside params throws
    // IndexOutOfBoundsException.
    val item = params[itemIndex]
    return item
}

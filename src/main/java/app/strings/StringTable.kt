/*
 * Process-wide holder of three insertion-ordered string maps; keys reflects valuesById, while
 * lookupValue reads only valuesByKey.
 */
package app.strings

object StringTable {
    val valuesById = LinkedHashMap<String, String>()
    val valuesByKey = LinkedHashMap<String, String>()
    val extras = LinkedHashMap<String, String>()

    val keys: Set<String>
        get() = valuesById.keys

    fun lookupValue(key: String): String? {
        return valuesByKey[key]
    }
}

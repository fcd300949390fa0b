/*
 * Holds the latest server-provided parameter lists in a map keyed by name. Callers fill it with
 * setParams and read typed values with getBoolean, which falls back to a key's default.
 */
package com.galrator.utils

import com.galrator.remote.model.TpayParam

internal object ClientParamStore {

    var params: HashMap<String, List<String>> = hashMapOf()
        private set

    fun setParams(tpayParams: ArrayList<TpayParam>?) {
        // A null list leaves the previous map untouched, and when names repeat the last entry
        // wins.
        tpayParams?.let { paramList ->
            val tempMap = mutableMapOf<String, List<String>>()
            paramList.forEach { param ->
                tempMap[param.name] = param.valueList
            }
            // The finished map replaces the old one in a single assignment, so readers never see a
            // half-built map.
            params = HashMap(tempMap)
        }
    }

    /**
     * Only the first value is read, and toBooleanStrictOrNull accepts just "true" or "false", so
     * "TRUE", "1" or a missing key returns the default.
     */
    fun getBoolean(clientParamKey: ClientParamKey): Boolean =
        params[clientParamKey.name]?.firstOrNull()?.toBooleanStrictOrNull()
            ?: (clientParamKey.defaultValue as Boolean)

}

/*
 * Pairs a cmsBulk map whose values may be of any type with a string-to-string propertyMap.
 */
package com.meltemex.gnc2.model

data class StartAppModel (
    val cmsBulk: Map<String, Any>,
    val propertyMap: Map<String, String>
)

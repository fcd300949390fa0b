/*
 * Holds a list of integer partitions, empty when none is given.
 */
package com.sysabex.gaming.library.api.model.ws.response

data class Location(
    val partitions: ArrayList<Int> = arrayListOf()
)

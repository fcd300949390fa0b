/*
 * Adapter item for one contact name; numbers collects every number grouped under it.
 */
package com.galrator.extensions

import com.galrator.helper.AdapterItem


class ContactGroup(
    val number: String,
    val name: String,
    val shortName: String
) : AdapterItem() {
    val numbers: ArrayList<String>? = ArrayList()
}

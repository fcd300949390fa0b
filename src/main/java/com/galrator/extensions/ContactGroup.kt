package com.galrator.extensions

import com.galrator.helper.BaseModel

/**
 * number is the group's first number. numbers holds every distinct number found under the same
 * name.
 */
class ContactGroup(
    val number: String,
    val name: String,
    val shortName: String
) : BaseModel() {
    val numbers: ArrayList<String>? = ArrayList()
}

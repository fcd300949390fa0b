/*
 * Adapter item holding the two strings number and serviceNumber.
 */
package com.galrator.extensions

import com.galrator.helper.AdapterItem


class ServiceNumber(
    val number: String,
    val serviceNumber: String
) : AdapterItem()

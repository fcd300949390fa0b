package com.galrator.extensions

import com.galrator.helper.BaseModel

/**
 * Holds two numbers, both fixed at construction.
 */
class ServiceNumber(
    val number: String,
    val serviceNumber: String
) : BaseModel()

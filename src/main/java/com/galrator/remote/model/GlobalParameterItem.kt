package com.galrator.remote.model

/**
 * One text or setting of init's globalParameter list, keyed by name.
 */
data class GlobalParameterItem(
    val name: String,
    val value: String
)

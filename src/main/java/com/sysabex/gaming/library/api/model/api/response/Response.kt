package com.sysabex.gaming.library.api.model.api.response

// Without explicit data, a plain placeholder object is used
@Suppress("UNCHECKED_CAST")
data class Response<out T>(val meta: Meta = Meta(), val data: T = Any() as T)

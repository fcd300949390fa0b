package com.galrator.utils

/**
 * Outcome of one wallet request: ApiSuccess with the decoded body, or ApiError when the call failed.
 */
open class ApiResult<out T>(open val data: T?)

class ApiSuccess<out T>(override val data: T) : ApiResult<T>(data)

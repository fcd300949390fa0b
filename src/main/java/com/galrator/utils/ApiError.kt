/*
 * Marks a failed API call as an ApiResult whose value is null.
 */
package com.galrator.utils

class ApiError(message: String) : ApiResult<Nothing>(null)

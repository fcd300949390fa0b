/*
 * Declares a nullable, mutable enabled flag, which Offer implements.
 */
package com.sysabex.data.network.dto.history

interface IHistoryDto {
    var enabled: Boolean?
}

/*
 * Declares a contract for profile item details that expose placeholder text.
 */
package com.sysabex.data.network.dto.startApp

interface IProfileItemDetail {
    /**
     * Non-null, so each implementation must supply a String.
     */
    val placeHolderText: String
}

/*
 * Holds one shared compile-time string constant, MSISDN, for use across the library.
 */
package com.sysabex.gaming.library.common.constant

object Constant {
    const val MSISDN = "5550000000"
}

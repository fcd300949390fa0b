/*
 * Pairs each supported language with its lowercase code string in value.
 */
package com.sysabex.data

enum class Language(val value: String) {
    TR("tr"),
    EN("en");

    companion object
}

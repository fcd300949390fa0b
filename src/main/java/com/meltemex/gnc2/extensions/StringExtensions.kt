package com.meltemex.gnc2.extensions

import android.util.Base64
import kotlin.text.Charsets
import kotlin.text.Regex

fun String.decodeCConstants(): String {
    val data = Base64.decode(this, Base64.DEFAULT)
    return String(data, Charsets.UTF_8)
}

fun String.removeUrlProtocol(): String =
    this.replace(Regex("https?://"), "")

package com.galrator.extensions

/**
 * The auth token as the hex text of its UTF-8 bytes: the key form RequestSigner reads back from
 * ElteTraApp.secureCode. A null token gives "".
 */
fun String?.encodeToken(): String =
    this?.toByteArray(Charsets.UTF_8)?.joinToString("") { "%02x".format(it) }.orEmpty()

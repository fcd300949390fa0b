package com.galrator.helper

/**
 * Metni ve tıklanabilirlik bilgisini taşıyan veri sınıfı.
 */
data class EulaPart(
    val text: String,
    var isLink: Boolean = false,
    var linkIndex: Int = -1
)

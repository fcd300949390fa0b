package com.galrator.helper

/**
 * Progress state model
 *
 * @param isProgress Progress durumu
 * @param title İşlem durumu etiketi
 * @param description İşlem açıklaması
 * @param buttonText İşlem sonrası butonda yazan metin
 */
data class ProgressModel(
    val isProgress: Boolean,
    val title: String? = null,
    val description: String? = null,
    val buttonText: String? = null
) {
    /**
     * Lists all four fields in declaration order.
     */
    override fun toString(): String {
        return "ProgreessModel(isProgress=$isProgress, title=$title, description=$description, buttonText=$buttonText)"
    }
}

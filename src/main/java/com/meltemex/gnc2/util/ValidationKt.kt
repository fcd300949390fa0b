/*
 * Runs the block against a fresh builder for each text and collects the results in input order;
 * passing no texts gives an empty list.
 */
package com.meltemex.gnc2.util

inline fun validateFields(
    vararg texts: String,
    block: ValidationBuilder.() -> Unit
): ArrayList<ValidationResult> = texts.mapTo(ArrayList(texts.size)) {
    val builder = ValidationBuilder(it)
    builder.block()
    ValidationResult(builder.isValid, builder.popup)
}

/*
 * Formats kuruş amounts as Turkish lira strings and checks 11-digit ID numbers against their two
 * check digits.
 */
package com.galrator.utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun String.formatAmount(): String {
    return try {
        val amountInKurus = toDoubleOrNull()
        val amountInTl = amountInKurus?.let { BigDecimal(it).divide(BigDecimal(100)) } // Convert kuruş to TL
            ?: return this

        val locale = Locale("tr", "TR")
        val symbols = DecimalFormatSymbols(locale).apply {
            decimalSeparator = ','
            groupingSeparator = '.'
        }

        // Example: "123456" becomes 1234.56 and formats as "1.234,56".
        val formatter = DecimalFormat("#,##0.00", symbols)
        formatter.format(amountInTl)
    } catch (e: NumberFormatException) {
        this
    }
}

fun isValidTckn(tckn: String): Boolean {
    if (tckn.length != 11 || !tckn.all { it.isDigit() }) return false
    if (tckn[0] == '0') return false

    val digits = tckn.map { it.toString().toInt() }

    // The sum of the first ten digits mod 10 must equal the last digit.
    val tenthDigitValid = (digits.take(10).sum() % 10) == digits[10]
    // Takes 7 × (digits 1,3,5,7,9) minus (digits 2,4,6,8); floorMod keeps the result mod 10
    // non-negative, and it must equal digit 10.
    val eleventhDigitValid = Math.floorMod(((digits.filterIndexed { i, _ -> i % 2 == 0 }
        .take(5)
        .sum() * 7) - (digits.filterIndexed { i, _ -> i % 2 != 0 }
        .take(4)
        .sum())), 10) == digits[9]

    return tenthDigitValid && eleventhDigitValid
}

/*
 * Formats a phone number field as the user types, regrouping the digits with spaces. Input that
 * would exceed 11 digits is refused by restoring the last accepted text.
 */
package com.galrator.customviews

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

internal class PhoneTextWatcher(private val editText: TextInputEditText) : TextWatcher {

    private var isFormatting = false
    private var lastFormatted = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // NOP
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Nop
    }

    override fun afterTextChanged(s: Editable) {
        // setText below fires this watcher again, and the flag makes that nested call return at
        // once.
        if (isFormatting) return
        isFormatting = true

        val rawString = s.toString()
        val digitsOnly = StringBuilder()
        for (c in rawString) {
            if (c.isDigit()) {
                digitsOnly.append(c)
            }
        }
        val allDigitsSt = digitsOnly.toString()

        if (allDigitsSt.length <= 11) {
            val formatted = StringBuilder()
            for (index in rawString.indices) {
                if (rawString[index].isDigit()) {
                    formatted.append(rawString[index])
                    // formatted.length includes spaces already added, so spaces fall after the 4th
                    // and 7th digit. For example, 12345678901 becomes 1234 567 8901, and exactly 4
                    // digits gives a trailing space.
                    if (formatted.length == 4 || formatted.length == 8) {
                        formatted.append(' ')
                    }
                }
            }

            val formattedSt = formatted.toString()
            // Text is rewritten when the result changed or the raw text had extra characters to
            // strip, and the cursor is then placed at the end.
            if (lastFormatted != formattedSt || rawString.length > formattedSt.length) {
                editText.setText(formattedSt)
                editText.setSelection(formattedSt.length)
            }
            lastFormatted = formattedSt
        } else {
            // With more than 11 digits the edit is dropped and the previous formatted text is
            // restored.
            editText.setText(lastFormatted)
            editText.setSelection(lastFormatted.length)
        }

        isFormatting = false
    }
}

/*
 * Reformats an edit field's text against a mask as the user types: each '#' in the mask takes the
 * next letter or digit, and every other mask character is inserted literally. afterTextChanged
 * rebuilds the whole text in one replace, with the input filters lifted while it runs. Masks
 * starting with '5' also get leading-zero handling, and the cursor is moved when the rebuilt text
 * comes out shorter.
 */
package com.galrator.customviews

import android.text.Editable
import android.text.TextWatcher

class MaskTextWatcher(private val editText: CVMaskEditText, private val mask: String) : TextWatcher {
    /**
     * Set while the text is being rewritten, so the afterTextChanged call that s.replace triggers
     * returns at once.
     */
    var isUpdating = false
    var previousText: String = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        previousText = s.toString().replace(" ", "")
    }

    override fun afterTextChanged(s: Editable?) {
        if (isUpdating) return

        isUpdating = true

        if (s == null || s.isEmpty()) {
            isUpdating = false
            return
        }

        // For a '5' mask, a lone typed '0' becomes '5', and an 11-character text loses its leading
        // '0'.
        if (mask.startsWith("5")) {
            if (s.subSequence(0, 1).toString() == "0" && s.length == 1) {
                s.replace(0, 1, "5")
            }

            if (s.subSequence(0, 1).toString() == "0" && s.length == 11) {
                s.replace(0, 1, "")
            }
        }

        val filters = s.filters
        // Filters are cleared so they can't reject the rebuilt text, and they are restored before
        // returning.
        s.filters = arrayOf()

        val builder = StringBuilder()
        val maskChars = mask.toCharArray()
        var current = s.toMutableList()

        // Example: mask "### ##" with input "12345" yields "123 45"; the space is appended but not
        // consumed, since '4' doesn't match it.
        for (i in maskChars.indices) {
            val maskChar = maskChars[i]

            if (current.isEmpty()) break

            var inputChar = current[0]

            if (maskChar == '#') {
                if (!inputChar.isLetterOrDigit()) {
                    val iterator = current.iterator()
                    while (iterator.hasNext()) {
                        inputChar = iterator.next()
                        if (inputChar.isLetterOrDigit()) break
                        iterator.remove()
                    }
                }

                if (current.isNotEmpty()) {
                    builder.append(inputChar)
                    current.removeAt(0)
                }
            } else {
                builder.append(maskChar)

                if (maskChar == inputChar) {
                    current.removeAt(0)
                }
            }
        }

        val currentLen = s.length
        val builderLen = builder.length
        s.replace(0, currentLen, builder, 0, builderLen)

        if (builderLen < currentLen) {
            var selection = editText.selectionStart

            if (s.isNotEmpty()) {
                val len = s.length
                val maskLen = mask.length
                var maskIndex = selection

                // Moves the cursor past the literal mask characters that follow it, then one more,
                // capped at the text length.
                while (maskIndex < maskLen && mask[maskIndex] != '#') {
                    maskIndex++
                    selection++
                }

                selection++

                if (selection >= len) selection = len
            }

            editText.setSelection(selection)
        }

        s.filters = filters

        isUpdating = false

    }
}

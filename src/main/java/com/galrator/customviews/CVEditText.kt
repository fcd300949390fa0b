/*
 * A compound input field inflates a layout holding a plain text field and a masked field, and
 * shows exactly one of them depending on the isCard attribute; every accessor then routes through
 * that choice. The init block reads the XML attributes, applies fonts and colours, and picks the
 * input type, length filter, eye toggle and expiry mask. It then attaches focus and text
 * listeners. A shared underline view and an error label carry the visual state: setError and
 * clearError switch that state, and updateUnderline reads the label's visibility to decide the
 * colour. In card mode, handleCardResponse re-arms expiry validation after each server response.
 */
package com.galrator.customviews

import com.galrator.utils.design.DesignUtils

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.galrator.ElteTraApp
import com.galrator.extensions.addAfterTextChangedListener
import com.eltetra.R

class CVEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Starts from the eyeIcon attribute and is flipped by each eye tap, so it also records whether
     * the toggle is active.
     */
    private var passwordHidden: Boolean
    private val phoneEditText: CVMaskEditText
    private val normalEditText: TextInputEditText
    private val eyeImageView: AppCompatImageView
    private val failTitleTextView: TextView
    private val normalLayout: TextInputLayout
    private val normalButtonTextView: TextView
    private val phoneLayout: TextInputLayout
    private val phoneButtonTextView: TextView
    private val underlineView: View
    /**
     * Fixed at inflation; decides whether getEditext, getText and focus handling use the masked
     * field or the plain one.
     */
    private val isCard : Boolean
    /**
     * Bumped by each handleCardResponse call; each text listener that call registers keeps its own
     * number and stays active only while the two match.
     */
    private var cardResponseGeneration = 0


    init {
        LayoutInflater.from(context).inflate(R.layout.cv_edittext, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CVEditText)

        phoneEditText = findViewById(R.id.etPhone)
        normalEditText = findViewById(R.id.etNormal)
        eyeImageView = findViewById(R.id.ivEye)
        failTitleTextView = findViewById(R.id.cvEditTextFailTitleTv)
        normalLayout = findViewById(R.id.etNormalLayout)
        normalButtonTextView = findViewById(R.id.tvNormalButton)
        phoneLayout = findViewById(R.id.etPhoneLayout)
        phoneButtonTextView = findViewById(R.id.tvPhoneButton)
        underlineView = findViewById(R.id.cvEditTextUnderline)

        typedArray.getBoolean(R.styleable.CVEditText_actionDoneHideKeyboard, false)
        val isPhoneNumber = typedArray.getBoolean(R.styleable.CVEditText_isPhoneNumber, false)
        val isTextFormat = typedArray.getBoolean(R.styleable.CVEditText_isTextFormat, false)
        val isFormatNumaraForPassword =
            typedArray.getBoolean(R.styleable.CVEditText_isFormatNumaraForPassword, false)
        val isFormatNumara = typedArray.getBoolean(R.styleable.CVEditText_isFormatNumara, false)
        passwordHidden = typedArray.getBoolean(R.styleable.CVEditText_eyeIcon, false)
        isCard = typedArray.getBoolean(R.styleable.CVEditText_isCard, false)

        val regularStyle = AppFont.REGULAR_STYLE
        normalLayout.typeface = regularStyle.typeface
        phoneLayout.typeface = regularStyle.typeface

        // Colour is applied only when both the template and its textColor are non-null; otherwise
        // the layout's default colour stays.
        ElteTraApp.template?.textColor?.let { DesignUtils.applyColor(normalEditText, it) }
        ElteTraApp.template?.textColor?.let { DesignUtils.applyColor(phoneEditText, it) }

        phoneEditText.applyFontStyle(regularStyle, 16f, 24f, null)
        normalEditText.applyFontStyle(regularStyle, 16f, 24f, null)
        failTitleTextView.applyFontStyle(regularStyle, 12f, 18f, null)

        val maxLength = typedArray.getInt(R.styleable.CVEditText_maxLength, 0)

        // The phone watcher is attached here, but the inputType can still be overwritten by the
        // format flags further down, because they run later.
        if (isPhoneNumber) {
            normalEditText.addTextChangedListener(PhoneTextWatcher(normalEditText))
            normalEditText.inputType = InputType.TYPE_CLASS_NUMBER
        }

        if (isCard){
            phoneEditText.visibility = View.VISIBLE
            normalEditText.visibility = View.GONE
        } else {
            phoneEditText.visibility = View.GONE
            normalEditText.visibility = View.VISIBLE
        }

        // Zero (the default) means no limit; any other value replaces the field's whole filter
        // array with a single length filter.
        if (maxLength != 0) {
            val filter = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            normalEditText.filters = filter
        }


        // The eye icon and its click handling exist only when eyeIcon is true, so fields without
        // it never change transformation method.
        if (passwordHidden) {
            eyeImageView.visibility = View.VISIBLE
            // Toggles between showing the digits and masking them as a numeric password
            eyeImageView.setDebouncedClickListener {
                if (passwordHidden) {
                    passwordHidden = false
                    eyeImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_open_eye
                        )
                    )

                    normalEditText.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    normalEditText.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    passwordHidden = true
                    eyeImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_eye
                        )
                    )

                    normalEditText.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                }
            }
        } else {
            eyeImageView.visibility = View.GONE
        }

        // The mask and the month check are installed before setupListeners, so on the masked field
        // the month listener is registered ahead of the error-clearing one.
        if (isCard){
            phoneEditText.mask = "##/##"
            phoneEditText.addAfterTextChangedListener { validateMonth(this, it) }
        }
        setupListeners()

        // These flags run in order and each assigns inputType outright, so when several are set
        // the last matching one wins; isTextFormat overrides both numeric formats.
        if (isFormatNumaraForPassword) {
            normalEditText.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }

        if (isFormatNumara) {
            normalEditText.inputType = InputType.TYPE_CLASS_NUMBER
        }

        if (isTextFormat) {
            normalEditText.inputType = InputType.TYPE_CLASS_TEXT
        }
        typedArray.recycle()


    }

    fun setupListeners() {
        normalEditText.setOnFocusChangeListener { _, hasFocus -> updateUnderline(hasFocus) }
        phoneEditText.setOnFocusChangeListener { _, hasFocus -> updateUnderline(hasFocus) }

        phoneEditText.addAfterTextChangedListener { clearErrorOnChange(this, it) }
        normalEditText.addAfterTextChangedListener { clearErrorOnTextChange(this, it) }

    }

    /**
     * Returns the field that is actually visible, so callers can focus it or attach to it without
     * checking the mode.
     */
    fun getEditext() : TextInputEditText{
        return if (isCard){
            phoneEditText
        } else {
            normalEditText
        }
    }

    /**
     * In card mode the value comes from the mask watcher's stored text, not from the field's
     * displayed text.
     */
    fun getText() : String{
        return if (isCard){
            phoneEditText.rawText.toString()
        } else {
            normalEditText.text.toString()
        }
    }

    private fun clearErrorOnChange(cvEditText: CVEditText, editable: Editable?) {
        cvEditText.clearError()
    }

    private fun clearErrorOnTextChange(cvEditText: CVEditText, editable: Editable?) {
        cvEditText.clearError()
    }

    /**
     * The red underline stays through later focus changes because updateUnderline checks the
     * label's visibility first.
     */
    fun setError(errorText: String?) {
        failTitleTextView.visibility = View.VISIBLE
        failTitleTextView.text = errorText
        underlineView.setBackgroundResource(R.color.red_400)
    }


    fun setHasFocus(hasFocus: Boolean) {
        if (hasFocus) {
            getEditext().requestFocus()
        } else {
            getEditext().clearFocus()
        }
        updateUnderline(hasFocus)
    }

    /**
     * Both layouts get the hint, so it appears whichever field is visible.
     */
    fun setHint(hint: String?) {
        phoneLayout.hint = hint
        phoneButtonTextView.text = null
        normalLayout.hint = hint
        normalButtonTextView.hint = null
    }

    /**
     * Affects only the plain field and drops any filters set earlier, including the one from the
     * maxLength attribute.
     */
    fun setMaxlength(maxLength: Int) {
        val filter = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        normalEditText.filters = filter
    }

    fun setText(text: String?) {
        normalEditText.setText(text)
    }

    /**
     * Each call adds another listener rather than replacing one, so two calls run both callbacks
     * on every edit.
     */
    fun setOnTextChanged(afterTextChanged: (String) -> Unit) {
        normalEditText.addAfterTextChangedListener {
            afterTextChanged.invoke(normalEditText.text.toString())
            clearError()
        }
    }

    /**
     * Passes the Editable's string to the callback; the error is still cleared on each edit by the
     * listener from setupListeners.
     */
    fun setOnTextChangedRaw(afterTextChanged: (String) -> Unit) {
        fun invokeWithText(text: (String) -> Unit, editable: Editable?) {
            text.invoke(editable.toString())
        }
        normalEditText.addAfterTextChangedListener { invokeWithText(afterTextChanged, it) }
    }

    fun setOnTextChangedClear(afterTextChanged: (String) -> Unit) {

        fun invokeAndClearError(text: (String) -> Unit, cvEditText: CVEditText, editable: Editable?) {
            text.invoke(editable.toString())

            cvEditText.clearError()
        }

        normalEditText.addAfterTextChangedListener { invokeAndClearError(afterTextChanged, this, it) }
    }

    /**
     * Always restores the activated underline, even if the field is not focused, until the next
     * focus change calls updateUnderline.
     */
    fun clearError() {
        failTitleTextView.text = ""
        failTitleTextView.visibility = View.GONE
        underlineView.setBackgroundResource(R.drawable.entry_number_activated_degrade_color)
    }

    /**
     * Priority is error first, then focus, then idle; for example, a focused field showing an
     * error stays red.
     */
    fun updateUnderline(hasFocus: Boolean) {
        if (failTitleTextView.visibility == View.VISIBLE) {
            underlineView.setBackgroundResource(R.color.red_400)
        } else if (hasFocus) {
            underlineView.setBackgroundResource(R.drawable.entry_number_activated_degrade_color)
        } else {
            underlineView.setBackgroundResource(R.color.grey_800)
        }
    }


    // Keeps the month part of the expiry date between 01 and 12
    private fun validateMonth( cvText: CVEditText, editable: Editable?) {
        // Example: typing "5" as the first character clears the field, because no month starts
        // with 2 to 9. A non-digit maps to 0 and is kept.
        val cv = editable.toString()
        if (cv.length == 1) {
            val firstChar = cv.first()
            val firstDigit = firstChar.toString().toIntOrNull() ?: 0
            if (firstDigit > 1) {
                cvText.phoneEditText.setText("")
                val length = cvText.phoneEditText.text?.length
                if (length != null) {
                    cvText.phoneEditText.setSelection(length)
                }
                return
            }
        }
        // Example: "13" gives 13 > 12 and "00" gives 0, so in both cases the text is cut back to
        // its first character and the cursor is moved to the end.
        if (cv.length == 2) {
            val month = cv.toIntOrNull() ?: 0
            if (month > 12 || month == 0) {
                val firstChar = cv.substring(0, 1)
                cvText.phoneEditText.setText(firstChar)
                val length = cvText.phoneEditText.text?.length
                if (length != null) {
                    cvText.phoneEditText.setSelection(length)
                }
            }
        }
    }

    // Response code "3026" is reported as a wrong date; only "0" lets a complete MM/YY date be validated
    fun handleCardResponse(cardInputListener : CardSelectionListener,responseCode : String) {
        // The counter is raised before the field is cleared, so listeners from earlier calls see a
        // stale number and ignore the edit that setText triggers.
        val generation = ++cardResponseGeneration
        // Clearing fires the error-clearing listener from setupListeners, so setError must come
        // after this line for the error to stay visible.
        phoneEditText.setText("")
        phoneEditText.requestFocus()
        if (responseCode == "3026") {
            this.setError("Yanlış bir tarih girdiniz.")
            cardInputListener.callback.cardValidationError()
        }

        // The response code is captured. Each call to handleCardResponse adds one more listener,
        // and only the latest one acts on later edits.
        fun invokeAndClearError(cvEditText: CVEditText , editable: Editable?) {
            if (generation != cvEditText.cardResponseGeneration) return
            cvEditText.clearError()
            val cvDate = cvEditText.phoneEditText.rawText.toString()
            if (responseCode == "3026") {
                cvEditText.setError("Yanlış bir tarih girdiniz.")
                cardInputListener.callback.cardValidationError()
            } else if (responseCode == "0") {
                // A complete date such as "07/29" is five characters with the separator at index
                // 2, giving month "07" and year "29". Anything shorter reports a validation error.
                if (cvDate.length == 5) {
                    val cvMonth = cvDate.substring(0, 2)
                    val cvYear = cvDate.substring(3, 5)
                    // selectedCard is force-unwrapped, so a null card throws here.
                    cardInputListener.callback.cardValidation(cvMonth, cvYear, cardInputListener.selectedCard!!)
                } else {
                    cardInputListener.callback.cardValidationError()
                }
            }else{
                cardInputListener.callback.cardValidationError()
            }
        }
        // Registered after the clearing setText above, so this listener first runs on the user's
        // next edit and not on the reset itself.
        phoneEditText.addAfterTextChangedListener { invokeAndClearError(this, it) }
    }


}

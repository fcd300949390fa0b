/*
 * Shows a 4- or 6-digit PIN entry as rows of selected and unselected dot images over a hidden
 * EditText, with a resend button, a countdown label and an error label. The length comes from the
 * six-digit flag in ClientParamStore and fixes how many dots are wired up and how many digits
 * complete the PIN. addDigit and removeLastDigit swap dot visibility and lock the opposite action
 * until a coroutine launched on the main dispatcher runs. handleOtpResponse starts a
 * PinCountDownTimer from server timestamps, while handleErrorCode, showError and the companion
 * helpers reset the dots, stop the timer and switch between the error and resend views.
 */
package com.galrator.customviews

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import com.galrator.utils.ClientParamKey

import com.galrator.utils.ClientParamStore

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.galrator.ElteTraApp
import com.galrator.extensions.addAfterTextChangedListener
import com.galrator.extensions.hideKeyboard
import com.eltetra.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CVPinLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Parallel lists indexed by digit position: entry i of each belongs to the i-th dot, and both
     * hold exactly pinLength views after init.
     */
    private val selectedViews = arrayListOf<ImageView>()
    private val unselectedViews = arrayListOf<ImageView>()
    /**
     * Its size is the number of filled dots and serves as the index of the next dot to fill.
     */
    private val enteredDigits = arrayListOf<String>()
    private val replyButton: AppCompatTextView
    internal val timeView: AppCompatTextView
    private val errorView: AppCompatTextView
    internal val pinEditText: EditText
    /**
     * The single pending re-enable coroutine; each add or remove cancels the previous one so only
     * the latest delay counts.
     */
    private var job: Job? = null
    /**
     * Set to false by addDigit and to true by reset, which keeps a removal from running while an
     * add is still settling.
     */
    internal var isDeleteEnabled = true
    internal var isInputEnabled = true
    private var timer: PinCountDownTimer? = null
    var timerStopped: Boolean = false
    /**
     * Read once at construction, so changing the flag later does not resize an existing layout.
     */
    private val pinLength: Int = when {
        ClientParamStore.getBoolean(ClientParamKey.EXT_SDK_OTP_SIX_DIGIT) -> 6
        else -> 4
    }

    var length: Int = 0

    fun getPin(): String {
        return pinEditText.text.toString()
    }


    init {
        val layoutInflater = LayoutInflater.from(context)

        layoutInflater.inflate(R.layout.cv_pin_layout, this)

        val pinLayoutContainer = findViewById<ConstraintLayout>(R.id.clPinLayoutContainer)

        val ivSelected1 = findViewById<ImageView>(R.id.ivSelected1)
        val ivSelected2 = findViewById<ImageView>(R.id.ivSelected2)
        val ivSelected3 = findViewById<ImageView>(R.id.ivSelected3)
        val ivSelected4 = findViewById<ImageView>(R.id.ivSelected4)
        val ivSelected5 = findViewById<ImageView>(R.id.ivSelected5)
        val ivSelected6 = findViewById<ImageView>(R.id.ivSelected6)

        val ivUnselected1 = findViewById<ImageView>(R.id.ivUnselected1)
        val ivUnselected2 = findViewById<ImageView>(R.id.ivUnselected2)
        val ivUnselected3 = findViewById<ImageView>(R.id.ivUnselected3)
        val ivUnselected4 = findViewById<ImageView>(R.id.ivUnselected4)
        val ivUnselected5 = findViewById<ImageView>(R.id.ivUnselected5)
        val ivUnselected6 = findViewById<ImageView>(R.id.ivUnselected6)
        replyButton = findViewById(R.id.tvReplyButton)
        timeView = findViewById(R.id.tvTime)
        errorView = findViewById(R.id.tvError)
        pinEditText = findViewById(R.id.editText)

        errorView.applyFontStyle(AppFont.REGULAR_STYLE, 12f, 20f, null)
        timeView.applyFontStyle(AppFont.REGULAR_STYLE, 12f, 20f, null)
        replyButton.applyFontStyle(AppFont.MEDIUM_STYLE, 16f, 20f, null)

        selectedViews.add(ivSelected1)
        selectedViews.add(ivSelected2)
        selectedViews.add(ivSelected3)
        selectedViews.add(ivSelected4)


        unselectedViews.add(ivUnselected1)
        unselectedViews.add(ivUnselected2)
        unselectedViews.add(ivUnselected3)
        unselectedViews.add(ivUnselected4)

        length = 0
        // Dots 5 and 6 are added only in six-digit mode; in four-digit mode the EditText gets no
        // length filter here.
        if (ClientParamStore.getBoolean(ClientParamKey.EXT_SDK_OTP_SIX_DIGIT)) {
            selectedViews.add(ivSelected5)
            selectedViews.add(ivSelected6)

            unselectedViews.add(ivUnselected5)
            unselectedViews.add(ivUnselected6)
            pinEditText.filters = arrayOf(InputFilter.LengthFilter(6))
        }
        // Both appContext and the drawable are asserted non-null, so construction throws if either
        // is missing.
        val selected = ElteTraApp.appContext?.let {
            ContextCompat.getDrawable(it, R.drawable.ic_pin_select)
        }!!
        DrawableCompat.setTint(
            selected,
            Color.parseColor(ElteTraApp.template?.pinLayoutSelectedColor)
        )

        selectedViews.forEach {
            it.setImageDrawable(selected)
        }

        val unselected = ElteTraApp.appContext?.let {
            ContextCompat.getDrawable(it, R.drawable.ic_pin_unselect_icon)
        }!!
        DrawableCompat.setTint(
            unselected, Color.parseColor(ElteTraApp.template?.pinLayoutUnselectedColor)
        )
        unselectedViews.forEach {
            it.setImageDrawable(unselected)
        }
        pinEditText.addTextChangedListener(PinTextWatcher(this))
        // Each call first checks enteredDigits against pinLength, so only the first pinLength
        // calls add an entry and show a dot; with 4 digits, the last two calls do nothing.
        addDigit("")
        addDigit("")
        addDigit("")
        addDigit("")
        addDigit("")
        addDigit("")

        replyButton.text = context.getString(R.string.kodu_tekrar_gonder)
        pinEditText.isLongClickable = false
        pinEditText.customSelectionActionModeCallback = PinActionModeCallback()
    }


    /**
     * Stops the countdown and drops the timer before detaching, so a finished or pending timer no
     * longer touches these views.
     */
    override fun onDetachedFromWindow() {
        cancelTimer()
        timer = null
        pinEditText.clearFocus()
        hideKeyboard(context, pinEditText)
        pinEditText.setText("")
        super.onDetachedFromWindow()
    }


    /**
     * Each call adds another listener rather than replacing the last one.
     */
    fun setOnTextChanged(pinListener: ((Boolean) -> Unit)?) {
        pinEditText.addAfterTextChangedListener { checkPinComplete(this, pinListener, it) }
    }

    /**
     * timerStopped changes only when a timer exists; with no timer, the call leaves the flag as it
     * was.
     */
    fun cancelTimer() {
        if (timer != null) {
            timer?.cancel()
            timerStopped = true
        }

    }

    fun setOnResendClick(callBack: (() -> Unit)) {
        replyButton.setDebouncedClickListener {
            onMaxAttemptsReached(this, callBack)
        }
    }

    /**
     * Sets isDeleteEnabled to false until enableAfterDelay runs, so a backspace in that window is
     * ignored.
     */
    fun addDigit(character: String) {
        if (!isInputEnabled) return
        if (enteredDigits.size < pinLength) {
            enteredDigits.add(character)
            // The index is taken after the add: adding the first digit gives size 1 and lights dot
            // 0.
            val selectedView = selectedViews[enteredDigits.size - 1]
            selectedView.visibility = VISIBLE
            val unselectedView = unselectedViews[enteredDigits.size - 1]
            unselectedView.visibility = INVISIBLE
            isDeleteEnabled = false
            job?.cancel()
            job = CoroutineScope(Dispatchers.Main).launch { this@CVPinLayout.enableAfterDelay() }
        }
    }

    /**
     * isDeleteEnabled is forced to true before each removal because an earlier addDigit may have
     * left it false; each removal also sets isInputEnabled to false.
     */
    fun reset() {
        repeat(pinLength) {
            isDeleteEnabled = true
            removeLastDigit()
        }
        enteredDigits.clear()
        pinEditText.setText("")
        length = 0
    }


    /**
     * Mirrors addDigit: it hides dot size-1 and then removes that entry, so with 3 digits entered,
     * dot 2 is cleared.
     */
    fun removeLastDigit() {
        if (!isDeleteEnabled) {
            return
        }
        if (enteredDigits.isNotEmpty()) {
            val selectedView = selectedViews[enteredDigits.size - 1]
            selectedView.visibility = INVISIBLE
            val unselectedView = unselectedViews[enteredDigits.size - 1]
            unselectedView.visibility = VISIBLE
            enteredDigits.removeAt(enteredDigits.size - 1)
            isInputEnabled = false
            job?.cancel()
            job = CoroutineScope(Dispatchers.Main).launch { this@CVPinLayout.markShownAfterDelay() }
        }
    }

    /**
     * "0" clears the input; "3027" and "3031" show a retry message or, once attempts are used up,
     * the resend state; a null remainingAttempt or any other code changes nothing.
     */
    fun handleErrorCode(responseCode: String, errorText: String?, remainingAttempt: Int?) {
        when (responseCode) {
            "0" -> {
                pinEditText.clearFocus()
                hideKeyboard(context, pinEditText)
                pinEditText.setText("")
                reset()
            }

            "3027", "3031" -> {

                if (remainingAttempt != null) {
                    if (remainingAttempt > 0) {
                        errorView.visibility = VISIBLE
                        replyButton.visibility = View.GONE
                        reset()

                        // errorText must be non-null here; every "[X]" in it becomes the count, so
                        // "[X] tries left" with 2 gives "2 tries left".
                        val errorMessage = errorText!!.replace("[X]", remainingAttempt.toString())
                        errorView.text = errorMessage
                    } else {

                        showError(context.getString(R.string.kodu_3_kez_hatali_girdiginiz_icin_yeni_kod_istemelisiniz))
                    }
                }
            }
        }
    }

    /**
     * On "0", the two timestamps give the countdown length; on "9999", the error and resend views
     * appear instead; any other code only clears the time text.
     */
    fun handleOtpResponse(responseCode: String, expireDate: String?, responseTime: String?) {
        timeView.text = ""

        if (responseCode == "0") {
            // These bare assertions throw NullPointerException before any parsing if either
            // timestamp is null.
            expireDate!!
            responseTime!!
            val sdf1: DateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())

            timerStopped = false
            // expireDate holds the end timestamp in the same 14-digit pattern; parse throws
            // ParseException if it does not match.
            val date1 = sdf1.parse(expireDate)

            val sdf2: DateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            // Only the first 14 characters of responseTime are parsed; a shorter string throws
            // StringIndexOutOfBoundsException.
            val substring = responseTime.substring(0, 14)

            val date2 = sdf2.parse(substring)
            // The duration in milliseconds: if expireDate is three minutes after the parsed part
            // of responseTime, diff is 180000.
            val diff = date1.time - date2.time

            timer = PinCountDownTimer(diff, this)
            timer?.start()

            timeView.visibility = VISIBLE
            errorView.visibility = View.GONE
            // While the countdown runs, only the timer label stays visible.
            replyButton.visibility = GONE
        } else if (responseCode == "9999") {
            timeView.visibility = View.GONE
            errorView.visibility = VISIBLE
            replyButton.visibility = VISIBLE
            reset()
            cancelTimer()
        }
    }

    fun clearError() {
        errorView.visibility = View.GONE
    }

    /**
     * Disables the EditText, hides the countdown and shows the message with the resend button;
     * input stays disabled until onMaxAttemptsReached enables it again.
     */
    fun showError(errorText: String) {
        pinEditText.isEnabled = false
        pinEditText.clearFocus()
        hideKeyboard(context, pinEditText)
        pinEditText.setText("")
        timeView.visibility = View.GONE
        errorView.visibility = View.GONE
        replyButton.visibility = VISIBLE
        errorView.text = errorText
        errorView.visibility = VISIBLE
        reset()
        cancelTimer()
    }

    companion object {

        @JvmStatic
        fun invokeWithTrue(function: ((Boolean) -> Unit)?) {
            function?.invoke(true)
        }

        @JvmStatic
        fun checkPinComplete(
            layout: CVPinLayout,
            function: ((Boolean) -> Unit)?,
            it: Editable?
        ) {
            // A null Editable gives a null length, which never equals pinLength, so the listener
            // receives false.
            if (it?.length == layout.pinLength) {
                // The true result is posted 200 ms later on the main looper, while false is
                // delivered at once.
                Handler(Looper.getMainLooper()).postDelayed(
                    { invokeWithTrue(function) }, 200
                )
            } else {
                function?.invoke(false)
            }
        }


        /**
         * Runs when the resend button is clicked, debounced. It sets the message text but keeps
         * errorView hidden, then invokes the callback and re-enables and focuses the EditText that
         * showError disabled.
         */
        @JvmStatic
        fun onMaxAttemptsReached( layout: CVPinLayout, callback: () -> Unit) {
            layout.reset()
            layout.cancelTimer()
            layout.errorView.text =
                layout.context.getString(R.string.kodu_3_kez_hatali_girdiginiz_icin_yeni_kod_istemelisiniz)
            layout.errorView.visibility = View.GONE
            callback.invoke()
            layout.pinEditText.isEnabled = true
            layout.pinEditText.requestFocus()
        }
    }


}

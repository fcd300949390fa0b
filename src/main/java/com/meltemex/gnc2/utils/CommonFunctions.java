/*
 * Builds and shows two kinds of dialog, hides the soft keyboard, and formats amounts and dates
 * with Turkish symbols. Each helper is static and stands alone. The dialog helpers show the dialog
 * before returning it, so the caller keeps the returned Dialog to dismiss it later.
 */
package com.meltemex.gnc2.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltemex.gnc2.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers of the oldest version: popups, the keyboard, and amount and date formats (Turkish).
 */
public final class CommonFunctions {
    /**
     * Only this value picks the error header in showPopupOneButton; popupTypePositive and every
     * other int get the other header.
     */
    public static final int popupTypeError = 0;
    public static final int popupTypePositive = 1;
    /**
     * Turkish symbols put '.' between thousands and ',' before decimals, and this locale also
     * drives the dd.MM.yyyy output.
     */
    private static final Locale TR = new Locale("tr", "TR");

    private CommonFunctions() {
    }

    /** A popup with a message and one button; the listener (or, without one, dismissing) runs on the button. */
    public static Dialog showPopupOneButton(int type, String message, Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, because Android throws
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ok_button);
        TextView header = dialog.findViewById(R.id.headerTv);
        TextView text = dialog.findViewById(R.id.textView);
        TextView approve = dialog.findViewById(R.id.approveTv);
        // Each view is null-checked, so a layout without one of these ids still shows the dialog,
        // just without that part.
        if (header != null) {
            header.setText(type == popupTypeError ? "Hata" : "Bilgi");
        }
        if (text != null) {
            text.setText(message);
        }
        if (approve != null) {
            // The dialog is dismissed before the listener runs, so the listener finds it already
            // closed; with no listener the button only dismisses.
            approve.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }
        dialog.show();
        return dialog;
    }

    /** A spinner over the screen until the returned dialog is dismissed. */
    public static Dialog loadingPopup(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close the spinner, so it stays until the caller
        // dismisses the returned dialog.
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(activity));
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the spinner visible, with no dialog
            // frame around it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        return dialog;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, and the keyboard is left as it
        // is.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** 1234 gives "1.234". */
    public static String formatMoneyAmount(double amount) {
        // DecimalFormat rounds half-even by default, so 1234.5 gives "1.234" and 1235.5 gives
        // "1.236".
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(TR)).format(amount);
    }

    /** 1234.5 gives "1.234,50". */
    public static String formatMoneyAmountBills(float amount) {
        // There are always two decimals, so 7 gives "7,00".
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(TR)).format(amount);
    }

    /** An ISO date ("2015-03-20" or with a time) or epoch milliseconds as "20.03.2015"; anything else as it is. */
    public static String dateFormatter(String date) {
        // Null gives an empty string rather than the text "null".
        if (date == null) {
            return "";
        }
        try {
            // An all-digit string is read as epoch milliseconds and shown in the device's time
            // zone. Anything else is parsed from its start, so trailing time text is ignored. The
            // parse is lenient, so "2015-13-01" rolls over to "01.01.2016".
            Date parsed = date.matches("\\d+") ? new Date(Long.parseLong(date))
                    : new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            return new SimpleDateFormat("dd.MM.yyyy", TR).format(parsed);
        } catch (Exception e) {
            // A leading minus, too many digits for a long, or text that does not parse comes back
            // unchanged.
            return date;
        }
    }
}

/*
 * Builds error text from a BicevapError and shows it in a dialog tied to the given context.
 */
package com.meltemex.gnc2.view.fragment.bicevap

import android.content.Context

import com.meltemex.gnc2.utils.UtilsDialog

class BicevapErrorManager constructor(val context: Context) {
    /**
     * The text is the CMS message, a newline, then "apiCode - errorCode"; e.g. a TIMEOUT exception
     * with error code 408 gives the timeout text followed by "408 - 408".
     */
    fun getErrorMessage(error: BicevapError): String {
        return "${BicevapErrorCode.getByCode(error.errorCode.code).getMessage()}\n" +
                "${error.apiCode.code} - ${error.errorCode.code}"
    }


    /**
     * With a callback, a two-option popup that cannot be dismissed runs the callback only from its
     * second runnable; without one, a single-button information popup is shown.
     */
    fun showAlert(bicevapError: BicevapError, callback: (() -> Unit)? = null) {
        if(callback != null) {
            UtilsDialog.showPopupGeneralTwoOptionNoDissmiss(
                "Hata",
                getErrorMessage(bicevapError), "Çıkış Yap", "Tamam",
                Runnable { /* no action required */ },
                Runnable { callback() },
                context
            )
        } else {
            UtilsDialog.showPopupInformation("Hata", getErrorMessage(bicevapError), "Tamam", null,
                context)
        }
    }

}

/*
 * Finds each child view of one card row once, when the holder is created, so binding can reuse the
 * references. The adapter toggles the expiry views per row and styles the text views on each bind.
 */
package com.galrator.helper

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrator.customviews.CVEditText
import com.eltetra.R

class CardValidationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cardNumberText: TextView =
        view.findViewById(R.id.itemCardValidation_tvCardNumber)
    val rootLayout: ConstraintLayout =
        view.findViewById(R.id.itemCardValidation_llRoot)
    val cardImage: AppCompatImageView =
        view.findViewById(R.id.itemCardValidation_ivCard)
    /**
     * This check box is used as a single-choice marker. The adapter ensures at most one row shows
     * it checked.
     */
    val radioButton: AppCompatCheckBox =
        view.findViewById(R.id.itemCardValidation_rb)
    val cvEditText: CVEditText =
        view.findViewById(R.id.cvEtValidation)
    /**
     * Shown only together with cvEditText, when the row is expanded.
     */
    val expiryLabel: TextView =
        view.findViewById(R.id.tvEDT)
}

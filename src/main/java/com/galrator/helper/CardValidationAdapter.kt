/*
 * Shows a list of cards, each with a check box, and lets the user select one card at a time.
 * Tapping a row stores its position in selectedPosition and calls notifyDataSetChanged, so every
 * row is bound again. On that rebind only the matching row is checked and expanded, with its
 * expiry field shown, focused and the keyboard opened, and that row's card is saved as
 * selectedCard. Tapping the selected row again collapses it and resets the selection to -1. The
 * callback's cardValidationError is called both when the selected row binds and when a row is
 * deselected.
 */
package com.galrator.helper

import com.galrator.extensions.showKeyboard

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrator.customviews.CardSelectionListener
import com.galrator.remote.model.Card
import com.eltetra.R

class CardValidationAdapter(
    val items: ArrayList<Card>,
    override val callback: CardValidationCallback,
) : RecyclerView.Adapter<CardValidationViewHolder>(), CardSelectionListener {

    // -1 when no card is selected
    var selectedPosition = -1
    /**
     * When the selected row binds, this text is passed to the expiry field's handleCardResponse; a
     * null value skips that call.
     */
    var inputText: String? = "0"
    override var selectedCard: Card? = null
    /**
     * Holds whichever holder was bound last, which need not be the selected row.
     */
    var boundHolder: CardValidationViewHolder? = null

    override fun getItemCount(): Int {
        return items.size
    }

    private fun setExpanded(expand: Boolean, holder: CardValidationViewHolder) {
        // Expanding also requests focus and opens the keyboard. Collapsing uses GONE, so the row
        // shrinks back instead of keeping empty space.
        if (expand) {
            holder.expiryLabel.visibility = View.VISIBLE
            holder.cvEditText.visibility = View.VISIBLE
            holder.cvEditText.getEditext().requestFocus()
            showKeyboard(
                holder.cvEditText.context,
                holder.cvEditText.getEditext()
            )
        } else {
            holder.expiryLabel.visibility = View.GONE
            holder.cvEditText.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: CardValidationViewHolder, position: Int) {
        val card = items[position]
        boundHolder = holder

        holder.cardNumberText.applyFontStyle(AppFont.REGULAR_STYLE, 14f, 18f, null)

        holder.expiryLabel.applyFontStyle(AppFont.REGULAR_STYLE, 12f, 18f, null)

        var number = card.cardNumber
        try {
            // Splits the number into groups of four, so "1234567812345678" becomes "1234 5678 1234
            // 5678". A number with fewer than 12 characters makes substring throw, and the catch
            // below leaves the raw text in place.
            number = number.substring(0, 4) + " " +
                    number.substring(4, 8) + " " +
                    number.substring(8, 12) + " " +
                    number.substring(12)
        } catch (e: Exception) {
            // Numbers that are too short are shown unformatted
        }
        holder.cardNumberText.text = number

        val isSelected = position == selectedPosition
        holder.radioButton.isChecked = isSelected

        if (isSelected) {
            callback.cardValidationError()
            setExpanded(true, holder)
            inputText?.let { holder.cvEditText.handleCardResponse(this, it) }
            selectedCard = card
        } else {
            setExpanded(false, holder)
        }

        // Captures the position from this bind. The notifyDataSetChanged call rebinds every row,
        // which sets new listeners with current positions.
        fun onItemSelected() {
            if (position == selectedPosition) {
                // Deselecting updates only this holder directly, without notifying the adapter.
                setExpanded(false, holder)
                holder.radioButton.isChecked = false
                selectedPosition = -1
                callback.cardValidationError()
            } else {
                selectedPosition = position
                notifyDataSetChanged()
            }
        }

        holder.rootLayout.setDebouncedClickListener { onItemSelected() }
        holder.radioButton.setDebouncedClickListener { onItemSelected() }

        holder.cvEditText.setHint("aa/yy")
        holder.cardImage.setImageResource(R.drawable.galrator_demo_card)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CardValidationViewHolder {
        val inflater =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_card_validation,
                parent,
                false
            )
        return CardValidationViewHolder(inflater)
    }
}

/*
 * Shows one RecyclerView page per card. Each page gets CMS-driven labels, a background image
 * chosen by card type, the masked card number drawn one character at a time as digit images or
 * small text views, an expiry text, and a balance converted from hundredths. The card list is
 * supplied by addGalratorCards, and getGalratorCards creates an empty list if none was set. Taps
 * on the card image and on the send-money row are passed to the fragment given at construction,
 * with the tapped card.
 */
package com.meltemex.gnc2.view.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.galrator.GalratorCard;
import com.meltemex.gnc2.pagemanager.CmsManager;
import com.meltemex.gnc2.pagemanager.PageManager;
import com.meltemex.gnc2.view.customs.TTextView;
import com.meltemex.gnc2.view.fragment.GalratorCardsItemFragment;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Shows one card page per GalratorCard; clicks on the card image and on the send-money row go back
 * to the owning fragment.
 */
public class GalratorCardsAdapter extends RecyclerView.Adapter<GalratorCardsAdapter.ViewHolder> {

    /**
     * Used to inflate rows, read drawables and colors, and create the per-character views of the
     * card number.
     */
    Context context;

    /**
     * Stays null until addGalratorCards or getGalratorCards runs. getItemCount goes through the
     * getter, so the list exists before any row is bound.
     */
    ArrayList<GalratorCard> galratorCards;

    /**
     * Receives cardImageClick and sendMoney with the card of the tapped page.
     */
    GalratorCardsItemFragment galratorCardsItemFragment;

    /**
     * Indexed by digit value, so numbers[7] is the drawable for '7'. The order must stay zero
     * through nine.
     */
    int[] numbers = new int[]{

        R.drawable.zero,
        R.drawable.one,
        R.drawable.two,
        R.drawable.three,
        R.drawable.four,
        R.drawable.five,
        R.drawable.six,
        R.drawable.seven,
        R.drawable.eight,
        R.drawable.nine,

    };

    /**
     * Only stores the context and fragment; the card list is set separately.
     */
    public GalratorCardsAdapter(Context context, GalratorCardsItemFragment galratorCardsItemFragment) {
        this.context = context;
        this.galratorCardsItemFragment = galratorCardsItemFragment;
    }

    public Context getContext() {
        return context;
    }


    /**
     * Creates an empty list on first use, so getItemCount returns 0 before addGalratorCards is
     * called.
     */
    public ArrayList<GalratorCard> getGalratorCards() {
        if (galratorCards == null)
            galratorCards = new ArrayList<>();

        return galratorCards;
    }



    @NonNull
    @Override
    public GalratorCardsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.vp_galrator_credit_card_view, parent, false);

        return new GalratorCardsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalratorCardsAdapter.ViewHolder holder, int position) {

        GalratorCard galratorCard = galratorCards.get(position);

        holder.tvCurrentBalance.setText(getCmsString("paycellcard.current.amount"));

        holder.tvSendMoney.setText(getCmsString("paycellcard.mt.transfer.button"));

        // equals is called on the card type, so it must be non-null. Any value other than
        // VIRTUAL_CARD gets the other background.
        if (galratorCard.getCardType().equals("VIRTUAL_CARD")) {
            holder.ivCardImg.setBackgroundResource(R.drawable.galrator_kart_physical);
        } else {
            holder.ivCardImg.setBackgroundResource(R.drawable.yeni_galrator_kart);
        }

        // Appending "" turns the masked number into a String for the text view.
        holder.tvGalratorCardNumber.setText(galratorCard.getMaskedCardNumber() + "");

        // A recycled holder still has the character views from its previous card; without this
        // clear, the new number would be appended after the old one.
        holder.llCardNumber.removeAllViews();
        // Adds one leading space view before the first character.
        addSpaceToLayout(holder, " ");

        // Space and '*' each become a text view; every other character is parsed as a digit and
        // used as an index into numbers. For "1234 **** **** 5678", '1' shows numbers[1] and each
        // '*' shows an asterisk. A non-digit other than space or '*' would make parseInt throw.
        for (int j = 0; j < galratorCard.getMaskedCardNumber().length(); j++) {
            String number = String.valueOf(galratorCard.getMaskedCardNumber().charAt(j));

            if (number.equals(" ")) {
                addSpaceToLayout(holder, number);
            } else if (number.equals("*")) {
                addSpaceToLayout(holder, number);
            } else {
                addNumberToLayout(holder, context.getResources().getDrawable(numbers[Integer.parseInt(number)]));
            }

        }


        // Joins the month and year with "/" as returned, adding no padding; for example, 5 and 27
        // give "5/27".
        holder.tvGalratorCardExpireDate.setText("" + galratorCard.getExpireDateMonth() + "/" + galratorCard.getExpireDateYear());

        // Must parse as a BigDecimal after trimming; otherwise the constructor below throws
        // NumberFormatException.
        String amountString = galratorCard.getCardBalance();

        // The balance string is in hundredths. For example, "12345" becomes 123.45, and "1200"
        // becomes 12.00, which is shown as "12".
        BigDecimal amountDecimal = new BigDecimal(amountString.trim());

        amountDecimal = amountDecimal.movePointLeft(2);

        String amount = amountDecimal.toPlainString();

        // A whole number of hundredths moved two places left always contains a '.', so parts[1]
        // exists for plain values such as "12.00".
        String[] parts = amount.split("\\.");

        // Only a fraction of "0" or "00" is dropped. For example, "12.00" becomes "12", while
        // "12.50" stays "12.50" and "123.45" stays "123.45".
        if (parts[1].equals("0") || parts[1].equals("00")) {

            amount = parts[0];

        } else {

            amount = parts[0] + "." + parts[1];
        }

        holder.tvMoneySent.setText(amount);

        // Listeners are set again on every bind, so a recycled holder reports the card it
        // currently shows rather than the one from an earlier bind.
        holder.ivCardImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                galratorCardsItemFragment.cardImageClick(galratorCard);
            }
        });

        holder.llSendMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                galratorCardsItemFragment.sendMoney(galratorCard);
            }
        });
    }

    @Override
    public int getItemCount() {
        return getGalratorCards().size();
    }


    /**
     * Keeps the caller's list object itself, so later changes made through that reference are what
     * the adapter reads.
     */
    public void addGalratorCards(ArrayList<GalratorCard> galratorCards) {

        this.galratorCards = galratorCards;
    }

    /**
     * Fields are package-private so the binder class in this package can assign them by these
     * exact names.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView ivCardImg;

        LinearLayout llSendMoney;

        LinearLayout llCardNumber;

        TTextView tvMoneySent;

        TTextView tvGalratorCardNumber;

        TTextView tvGalratorCardExpireDate;

        TTextView tvCurrentBalance;

        TTextView tvSendMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Looks up the key on the general page and passes null as the default value.
     */
    private String getCmsString(String key) {

        CmsManager cmsManager = CmsManager.Companion.getInstance();

        return cmsManager.getString(PageManager.GeneralGncPageManager, key, null);
    }

    /**
     * On every call, resets the number row to full width and 300 px tall in horizontal order, then
     * appends a 33x33 px image with a 230 px top margin. This pushes the character down toward the
     * bottom of the row.
     */
    private void addNumberToLayout(ViewHolder holder, Drawable drawable) {

        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 300);
        holder.llCardNumber.setLayoutParams(layoutparams);

        holder.llCardNumber.setOrientation(LinearLayout.HORIZONTAL);

        ImageView imageView = new ImageView(context);

        RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(33, 33);

        layoutparams1.setMargins(0, 230, 0, 0);
        imageView.setLayoutParams(layoutparams1);
        imageView.setImageDrawable(drawable);


        holder.llCardNumber.addView(imageView);
    }

    /**
     * Uses the same 33x33 box and margin as the digit images, so spaces and asterisks take the
     * same width as digits and the characters stay evenly spaced. The text is white.
     */
    private void addSpaceToLayout(ViewHolder holder, String space) {

        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 300);
        holder.llCardNumber.setLayoutParams(layoutparams);

        holder.llCardNumber.setOrientation(LinearLayout.HORIZONTAL);

        TextView textView = new TextView(context);

        RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(33, 33);

        layoutparams1.setMargins(0, 230, 0, 0);
        textView.setLayoutParams(layoutparams1);
        textView.setText(space);
        textView.setTextColor(context.getResources().getColor(R.color.white));


        holder.llCardNumber.addView(textView);
    }
}

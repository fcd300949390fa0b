/*
 * Builds a card detail screen from a GalratorCard serialized into the launching Intent. onCreate
 * binds the views, reads the card into galratorCard, sets three label texts from CMS keys, chooses
 * the card background by card type, and formats the balance, number and expiry. The stored card is
 * later handed to SendMoneyActivity, while the add-balance row opens its screen without any card
 * data.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.galrator.GalratorCard;
import com.meltemex.gnc2.view.customs.TTextView;

import java.math.BigDecimal;

/**
 * Shows a Galrator card's balance, masked number and expiry, and links to the send-money and
 * add-balance screens.
 */
public class GalratorCardDetailActivity extends BaseActivity {

    /**
     * This and the other view fields are package-private so the generated binder can assign them.
     * They are null before ButterKnife.bind and after unbind.
     */
    TTextView tvCurrentBalance;

    TTextView tvSendMoney;

    TTextView tvSendMoneyToFriends;

    ImageView ivToolbarLeft;

    /**
     * The back icon closes this screen with finish instead of navigating elsewhere.
     */
    public void onIvToolbarLeftClicked() {
        finish();
    }

    LinearLayout llSendMoney;

    LinearLayout llAddBalance;

    TTextView tvGalratorCardNumber;

    TTextView tvMoneySent;

    FrameLayout ivCardImg;

    TTextView tvGalratorCardExpireDate;


    /**
     * Set once in onCreate and reused by onLlSendMoneyClicked.
     */
    private GalratorCard galratorCard;

    /**
     * The extra key "galrator_card" must match the key read in onCreate.
     */
    public static void start(Context context, GalratorCard galratorCard) {
        Intent starter = new Intent(context, GalratorCardDetailActivity.class);
        starter.putExtra("galrator_card", galratorCard);
        context.startActivity(starter);
    }

    /**
     * BaseActivity hook that returns the fixed screen title text.
     */
    @Override
    String viewName() {
        return "KART BİLGİLERİ";
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_galrator_card_detail;
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any view field is used, because the binder fills those fields.
        ButterKnife.bind(this);
        // Expects the extras bundle to hold the card under "galrator_card", as start puts it. The
        // card is dereferenced just below.
        galratorCard = (GalratorCard) getIntent().getExtras().getSerializable("galrator_card");
        tvCurrentBalance.setText(getCmsString("paycellcard.current.amount", null));
        tvSendMoney.setText(getCmsString("paycellcard.sendmoney.title", null));
        tvSendMoneyToFriends.setText(getCmsString("paycellcard.sendmoney.desc", null));
        // The type string is compared exactly. Any other value, including a different letter case,
        // takes the else branch.
        if(galratorCard.getCardType().equals("VIRTUAL_CARD")) {
            ivCardImg.setBackgroundResource(R.drawable.galrator_kart_physical);
        } else {
            ivCardImg.setBackgroundResource(R.drawable.yeni_galrator_kart);
        }
        // The balance arrives as a string in hundredths. For example, "12550" becomes 125.50 and is
        // shown as "125.50", and "12500" becomes 125.00 and is shown as "125".
        BigDecimal balance = new BigDecimal(galratorCard.getCardBalance().trim());
        BigDecimal balToInt = balance.movePointLeft(2);
        String bals = balToInt.toPlainString();
        // The dot is escaped because split takes a regex. For an integer balance string the moved
        // point leaves scale 2, so the fraction part has two digits.
        String[] balance2 = bals.split("\\.");
        // A zero fraction is dropped, so 12500 shows as "125". Any other fraction is kept as it
        // stands, so 12510 shows as "125.10" with its trailing zero.
        if (balance2[1].equals("0") || balance2[1].equals("00")) {
            bals = balance2[0];
        } else {
            bals = balance2[0] + "." + balance2[1];
        }
        tvMoneySent.setText(bals);
        tvGalratorCardNumber.setText(galratorCard.getMaskedCardNumber());
        // Month and year are joined with a slash exactly as the model returns them.
        tvGalratorCardExpireDate.setText(galratorCard.getExpireDateMonth() + "/" + galratorCard.getExpireDateYear());
    }

    /**
     * Passes along the card that was read in onCreate.
     */
    public void onLlSendMoneyClicked() {
        SendMoneyActivity.start(getContext(),galratorCard);
    }

    /**
     * Only a context is passed, so the add-balance screen gets no card data.
     */
    public void onLlAddBalanceClicked() {
        AddBalanceActivity.start(getContext());
    }
}

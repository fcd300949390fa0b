/*
 * Collects a 10-digit phone number and an amount, checks the amount against the card balance,
 * requests transfer limits through the presenter and, if the amount fits them, opens the
 * confirmation screen and closes itself. onCreate binds views, builds the two amount tabs and
 * attaches one TextWatcher to the phone, whole-part and decimal fields. The tab listener switches
 * between selectAmountSelected and enterAmountSelected, which set isTabOne. Preset clicks and the
 * watcher keep fullAmount current, and the send button's colour only signals readiness. The final
 * min and max check happens in transferLimits.
 */
package com.meltemex.gnc2.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.galrator.GalratorCard;
import com.meltemex.gnc2.model.galrator.GalratorCardTransferLimit;
import com.meltemex.gnc2.model.utilmodel.ContactModel;
import com.meltemex.gnc2.presenter.layer.SendMoneyPresenterLayer;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.adapters.ViewPagerAdapter;
import com.meltemex.gnc2.view.customs.TTextView;
import com.meltemex.gnc2.view.fragment.EnterAmountFragment;
import com.meltemex.gnc2.view.fragment.SelectAmountFragment;
import com.meltemex.gnc2.view.viewinterface.SendMoneyView;

import java.text.MessageFormat;

/**
 * Screen for sending money from a Galrator card to a 10-digit phone number. The amount comes from
 * one of two tabs: a preset amount or a typed amount. Whichever is in use ends up in fullAmount,
 * in hundredths of a lira.
 */
public class SendMoneyActivity extends BaseActivity implements SendMoneyView {

    /**
     * Ties the contact picker's result to this screen; onActivityResult ignores any other request
     * code.
     */
    private static final int REQUEST_CODE = 54;
    ImageView ivToolbarLeft;
    TabLayout tabs;
    ViewPager vpAmounts;
    EditText etPhoneNumber;
    TTextView tvContactList;
    TTextView tvSendMoney;
    RelativeLayout rlSelectAmount;
    RelativeLayout rlEnterAmount;
    TTextView tvPhoneNumberEnterText;
    View fiveAmountSelected;
    TTextView tvFive;
    RelativeLayout rlFive;
    View tenAmountSelected;
    TTextView tvTen;
    RelativeLayout rlTen;
    View twentyAmountSelected;
    TTextView tvTwenty;
    RelativeLayout rlTwenty;
    View fiftyAmountSelected;
    TTextView tvFifty;
    RelativeLayout rlFifty;
    View hundredAmountSelected;
    TTextView tvHundred;
    RelativeLayout rlHundred;
    LinearLayout tvAmountWarning;
    EditText etAmount;
    EditText etDecimal;
    TTextView tvAmountWarningText;


    private GalratorCard galratorCard;

    private SendMoneyPresenterLayer presenter;

    /**
     * True while the preset tab is shown. isAmountFull and the TextWatcher use it to take
     * selectedAmount instead of the typed fields.
     */
    private boolean isTabOne;

    // Amounts are kept in hundredths of a lira
    private int minAmount;
    private int maxAmount;
    /**
     * The amount checked against the balance and the limits and passed on to confirmation; for
     * example, 500 means 5.00 lira.
     */
    private int fullAmount = 0;
    /**
     * The last preset tapped, kept apart from fullAmount so that switching back from the typed tab
     * restores it.
     */
    private int selectedAmount = 0;


    ViewPagerAdapter adapter;

    /**
     * The card travels as a Serializable extra under "galrator_card". onCreate reads it back with
     * the same key.
     */
    public static void start(Context context, GalratorCard card) {
        Intent starter = new Intent(context, SendMoneyActivity.class);
        starter.putExtra("galrator_card", card);
        context.startActivity(starter);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_send_money;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Requires the extra set by start(). Without any extras, getExtras() returns null and this
        // line throws.
        galratorCard = (GalratorCard) getIntent().getExtras().getSerializable("galrator_card");
        presenter = new SendMoneyPresenterLayer(this, this);

        tvPhoneNumberEnterText.setText(getCmsString("paycellcard.mt.gsm.desc", null));
        tvSendMoney.setText(getCmsString("paycellcard.mt.transfer.button", null));
        tvContactList.setText(getCmsString("paycellcard.mt.gsm.list.button",null));
        etPhoneNumber.setHint(getCmsString("paycellcard.mt.gsm.textbox",null));

        // Tab order matters: position 0 holds the preset fragment and position 1 the typed one,
        // matching the switch in the tab listener below.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(SelectAmountFragment.newInstance(galratorCard), getCmsString("paycellcard.mt.tab1", null));
        adapter.addFragment(EnterAmountFragment.newInstance(galratorCard), getCmsString("paycellcard.mt.tab2", null));


        vpAmounts.setAdapter(adapter);

        tabs.setScrollPosition(1, 0.0f, true);
        tabs.setupWithViewPager(vpAmounts);
        // Runs after setupWithViewPager, so the tab views whose font it changes already exist.
        changeTabsFont();


        // The tab listener is not attached yet, so the preset tab's state is applied directly.
        // selectedAmount is still 0 at this point, and the next two lines replace it with the
        // 5-lira default.
        selectAmountSelected();

        fullAmount = 500;
        selectedAmount = 500;

        // One watcher serves all three fields, so a change to any of them re-evaluates readiness
        // and fullAmount.
        etPhoneNumber.addTextChangedListener(textWatcher);
        etAmount.addTextChangedListener(textWatcher);
        etDecimal.addTextChangedListener(textWatcher);

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        selectAmountSelected();
                        break;
                    case 1:
                        enterAmountSelected();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // fullAmount is recomputed only when the amount is complete and the trimmed phone text
            // has exactly 10 characters. Otherwise it keeps its previous value and only the button
            // colour changes.
            if (isAmountFull() && etPhoneNumber.getText().toString().trim().length() == 10) {
                if (isTabOne) {
                    fullAmount = selectedAmount;
                } else {
                    // The typed amount is the whole part plus two decimal digits, parsed as
                    // hundredths: "12" and "5" give "1250", which is 12.50 lira, and "12" with
                    // "505" is cut to "1250" as well. parseInt throws on non-digit text or a value
                    // beyond int range.
                    String amount = etAmount.getText().toString();
                    String decimal;
                    if (etDecimal.getText().toString().length() > 2) {
                        decimal = etDecimal.getText().toString().substring(0, 2);
                    } else if (etDecimal.getText().toString().length() == 1) {
                        decimal = etDecimal.getText().toString() + "0";
                    } else if (etDecimal.getText().toString().length() == 2) {
                        decimal = etDecimal.getText().toString();
                    } else {
                        decimal = "00";
                    }
                    fullAmount = Integer.parseInt(amount + decimal);
                }
                // Yellow with black text marks the ready state. onTvSendMoneyClicked checks
                // everything again regardless.
                tvSendMoney.setBackgroundColor(getResources().getColor(R.color.app_yellow));
                tvSendMoney.setTextColor(getResources().getColor(R.color.black));
            } else {
                tvSendMoney.setBackgroundColor(getResources().getColor(R.color.black));
                tvSendMoney.setTextColor(getResources().getColor(R.color.white));
            }

        }
    };

    private void changeTabsFont() {
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.brandontext_bold);
        // Relies on TabLayout's internal layout: its first child holds one ViewGroup per tab, and
        // each of those contains the tab's TextView.
        ViewGroup viewGroup = (ViewGroup) tabs.getChildAt(0);
        int tabsCount = viewGroup.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup tabViewChild = (ViewGroup) viewGroup.getChildAt(j);
            int tabChildsCount = tabViewChild.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChildChild = tabViewChild.getChildAt(i);
                // setTextSize(float) takes scaled pixels, so this size follows the user's
                // font-scale setting.
                if (tabViewChildChild instanceof TextView) {
                    ((TextView) tabViewChildChild).setTypeface(typeface, Typeface.NORMAL);
                    ((TextView) tabViewChildChild).setTextSize(40);
                }
            }
        }
    }

    @Override
    String viewName() {
        return "PARA GÖNDER";
    }

    @Override
    Context getContext() {
        return this;
    }

    /**
     * Nothing entered here is kept; the screen is simply closed.
     */
    public void onBackButtonClicked() {
        finish();
    }

    public void onTvContactListClicked() {
        Intent intent = new Intent(getContext(), SelectPersonActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void onTvSendMoneyClicked() {
        // The phone length is checked on the raw text, spaces included. Spaces are stripped only
        // afterwards, before the number goes to the presenter.
        if (etPhoneNumber.getText().length() == 10 &&  isAmountFull() && isAmountSmallerThanCardAmount()) {
            String number = etPhoneNumber.getText().toString().replaceAll("\\s+", "");
            presenter.getTransferLimits(number);

        } else {
            // Failures are reported one at a time, in this order: over the balance, missing
            // amount, then phone. The balance is shown in whole lira by integer division, so
            // "12345" shows as 123.
            if (!isAmountSmallerThanCardAmount()) {
                UtilsDialog.showPopupInformationNoDismis("Hata", "Kart limitiniz " + Integer.parseInt(galratorCard.getCardBalance()) / 100 + " TL'dir. Lütfen daha küçük bir tutar giriniz.", "Tamam", null, (Activity) getContext());
            } else if (!isAmountFull()) {
                UtilsDialog.showPopupInformationNoDismis("Hata", "Lütfen tutar giriniz.", "Tamam", null, (Activity) getContext());
            }else{
                UtilsDialog.showPopupInformationNoDismis("Hata", "Lütfen telefon numarası giriniz.", "Tamam", null, (Activity) getContext());
            }
        }
    }

    @Override
    public void onActivityResult(int requestedCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestedCode, resultCode, data);
            // Only a successful pick from the contact screen is handled.
            if ((requestedCode == REQUEST_CODE) && (resultCode == RESULT_OK)) {
                ContactModel contactModel = (ContactModel) data.getSerializableExtra("selected_contact");
                if (contactModel.getNumber() != null) {
                    // Spaces and parentheses are removed, so "(500) 000 00 00" becomes
                    // "5000000000". A result of 9 characters or fewer is dropped, and the field is
                    // left unchanged.
                    String newNumber = contactModel.getNumber().replaceAll("\\s+", "").replaceAll("[()]", "");
                    if (newNumber.length() > 9) {

                        contactModel.setNumber(Utils.formattedPhoneNumber(newNumber));
                        // Setting the text fires the TextWatcher, so readiness and fullAmount
                        // update as if the user had typed the number.
                        etPhoneNumber.setText(contactModel.getNumber());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while handling the result, such as a missing contact extra, is shown
            // as a toast instead of ending the activity.
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isAmountFull() {
        // On the preset tab a preset is always set, so the amount counts as complete. On the typed
        // tab, both the whole-part and the decimal fields must hold non-blank text.
        if (isTabOne) {
            return true;
        } else {
            if (etAmount.getText().toString().trim().length() > 0 && etDecimal.getText().toString().trim().length() > 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    private boolean isAmountSmallerThanCardAmount() {
        // The check is inclusive, so sending exactly the balance passes. The balance string is
        // parsed in hundredths, the same unit as fullAmount, and parseInt throws if it is not an
        // integer string.
        if (fullAmount <= Integer.parseInt(galratorCard.getCardBalance())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void showRxFailure(String message) {

    }

    /**
     * Each preset handler hides every marker, shows its own and sets both amounts. The values 500
     * through 10000 mean 5 to 100 lira.
     */
    public void onRlFiveClicked() {
        cleanSelectedAmounts();
        fiveAmountSelected.setVisibility(View.VISIBLE);
        fullAmount = 500;
        selectedAmount = 500;

    }

    public void onRlTenClicked() {
        cleanSelectedAmounts();
        tenAmountSelected.setVisibility(View.VISIBLE);
        fullAmount = 1000;
        selectedAmount = 1000;
    }

    public void onRlTwentyClicked() {
        cleanSelectedAmounts();
        twentyAmountSelected.setVisibility(View.VISIBLE);
        fullAmount = 2000;
        selectedAmount = 2000;
    }

    public void onRlFiftyClicked() {
        cleanSelectedAmounts();
        fiftyAmountSelected.setVisibility(View.VISIBLE);
        fullAmount = 5000;
        selectedAmount = 5000;
    }

    public void onRlHundredClicked() {
        cleanSelectedAmounts();
        hundredAmountSelected.setVisibility(View.VISIBLE);
        fullAmount = 10000;
        selectedAmount = 10000;
    }

    /**
     * Hides all five markers, so only the marker the caller shows next remains visible.
     */
    private void cleanSelectedAmounts() {
        fiveAmountSelected.setVisibility(View.GONE);
        tenAmountSelected.setVisibility(View.GONE);
        twentyAmountSelected.setVisibility(View.GONE);
        fiftyAmountSelected.setVisibility(View.GONE);
        hundredAmountSelected.setVisibility(View.GONE);
    }

    private void enterAmountSelected() {
        isTabOne = false;
        rlEnterAmount.setVisibility(View.VISIBLE);
        rlSelectAmount.setVisibility(View.GONE);
        // Follows the TextWatcher's rule: fullAmount is rebuilt from the typed fields only when
        // both are filled and the phone has 10 characters. Otherwise fullAmount still holds the
        // preset value from the other tab.
        if (etAmount.getText().toString().trim().length() > 0 && etDecimal.getText().toString().trim().length() > 0 && etPhoneNumber.getText().toString().trim().length() == 10) {
            String amount = etAmount.getText().toString();
            String decimal;
            if (etDecimal.getText().toString().length() > 2) {
                decimal = etDecimal.getText().toString().substring(0, 2);
            } else if (etDecimal.getText().toString().length() == 1) {
                decimal = etDecimal.getText().toString() + "0";
            } else if (etDecimal.getText().toString().length() == 2) {
                decimal = etDecimal.getText().toString();
            } else {
                decimal = "00";
            }
            fullAmount = Integer.parseInt(amount + decimal);
            tvSendMoney.setBackgroundColor(getResources().getColor(R.color.app_yellow));
            tvSendMoney.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvSendMoney.setBackgroundColor(getResources().getColor(R.color.black));
            tvSendMoney.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Copies selectedAmount into fullAmount, so the preset shown on this tab is the one sent.
     */
    private void selectAmountSelected() {
        isTabOne = true;
        fullAmount = selectedAmount;
        rlEnterAmount.setVisibility(View.GONE);
        rlSelectAmount.setVisibility(View.VISIBLE);
        if (etPhoneNumber.getText().toString().trim().length() == 10) {
            tvSendMoney.setBackgroundColor(getResources().getColor(R.color.app_yellow));
            tvSendMoney.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvSendMoney.setBackgroundColor(getResources().getColor(R.color.black));
            tvSendMoney.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void transferLimits(GalratorCardTransferLimit galratorCardTransferLimit) {
        // A response without data is ignored, so no dialog and no navigation follow the tap.
        if (galratorCardTransferLimit.getData() != null) {
            minAmount = Integer.parseInt(galratorCardTransferLimit.getData().getLowerAmount());
            maxAmount = Integer.parseInt(galratorCardTransferLimit.getData().getUpperAmount());
            // Both bounds are inclusive and in hundredths. The dialog shows them in whole lira by
            // integer division, so a lower bound of 150 appears as 1 TL.
            if (fullAmount < minAmount) {
                UtilsDialog.showPopupInformationNoDismis("Hata", MessageFormat.format(getCmsString("paycellcard.mt.min.warning", null), minAmount / 100 + " TL"), "Tamam", null, (Activity) getContext());
            } else if (fullAmount > maxAmount) {
                UtilsDialog.showPopupInformationNoDismis("Hata", MessageFormat.format(getCmsString("paycellcard.mt.max.warning", null), maxAmount / 100 + " TL"), "Tamam", null, (Activity) getContext());
            } else {
                // The phone number is passed exactly as displayed, not whitespace-stripped. finish
                // removes this screen, so going back from confirmation does not return here.
                SendMoneyComfirmAcivity.start(getContext(), galratorCard, fullAmount + "", galratorCardTransferLimit.getData().getCurrency(), etPhoneNumber.getText().toString());
                finish();
            }
        }
    }

    @Override
    public void showRxFailurePopup(DialogModel failurePopup) {

    }

    @Override
    public void showRxInProcess() {
        // Shown while the presenter's request runs; dismissRxInProcess hides it through the base
        // class's dismissDialog.
        showDialog();
    }

    @Override
    public void dismissRxInProcess() {
        dismissDialog();
    }
}

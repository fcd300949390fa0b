/*
 * Builds an information popup screen whose content depends on a PopupFlowItem passed in the
 * fragment arguments under "bundle.key.item". bindViews looks up the title, description and two
 * buttons. A switch on that item then picks a group of localization keys for all four texts and
 * attaches a click listener to each button. For the two email verification items it also reads
 * extra strings from the arguments and hands them to those listeners. initViews then styles the
 * same four views, so it relies on bindViews having assigned them first.
 */
package com.sysabex.dssgate.flow.popupFlows;

import android.view.View;

import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.model.PopupFlowItem;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGTextView;

import app.core.ThemeStyler;
import app.ui.listeners.FinishActivityClickListener;
import app.ui.listeners.FinishActivityFromForgotPasswordClickListener;
import app.ui.listeners.OpenLoginClickListener;
import app.ui.listeners.OpenLoginFromEmailErrorClickListener;
import app.ui.listeners.OpenRegisterClickListener;
import app.ui.listeners.OpenRegisterFromLoginClickListener;
import app.ui.listeners.OpenRegisterFromForgotPasswordClickListener;
import app.ui.listeners.OpenUpdateEmailClickListener;
import app.ui.listeners.OpenUpdateEmailFromEmailWarnClickListener;
import app.ui.listeners.PopupItemClickListener;

/**
 * Bilgi ekranını oluşturur
 */
public class PopupFlowFragment extends BaseLoginFragment {

    public static final int NO_VALUE = 0;

    /**
     * intent ile dönen PopupFlowItem, hangi popup açılacak bu bilgiyle belirleniyor
     */
    public PopupFlowItem item;

    /**
     * Popup başlığı
     */
    public DGTextView titleText;
    /**
     * Popup açıklaması
     */
    public DGTextView descriptionText;
    /**
     * Popu Negative buton
     */
    public DGButton negativeButton;
    /**
     * Popup Positive buton
     */
    public DGButton positiveButton;

    @Override
    public final int getLayoutId() {
        return R.layout.dg_fragment_popup_flow;
    }

    /**
     * The item is read first because every branch of the switch depends on it. It must be
     * non-null, since switching on a null enum value throws NullPointerException. An item value
     * with no matching case leaves the texts and listeners as the layout defines them.
     */
    @Override
    public final void bindViews(View view) {
        // Kullanılacak popup tipi belirleniyor
        item = (PopupFlowItem) getArgument("bundle.key.item");

        // Tanımlamalar yapılıyor
        titleText = view.findViewById(R.id.textViewPopupFlowTitle);
        descriptionText = view.findViewById(R.id.textViewPopupFlowDescription);
        negativeButton = view.findViewById(R.id.buttonPopupFlowNegative);
        positiveButton = view.findViewById(R.id.buttonPopupFlowPositive);

        // Hangi popup açılıyorsa o  popup tipine göre bilgiler dolduruluyor
        switch (item) {

            // Each case follows one pattern: four texts read from keys that share a prefix such as
            // "login.registerrequired" and end in title, description, negative.button.text and
            // positive.button.text, then one listener per button, each built with this fragment.
            case LOGIN_REGISTERREQUIRED: {
                titleText.setText(localize("login.registerrequired.title"));
                descriptionText.setText(localize("login.registerrequired.description"));
                negativeButton.setText(localize("login.registerrequired.negative.button.text"));
                positiveButton.setText(localize("login.registerrequired.positive.button.text"));
                positiveButton.setOnClickListener(new OpenRegisterFromLoginClickListener(this));
                negativeButton.setOnClickListener(new FinishActivityClickListener(this));
                break;
            }

            // Same key pattern under the "forgotpassword.registerrequired" prefix, with the
            // forgot-password variants of the listeners.
            case FORGOTPASSWORD_REGISTERREQUIRED: {
                titleText.setText(localize("forgotpassword.registerrequired.title"));
                descriptionText.setText(localize("forgotpassword.registerrequired.description"));
                negativeButton.setText(localize("forgotpassword.registerrequired.negative.button.text"));
                positiveButton.setText(localize("forgotpassword.registerrequired.positive.button.text"));
                positiveButton.setOnClickListener(new OpenRegisterFromForgotPasswordClickListener(this));
                negativeButton.setOnClickListener(new FinishActivityFromForgotPasswordClickListener(this));
                break;
            }

            // Under "digitalid.registerrequired" both listeners take only the fragment, with no
            // extra strings.
            case DIGITAL_ID_REGISTERREQUIRED: {
                titleText.setText(localize("digitalid.registerrequired.title"));
                descriptionText.setText(localize("digitalid.registerrequired.description"));
                negativeButton.setText(localize("digitalid.registerrequired.negative.button.text"));
                positiveButton.setText(localize("digitalid.registerrequired.positive.button.text"));
                positiveButton.setOnClickListener(new OpenRegisterClickListener(this));
                negativeButton.setOnClickListener(new OpenLoginClickListener(this));
                break;
            }

            // Only this case reads all three extra strings. DGPopupFlowActivity copies them from
            // its intent with getStringExtra, which yields null for a missing extra, so any of
            // them may arrive here as null.
            case DIGITAL_ID_VERIFY_EMAIL_WARN: {
                // Bu popup tipinde 3 adet string değer alınıyor
                String text2 = (String) getArgument("bundle.key.item.two");
                String text3 = (String) getArgument("bundle.key.item.three");
                String text4 = (String) getArgument("bundle.key.item.four");
                titleText.setText(localize("digitalid.verifyemailwarn.title"));
                descriptionText.setText(localize("digitalid.verifyemailwarn.description"));
                negativeButton.setText(localize("digitalid.verifyemailwarn.negative.button.text"));
                positiveButton.setText(localize("digitalid.verifyemailwarn.positive.button.text"));
                positiveButton.setOnClickListener(new OpenUpdateEmailFromEmailWarnClickListener(this, text4));
                // The second and third strings go to the negative button's listener, and the
                // fourth goes to the positive one.
                negativeButton.setOnClickListener(new PopupItemClickListener(this, text2, text3));
                break;
            }

            // Needs only the fourth string, which goes to the positive button's listener as in the
            // warning case.
            case DIGITAL_ID_VERIFY_EMAIL_ERROR: {
                String text4 = (String) getArgument("bundle.key.item.four");
                titleText.setText(localize("digitalid.verifyemailerror.title"));
                descriptionText.setText(localize("digitalid.verifyemailerror.description"));
                negativeButton.setText(localize("digitalid.verifyemailerror.negative.button.text"));
                positiveButton.setText(localize("digitalid.verifyemailerror.positive.button.text"));
                positiveButton.setOnClickListener(new OpenUpdateEmailClickListener(this, text4));
                negativeButton.setOnClickListener(new OpenLoginFromEmailErrorClickListener(this));
                break;
            }

        }

    }

    /**
     * The title and description get colours, and the buttons get the positive and negative styles
     * that match the roles given to them in bindViews.
     */
    @Override
    public final void initViews(ThemeStyler themeStyler) {
        themeStyler.applyTitleColor(titleText);
        themeStyler.applyDescriptionColor(descriptionText);
        themeStyler.applyPositiveStyle(positiveButton);
        themeStyler.applyNegativeStyle(negativeButton);
    }

    @Override
    public final String getScreenName() {
        return "Email ile Şifremi Unuttum ekranı";
    }
}

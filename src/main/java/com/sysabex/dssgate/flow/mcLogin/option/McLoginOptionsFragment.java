/*
 * Lets the user choose between two login flows. bindViews reads the Bundle argument, then finds
 * and localizes the title, two descriptions and two buttons. Each button starts a flow through
 * DGDispatcherActivity.createFlowIntent with that same Bundle and request code 666. initViews
 * colours and styles the views that bindViews found, so bindViews has to run first.
 */
package com.sysabex.dssgate.flow.mcLogin.option;

import android.os.Bundle;
import android.view.View;

import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.client.model.FlowType;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGTextView;

import app.core.ThemeStyler;

public class McLoginOptionsFragment extends BaseLoginFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.dg_fragment_mclogin_options;
    }

    public static final int DEFAULT_OPTION = 0;

    public DGTextView titleView;
    public DGTextView mcDescriptionView;
    public DGTextView passwordDescriptionView;
    public DGButton passwordLoginButton;
    public DGButton mcLoginButton;
    /**
     * This is the Bundle that the activity put in the arguments; it is passed unchanged to either
     * flow.
     */
    public Bundle itemArgument;

    @Override
    public final void bindViews(View view) {
        // getArguments() is read without a null check; DGMCLoginOptionsActivity sets arguments
        // before it shows the fragment.
        itemArgument = (Bundle) getArguments().getParcelable("bundle.key.item");
        titleView = view.findViewById(R.id.textViewTitle);
        mcDescriptionView = view.findViewById(R.id.textViewMobileConnectDescription);
        passwordDescriptionView = view.findViewById(R.id.textViewPasswordDescription);
        passwordLoginButton = view.findViewById(R.id.buttonPasswordLogin);
        mcLoginButton = view.findViewById(R.id.buttonMcLogin);

        titleView.setText(localize("login.selecttype.title"));
        mcDescriptionView.setText(localize("login.selecttype.mc.desc"));
        passwordDescriptionView.setText(localize("login.selecttype.password.desc"));
        passwordLoginButton.setText(localize("login.selecttype.password.button.title"));
        mcLoginButton.setText(localize("login.selecttype.mc.button.title"));

        mcLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Both buttons share request code 666; only the FlowType differs between the two
                // intents.
                startActivityForResult(DGDispatcherActivity.createFlowIntent(
                        getActivity(),
                        FlowType.SHOW_MC_LOGIN,
                        itemArgument), 666);
            }
        });

        passwordLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startActivityForResult(DGDispatcherActivity.createFlowIntent(
                        getActivity(),
                        FlowType.SHOW_PASSWORD_LOGIN,
                        itemArgument), 666);
            }
        });
    }

    @Override
    public final void initViews(ThemeStyler styler) {
        styler.applyTitleColor(titleView);
        styler.applyDescriptionColor(mcDescriptionView);
        styler.applyDescriptionColor(passwordDescriptionView);
        // The boolean is the only styling difference between the two buttons: false for
        // mcLoginButton, true for passwordLoginButton.
        styler.applyRoundedStyle(mcLoginButton, false);
        styler.applyRoundedStyle(passwordLoginButton, true);
    }

    @Override
    public final String getScreenName() {
        return "Hızlı Giriş ayarları";
    }
}

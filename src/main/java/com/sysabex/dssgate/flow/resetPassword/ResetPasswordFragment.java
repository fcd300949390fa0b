/*
 * Builds a reset-password form where the user enters either an email address or a gsm number with
 * a region, and passes the request to the presenter held in resetPasswordPresenter. bindViews
 * wires every listener: touching, typing into or prefilling one input hides the other, and
 * emptying either input brings both back through resetInputs. The submit handler validates
 * whichever input is visible and sends a PasswordResetStartRequestDto; the presenter then calls
 * handleResponse, which picks the next screen from the returned flow type. Results from the region
 * picker (request 777) and the verify flow (request and result 101) come back through
 * onActivityResult.
 */
package com.sysabex.dssgate.flow.resetPassword;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.gnc2.ui.appSettingList.EmailValidator;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.client.dto.base.BaseResponseDto;
import com.sysabex.dssgate.client.dto.request.McVerifyResultRequestDto;
import com.sysabex.dssgate.client.dto.request.PasswordResetStartRequestDto;
import com.sysabex.dssgate.client.model.FlowType;
import com.sysabex.dssgate.client.model.RegionCode;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;
import com.sysabex.dssgate.flow.regionSelect.DGRegionSelectActivity;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGEditText;
import com.sysabex.dssgate.view.DGTextView;

import app.core.AccountHelper;
import app.core.ThemeStyler;

public class ResetPasswordFragment extends BaseLoginFragment implements ResetPasswordView {
    /**
     * Region id sent instead of the selected region's id when the app config hides region
     * selection.
     */
    public static final int DEFAULT_CODE = 0;

    /**
     * Set by the ResetPasswordPresenterImpl constructor and used by the submit handler,
     * onActivityResult and onDestroy.
     */
    public ResetPasswordPresenter resetPasswordPresenter;
    /**
     * Currently selected region, shown in regionText and replaced by the region picker's result.
     */
    public RegionCode regionCode;

    public DGTextView titleView, descriptionView, regionText, dividerText;
    public TextInputLayout emailWrapper, gsmWrapper;
    public DGEditText emailInput, gsmInput;
    public LinearLayout gsmInputLayout,emailInputLayout;
    public DGButton submitButton;

    @Override public final int getLayoutId() {return R.layout.dg_fragment_resetemail;}

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void bindViews(View root) {
        titleView=root.findViewById(R.id.textViewTitle);
        descriptionView= root.findViewById(R.id.textViewDescription);
        emailWrapper=root.findViewById(R.id.textInputLayoutEmailWrapper);
        gsmWrapper=root.findViewById(R.id.textInputLayoutGsm);
        emailInput=root.findViewById(R.id.editTextEmail);
        submitButton=root.findViewById(R.id.buttonBottom);
        gsmInput=root.findViewById(R.id.editTextGsm);
        regionText=root.findViewById(R.id.textViewGsmRegion);
        dividerText=root.findViewById(R.id.input_divider_text);
        gsmInputLayout=root.findViewById(R.id.linearLayoutGsmInput);
        emailInputLayout=root.findViewById(R.id.linearLayoutEmailInput);

        titleView.setText(localize("resetpassword.title"));
        descriptionView.setText(localize("resetpassword.description"));
        emailWrapper.setHint(localize("resetpassword.email.hint"));
        gsmWrapper.setHint(localize("loginpage.gsmtext.hint"));
        submitButton.setText(localize("resetpassword.button.title"));
        dividerText.setText(localize("loginpage.or.text"));

        // Empty defaults leave both inputs blank when the fragment has no arguments.
        String defaultEmail = "";
        String defaultGsm = "";

        if (getArguments() != null) {
            defaultEmail = getArguments().getString("bundle.key.item");
        }
        if (getArguments() != null) {
            defaultGsm = getArguments().getString("bundle.key.item.two");
        }

        RegionCode initialRegion;
        // The session's default region is used only when the fragment has no arguments at all; an
        // arguments bundle without the third key gives null here.
        if (getArguments() != null) {
            initialRegion=(RegionCode) getArguments().get("bundle.key.item.three");
        }else {
            initialRegion=DGSessionManager.getInstance().getDefaultRegion();
        }

        regionCode=initialRegion;
        // The label shows the region's code text, and tapping it opens the region picker.
        regionText.setText(regionCode.getRegionCode());

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasswordResetStartRequestDto resetStartRequestDto =new PasswordResetStartRequestDto();

                InputValidationResult validationResult = InputValidationResult.NONE;

                // The gsm layout is checked first, so when both layouts are visible only the gsm
                // field is validated. If neither layout is visible the result stays NONE, and the
                // switch below sends nothing and shows nothing.
                if (gsmInputLayout.getVisibility()==View.VISIBLE){
                    if (!TextUtils.isEmpty(gsmInput.getText())){
                        validationResult = InputValidationResult.VALID_GSM;
                    }
                    else
                    {
                        validationResult = InputValidationResult.EMPTY_FIELD;
                    }
                }
                else if(emailInputLayout.getVisibility()==View.VISIBLE) {
                    if (!TextUtils.isEmpty(emailInput.getText())){
                        // The format check runs only on non-empty text, so an empty email always
                        // maps to EMPTY_FIELD.
                        if (EmailValidator.isValidEmail(emailInput.getText())){
                            validationResult = InputValidationResult.VALID_EMAIL;
                        }
                        else
                        {
                            validationResult = InputValidationResult.INVALID_EMAIL_FORMAT;
                        }
                    }
                    else
                    {
                        validationResult = InputValidationResult.EMPTY_FIELD;
                    }
                }

                // Because VALID_EMAIL continues into VALID_GSM, an email request also carries the
                // gsm input's current text as msisdn plus the region id. For example, an
                // email-only request with an empty gsm field sends msisdn "".
                switch (validationResult){
                    case VALID_EMAIL:
                        resetStartRequestDto.setEmail(emailInput.getText().toString());
                        //intentionally does not break out of the switch
                    case VALID_GSM:
                        resetStartRequestDto.setMsisdn(gsmInput.getText().toString());
                        resetStartRequestDto.setRegionCodeId(DGSessionManager.getInstance().appConfig.isShowRegion() ? regionCode.getId() : DEFAULT_CODE);
                        // The presenter shows the loading dialog and later reports back through
                        // handleResponse or an error popup.
                        resetPasswordPresenter.sendPasswordResetStart(resetStartRequestDto);
                        break;
                    case EMPTY_FIELD:
                        showErrorPopup(localize("fields.are.empty"));
                        break;
                    case INVALID_EMAIL_FORMAT:
                        showErrorPopup(localize("email.is.not.valid"));
                        break;
                }
            }
        });

        regionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                // Request code 777 is matched in onActivityResult to pick up the chosen region.
                // The current region id is passed to createIntent.
                startActivityForResult(DGRegionSelectActivity.createIntent(regionCode.getId(), context), 777);
            }
        });

        emailInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Pressing delete on an email field that is already empty brings both inputs back.
                // Returning false lets the key still reach the field's normal handling.
                if (keyCode==KeyEvent.KEYCODE_DEL){
                    if (emailInput.getText().toString().length()==0){
                        resetInputs(ResetPasswordFragment.this, root);
                    }
                }
                return false;
            }
        });

        gsmInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same as the email key listener: delete on an empty gsm field restores both
                // inputs.
                if (keyCode==KeyEvent.KEYCODE_DEL){
                    if (gsmInput.getText().toString().length()==0){
                        resetInputs(ResetPasswordFragment.this, root);
                    }
                }
                return false;
            }
        });

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field by any means, including setText("") from the clear icon,
                // restores both inputs.
                if (s.length() == 0)
                    resetInputs(ResetPasswordFragment.this, root);
            }

            @Override
            public void afterTextChanged(Editable s) {
                //Text arrived without focus: switch to the email input
                if (s.length() > 0 && !emailInput.hasFocus()) {
                    emailInput.requestFocus();
                    setEmailIconVisible(true);
                    setGsmVisible(false);
                }
            }
        });

        gsmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the gsm field restores both inputs, mirroring the email watcher.
                if (s.length() == 0)
                    resetInputs(ResetPasswordFragment.this, root);
            }

            @Override
            public void afterTextChanged(Editable s) {
                //Text arrived without focus: switch to the gsm input
                if (s.length() > 0 && !gsmInput.hasFocus()) {
                    gsmInput.requestFocus();
                    setGsmIconVisible(true);
                    setEmailVisible(false);
                }
            }
        });

        emailInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable[] drawables = emailInput.getCompoundDrawables();
                // Index 2 is the right-hand entry of the left, top, right, bottom array that
                // getCompoundDrawables returns, which is where setEmailIconVisible places the
                // icon.
                int drawableEndIndex = 2;
                if (drawables.length > 0) {
                    if (drawables[drawableEndIndex] != null) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN ) {
                            //Touch on the clear icon at the end of the input
                            if(event.getX() >= (emailInput.getWidth() - drawables[drawableEndIndex].getBounds().width())) {
                                // Example: in a 600 px wide field with a 48 px icon, a press at x
                                // 552 or more counts as a tap on the icon and clears the field.
                                emailInput.setText("");
                                resetInputs(ResetPasswordFragment.this, root);
                                return true;
                            }
                        }
                    }
                }
                // Any other press switches to email mode: the gsm row collapses, the clear icon
                // appears and the keyboard opens. Returning true consumes the event.
                if (event.getAction() == MotionEvent.ACTION_DOWN ) {
                    setGsmVisible(false);
                    setEmailIconVisible(true);
                    emailInput.requestFocus();
                    showKeyboard(emailInput);
                    return true;
                }
                return false;
            }
        });

        gsmInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable[] drawables = gsmInput.getCompoundDrawables();
                int drawableEndIndex = 2;
                if (drawables.length > 0) {
                    if (drawables[drawableEndIndex] != null) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN ) {
                            //Touch on the clear icon at the end of the input
                            if(event.getX() >= (gsmInput.getWidth() - drawables[drawableEndIndex].getBounds().width())) {
                                gsmInput.setText("");
                                resetInputs(ResetPasswordFragment.this, root);
                                return true;
                            }
                        }
                    }
                }
                // Any other press switches to gsm mode by hiding the email row, which keeps its
                // space because setEmailVisible uses INVISIBLE.
                if (event.getAction() == MotionEvent.ACTION_DOWN ) {
                    setEmailVisible(false);
                    setGsmIconVisible(true);
                    gsmInput.requestFocus();
                    showKeyboard(gsmInput);
                    return true;
                }
                return false;
            }
        });

        // The listeners are attached before this prefill, so setText fires afterTextChanged on an
        // unfocused field and switches the form to that input alone. The email wins when both
        // defaults are present.
        if (!TextUtils.isEmpty(defaultEmail)) {
            emailInput.setText(defaultEmail);
        } else if (!TextUtils.isEmpty(defaultGsm)) {
            gsmInput.setText(defaultGsm);
        }
    }

    /**
     * Shows or hides the gsm input and the divider.
     */
    public final void setGsmVisible(boolean inValidGsm) {
        // GONE collapses the gsm row, while setEmailVisible uses INVISIBLE and keeps the email
        // row's space. Both setters set the shared divider, so the last call decides whether it
        // shows.
        int visibility = (inValidGsm) ? View.VISIBLE : View.GONE;
        dividerText.setVisibility(visibility);
        gsmInputLayout.setVisibility(visibility);
    }

    /**
     * Shows or hides the email input and the divider.
     */
    public final void setEmailVisible(boolean inValidEmail) {
        int visibility = (inValidEmail) ? View.VISIBLE : View.INVISIBLE;
        dividerText.setVisibility(visibility);
        emailInputLayout.setVisibility(visibility);
    }

    public final void showKeyboard(DGEditText editText) {
        // Needs the fragment to be attached, since the input service comes from getActivity().
        // SHOW_IMPLICIT only asks for the keyboard and does not force it.
        InputMethodManager inputMethodManager =(InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public final void setGsmIconVisible(boolean isVisible) {
        if(isVisible){
                // The touch listeners treat this end icon as the clear control, so it appears only
                // while an input is in use.
                gsmInput.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.dg_icon_carpi_sml,0);
        }
        else{
            gsmInput.setCompoundDrawablesWithIntrinsicBounds(0,0, 0,0);
        }
    }

    public final void setEmailIconVisible(boolean isVisible) {
        if(isVisible){
                // Same end icon for the email field; removing it also turns off the clear test in
                // its touch listener.
                emailInput.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.dg_icon_carpi_sml,0);
        }
        else{
            emailInput.setCompoundDrawablesWithIntrinsicBounds(0,0, 0,0);
        }
    }

    /**
     * Shows both inputs again, removes the clear icons and hides the keyboard.
     */
    public static void resetInputs(ResetPasswordFragment fragment, View root) {
        // Both inputs become visible again without clear icons, and the divider ends up visible
        // because both setters receive true.
        fragment.setGsmVisible(true);
        fragment.setGsmIconVisible(false);
        fragment.setEmailIconVisible(false);
        fragment.setEmailVisible(true);

        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through root's window token, so this works whichever field had
        // focus.
        imm.hideSoftInputFromWindow(root.getWindowToken(), 0);

        fragment.emailInput.clearFocus();
        fragment.gsmInput.clearFocus();
    }

    @Override public final void initViews(ThemeStyler theme) {
        // Colors and styles come from the theme passed in by the base class, applied after
        // bindViews has found the views.
        theme.applyTitleColor(titleView);
        theme.applyDescriptionColor(descriptionView);
        theme.tintInputLayout(emailWrapper);
        theme.tintInputLayout(gsmWrapper);
        theme.applyPositiveStyle(submitButton);
        theme.applyDescriptionColor(regionText);
    }

    @Override
    public final String getScreenName() {
        return "Şifremi unuttum ekranı";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 777 is the region picker's request code from the regionText listener. A chosen region
        // switches the form to gsm mode, with focus and the keyboard on the gsm field.
        if (resultCode == Activity.RESULT_OK  && requestCode == 777) {
            if (data.getExtras() != null && data.hasExtra("bundle.key.item")) {
                RegionCode resultRegion = (RegionCode)data.getExtras().get("bundle.key.item");
                regionCode=resultRegion;
                if (resultRegion!=null){
                    regionText.setText(regionCode.getRegionCode());
                    setEmailVisible(false);
                    setGsmIconVisible(true);
                    gsmInput.requestFocus();
                    showKeyboard(gsmInput);
                }
            }
        }
        else if (requestCode==101 && resultCode==101){
            resetPasswordPresenter.sendMcVerifyResult(new McVerifyResultRequestDto());
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any call still pending when the fragment goes away. resetPasswordPresenter is null
        // if no presenter was attached.
        if (resetPasswordPresenter != null) {
            resetPasswordPresenter.cancelRequests();
        }
        super.onDestroy();
    }

    /**
     * Outcome of the submit handler's checks. NONE means neither input layout was visible.
     */
    public enum InputValidationResult{
        EMPTY_FIELD,
        INVALID_EMAIL_FORMAT,
        VALID_EMAIL,
        VALID_GSM,
        NONE
    }

    /**
     * Called by the presenter with the response's flow type. NONE shows the server message and
     * finishes the activity when the popup is clicked. SHOW_MC_VERIFY passes the whole response as
     * a bundle to the verify flow, the register-required case starts its flow with an empty
     * bundle, and any other type ends this screen with result 666 and the flow intent. If
     * createFlowIntent returns null, nothing happens.
     */
    public void handleResponse(FlowType resultCode, BaseResponseDto myObject /*can be any response*/) {
        if (resultCode == FlowType.NONE) {
            showInfoPopup(myObject.getResultStatus().getResultMessage(),new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = getActivity();
                    // The activity can be null if the fragment was detached before the popup was
                    // clicked.
                    if (activity != null) { activity.finish(); }
                }
            });
        }
        else if (resultCode == FlowType.SHOW_MC_VERIFY) {
            FragmentActivity activity = getActivity();
            Bundle bundle = AccountHelper.toBundle(myObject);
            Intent intent = DGDispatcherActivity.createFlowIntent(activity, resultCode, bundle);
            if(intent!=null){startActivityForResult(intent,101);}
        }
        else if (resultCode == FlowType.SHOW_FORGOTPASSWORD_REGISTERREQUIRED) {
            FragmentActivity activity = getActivity();
            Bundle bundle = new Bundle();
            Intent intent = DGDispatcherActivity.createFlowIntent(activity, resultCode, bundle);
            if(intent!=null){startActivityForResult(intent,666);}
        } else {
            FragmentActivity activity = getActivity();
            Bundle bundle = new Bundle();
            Intent intent = DGDispatcherActivity.createFlowIntent(activity, resultCode, bundle);
            if(intent!=null){finishWithResult(666,intent);}
        }
    }

}

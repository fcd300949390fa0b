/*
 * Builds the SDK's login screen and runs its actions. initViews styles each view from the shared
 * LoginSDKSession singleton and shows a popup for any error code a previous attempt left in the
 * session. Sign-in checks the phone number and password locally, then posts a service login
 * through LoginSDKRequestHelper. On success a token goes back to the host activity through
 * returnResult. On failure the error code, message and captcha flag are stored in the session, and
 * the fragment is replaced by a fresh LoginFragment, whose initViews reads them back to redraw the
 * screen. onAttach must run before any listener fires, because every handler goes through
 * mActivity.
 */
package com.sysabex.loginsdk.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sysabex.loginsdk.R;
import com.sysabex.loginsdk.activity.LoginSDKMainActivity;
import com.sysabex.loginsdk.helper.CommonFunctions;
import com.sysabex.loginsdk.helper.LoginSDKFontCheckBox;
import com.sysabex.loginsdk.helper.LoginSDKFontEdittext;
import com.sysabex.loginsdk.helper.LoginSDKFontTextView;
import com.sysabex.loginsdk.helper.LoginSDKRequestHelper;
import com.sysabex.loginsdk.helper.LoginSdk;
import com.sysabex.loginsdk.pojo.AppConfigProperties;
import com.sysabex.loginsdk.pojo.LoginSDKSession;
import com.sysabex.loginsdk.service.response.ServiceLoginResponse;
import com.sysabex.loginsdk.service.response.TakePasswordResponse;

import org.json.JSONObject;

public class LoginFragment extends BaseFragment {

    private View view;

    private LinearLayout linearLayoutBaseLogin;
    private RelativeLayout relativeLayoutHeaderLogin;
    private ImageView imageViewNormalLogin;
    private ImageView imageViewLoginExit;
    private LoginSDKFontTextView textViewHeaderLogin;
    private LoginSDKFontTextView buttonFreeText;
    private LinearLayout linearLayoutNormalLogin;
    private LoginSDKFontEdittext msisdn;
    private LoginSDKFontEdittext password;
    private LoginSDKFontEdittext editTextCaptcha;
    private LoginSDKFontCheckBox checkBox;
    private LoginSDKFontTextView checkBoxHint;

    private LinearLayout linearLoginPasswordCaptcha;
    private ImageView imageviewloginPasswordCaptcha;
    private ImageView imageviewloginPasswordCaptchaRefresh;

    /**
     * Host activity, set in onAttach by a cast, so hosting this fragment in any other activity
     * type throws ClassCastException at attach time.
     */
    private LoginSDKMainActivity mActivity;

    /**
     * Copied from the session in initViews and read later by the take-password request in
     * changePasswordButton, which runs after initViews has returned.
     */
    private String encMsisdn;
    private LoginSDKFontTextView buttonNormalLoginSignIn;
    private LoginSDKFontTextView buttonNormalLoginForgotUser;
    /**
     * Assigned only for session error code "1", so that popup's own click handler can dismiss it
     * after navigating.
     */
    private Dialog infoPopup;
    /**
     * Reassigned on each valid sign-in tap; both the success and error callbacks dismiss it, so
     * the loader never outlives the request.
     */
    private Dialog dialogLoader;

    /**
     * Takes no arguments; all the screen's state comes from LoginSDKSession, which is why a failed
     * login can rebuild the screen simply by creating a new instance.
     */
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The deprecated Activity overload of onAttach is the one used here; only it sets
        // mActivity.
        mActivity = (LoginSDKMainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is kept in the view field because initViews finds every child through
        // it; with a null root, the layout root's params are not resolved against container.
        view = inflater.inflate(R.layout.login_sdk_fragment_main, null);
        initViews();
        return view;
    }

    /**
     * Runs once per fragment instance from onCreateView. It styles the views, shows any pending
     * error popup, and attaches all click handlers. Everything it shows comes from the session as
     * it stands at that moment.
     */
    private void initViews() {

        linearLayoutBaseLogin = (LinearLayout) view.findViewById(R.id.linearLayoutBaseLogin);
        // Final so the anonymous listeners can capture it; being the shared singleton, any value a
        // callback writes into it is what the next LoginFragment instance reads.
        final LoginSDKSession session = LoginSDKSession.getSession();
        linearLayoutBaseLogin.setBackgroundColor(session.getPageBackgroundColor());

        relativeLayoutHeaderLogin = (RelativeLayout) view.findViewById(R.id.lsdkRelativeLayoutHeader);
        relativeLayoutHeaderLogin.setBackgroundColor(session.getHeaderBackgroundColor());

        linearLayoutNormalLogin = (LinearLayout) view.findViewById(R.id.lsdkLinearLayoutHeaderTextBg);
        linearLayoutNormalLogin.setBackgroundColor(session.getHeaderTextBackgroundColor());

        textViewHeaderLogin = (LoginSDKFontTextView) view.findViewById(R.id.lsdkTextViewHeader);
        // A null header title falls back to the bundled string resource; an empty but non-null
        // title is shown as empty.
        textViewHeaderLogin.setText(session.getHeaderTitle() == null ? getString(R.string.lsdkloginHeader) : session.getHeaderTitle());
        textViewHeaderLogin.setTextColor(session.getHeaderTextColor());

        buttonFreeText = (LoginSDKFontTextView) view.findViewById(R.id.buttonFreeText);
        final String freeText = session.getFreeText();
        // The free-text button only appears when the session text is non-empty; tapping it reports
        // success with the fixed message "freeTextButtonClicked" rather than doing a login.
        if (!TextUtils.isEmpty(freeText)) {
            buttonFreeText.setTextColor(session.getNegativeButtonTextColor());
            buttonFreeText.setBackgroundDrawable(session.getNegativeButtonDrawable());
            buttonFreeText.setText(freeText);
            buttonFreeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.returnResult(true, "freeTextButtonClicked");
                }
            });
        } else {
            buttonFreeText.setVisibility(View.GONE);
        }

        buttonNormalLoginSignIn = (LoginSDKFontTextView) view.findViewById(R.id.buttonNormalLoginSignIn);
        buttonNormalLoginSignIn.setTextColor(session.getPositiveButtonTextColor());
        buttonNormalLoginSignIn.setBackgroundDrawable(session.getPositiveButtonDrawable());


        msisdn = (LoginSDKFontEdittext) view.findViewById(R.id.editTextNormalLoginMsisdn);
        msisdn.setHintTextColor(session.getHintTextColor());
        msisdn.setBackgroundDrawable(session.getInputBackgroundColorDrawable());

        // Error codes are written by a failed sign-in below just before the fragment is replaced.
        // Code "1" shows a popup whose button opens ChangePasswordFragment. Codes "2", "4" and "5"
        // show information popups only. Any other code, such as the "104" fallback, shows no
        // popup.
        if ("1".equals(session.getErrorCode())) {
            infoPopup = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeInformation, getString(R.string.loginPasswordExpired), mActivity, new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Added to the back stack so Back returns to this login screen; the popup is
                    // dismissed after the transaction is queued.
                    mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container, ChangePasswordFragment.newInstance()).addToBackStack(null).commit();
                    infoPopup.dismiss();
                }
            });
        } else if ("2".equals(session.getErrorCode())) {
            CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeInformation, getString(R.string.loginInvalidCredentials), mActivity, null);
        } else if ("4".equals(session.getErrorCode())) {
            CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeInformation, getString(R.string.loginCaptchaRequired), mActivity, null);
        } else if ("5".equals(session.getErrorCode())) {
            CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeInformation, getString(R.string.loginInvalidCaptcha), mActivity, null);
        }

        msisdn.setFocusableInTouchMode(true);
        // A masked number means a remembered account. The field shows it read-only, since it is
        // not focusable in touch mode, and the forgot-user button appears.
        String maskedMsisdn = session.getMaskedMsisdn();
        if (!TextUtils.isEmpty(maskedMsisdn)) {
            msisdn.setText(maskedMsisdn);
            msisdn.setFocusableInTouchMode(false);
            buttonNormalLoginForgotUser = (LoginSDKFontTextView) view.findViewById(R.id.buttonNormalLoginForgotUser);
            buttonNormalLoginForgotUser.setTextColor(session.getNegativeButtonTextColor());
            buttonNormalLoginForgotUser.setBackgroundDrawable(session.getNegativeButtonDrawable());
            buttonNormalLoginForgotUser.setVisibility(View.VISIBLE);
            buttonNormalLoginForgotUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored account parameters and the session's app-specific data are cleared
                    // before a new LoginFragment replaces this one, so the rebuilt screen reads
                    // the cleared session; no back stack entry is added.
                    CommonFunctions.deleteAccountParams();
                    session.clearAppSpecificData();
                    mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container, LoginFragment.newInstance()).commit();
                }
            });
        } else {
            msisdn.setFocusableInTouchMode(true);
        }
        password = (LoginSDKFontEdittext) view.findViewById(R.id.editTextNormalLoginPassword);
        password.setBackgroundDrawable(session.getInputBackgroundColorDrawable());
        password.setHintTextColor(session.getHintTextColor());
        password.setFocusableInTouchMode(true);

        editTextCaptcha = (LoginSDKFontEdittext) view.findViewById(R.id.editTextCaptcha);
        editTextCaptcha.setBackgroundDrawable(session.getInputBackgroundColorDrawable());
        editTextCaptcha.setHintTextColor(session.getHintTextColor());

        checkBox = (LoginSDKFontCheckBox) view.findViewById(R.id.checkBoxNormalLoginRememberMe);
        checkBox.setTextColor(session.getPageTextColor());
        // Boolean.TRUE.equals treats a null flag as unchecked instead of throwing on unboxing.
        if (Boolean.TRUE.equals(session.getIsRememberMeChecked())) {
            checkBox.setChecked(true);
            checkBox.setButtonDrawable(getResources().getDrawable(session.getCheckedCheckBoxButtonDrawable()));
        } else {
            checkBox.setChecked(false);
            checkBox.setButtonDrawable(getResources().getDrawable(session.getUncheckedCheckBoxButtonDrawable()));
        }

        // The checkbox images are resource ids held in the session, not a state selector, so the
        // listener must swap the button drawable by hand on each change.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    checkBox.setButtonDrawable(getResources().getDrawable(session.getCheckedCheckBoxButtonDrawable()));
                } else {
                    checkBox.setButtonDrawable(getResources().getDrawable(session.getUncheckedCheckBoxButtonDrawable()));
                }
            }
        });

        //Hint of rememberMe checkbox
        checkBoxHint = (LoginSDKFontTextView) view.findViewById(R.id.checkBoxNormalLoginRememberMeHint);
        // With no properties, the label falls back to a string resource and the hint popup text
        // stays an empty string. With properties, both strings come from them unchanged.
        AppConfigProperties properties = session.getProperties();

        String checkBoxText ="";
        if (properties != null){
            checkBoxText = properties.getLoginPageRememberMeText();
        }else{
            checkBoxText = getString(R.string.loginpage_remeberme_hint_default);
        }

        String checkboxHint = "";
        if (properties != null){
            checkboxHint = properties.getLoginPageRememberMeHint();
        }
        checkBoxHint.setText(checkBoxText);
        checkBoxHint.setTextColor(session.getPageTextColor());
        // Copied into a final local so the anonymous click listener below can capture it.
        final String s = checkboxHint;

        checkBoxHint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeInformation, s, mActivity, null);
            }
        });


        //Logo Image
        imageViewNormalLogin = (ImageView) view.findViewById(R.id.lsdkImageViewHeaderCenter);
        imageViewNormalLogin.setImageResource(session.getSysabexLogoDrawable());

        //Exit Image
        imageViewLoginExit = (ImageView) view.findViewById(R.id.lsdkImageViewHeaderLeft);
        imageViewLoginExit.setImageResource(session.getExitButtonDrawable());
        imageViewLoginExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exiting reports RESULT_OK, not RESULT_CANCELED; the caller tells an exit apart
                // by the bundle's status "0" and the exit message.
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("status", "0");
                bundle.putString("message", "Service Login Exited");
                resultIntent.putExtras(bundle);
                mActivity.setResult(Activity.RESULT_OK, resultIntent);
                mActivity.finish();
            }
        });

        linearLoginPasswordCaptcha = (LinearLayout) view.findViewById(R.id.linearLloginPasswordCaptcha);
        imageviewloginPasswordCaptcha = (ImageView) view.findViewById(R.id.imageviewloginPasswordCaptcha);
        // The captcha row is shown only when the session flag is TRUE; a failed login sets that
        // flag from the response, and a success resets it to FALSE. getCaptcha loads the image
        // into the ImageView, and the refresh button repeats the same call.
        if (Boolean.TRUE.equals(session.getShowCaptcha())) {
            linearLoginPasswordCaptcha.setVisibility(View.VISIBLE);
            LoginSDKRequestHelper.getCaptcha(mActivity, imageviewloginPasswordCaptcha);
            imageviewloginPasswordCaptchaRefresh = (ImageView) view.findViewById(R.id.imageviewloginPasswordCaptchaRefresh);
            imageviewloginPasswordCaptchaRefresh.setImageResource(session.getCaptchaButtonDrawable());

            imageviewloginPasswordCaptchaRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginSDKRequestHelper.getCaptcha(mActivity, imageviewloginPasswordCaptcha);
                }
            });
        }

        //Sign In Button
        buttonNormalLoginSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local validation before any network call: the username must be 10 or 11
                // characters long and the password at least 6; otherwise an error popup names the
                // bad field.
                String username = msisdn.getText().toString();
                if (!TextUtils.isEmpty(username) && username.length() >= 10 && username.length() <= 11) {
                    if (!TextUtils.isEmpty(password.getText().toString()) && password.getText().toString().length() >= 6) {
                        // An 11-character entry is cut to its last 10 characters, so "01234567890"
                        // is sent as "1234567890"; a 10-character entry is sent unchanged.
                        if (username.length() > 10) {
                            username = username.substring(username.length() - 10, username.length());
                        }

                        // The loader is shown before the request starts; both callbacks below
                        // dismiss it first.
                        dialogLoader = CommonFunctions.LoadingPopup(mActivity);
                        // Sends the app id, the trimmed username, the raw password, the
                        // remember-me state and the captcha text; the captcha field's text is sent
                        // even when the captcha row is hidden.
                        LoginSDKRequestHelper.postServiceLogin(mActivity.getApplicationContext(), session.getAppId(), username, password.getText().toString(), checkBox.isChecked(), editTextCaptcha.getText().toString(), new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {

                                dialogLoader.dismiss();

                                GsonBuilder gsonBuilder = new GsonBuilder();
                                Gson gson = gsonBuilder.create();
                                String responseStr = response.toString();
                                // The JSON reply is parsed with Gson into ServiceLoginResponse by
                                // way of its string form.
                                ServiceLoginResponse serviceLoginResponse = gson.fromJson(responseStr, ServiceLoginResponse.class);

                                // Only the first response supplies a session id; once one is
                                // stored, later responses do not overwrite it.
                                if (session.getSessionId() == null) {
                                    session.setSessionId(serviceLoginResponse.getSessionId());
                                }

                                // A missing or empty code defaults to "104", so a reply without a
                                // code counts as a failure, and on the rebuilt screen that code
                                // matches no popup branch.
                                String errorCode = "104";
                                if (!TextUtils.isEmpty(serviceLoginResponse.getCode())) {
                                    errorCode = serviceLoginResponse.getCode();
                                }
                                String errorMessage = "";
                                if (!TextUtils.isEmpty(serviceLoginResponse.getMessage())) {
                                    errorMessage = serviceLoginResponse.getMessage();
                                }
                                // On success the stored error code and captcha flag are cleared,
                                // so a later LoginFragment built from this session shows neither.
                                if ("0".equals(errorCode)) {
                                    session.setErrorCode(null);
                                    session.setShowCaptcha(Boolean.FALSE);
                                    // With remember-me checked, the remember-me token is returned
                                    // instead of the auth token. The login type depends on whether
                                    // the session already held a backend remember-me token: empty
                                    // gives the ServiceLogin type, non-empty gives the RememberMe
                                    // type. If that getter throws, the RememberMe type is used.
                                    if (checkBox.isChecked()) {
                                        String rememberMeToken = serviceLoginResponse.getRememberMeToken();
                                        try {
                                            String amRememberMeToken = session.getRememberMeTokenFromBackend();
                                            if (TextUtils.isEmpty(amRememberMeToken)) {
                                                mActivity.returnResult(true, "ServiceLogin Success Success", rememberMeToken, LoginSdk.LoginType.TcellLoginTypeServiceLogin);
                                            } else {
                                                mActivity.returnResult(true, "LightLogin without rememberMe Success", rememberMeToken, LoginSdk.LoginType.TcellLoginTypeRememberMe);
                                            }
                                        } catch (Exception e) {
                                            mActivity.returnResult(true, "LightLogin without rememberMe Success", rememberMeToken, LoginSdk.LoginType.TcellLoginTypeRememberMe);
                                        }

                                        Log.i("LoginSDKMainActivity ", "ServiceLogin Success");
                                    } else {
                                        // Without remember-me, the auth token is returned with the
                                        // ServiceLogin type.
                                        mActivity.returnResult(true, "ServiceLogin Success Success", serviceLoginResponse.getAuthToken(), LoginSdk.LoginType.TcellLoginTypeServiceLogin);
                                        Log.i("LoginSDKMainActivity ", "ServiceLogin Success");
                                    }
                                } else {
                                    // The captcha flag, message and code are written first because
                                    // the replacement fragment's initViews reads them at once.
                                    // commitAllowingStateLoss lets the replace go through even if
                                    // the response arrives after the activity saved its state,
                                    // where commit would throw IllegalStateException.
                                    session.setShowCaptcha(serviceLoginResponse.isShowCaptcha());
                                    session.setErrorMessage(errorMessage);
                                    session.setErrorCode(errorCode);
                                    mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container, LoginFragment.newInstance()).commitAllowingStateLoss();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A transport failure leaves the session untouched and the screen
                                // in place; only a generic failure popup appears.
                                dialogLoader.dismiss();
                                System.out.println(error);
                                CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.changePassServiceOnFailure), mActivity, null);
                            }
                        });
                    } else {
                        CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.lsdkLoginCheckPass), mActivity, null);
                    }
                } else {
                    CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.lsdkLoginCheckUsername), mActivity, null);
                }
            }
        });


        LoginSDKFontTextView buttonForgotPassword = (LoginSDKFontTextView) view.findViewById(R.id.buttonForgotPassword);
        buttonForgotPassword.setTextColor(session.getPageTextColor());

        LoginSDKFontTextView buttonChangePassword = (LoginSDKFontTextView) view.findViewById(R.id.buttonChangePassword);
        buttonChangePassword.setTextColor(session.getPageTextColor());

        LoginSDKFontTextView buttonTakePassword = (LoginSDKFontTextView) view.findViewById(R.id.buttonTakePassword);
        buttonTakePassword.setTextColor(session.getPageTextColor());

        // When encMsisdn is null or empty, the take-password button is hidden and forgot-password
        // stays visible. Otherwise changePasswordButton hides forgot-password and wires
        // take-password.
        encMsisdn = session.getEncMsisdn();
        String token = session.getRememberMeTokenFromBackend();
        if (token != null) {
            if (encMsisdn == null || encMsisdn.length() == 0) {
                buttonTakePassword.setVisibility(View.GONE);
            } else
            {
                changePasswordButton(buttonForgotPassword, buttonTakePassword);
            }
        } else {
            if (encMsisdn == null || encMsisdn.length() == 0) {
                buttonTakePassword.setVisibility(View.GONE);
            } else
            {
                changePasswordButton(buttonForgotPassword, buttonTakePassword);
            }
        }

        buttonForgotPassword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the flag is TRUE, a full-screen modal offers two SMS targets plus a dismiss
                // button. Otherwise the messaging app opens straight away with the first target.
                Boolean showNonSysabexInfo = session.getShowNonSysabexInfo();
                if (Boolean.TRUE.equals(showNonSysabexInfo)) {
                    final Dialog dialog = new Dialog(mActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.login_sdk_forgot_password_modal);
                    // The window fills the screen, and the transparent background set below lets
                    // the layout's own content define what is visible over the blurred activity.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

                    LoginSDKFontTextView button1 = ((LoginSDKFontTextView) dialog.findViewById(R.id.button1));
                    button1.setBackgroundDrawable(session.getPositiveButtonDrawable());
                    button1.setTextColor(session.getPositiveButtonTextColor());

                    LoginSDKFontTextView button2 = ((LoginSDKFontTextView) dialog.findViewById(R.id.button2));
                    button2.setBackgroundDrawable(session.getPositiveButtonDrawable());
                    button2.setTextColor(session.getPositiveButtonTextColor());

                    LoginSDKFontTextView button3 = ((LoginSDKFontTextView) dialog.findViewById(R.id.button3));
                    button3.setBackgroundDrawable(session.getNegativeButtonDrawable());
                    button3.setTextColor(session.getNegativeButtonTextColor());

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.show();

                    LoginSDKFontTextView sysabexSubscriberButton = (LoginSDKFontTextView) dialog.findViewById(R.id.button1);
                    sysabexSubscriberButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_SENDTO with an smsto: URI opens a messaging app with the
                            // recipient and body filled in; the user still has to send it.
                            // startActivity throws ActivityNotFoundException if no app handles the
                            // intent.
                            Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                            smsIntent.setData(Uri.parse("smsto:" + Uri.encode("1234")));
                            smsIntent.putExtra("sms_body", "SIFRE");
                            startActivity(smsIntent);
                            dialog.dismiss();
                        }
                    });

                    LoginSDKFontTextView nonturkcellSubscriberButton = (LoginSDKFontTextView) dialog.findViewById(R.id.button2);
                    nonturkcellSubscriberButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                            // Same body as the first option, only the recipient differs; the
                            // dialog is dismissed after the intent is launched.
                            smsIntent.setData(Uri.parse("smsto:" + Uri.encode("5550001234")));
                            smsIntent.putExtra("sms_body", "SIFRE");
                            startActivity(smsIntent);
                            dialog.dismiss();
                        }
                    });

                    LoginSDKFontTextView dismissButton = (LoginSDKFontTextView) dialog.findViewById(R.id.button3);
                    dismissButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                    smsIntent.setData(Uri.parse("smsto:" + Uri.encode("1234")));
                    smsIntent.putExtra("sms_body", "SIFRE");
                    startActivity(smsIntent);
                }
            }
        });

        // Opens ChangePasswordFragment with a back stack entry, so Back returns to this screen.
        buttonChangePassword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container, ChangePasswordFragment.newInstance()).addToBackStack(null).commit();
            }
        });

    }

    /**
     * Hides forgot-password and wires take-password to post encMsisdn; no loader is shown during
     * this request. A code other than "0", including the "104" default for a missing code, shows
     * the failure popup. Success disables the tapped button for the rest of this fragment's life.
     */
    private void changePasswordButton(LoginSDKFontTextView buttonForgotPassword, LoginSDKFontTextView buttonTakePassword) {
        buttonForgotPassword.setVisibility(View.GONE);
        buttonTakePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                LoginSDKRequestHelper.postTakePassword(mActivity, encMsisdn, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();
                        String responseStr = response.toString();
                        TakePasswordResponse takePasswordResponse = gson.fromJson(responseStr, TakePasswordResponse.class);

                        String code;
                        if (!TextUtils.isEmpty(takePasswordResponse.getCode())) {
                            code = takePasswordResponse.getCode();
                        } else {
                            code = "104";
                        }
                        if (!"0".equals(code)) {
                            CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.changePassServiceOnFailure), mActivity, null);
                        } else {
                            // v is the tapped take-password button; disabling it and greying its
                            // text means a second request can only come from a newly built screen.
                            v.setClickable(false);
                            v.setEnabled(false);
                            ((LoginSDKFontTextView) v).setTextColor(getResources().getColor(R.color.lsdk_black_trans));
                            CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeInformation, getString(R.string.changePassServiceOnSuccess), mActivity, null);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A transport error shows the same failure popup as a non-zero code, and
                        // the button stays enabled for another try.
                        System.out.println(error);
                        CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.changePassServiceOnFailure), mActivity, null);
                    }
                });
            }
        });
    }

}

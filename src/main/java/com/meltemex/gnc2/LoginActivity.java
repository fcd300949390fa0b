/*
 * Runs the login screen. onCreate binds the views, builds the auth RestAdapter and calls
 * loginAuthenticate. On the first pass, loginAuthenticate tries an automatic login through
 * checkAuthToken, using the token and client secret stored in the "LoginInformation" preferences,
 * and the returned code decides whether the password form or the 3G last-two-digits panel is
 * shown. The password path (buttonNormalLoginSignIn), the 3G path (radiusLogin) and a successful
 * automatic login all end in tokenExchange, which trades the auth token for the app's own session
 * at base_url. That session either logs a non-GNC user out, asks for data-processing permission,
 * or is stored in the shared Gnc2 application object before resumeAfterLogin leaves the screen.
 */
package com.meltemex.gnc2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.meltemex.gnc2.models.LoginResponseForClient;
import com.meltemex.gnc2.models.User;
import com.meltemex.gnc2.models.sysabex.AuthAPIRequestAuthToken;
import com.meltemex.gnc2.models.sysabex.AuthAPIServiceLogin;
import com.meltemex.gnc2.models.sysabex.AuthTokenRequest;
import com.meltemex.gnc2.models.sysabex.LoginRequestObject;
import com.meltemex.gnc2.utils.AuthLoginRequest;
import com.meltemex.gnc2.utils.CommonFunctions;
import com.meltemex.gnc2.utils.JacksonConverter;
import com.meltemex.gnc2.utils.RetrofitHttpClient;
import com.meltemex.gnc2.views.FontCheckBox;
import com.meltemex.gnc2.views.FontEdittext;
import com.meltemex.gnc2.views.FontTextView;
import com.squareup.picasso.Picasso;

import java.net.SocketTimeoutException;

import org.codehaus.jackson.map.ObjectMapper;

import retrofit.Callback;
import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

public class LoginActivity extends FragmentActivity {

    @InjectView(R.id.textViewHeaderLogin)
    FontTextView mTextViewHeaderLogin;
    @InjectView(R.id.relativeLayoutHeaderLogin)
    RelativeLayout mRelativeLayoutHeaderLogin;
    @InjectView(R.id.imageViewNormalLogin)
    ImageView mImageViewNormalLogin;
    @InjectView(R.id.textViewNormalLogin)
    FontTextView mTextViewNormalLogin;
    @InjectView(R.id.linearLayoutNormalLogin)
    LinearLayout mLinearLayoutNormalLogin;
    @InjectView(R.id.imageViewMobilsignLogin)
    ImageView mImageViewMobilsignLogin;
    @InjectView(R.id.textViewMobilsignLogin)
    FontTextView mTextViewMobilsignLogin;
    @InjectView(R.id.linearLayoutMobilsignLogin)
    LinearLayout mLinearLayoutMobilsignLogin;
    @InjectView(R.id.editTextNormalLoginMsisdn)
    FontEdittext mEditTextNormalLoginMsisdn;
    @InjectView(R.id.editTextNormalLoginPassword)
    FontEdittext mEditTextNormalLoginPassword;
    @InjectView(R.id.imageviewloginPasswordCaptcha)
    ImageView mImageviewloginPasswordCaptcha;
    @InjectView(R.id.imageviewloginPasswordCaptchaRefresh)
    ImageView mImageviewloginPasswordCaptchaRefresh;
    @InjectView(R.id.editTextNormalLoginPaswordCaptcha)
    FontEdittext mEditTextNormalLoginPaswordCaptcha;
    @InjectView(R.id.linearLloginPasswordCaptcha)
    LinearLayout mLinearLloginPasswordCaptcha;
    @InjectView(R.id.checkBoxNormalLoginRememberMe)
    FontCheckBox mCheckBoxNormalLoginRememberMe;
    @InjectView(R.id.linearLayoutChangePassword)
    LinearLayout mLinearLayoutChangePassword;
    @InjectView(R.id.buttonNormalLoginSignIn)
    Button mButtonNormalLoginSignIn;
    @InjectView(R.id.linearLayoutOpenMessageSifre)
    LinearLayout mLinearLayoutOpenMessageSifre;
    @InjectView(R.id.linearLayoutNormalLoginBase)
    LinearLayout mLinearLayoutNormalLoginBase;
    @InjectView(R.id.editTextMobilsignLoginMsisdn)
    FontEdittext mEditTextMobilsignLoginMsisdn;
    @InjectView(R.id.editTextMobilsignLoginTck)
    FontEdittext mEditTextMobilsignLoginTck;
    @InjectView(R.id.buttonMobilsignLoginSignIn)
    Button mButtonMobilsignLoginSignIn;
    @InjectView(R.id.digitalClockMobilSign)
    DigitalClock mDigitalClockMobilSign;
    @InjectView(R.id.linearLayoutMobilsignLoginClock)
    LinearLayout mLinearLayoutMobilsignLoginClock;
    @InjectView(R.id.textVMobilsignLoginDate)
    FontTextView mTextVMobilsignLoginDate;
    @InjectView(R.id.linearLayoutMobilsignLoginDate)
    LinearLayout mLinearLayoutMobilsignLoginDate;
    @InjectView(R.id.linearLayoutOpenMessageAdSoyad)
    LinearLayout mLinearLayoutOpenMessageAdSoyad;
    @InjectView(R.id.linearLayoutMobilsignLoginBase)
    LinearLayout mLinearLayoutMobilsignLoginBase;
    @InjectView(R.id.scrollViewLogin)
    ScrollView mScrollViewLogin;
    @InjectView(R.id.linearLayoutBaseLogin)
    LinearLayout mLinearLayoutBaseLogin;
    @InjectView(R.id.linearLayoutLoginBaseForLeftMenuClick)
    LinearLayout mLinearLayoutLoginBaseForLeftMenuClick;
    @InjectView(R.id.imageViewLogin3gLoginLastTwoDigitClose)
    ImageView mImageViewLogin3gLoginLastTwoDigitClose;
    @InjectView(R.id.textView3gLoginMaskedMsisdn)
    FontTextView mTextView3gLoginMaskedMsisdn;
    @InjectView(R.id.editText3gLoginlastTwoDigit)
    FontEdittext mEditText3gLoginlastTwoDigit;
    @InjectView(R.id.button3gLogin)
    Button mButton3gLogin;
    @InjectView(R.id.button3gLoginOther)
    Button mButton3gLoginOther;
    @InjectView(R.id.linearLayout3gLoginIn)
    LinearLayout mLinearLayout3gLoginIn;
    @InjectView(R.id.linearLayout3gLoginBase)
    LinearLayout mLinearLayout3gLoginBase;
    @InjectView(R.id.relativeLayoutBaseLogin)
    RelativeLayout mRelativeLayoutBaseLogin;


    /**
     * sharedPref and sharedEditor serve as scratch fields: every read and write helper reassigns
     * them, so they hold no state between calls.
     */
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor sharedEditor;
    /**
     * mActivity is this activity; it is used as the Context for popups, preferences and
     * animations, including inside anonymous callbacks.
     */
    Activity mActivity = this;

    /**
     * Points at base_login_auth_url and is built in onCreate, before any click can reach
     * buttonNormalLoginSignIn or radiusLogin, which create their request interfaces from it.
     */
    RestAdapter restAdapter;

    /**
     * Loading popup shared by every request. The callbacks call isShowing on it without a null
     * check, so each path that sends a request assigns it first, either directly or through
     * showProgressDialog.
     */
    private Dialog dialogLoader;
    /**
     * Holds the most recent message popup. Each dismiss listener reads this field at click time,
     * so it closes whichever popup is stored here when the button is pressed.
     */
    private Dialog dialogMessage;
    /**
     * Application object, assigned in onCreate before loginAuthenticate. It carries loginType,
     * maskedMsisdn, the pending login runnable and the session response between this screen and
     * the rest of the app.
     */
    Gnc2 gnc2;

    /**
     * Two-pass entry point. On the first pass the intent has no "type" extra, so only
     * checkAuthToken runs. Its callback sets that extra through startLoginActivity, and the 201
     * branch calls this method again. Example: a 201 answer sets loginType to 3G, so on mobile
     * data isWifi is false and the 3G panel opens over the form, while on Wi-Fi only the form is
     * shown.
     */
    private void loginAuthenticate() {
        Gnc2.isLogin = false;

        if (getIntent().getStringExtra("type") == null) {
            checkAuthToken();
        } else {
            if (gnc2.LOGIN_TYPE_3G.equalsIgnoreCase(gnc2.loginType)
                    && !isWifi()) {
                // if not wifi (for example 3g in 3g)
                mRelativeLayoutBaseLogin.setVisibility(View.VISIBLE);
                login3GPanelOpen();

            } else {
                mRelativeLayoutBaseLogin.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Returns false when there is no active network at all, so a device with no connection counts
     * as not on Wi-Fi.
     */
    public Boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
    }


    /**
     * overridePendingTransition is called right after startActivity so the slide animation applies
     * to that transition; this screen stays in the back stack underneath.
     */
    @OnClick(R.id.linearLayoutChangePassword)
    void changePassword() {
        Intent intent = new Intent(mActivity, com.meltemex.gnc2.ChangePasswordActivity.class);
        startActivity(intent);
        mActivity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * Checks that the number is non-empty and that the TCK field holds exactly two characters
     * after trimming; for example "12" passes, while "1" or "123" shows loginErrorTcId. On valid
     * input it hides both keyboards and shows the loading popup.
     */
    @OnClick(R.id.buttonMobilsignLoginSignIn)
    void mobilSignin() {
        if (mEditTextMobilsignLoginMsisdn.getText().toString().trim().length() > 0) { // is there anything in msisdn

            String pMsisdnToFormat = mEditTextMobilsignLoginMsisdn.getText().toString().trim();
            if (pMsisdnToFormat.length() > 0 && pMsisdnToFormat.charAt(0) == '0') {
                pMsisdnToFormat.substring(1);
            }

            String pTCiD = mEditTextMobilsignLoginTck.getText().toString().trim();
            if (pTCiD.length() == 2) { // check last two digits

                CommonFunctions.clearfocusAndHideKeyboard(LoginActivity.this, mEditTextMobilsignLoginMsisdn);
                CommonFunctions.clearfocusAndHideKeyboard(mActivity, mEditTextMobilsignLoginTck);

                dialogLoader = CommonFunctions.loadingPopup(mActivity);
            } else {
                dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.loginErrorTcId), mActivity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogMessage.dismiss();
                    }
                });
            }

        } else {
            dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.loginErrorGsmEmpty), mActivity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogMessage.dismiss();
                }
            });
        }

    }

    /**
     * Click entry point for the other-login button and the close image. The clicked view is not
     * used; the work is done by the private overload, which onBackPressed also calls.
     */
    @OnClick({R.id.button3gLoginOther, R.id.imageViewLogin3gLoginLastTwoDigitClose})
    void login3GPanelClose(View v) {
        login3GPanelClose();
    }

    /**
     * Reverses login3GPanelOpen. Calling setFocusable(false) also turns off focus in touch mode,
     * so both flags are set back to true on the five form fields to make them tappable again. The
     * 3G digits field loses focus and the keyboard is hidden before the panel animates away.
     */
    private void login3GPanelClose() {
        // focus change
        mEditTextNormalLoginMsisdn.setFocusableInTouchMode(true);
        mEditTextNormalLoginPassword.setFocusableInTouchMode(true);
        mEditTextNormalLoginPaswordCaptcha.setFocusableInTouchMode(true);
        mEditTextMobilsignLoginMsisdn.setFocusableInTouchMode(true);
        mEditTextMobilsignLoginTck.setFocusableInTouchMode(true);
        mEditTextNormalLoginMsisdn.setFocusable(true);
        mEditTextNormalLoginPassword.setFocusable(true);
        mEditTextNormalLoginPaswordCaptcha.setFocusable(true);
        mEditTextMobilsignLoginMsisdn.setFocusable(true);
        mEditTextMobilsignLoginTck.setFocusable(true);

        CommonFunctions.clearfocusAndHideKeyboard(LoginActivity.this, mEditText3gLoginlastTwoDigit);

        // The base layer stays VISIBLE while this animation plays and is set to GONE only in
        // onAnimationEnd, so the user sees the panel fade instead of it vanishing at once.
        Animation base = AnimationUtils.loadAnimation(mActivity, R.anim.contactsync_fadein);
        mLinearLayout3gLoginBase.startAnimation(base);
        base.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                mLinearLayout3gLoginBase.setVisibility(View.GONE);
            }
        });
        Animation in = AnimationUtils.loadAnimation(mActivity, R.anim.contactsync_zoomout);
        mLinearLayout3gLoginIn.startAnimation(in);

        // Clears the masked number so a later open shows only a fresh value; login3GPanelOpen
        // refills it only when gnc2.maskedMsisdn is non-empty.
        mTextView3gLoginMaskedMsisdn.setText("");
    }

    /**
     * Validates the form, then posts the login to the auth service. Only one leading zero is
     * stripped from the number: "05551234567" becomes "5551234567", while "005..." becomes
     * "05...". The password is trimmed and must be non-empty. The captcha text is sent untrimmed,
     * and only while the captcha row is visible; otherwise it stays null. The Done key on the
     * password field calls this method too.
     */
    @OnClick(R.id.buttonNormalLoginSignIn)
    void buttonNormalLoginSignIn() {
        if (mEditTextNormalLoginMsisdn.getText().toString().trim().length() > 0) {

            String pMsisdnToFormat = mEditTextNormalLoginMsisdn.getText().toString().trim();
            String pMsisdn;
            if (pMsisdnToFormat.length() > 0 && pMsisdnToFormat.charAt(0) == '0') {
                pMsisdn = pMsisdnToFormat.substring(1);
            } else {
                pMsisdn = pMsisdnToFormat;
            }

            String pPassword = mEditTextNormalLoginPassword.getText().toString().trim();
            String pCaptcha = null;
            if (mLinearLloginPasswordCaptcha.getVisibility() == View.VISIBLE) {
                pCaptcha = mEditTextNormalLoginPaswordCaptcha.getText().toString();
            }

            if (pPassword.length() > 0) {
                CommonFunctions.clearfocusAndHideKeyboard(LoginActivity.this, mEditTextNormalLoginMsisdn);
                CommonFunctions.clearfocusAndHideKeyboard(LoginActivity.this, mEditTextNormalLoginPaswordCaptcha);
                CommonFunctions.clearfocusAndHideKeyboard(LoginActivity.this, mEditTextNormalLoginPassword);

                AuthLoginRequest authLoginRequest = restAdapter.create(AuthLoginRequest.class);
                LoginRequestObject requestObject = new LoginRequestObject();

                requestObject.setAppId(getString(R.string.auth_service_appid));
                requestObject.setCaptchaToken(pCaptcha);
                requestObject.setPassword(pPassword);
                // The server receives remember-me as the string "yes" or "no", never as a boolean.
                requestObject.setRememberMe(mCheckBoxNormalLoginRememberMe.isChecked() ? "yes" : "no");
                requestObject.setUsername(pMsisdn);

                dialogLoader = CommonFunctions.loadingPopup(this);
                // Every success response first dismisses the loader and shows the base layout, and
                // then branches on the response code. loginCaptcha may hide and re-show that
                // layout again.
                authLoginRequest.serviceLogin(requestObject, new Callback<AuthAPIServiceLogin>() {
                    @Override
                    public void success(AuthAPIServiceLogin authAPIServiceLogin, Response response) {

                        if (dialogLoader.isShowing())
                            dialogLoader.dismiss();
                        mRelativeLayoutBaseLogin.setVisibility(View.VISIBLE);

                        if ("0".equalsIgnoreCase(authAPIServiceLogin.getCode())) {//            Code = 0 : Giris basarili.

                            // The client secret is saved only when the server echoes remember-me
                            // as "yes". The token itself is saved inside tokenExchange whatever
                            // the answer, so checkAuthToken later sends an empty secret for a
                            // login that was not remembered.
                            if ("yes".equalsIgnoreCase(authAPIServiceLogin.getRememberMe())) {
                                sharedPrefWriteClientSecret(authAPIServiceLogin.getClientSecret());
                            }
                            CommonFunctions.clearfocusAndHideKeyboard(LoginActivity.this, mEditTextNormalLoginMsisdn);
                            CommonFunctions.clearfocusAndHideKeyboard(LoginActivity.this, mEditTextNormalLoginPassword);
                            CommonFunctions.clearfocusAndHideKeyboard(LoginActivity.this, mEditTextNormalLoginPaswordCaptcha);
                            mLinearLloginPasswordCaptcha.setVisibility(View.GONE);

                            tokenExchange(authAPIServiceLogin);

                        } else if ("4".equalsIgnoreCase(authAPIServiceLogin.getCode())) {//         Code = 4 : Captcha gerekli.
                            // loginCaptcha treats only "reload" specially, so this call and the
                            // one for invalid credentials behave the same.
                            loginCaptcha("loginCaptchaRequired");

                        } else if ("2".equalsIgnoreCase(authAPIServiceLogin.getCode())) {//            Code = 2 : Kullanici Adi veya Parola Hatali.
                            // A wrong username or password always clears the password field. A
                            // captcha is requested only when the server asks for one; otherwise a
                            // plain error popup is shown.
                            mEditTextNormalLoginPassword.setText("");

                            if ("yes".equalsIgnoreCase(authAPIServiceLogin.getShowCaptcha())) {//                 ShowCaptcha = yes : Captcha request edilmeli

                                loginCaptcha("loginInvalidCredentials");

                            } else {
                                dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.loginInvalidCredentials), mActivity, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogMessage.dismiss();
                                    }
                                });
                            }

                        } else if ("103".equalsIgnoreCase(authAPIServiceLogin.getCode())) {//    Code = 103 : InvalidUsername.

                            dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.loginInvalidUsername), mActivity, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogMessage.dismiss();
                                }
                            });

                        } else if ("5".equalsIgnoreCase(authAPIServiceLogin.getCode())) {//      Code = 5 : Captcha hatali
                            dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.loginInvalidCaptcha), mActivity, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogMessage.dismiss();
                                }
                            });

                        } else if ("3".equalsIgnoreCase(authAPIServiceLogin.getCode())) {//            Code = 3 : Kullanici hesabi bloke

                            dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.loginAccountLocked), mActivity, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogMessage.dismiss();
                                }
                            });

                        } else if ("1".equalsIgnoreCase(authAPIServiceLogin.getCode())) {//            Code = 1 : expired

                            dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.loginPasswordExpired), mActivity, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogMessage.dismiss();
                                }
                            });

                        } else {//                                        Diger

                            dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.serviceOnFailure), mActivity, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogMessage.dismiss();
                                }
                            });

                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // An exception thrown while dismissing the loader or showing the popup is
                        // printed and swallowed, so the base layout below is still made visible.
                        try {
                            if (dialogLoader.isShowing())
                                dialogLoader.dismiss();

                            dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.serviceOnFailure), mActivity, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogMessage.dismiss();
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mRelativeLayoutBaseLogin.setVisibility(View.VISIBLE);

                    }
                });

            } else {
                dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.loginErrorSysabexSifre), mActivity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogMessage.dismiss();
                    }
                });
            }


        } else {
            dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.loginErrorGsmEmpty), mActivity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogMessage.dismiss();
                }
            });
        }
    }

    /**
     * Shows the captcha-required popup and the captcha row, loads a new captcha image into the
     * image view and clears any previously typed captcha. Unless the case is "reload", the base
     * layout is hidden first and shown again at the end.
     */
    private void loginCaptcha(String captchaWhichCase) {
        if (!captchaWhichCase.equalsIgnoreCase("reload"))
            mRelativeLayoutBaseLogin.setVisibility(View.GONE);

        dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.loginCaptchaRequired), mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMessage.dismiss();
            }
        });
        mLinearLloginPasswordCaptcha.setVisibility(View.VISIBLE);
        // Picasso loads the image asynchronously, so the previous captcha stays on screen until
        // the new one arrives.
        Picasso.with(this).load("https://sdk.mobilnet.example/BigLdapProxy/SDK/AuthAPI/captcha.json").into(mImageviewloginPasswordCaptcha);
        mEditTextNormalLoginPaswordCaptcha.setText("");

        mRelativeLayoutBaseLogin.setVisibility(View.VISIBLE);

    }

    /**
     * 3G login: sends only the app id, the last two digits and remember-me "yes", with no username
     * or password. The length check uses the untrimmed text, so "7 " counts as two characters and
     * is sent as is.
     */
    @OnClick(R.id.button3gLogin)
    void radiusLogin() {
        final String lastTwoDigit = mEditText3gLoginlastTwoDigit.getText().toString();
        if (lastTwoDigit.length() == 2) {
            CommonFunctions.clearfocusAndHideKeyboard(LoginActivity.this, mEditText3gLoginlastTwoDigit);

            dialogLoader = CommonFunctions.loadingPopup(this);

            LoginRequestObject requestObject = new LoginRequestObject();
            requestObject.setAppId(getString(R.string.auth_service_appid));
            requestObject.setLastTwoDigits(lastTwoDigit);
            requestObject.setRememberMe("yes");

            AuthLoginRequest authLoginRequest = restAdapter.create(AuthLoginRequest.class);
            authLoginRequest.radiusLogin(requestObject, new Callback<AuthAPIServiceLogin>() {
                @Override
                public void success(AuthAPIServiceLogin authAPIServiceLogin, Response response) {

                    // on success the loader stays until the token exchange finishes
                    if (!"0".equalsIgnoreCase(authAPIServiceLogin.getCode()) && dialogLoader.isShowing())
                        dialogLoader.dismiss();

                    if ("0".equalsIgnoreCase(authAPIServiceLogin.getCode())) {//            Code = 0 : Giris basarili.
                        // Unlike the password path, this path stores both the token and the client
                        // secret unconditionally, because remember-me is always sent as "yes"
                        // here.
                        sharedPrefWriteAuthTokenORrememberMeToken(authAPIServiceLogin.getAuthToken());
                        sharedPrefWriteClientSecret(authAPIServiceLogin.getClientSecret());
                        CommonFunctions.clearfocusAndHideKeyboard(LoginActivity.this, mEditText3gLoginlastTwoDigit);
                        mLinearLloginPasswordCaptcha.setVisibility(View.GONE);
                        tokenExchange(authAPIServiceLogin);

                    } else if ("104".equalsIgnoreCase(authAPIServiceLogin.getCode())) {//    Code = 104 : LastTwoDigits Hatalı.

                        dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.login3gInvalidTwoDigis), mActivity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogMessage.dismiss();
                            }
                        });

                    } else if ("200".equalsIgnoreCase(authAPIServiceLogin.getCode())) {

                        gnc2.loginType = gnc2.LOGIN_TYPE_WIFI;
                        login3GPanelClose();

                        String message;
                        if (CommonFunctions.connectionIs3G(LoginActivity.this)) {
                            message = getString(R.string.login3gTooManyCall);
                        } else {
                            message = getString(R.string.login3gConnectionTypeChanged);
                        }

                        dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, message, mActivity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogMessage.dismiss();
                            }
                        });

                    }
                    // Reached after every branch. A code other than 0, 104 or 200 shows no popup
                    // and only makes the base layout visible.
                    mRelativeLayoutBaseLogin.setVisibility(View.VISIBLE);
                }

                @Override
                public void failure(RetrofitError error) {
                    if (dialogLoader.isShowing())
                        dialogLoader.dismiss();

                    dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.serviceOnFailure), mActivity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogMessage.dismiss();
                        }
                    });
                    mRelativeLayoutBaseLogin.setVisibility(View.VISIBLE);

                }
            });

        } else {

            dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.loginErrorTwoDigit), mActivity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogMessage.dismiss();
                }
            });

        }

    }

    /**
     * Writes to the "LoginInformation" file. apply() writes to disk in the
     * background, but later reads in this process see the new value at once. The key names must
     * match the readers below.
     */
    private void sharedPrefWriteAuthTokenORrememberMeToken(String authTokenORrememberMeToken) {
        sharedPref = mActivity.getSharedPreferences("LoginInformation", Context.MODE_PRIVATE);
        sharedEditor = sharedPref.edit();
        sharedEditor.putString("authTokenORrememberMeToken", authTokenORrememberMeToken);
        sharedEditor.apply();
    }

    /**
     * Stores the secret under the "clientSecret" key that sharedPrefReadClientSecret reads when
     * checkAuthToken sends it back.
     */
    private void sharedPrefWriteClientSecret(String clientSecret) {
        sharedPref = mActivity.getSharedPreferences("LoginInformation", Context.MODE_PRIVATE);
        sharedEditor = sharedPref.edit();
        sharedEditor.putString("clientSecret", clientSecret);
        sharedEditor.apply();
    }

    /**
     * Convenience overload that passes on only the auth token from the login response.
     */
    void tokenExchange(AuthAPIServiceLogin authAPIServiceLogin) {
        tokenExchange(authAPIServiceLogin.getAuthToken());
    }

    /**
     * Stores the token before sending, so it is persisted even if the exchange fails. Each call
     * builds its own adapter on base_url and sends the token form-encoded with newSdk set to true.
     * The caller must already have assigned dialogLoader, because both callbacks dereference it.
     * When the response has no user, the loader is dismissed and nothing else happens.
     */
    void tokenExchange(final String token) {

        final JacksonConverter converter = new JacksonConverter(new ObjectMapper());
        sharedPrefWriteAuthTokenORrememberMeToken(token);
        RestAdapter gncRestAdapter = new RestAdapter.Builder().
                setConverter(converter).setClient(new RetrofitHttpClient()).
                setEndpoint(getString(R.string.base_url)).
                build();

        final GncLoginRequest gncLoginRequest = gncRestAdapter.create(GncLoginRequest.class);
        gncLoginRequest.tokenExchange(true, token,
                new Callback<LoginResponseForClient>() {
                    @Override
                    public void success(final LoginResponseForClient loginResponseForClient, Response response) {

                        if (dialogLoader.isShowing())
                            dialogLoader.dismiss();

                        if (loginResponseForClient.getUser() != null) {
                            // A user who is not GNC is logged out before the dialog is shown.
                            // "Gir" opens the registration page through registerGnc, and the
                            // negative button only closes the dialog.
                            if (!loginResponseForClient.getUser().getIsGnc()) {
                                logout();

                                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                                builder.setTitle("Hoş geldin");
                                builder.setMessage(R.string.below_26);

                                builder.setNeutralButton("Gir", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        registerGnc();
                                    }
                                });
                                builder.setNegativeButton("Vazgeç", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });

                                // A response can arrive after the activity has begun finishing,
                                // and showing a dialog on it then fails, so the dialog is shown
                                // only while the activity is still active.
                                if (!isFinishing())
                                    builder.show();
                            } else if (!loginResponseForClient.getUser().getDataProcessPermExist()) {
                                // Blanks the stored token while permission is missing, so the next
                                // checkAuthToken sends an empty token. The token is written back
                                // only when the permission call succeeds.
                                sharedPrefWriteAuthTokenORrememberMeToken("");
                                dialogMessage = new Dialog(LoginActivity.this);
                                dialogMessage.setCancelable(false);
                                dialogMessage.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                                dialogMessage.setContentView(R.layout.dialog_data_processing);
                                TextView approveTv = (TextView) dialogMessage.findViewById(R.id.approveTv);
                                TextView cancelTv = (TextView) dialogMessage.findViewById(R.id.cancelTv);
                                TextView textview = (TextView) dialogMessage.findViewById(R.id.textView);
                                textview.setMovementMethod(new ScrollingMovementMethod());

                                cancelTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Declining clears the login and opens the main menu
                                        // without finishing this screen.
                                        logout();
                                        dialogMessage.dismiss();
                                        startActivity(new Intent(LoginActivity.this, MainMenuActivity.class));
                                    }
                                });

                                approveTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showProgressDialog();
                                        // The permission call is authenticated with the app
                                        // session token from the exchange response, sent in the
                                        // x-gnc-token header. On success, the returned User is
                                        // stored alongside that response before leaving the
                                        // screen.
                                        gncLoginRequest.dataProcessPermission(loginResponseForClient.getToken(),
                                                new Callback<User>() {
                                                    @Override
                                                    public void success(User user, Response response) {
                                                        sharedPrefWriteAuthTokenORrememberMeToken(token);
                                                        dismissProgressDialog();
                                                        dialogMessage.dismiss();
                                                        gnc2.setLoginResponseForClient(loginResponseForClient);
                                                        gnc2.setUser(user);
                                                        gnc2.setShoudAskFacebookConnect(true);
                                                        resumeAfterLogin();

                                                    }

                                                    @Override
                                                    public void failure(RetrofitError error) {
                                                        error.printStackTrace();
                                                        dismissProgressDialog();
                                                        Toast.makeText(LoginActivity.this,"Bir hata oluştu, lütfen daha sonra tekrar dene.",Toast.LENGTH_LONG).show();
                                                    }
                                                });
                                    }
                                });
                                if (!isFinishing())
                                    dialogMessage.show();
                            } else {
                                // The normal path: the session response is stored and the screen
                                // is left. setUser is called only on the permission path.
                                gnc2.setLoginResponseForClient(loginResponseForClient);
                                resumeAfterLogin();
                            }
                        }
                    }


                    // On failure the stored token stays as written at the start of this method,
                    // and the form stays as it was, so the user can try again.
                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(LoginActivity.this,"Bir hata oluştu, lütfen daha sonra tekrar dene.",Toast.LENGTH_LONG).show();
                        if (dialogLoader.isShowing())
                            dialogLoader.dismiss();
                    }
                });
    }

    /**
     * Clears both stored values and the in-app session. Dropping the login runnable means a later
     * resumeAfterLogin goes to the main menu instead of a pending action.
     */
    void logout() {
        writeSharedPrefAuthTokenORrememberMeToken("");
        writeSharedPrefClientSecret("");
        gnc2.setAuthtoken("");
        gnc2.setLoginRunnable(null);
        gnc2.setLoginResponseForClient(null);

    }

    /**
     * Reached from its link on the screen and from the non-GNC dialog. The page address comes from
     * the below_26_url string resource.
     */
    @OnClick(R.id.registerGncTv)
    void registerGnc() {
        String url = gnc2.getString(R.string.below_26_url);
        startWebActivity(url, "GNÇli DEĞİLİM");

    }
    /**
     * Creates a loader only when none is showing, so repeated calls do not stack popups. Any
     * failure while creating it is printed and ignored.
     */
    public void showProgressDialog() {
        try {
            if (dialogLoader==null || !dialogLoader.isShowing())
                dialogLoader = CommonFunctions.loadingPopup(this);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        if (dialogLoader != null && dialogLoader.isShowing()) {
            try {
                dialogLoader.dismiss();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With no pending runnable, the method opens the main menu and finishes. Otherwise it finishes
     * and posts the runnable on the main looper, so the runnable runs after the current callback
     * returns. It then clears the runnable so it runs only once.
     */
    void resumeAfterLogin() {
        if (gnc2.getLoginRunnable() == null) {
            startActivity(new Intent(this, MainMenuActivity.class));
            finish();
        } else {
            finish();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(gnc2.getLoginRunnable());
            gnc2.setLoginRunnable(null);


        }
    }

    /**
     * Same file and key as sharedPrefWriteAuthTokenORrememberMeToken; mActivity is this, so the
     * two methods write identical data.
     */
    private void writeSharedPrefAuthTokenORrememberMeToken(String authTokenORrememberMeToken) {
        sharedPref = getSharedPreferences("LoginInformation", Context.MODE_PRIVATE);
        sharedEditor = sharedPref.edit();
        sharedEditor.putString("authTokenORrememberMeToken", authTokenORrememberMeToken);
        sharedEditor.apply();
    }

    private void writeSharedPrefClientSecret(String clientSecret) {
        sharedPref = getSharedPreferences("LoginInformation", Context.MODE_PRIVATE);
        sharedEditor = sharedPref.edit();
        sharedEditor.putString("clientSecret", clientSecret);
        sharedEditor.apply();
    }

    /**
     * WebviewActivity receives the page address under "URL" and the title under "HEADER".
     */
    public void startWebActivity(String url, String header) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("HEADER", header);
        intent.putExtra("URL", url);
        startActivity(intent);
    }

    /**
     * Opens a fixed external form page in WebviewActivity with a fixed title.
     */
    @OnClick(R.id.registerSysabexTv)
    void registerSysabex() {
        String url = "https://m.mobilnet.example/tr/form/numara-tasima-kampanyalari-on-basvuru-formu?nativeapp=true";
         startWebActivity(url, "Mobilnet'li olmak istiyorum");

    }

    /**
     * Opens an SMS composer with a preset recipient and body. When no app handles this intent,
     * startActivity throws ActivityNotFoundException, which is caught here and reported with a
     * toast.
     */
    @OnClick({R.id.getPassIv, R.id.getPassTv})
    void getSysabexPassword() {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address", "2222");
        smsIntent.putExtra("sms_body", "SIFRE");
        try {
            startActivity(smsIntent);
        } catch (Exception e) {
            e.printStackTrace();
            android.widget.Toast.makeText(getContext(), "SMS uygulamasi bulunamadı", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Gives anonymous inner classes a plain way to get this activity as a Context for toasts.
     */
    private Context getContext(){
        return this;
    }

    /**
     * Returns "" when nothing has been stored yet, and checkAuthToken sends that value as it is.
     */
    private String sharedPrefReadAuthTokenORrememberMeToken() {
        sharedPref = mActivity.getSharedPreferences("LoginInformation", Context.MODE_PRIVATE);
        return sharedPref.getString("authTokenORrememberMeToken", "");
    }

    /**
     * While the 3G panel is open, back closes the panel instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (mLinearLayout3gLoginBase.getVisibility() == View.VISIBLE) {
            login3GPanelClose();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters here. The layout must be set before ButterKnife.inject can find the views, and
     * restAdapter and gnc2 must exist before loginAuthenticate, whose paths use both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);

        final JacksonConverter converter = new JacksonConverter(new ObjectMapper());
        restAdapter = new RestAdapter.Builder().
                setConverter(converter).setClient(new RetrofitHttpClient()).
                setEndpoint(getString(R.string.base_login_auth_url)).
                build();
        gnc2 = (Gnc2) getApplication();

        loginAuthenticate();
        mEditTextNormalLoginPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The Done key on the password field acts like the sign-in button. Other editor
                // actions return false, so the default handling still applies to them.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    buttonNormalLoginSignIn();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Notifies gnc2 each time this screen pauses; activityResumed below passes the activity
        // back in.
        gnc2.activityPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gnc2.activityResumed(this);
        // Sends a "login" screen view to Google Analytics on every resume, not only on the first
        // one.
        Tracker t = gnc2.getGoogleAnalyticsTracker();
        t.setScreenName("login");
        t.send(new HitBuilders.AppViewBuilder().build());

    }

    /**
     * Makes the five form fields unfocusable, so the keyboard cannot reach them behind the
     * overlay. The masked number is shown only when one is known; otherwise the view keeps its
     * current text, which login3GPanelClose leaves empty.
     */
    private void login3GPanelOpen() {
        // focus change
        mEditTextNormalLoginMsisdn.setFocusable(false);
        mEditTextNormalLoginPassword.setFocusable(false);
        mEditTextNormalLoginPaswordCaptcha.setFocusable(false);
        mEditTextMobilsignLoginMsisdn.setFocusable(false);
        mEditTextMobilsignLoginTck.setFocusable(false);

        if (gnc2.maskedMsisdn != null && gnc2.maskedMsisdn.length() > 0) {
            mTextView3gLoginMaskedMsisdn.setText(gnc2.maskedMsisdn);
        }

        mLinearLayout3gLoginBase.setVisibility(View.VISIBLE);

        Animation base = AnimationUtils.loadAnimation(mActivity, R.anim.contactsync_fadeout);
        mLinearLayout3gLoginBase.startAnimation(base);
        Animation in = AnimationUtils.loadAnimation(mActivity, R.anim.contactsync_zoomin);
        mLinearLayout3gLoginIn.startAnimation(in);
    }

    /**
     * Tries an automatic login with the stored secret and token, or "" for either when none is
     * stored. The adapter uses MyErrorHandler, which runs before the failure callback. Code 0
     * stores the new token, stores the secret only for remember-me "yes", and goes on to
     * tokenExchange. Every other code shows the form, and only 201 also sets the 3G type and
     * masked number and runs loginAuthenticate again.
     */
    public void checkAuthToken() {

        RestAdapter authRestAdapter = new RestAdapter.Builder().
                setConverter(new JacksonConverter(new ObjectMapper())).setClient(new RetrofitHttpClient()).
                setErrorHandler(new MyErrorHandler()).
                setEndpoint(getString(R.string.base_login_auth_url)).
                build();

        gnc2 = (Gnc2) getApplication();
        GncLoginRequest gncLoginRequest = authRestAdapter.create(GncLoginRequest.class);

        AuthTokenRequest authTokenRequest = new AuthTokenRequest();
        authTokenRequest.setAppId(getString(R.string.auth_service_appid));
        authTokenRequest.setClientSecret(sharedPrefReadClientSecret());
        authTokenRequest.setRememberMeToken(sharedPrefReadAuthTokenORrememberMeToken());
        showProgressDialog();
        gncLoginRequest.requestAuthToken(authTokenRequest,
                new Callback<AuthAPIRequestAuthToken>() {
                    @Override
                    public void success(AuthAPIRequestAuthToken authAPIRequestAuthToken, Response response) {

                        dismissProgressDialog();

                        if ("0".equalsIgnoreCase(authAPIRequestAuthToken.getCode())) {//            Code = 0 : Giris basarili.

                            if ("yes".equalsIgnoreCase(authAPIRequestAuthToken.getRememberMe())) {
                                writeSharedPrefClientSecret(authAPIRequestAuthToken.getClientSecret());
                            }
                            writeSharedPrefAuthTokenORrememberMeToken(authAPIRequestAuthToken.getAuthToken());
                            gnc2.loginType = gnc2.LOGIN_TYPE_WIFI;
                            Gnc2.isLogin = true;
                            gnc2.maskedMsisdn = "";
                            GncLoginRequest request = restAdapter.create(GncLoginRequest.class);
                            tokenExchange(authAPIRequestAuthToken.getAuthToken());

                        } else if ("200".equalsIgnoreCase(authAPIRequestAuthToken.getCode())) {//         Code = 200 : normal Login panel gozukmeli.
                            mRelativeLayoutBaseLogin.setVisibility(View.VISIBLE);
                            gnc2.loginType = gnc2.LOGIN_TYPE_WIFI;
                            gnc2.isLogin = false;
                            gnc2.maskedMsisdn = "";

                            // The extra only needs to be non-null for loginAuthenticate; its value
                            // is never read in this class.
                            startLoginActivity("201");

                        } else if ("201".equalsIgnoreCase(authAPIRequestAuthToken.getCode())) {//         Code = 201 : (Radius) Client 3G'de, 3G Login panel gozukmeli.
                            mRelativeLayoutBaseLogin.setVisibility(View.VISIBLE);

                            gnc2.loginType = gnc2.LOGIN_TYPE_3G;
                            gnc2.isLogin = false;
                            gnc2.maskedMsisdn = authAPIRequestAuthToken.getMaskedMsisdn();

                            startLoginActivity("201");
                            loginAuthenticate();

                        } else if ("2".equalsIgnoreCase(authAPIRequestAuthToken.getCode())) {//            Code = 2 : Otomatik login olamadi. Normal login panel gozukmeli
                            mRelativeLayoutBaseLogin.setVisibility(View.VISIBLE);
                            gnc2.loginType = gnc2.LOGIN_TYPE_WIFI;
                            gnc2.isLogin = false;
                            gnc2.maskedMsisdn = "";

                            startLoginActivity("2");

                        } else {
                            mRelativeLayoutBaseLogin.setVisibility(View.VISIBLE);
                            gnc2.loginType = gnc2.LOGIN_TYPE_WIFI;
                            gnc2.isLogin = false;
                            gnc2.maskedMsisdn = "";

                            startLoginActivity("0");

                        }
                    }

                    // A failed check still shows the form, so the user can log in by hand; any
                    // toast has already come from MyErrorHandler.
                    @Override
                    public void failure(RetrofitError error) {

                        try {
                            mRelativeLayoutBaseLogin.setVisibility(View.VISIBLE);
                            dismissProgressDialog();
                            if (error.getMessage() != null) {
                                error.printStackTrace();
                                Log.e("retrofit error", error.getMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Starts nothing. It only marks the current intent so that the next loginAuthenticate skips
     * the automatic check and shows the form.
     */
    private void startLoginActivity(String type) {
        getIntent().putExtra("type", type);
    }

    /**
     * Returns "" when no secret has been stored, for example after logout.
     */
    String sharedPrefReadClientSecret() {
        sharedPref = getSharedPreferences("LoginInformation", Context.MODE_PRIVATE);
        return sharedPref.getString("clientSecret", "");
    }

    /**
     * Declares the three calls made by this screen. requestAuthToken is sent through the auth
     * adapter as a JSON body built by JacksonConverter. The other two calls go to base_url: the
     * exchange is form-encoded, and the permission call sends only a header.
     */
    public interface GncLoginRequest {
        @FormUrlEncoded
        @POST("/users/login")
        void tokenExchange(@Field("newSdk") boolean newSdk, @Field("sysabexToken") String token,
                           Callback<LoginResponseForClient> callback);

        @POST("/BigLdapProxy/SDK/AuthAPI/requestAuthToken.json")
        void requestAuthToken(@Body AuthTokenRequest token, Callback<AuthAPIRequestAuthToken> callback);

        @POST("/users/accept-data-process-permission")
        void dataProcessPermission(@Header("x-gnc-token") String token, Callback<User> callback);

    }

    /**
     * Retrofit runs this for each failed call on the checkAuthToken adapter before the failure
     * callback. Returning cause unchanged hands that same error on to failure. Toasts appear only
     * for network errors, with a timeout message for a socket timeout and a connection message
     * otherwise.
     */
    class MyErrorHandler implements ErrorHandler {
        @Override
        public Throwable handleError(RetrofitError cause) {
            dismissProgressDialog();
            if (cause.getMessage() != null) {
                cause.printStackTrace();
                Log.e("retrofit error", cause.getMessage());
            }
            cause.getResponse();
            if( cause.isNetworkError() ){
                if (cause.getCause() instanceof SocketTimeoutException) {
                    // The toast is posted through runOnUiThread so it is shown on the main thread,
                    // whatever thread the handler is called on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            android.widget.Toast.makeText(getContext(),"Bağlantı hatası. Lütfen daha sonra tekrar dene.",Toast.LENGTH_LONG).show();
                        }
                    });
                }
                else{
                    runOnUiThread(new Runnable() { @Override
                    public void run() { android.widget.Toast.makeText(getContext(),"Lütfen internet bağlantını deneyip tekrar dene.",Toast.LENGTH_LONG).show();    }  });
                }
            }
            return cause;
        }
    }
}

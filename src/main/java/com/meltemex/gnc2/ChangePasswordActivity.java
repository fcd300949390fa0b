/*
 * Runs a change-password screen that checks a phone number, the old password, the new password
 * typed twice and an optional captcha answer, then sends them to an auth service through Retrofit.
 * onCreate builds the REST adapter and wires the views, and onClick runs the local checks in a
 * fixed order, stopping at the first failure and showing one error popup. Once every check passes,
 * it shows a loading popup and posts the request. The callback maps the response code either to a
 * popup or to loginCaptcha, which reveals the captcha panel and fetches a new image. The dialog
 * fields are shared across the click handler, the callbacks and loginCaptcha so that each popup's
 * button can dismiss it.
 */
package com.meltemex.gnc2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.meltemex.gnc2.models.sysabex.AuthAPIServiceLogin;
import com.meltemex.gnc2.models.sysabex.LoginRequestObject;
import com.meltemex.gnc2.utils.AuthLoginRequest;
import com.meltemex.gnc2.utils.CommonFunctions;
import com.meltemex.gnc2.utils.JacksonConverter;
import com.meltemex.gnc2.utils.RetrofitHttpClient;
import com.squareup.picasso.Picasso;

import org.codehaus.jackson.map.ObjectMapper;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles its own clicks: initViews registers this activity as the listener for the back arrow,
 * the change button and the captcha refresh icon, and onClick dispatches on the view id.
 */
public class ChangePasswordActivity extends Activity implements View.OnClickListener {

    private ImageView imageViewChangePasswordArrowLeftBack;
    private Button buttonChangePasswordChange;
    private EditText editTextChangePasswordMsisdn;
    private EditText editTextChangePasswordOldPass;
    private EditText editTextChangePasswordNewPass;
    private EditText editTextChangePasswordNewPassAgain;
    /**
     * Captcha widgets start out unused; loginCaptcha makes the panel visible, and nothing in this
     * class hides it again.
     */
    private ImageView imageviewChangePasswordPasswordCaptchaRefresh;
    private LinearLayout linearLayoutChangePasswordCaptcha;
    private ImageView imageviewChangePasswordCaptcha;
    private EditText editTextChangePasswordCaptcha;
    /**
     * Built once in onCreate and reused for every change request; onClick creates the service
     * interface from it on each submit.
     */
    private RestAdapter restAdapter;
    /**
     * Holds the latest one-button popup so that its own click listener can dismiss it; each new
     * popup overwrites the reference.
     */
    private Dialog dialogMessage;
    /**
     * Set just before a request is posted and dismissed on every outcome, either directly in a
     * callback branch or inside loginCaptcha.
     */
    private Dialog dialogLoader;
    private Gnc2 gnc2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);
        ButterKnife.inject(this);

        // CLIENT CONNECTION INIT
        JacksonConverter converter = new JacksonConverter(new ObjectMapper());
        // Uses a Jackson-based converter, so the request object and the AuthAPIServiceLogin
        // response are serialized as JSON against the base auth URL from resources.
        restAdapter = new RestAdapter.Builder().setConverter(converter).setClient(new RetrofitHttpClient())
                .setEndpoint(getString(R.string.base_login_auth_url)).build();

        // Cast to the app's Application subclass; onResume and onPause use it for the analytics
        // tracker and the paired resume and pause calls.
        gnc2 = (Gnc2) getApplication();

        // Must run after setContentView, because every findViewById inside initViews needs the
        // inflated layout.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // GOOGLE ANALYTICS
        Tracker t = gnc2.getGoogleAnalyticsTracker();
        // Reports a screen view under the fixed name given here each time the activity comes to
        // the foreground, not only on first creation.
        t.setScreenName("login");
        t.send(new HitBuilders.AppViewBuilder().build());

        // Paired with activityPaused in onPause, so the application object is told when this
        // activity enters and leaves the foreground.
        gnc2.activityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        gnc2.activityPaused();
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before the default back handling, and both the back arrow and
        // the success popup route through here as well.
        CommonFunctions.hideKeyboard(this);
        super.onBackPressed();
    }

    private void initViews() {
        imageViewChangePasswordArrowLeftBack = (ImageView)findViewById(R.id.imageViewChangePasswordArrowLeftBack);
        buttonChangePasswordChange = (Button)findViewById(R.id.buttonChangePasswordChange);
        editTextChangePasswordMsisdn = (EditText)findViewById(R.id.editTextChangePasswordMsisdn);
        editTextChangePasswordOldPass = (EditText)findViewById(R.id.editTextChangePasswordOldPass);
        editTextChangePasswordNewPass = (EditText)findViewById(R.id.editTextChangePasswordNewPass);
        editTextChangePasswordNewPassAgain = (EditText)findViewById(R.id.editTextChangePasswordNewPassAgain);
        imageviewChangePasswordPasswordCaptchaRefresh = (ImageView)findViewById(R.id.imageviewChangePasswordPasswordCaptchaRefresh);
        linearLayoutChangePasswordCaptcha = (LinearLayout)findViewById(R.id.linearLayoutChangePasswordCaptcha);
        imageviewChangePasswordCaptcha = (ImageView)findViewById(R.id.imageviewChangePasswordCaptcha);
        editTextChangePasswordCaptcha = (EditText)findViewById(R.id.editTextChangePasswordCaptcha);

        // Loads the font from assets every time the views are initialized, and only the change
        // button gets it.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Sysabex_Satura_Bold.ttf");
        buttonChangePasswordChange.setTypeface(typeFace);

        imageViewChangePasswordArrowLeftBack.setOnClickListener(this);
        imageviewChangePasswordPasswordCaptchaRefresh.setOnClickListener(this);
        buttonChangePasswordChange.setOnClickListener(this);
        // Attached once, so the length limit below follows whatever first character the user
        // types.
        editTextChangePasswordMsisdn.addTextChangedListener(msisdnFirstChar);
    }

    // Limits the msisdn length depending on whether it starts with a leading zero
    TextWatcher msisdnFirstChar = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {};
        public void afterTextChanged(Editable s) {};

        // Acts only when the text is exactly one character long, so the limit is chosen by the
        // first digit and kept until the field shrinks back to one character. For example, typing
        // "0" allows 11 characters, and typing "5" allows 10.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                if (s.charAt(0) == '0') {
                    editTextChangePasswordMsisdn.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
                } else {
                    editTextChangePasswordMsisdn.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewChangePasswordArrowLeftBack:
                onBackPressed();
                break;

            case R.id.buttonChangePasswordChange:
                String msisdn = editTextChangePasswordMsisdn.getText().toString();
                String oldPassword = editTextChangePasswordOldPass.getText().toString();
                String newPassword = editTextChangePasswordNewPass.getText().toString();
                String newPasswordAgain = editTextChangePasswordNewPassAgain.getText().toString();
                // Stays null unless the captcha panel is showing, so the first request after
                // opening the screen carries no captcha token.
                String captchaToken = null;

                if(linearLayoutChangePasswordCaptcha.getVisibility() == View.VISIBLE) {
                    captchaToken = editTextChangePasswordCaptcha.getText().toString();
                }

                // Each later check runs only while this flag is still false, so errorInfo always
                // holds the message of the first rule that failed.
                boolean errorChangePassword = false;
                String errorInfo = "";

                // Length checks on the raw text; a field holding only spaces counts as filled.
                if(msisdn.length() == 0 ){
                    errorChangePassword = true;
                    errorInfo = getString(R.string.changePassword_msisdn);
                }
                if(!errorChangePassword){
                    if(oldPassword.length() == 0 ){
                        errorChangePassword = true;
                        errorInfo = getString(R.string.changePassword_oldPasswordEmpty);
                    }
                }
                if(!errorChangePassword){
                    if(newPassword.length() == 0 ){
                        errorChangePassword = true;
                        errorInfo = getString(R.string.changePassword_newPasswordEmpty);
                    }
                }
                if(!errorChangePassword){
                    // This comparison is case-sensitive. The old/new comparison ignores case, so
                    // there "abc123" and "ABC123" count as equal.
                    if(!newPassword.equals(newPasswordAgain)) {
                        errorChangePassword = true;
                        errorInfo = getString(R.string.changePassword_passwordMatch);
                    }
                }
                if(!errorChangePassword){
                    if(newPassword.equalsIgnoreCase(oldPassword)){
                        errorChangePassword = true;
                        errorInfo = getString(R.string.changePassword_oldNewMatch);
                    }
                }
                if(!errorChangePassword){
                    // Bounds are inclusive: 6 to 15 characters pass, so "abc12" (5) and a
                    // 16-character password fail.
                    if(newPassword.length() < 6 || newPassword.length() > 15){
                        errorChangePassword = true;
                        errorInfo = getString(R.string.changePassword_newPassword);
                    }
                }

                if(!errorChangePassword){
                    // Only ASCII letters and digits are accepted; any space, symbol or accented
                    // letter fails the match.
                    if(!newPassword.matches("[a-zA-Z0-9]+")){
                        errorChangePassword = true;
                        errorInfo = getString(R.string.changePassword_invalidChars);
                    }
                }

                if(!errorChangePassword){
                    // charAt(0) is always valid here, since the length check already guarantees at
                    // least 6 characters. The loop rejects passwords made of a single repeated
                    // character, such as "aaaaaa".
                    char firstChar = newPassword.charAt(0);
                    boolean sameChars = true;
                    for(int i=1;i<newPassword.length();i++){
                        if(firstChar != newPassword.charAt(i)){
                            sameChars = false;
                            break;
                        }
                    }
                    if(sameChars){
                        errorChangePassword = true;
                        errorInfo = getString(R.string.changePassword_sameChars);
                    }
                }

                if(!errorChangePassword){
                    // Each next character must equal the previous one plus one, so ascending runs
                    // like "123456" or "abcdef" are rejected, while "654321" or "abcdeg" pass.
                    char firstChar = newPassword.charAt(0);
                    boolean seqChars = true;
                    for(int i=1;i<newPassword.length();i++){
                        firstChar++;
                        if(firstChar != newPassword.charAt(i)){
                            seqChars = false;
                            break;
                        }
                    }
                    if(seqChars){
                        errorChangePassword = true;
                        errorInfo = getString(R.string.changePassword_seqChars);
                    }
                }

                if(!errorChangePassword){
                    // The number is compared as typed, and also without a leading zero, so with
                    // "0" plus ten digits entered the password must not contain the ten digits.
                    if(newPassword.contains(msisdn) || (msisdn.length() > 1 && msisdn.charAt(0) == '0' && newPassword.contains(msisdn.substring(1)))){
                        errorChangePassword = true;
                        errorInfo = getString(R.string.changePassword_phoneInfo);
                    }
                }

                // Exactly one popup is shown on failure, and no request is made.
                if(errorChangePassword){
                    dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, errorInfo, ChangePasswordActivity.this, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialogMessage.dismiss();
                        }
                    });
                }
                else {
                    // Strips one leading zero so that the username sent is the same whether the
                    // user typed "05..." or "5...". charAt(0) is valid because an empty number was
                    // rejected above.
                    if (msisdn.charAt(0) == '0'){
                        msisdn = msisdn.substring(1, msisdn.length());
                    }

                    // The loader must be assigned before the call, because every callback branch
                    // and loginCaptcha dismiss it.
                    dialogLoader = CommonFunctions.loadingPopup(ChangePasswordActivity.this);
                    AuthLoginRequest authLoginRequest = restAdapter.create(AuthLoginRequest.class);
                    LoginRequestObject loginRequestObject = new LoginRequestObject();
                    loginRequestObject.setUsername(msisdn);
                    loginRequestObject.setAppId(getString(R.string.auth_service_appid));
                    loginRequestObject.setOldPassword(oldPassword);
                    loginRequestObject.setNewPassword(newPassword);
                    // May be null, meaning no captcha has been shown yet; otherwise it is whatever
                    // the user typed, possibly empty.
                    loginRequestObject.setCaptchaToken(captchaToken);

                    authLoginRequest.changePassword(loginRequestObject, new Callback<AuthAPIServiceLogin>() {
                        @Override
                        public void success(AuthAPIServiceLogin authAPIServiceLogin, Response response) {

                            // Codes are compared as strings; any code not matched below, including
                            // a null one, falls into the final generic failure branch.
                            if("0".equalsIgnoreCase(authAPIServiceLogin.getCode())){
                                dialogLoader.dismiss();
                                dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypePositive, getString(R.string.changePassword_Success), ChangePasswordActivity.this, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialogMessage.dismiss();
                                        // After a successful change, closing the popup leaves the
                                        // screen through the same path as the back arrow.
                                        onBackPressed();
                                    }
                                });
                            }
                            else if("103".equalsIgnoreCase(authAPIServiceLogin.getCode())){
                                dialogLoader.dismiss();
                                dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.changePassInvalidUserName), ChangePasswordActivity.this, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialogMessage.dismiss();
                                    }
                                });
                            }
                            else if("4".equalsIgnoreCase(authAPIServiceLogin.getCode())){
                                // captcha required
                                loginCaptcha("changePassCaptchaRequired");
                            }
                            else if("5".equalsIgnoreCase(authAPIServiceLogin.getCode())){
                                // The captcha panel, if it is already visible, stays up with the
                                // old image, so the user can retry or tap refresh.
                                dialogLoader.dismiss();
                                dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.changePassInvalidCaptcha), ChangePasswordActivity.this, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialogMessage.dismiss();
                                    }
                                });
                            }
                            else if("3".equalsIgnoreCase(authAPIServiceLogin.getCode())){
                                dialogLoader.dismiss();
                                dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.changePassAccountLocked), ChangePasswordActivity.this, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialogMessage.dismiss();
                                    }
                                });
                            }
                            else if("2".equalsIgnoreCase(authAPIServiceLogin.getCode())){
                                // invalid credentials, captcha shown if the service asks for it
                                if("yes".equalsIgnoreCase(authAPIServiceLogin.getShowCaptcha())){
                                    // Only here and in the code "4" branch does the server
                                    // response open the captcha panel; a code "2" without the flag
                                    // just shows the error popup.
                                    loginCaptcha("changePassInvalidCredentials");
                                }
                                else {
                                    dialogLoader.dismiss();
                                    dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.changePassInvalidCredentials), ChangePasswordActivity.this, new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            dialogMessage.dismiss();
                                        }
                                    });
                                }
                            }
                            else {
                                // Also covers a response whose code is null, because the string
                                // literals are the receivers of equalsIgnoreCase.
                                dialogLoader.dismiss();
                                dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.changePassServiceOnFailure), ChangePasswordActivity.this, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialogMessage.dismiss();
                                    }
                                });
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Network, HTTP and conversion errors all end here and show the same
                            // message as an unknown response code.
                            dialogLoader.dismiss();
                            dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.changePassServiceOnFailure), ChangePasswordActivity.this, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    dialogMessage.dismiss();
                                }
                            });
                        }
                    });
                }
                break;

            case R.id.imageviewChangePasswordPasswordCaptchaRefresh:
                // Fetches a fresh image and clears the answer field without showing any error
                // popup.
                loginCaptcha("reload");
                break;
        }
    }

    private void loginCaptcha(String captchaWhichCase) {
        // Once visible, the panel makes the next submit read the captcha field into captchaToken.
        linearLayoutChangePasswordCaptcha.setVisibility(View.VISIBLE);

        String captchaUrl = "https://sdk.auth.example/BigLdapProxy/SDK/AuthAPI/captcha.json";
        // skipMemoryCache makes Picasso neither read nor store this URL in its memory cache, so
        // each call shows a newly fetched image instead of the previous captcha.
        Picasso.with(ChangePasswordActivity.this).load(captchaUrl).skipMemoryCache().into(imageviewChangePasswordCaptcha);
        // Clears the old answer, since it no longer matches the new image.
        editTextChangePasswordCaptcha.setText("");

        // Dismisses the loader shown by the change request, which reaches here from the code "4"
        // and code "2" branches.
        dialogLoader.dismiss();
        String errorInfo = null;
        // Maps the caller's case name to a message; "reload" and any unknown name leave errorInfo
        // null, so no popup is shown.
        if(captchaWhichCase.equalsIgnoreCase("changePassInvalidCredentials")){
            errorInfo = getString(R.string.changePassInvalidCredentials);
        }
        else if(captchaWhichCase.equalsIgnoreCase("changePassCaptchaRequired")){
            errorInfo = getString(R.string.changePassCaptchaRequired);
        }
        else if(captchaWhichCase.equalsIgnoreCase("reload")){
            errorInfo = null;
        }

        if(errorInfo != null) {
            dialogMessage = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, errorInfo, ChangePasswordActivity.this, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialogMessage.dismiss();
                }
            });
        }
    }
}

/*
 * Drives a phone-number login screen. After ButterKnife binds the views, one SignupTextwacher
 * watches the number, password and captcha fields and calls ready() or notReady(), which set the
 * ready flag and recolour the continue button. continueRegister builds a ServiceLoginRequest and
 * sends it to the LoginPresenterLayer only when ready is true. The presenter reports back through
 * the LoginView methods to show progress, failure popups and captcha images. Captcha images are
 * fetched with the cookies stored under CookiesForLogin.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.loginmodel.request.ServiceLoginRequest;
import com.meltemex.gnc2.model.loginmodel.response.ServiceLoginResponse;
import com.meltemex.gnc2.presenter.interactor.LoginPresenterInteractor;
import com.meltemex.gnc2.presenter.layer.LoginPresenterLayer;
import com.meltemex.gnc2.utils.ApplicationConstants;
import com.meltemex.gnc2.utils.LoginUtils;
import com.meltemex.gnc2.utils.SharedPrefsUtils;
import com.meltemex.gnc2.utils.SignupTextwacher;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.customs.TTextView;
import com.meltemex.gnc2.view.viewinterface.LoginView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class RegisterActivity extends BaseActivity implements SignupTextwacher.ContinueReady, LoginView {

    ImageView ivToolbarLeft;
    TextView tvToolbarRight;
    EditText etNumber;
    TTextView tvGetPassword;
    EditText etPassword;
    TTextView tvContinue;
    RelativeLayout rlPassword;
    Toolbar toolbar;

    EditText etCaptcha;
    LinearLayout llCaptcha;
    LinearLayout activityRegister;
    ImageView ivCaptcha;


    /**
     * Created in onCreate and unsubscribed in onDestroy; every click handler relies on onCreate
     * having run first.
     */
    private LoginPresenterInteractor presenter;
    /**
     * Set only through the SignupTextwacher callbacks; it starts false, so continue is refused
     * until the watcher first reports the form ready.
     */
    boolean ready;

    public static void newIntent(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the watcher is built, because the watcher receives the field
        // references and they are null until bind runs.
        ButterKnife.bind(this);
        // A single watcher on all three fields re-evaluates the form whichever field changes, and
        // this activity is its ContinueReady callback.
        SignupTextwacher mTextWatcher = new SignupTextwacher(etPassword, etNumber,etCaptcha,llCaptcha, getContext(), this);
        etPassword.addTextChangedListener(mTextWatcher);
        etNumber.addTextChangedListener(mTextWatcher);
        etCaptcha.addTextChangedListener(mTextWatcher);
        presenter = new LoginPresenterLayer(this, this);
    }

    @Override
    protected void onDestroy() {
        presenter.rxUnSubscribe();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity becomes visible again after being stopped, but not on first
        // creation.
        LoginUtils.logout(this, true, false);
    }

    public void continueRegister() {
        if (ready) {
            ServiceLoginRequest serviceLoginRequest = new ServiceLoginRequest();
            serviceLoginRequest.setRememberMe(getString(R.string.remember_me_value));
            serviceLoginRequest.setAppId(ApplicationConstants.INSTANCE.getAUTH_SERVICE_APP_ID());
            // The typed number passes through Utils.getAppropriatePhone before it becomes the
            // username.
            serviceLoginRequest.setUsername(Utils.getAppropriatePhone(etNumber.getText().toString()));
            serviceLoginRequest.setPassword(etPassword.getText().toString());
            // An empty captcha field leaves the token null instead of an empty string.
            String token=etCaptcha.getText().toString().isEmpty()?null:etCaptcha.getText().toString();
            serviceLoginRequest.setCaptchaToken(token);
            serviceLoginRequest.setDeviceUniqueId(Utils.generateUniqueId(this));
            presenter.serviceLogin(serviceLoginRequest);
        } else {
            showRxFailure("Not ready");
        }
    }

    /**
     * The new captcha arrives later through showCaptcha; the password field is emptied and the
     * captcha hint reset.
     */
    public void refresh(){
        presenter.getCaptcha();
        etCaptcha.setHint("Doğrulama Kodu");
        etPassword.setText("");

    }


    /**
     * Yellow with black text marks continue as active; notReady switches back to soft gray with
     * white text.
     */
    @Override
    public void ready() {
        ready = true;
        tvContinue.setBackgroundResource(R.color.app_yellow);
        tvContinue.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    @Override
    public void notReady() {
        ready = false;
        tvContinue.setBackgroundResource(R.color.soft_gray);
        tvContinue.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    @Override
    public void showRxFailurePopup(DialogModel message) {
        UtilsDialog.showPopupInformation(message.getTitle(), message.getMessage(), "Tamam", null, this);
        // Clearing these fields fires the text watcher, so the form's ready state is checked again
        // after a failed attempt.
        etCaptcha.setText("");
        etCaptcha.setHint("Doğrulama Kodu");
        etPassword.setText("");

    }

    public void back() {
        finish();
    }

    @Override
    public void loginResponse(ServiceLoginResponse serviceLoginResponse) {

    }

    @Override
    public void showRxFailure(String message) {

    }

    @Override
    public void showRxInProcess() {

        showProgress();

    }

    @Override
    public void dismissRxInProcess() {
        dismissProgress();

    }

    /**
     * Shows the captcha row, then loads the image with the stored cookies joined into one Cookie
     * header. For the set {"A=1","B=2"} the header becomes "A=1;B=2;" or "B=2;A=1;", following the
     * set's iteration order.
     */
    @Override
    public void showCaptcha(String url) {
        llCaptcha.setVisibility(View.VISIBLE);
        ArrayList<String> cookies = new ArrayList<>();
        // An empty set is the default, so with no stored cookies the header value is the empty
        // string.
        for (String cookie : SharedPrefsUtils.getSharedPrefs(getContext()).getStringSet("CookiesForLogin", new HashSet<String>())) {
            cookies.add(cookie);

        }
        Log.d("add_cookie","end");

        HashMap<String, List<String>> map = new HashMap<>();
        map.put("Cookie", cookies);
        StringBuilder cookNew = new StringBuilder();
        for(String str : cookies)
        {
            cookNew.append(str+";");
        }

        // the captcha image must be requested within the login session, so the stored cookies are sent along
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader("Cookie", cookNew.toString()).build());

        // Skipping both the memory and the disk cache makes a repeated captcha URL fetch again
        // instead of showing an earlier image.
        Glide.with(this).load(glideUrl)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(ivCaptcha);
    }

    public void sendSMStoGetPassword() {
        presenter.sendOtp();
    }



    @Override
    String viewName() {
        return null;
    }


    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        // Every id bound in RegisterActivity$$ViewBinder must be present in this layout.
        return R.layout.activity_register;
    }

}

/*
 * Drives a phone-and-password login form. A text watcher enables its Continue button, and
 * submission goes through a presenter. onCreate binds the views, attaches one SignupTextwacher to
 * both inputs with this activity as its ContinueReady callback, and then creates the presenter.
 * The ready and notReady callbacks flip the ready flag and restyle Continue. continueRegister
 * builds a ServiceLoginRequest from the fields and hands it to the presenter, which reports back
 * through the LoginView methods for progress, failures and the captcha.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.meltemex.gnc2.utils.LoginUtils;
import com.meltemex.gnc2.utils.SharedPrefsUtils;
import com.meltemex.gnc2.utils.SignupTextwacher;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.customs.FontTextView;
import com.meltemex.gnc2.view.viewinterface.LoginView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity implements LoginView, SignupTextwacher.ContinueReady {
    @Bind(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @Bind(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.iv_captcha)
    ImageView ivCaptcha;
    @Bind(R.id.et_captcha)
    EditText etCaptcha;
    @Bind(R.id.ll_captcha)
    LinearLayout llCaptcha;
    @Bind(R.id.tv_forgot_password)
    TextView tvForgotPassword;
    @Bind(R.id.tv_continue)
    FontTextView tvContinue;
    @Bind(R.id.activity_register)
    LinearLayout activityRegister;
    private LoginPresenterInteractor presenter;
    /**
     * Only the watcher's ready and notReady callbacks set this. It starts false, so until the
     * watcher signals, Continue only runs validation.
     */
    boolean ready;

    public static void newIntent(Context fromContext) {
        Intent intent = new Intent(fromContext, LoginActivity.class);
        fromContext.startActivity(intent);
    }

    /**
     * When isTaskHome is true, NEW_TASK combined with CLEAR_TASK discards the existing task, so
     * the login screen becomes its root.
     */
    public static void newIntent(Context fromContext, boolean isTaskHome) {
        Intent intent = new Intent(fromContext, LoginActivity.class);
        if (isTaskHome)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        fromContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // One watcher instance is built with both fields and listens to both. The presenter is
        // created after binding because it receives this activity as its view.
        SignupTextwacher watcher = new SignupTextwacher(etPassword, etNumber, getContext(), this);
        etPassword.addTextChangedListener(watcher);
        etNumber.addTextChangedListener(watcher);
        presenter = new LoginPresenterLayer(this, this);
    }

    @Override
    protected void onDestroy() {
        presenter.rxUnSubscribe();
        super.onDestroy();
    }

    /**
     * LoginUtils.logout runs on every start, including a return from another screen, not only
     * after onCreate.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LoginUtils.logout(this, false, false);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    String viewName() {
        return null;
    }

    /**
     * When ready, the request carries remember-me, the production or test app id chosen by
     * Utils.PROD, the phone normalised by Utils.getAppropriatePhone, the raw password, the captcha
     * and a device id. When not ready, an empty number or password shows the validation popup.
     * Otherwise only showRxFailure runs, which just dismisses progress.
     */
    @OnClick(R.id.tv_continue)
    public void continueRegister() {
        if (ready) {
            ServiceLoginRequest request = new ServiceLoginRequest();
            request.setRememberMe(getString(R.string.remember_me_value));
            if (Utils.PROD) {
                request.setAppId(getString(R.string.auth_service_appid));
            } else {
                request.setAppId(getString(R.string.auth_service_appid_test));
            }
            request.setUsername(Utils.getAppropriatePhone(etNumber.getText().toString()));
            request.setPassword(etPassword.getText().toString());
            // An empty captcha box is sent as null rather than "", which is the case while no
            // captcha has been filled in.
            request.setCaptchaToken(
                    !etCaptcha.getText().toString().isEmpty() ? etCaptcha.getText().toString() : null);
            request.setDeviceUniqueId(Utils.generateUniqueId(this));
            presenter.serviceLogin(request);
        } else {
            if (etNumber.getText().toString().isEmpty() || etPassword.getText().toString().isEmpty()) {
                UtilsDialog.showPopupInformation(getString(R.string.validation_dialog_title_text),
                        getString(R.string.validation_dialog_invalid_name_message), getString(R.string.ok_button_text),
                        null, this);
            } else {
                showRxFailure("Not ready");
            }
        }
    }

    @Override
    public void loginResponse(ServiceLoginResponse serviceLoginResponse) {

    }

    /**
     * A yellow background with black text marks Continue as active. notReady restores gray with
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

    /**
     * The message is not displayed; the only effect is hiding the progress indicator.
     */
    @Override
    public void showRxFailure(String message) {
        dismissRxInProcess();
    }

    /**
     * After the popup, the password field is cleared so it must be typed again.
     */
    @Override
    public void showRxFailurePopup(DialogModel dialogModel) {
        UtilsDialog.showPopupInformation(dialogModel.getTitle(), dialogModel.getMessage(), "Tamam", null, this);
        etPassword.setText("");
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
     * Shows the captcha row and loads the image, sending the cookies stored under
     * "CookiesForLogin" as a single Cookie header. If that key is absent, the empty default set
     * produces an empty header value.
     */
    @Override
    public void showCaptcha(String url) {
        llCaptcha.setVisibility(View.VISIBLE);
        List<String> _cookies = new ArrayList<>();
        Set<String> cookiesForRequest = SharedPrefsUtils.getSharedPrefs(getContext()).getStringSet("CookiesForLogin", new HashSet<String>());
        for (String cookie : cookiesForRequest) {
            _cookies.add(cookie);
            Log.d("add_cookie", cookie);
        }
        Log.d("add_cookie", "end");
        Map<String, List<String>> params = new HashMap<>();
        params.put("Cookie", _cookies);
        // Each cookie is followed by a semicolon, so "a=1" and "b=2" become "a=1;b=2;". Their
        // order follows the stored set's iteration order.
        StringBuilder allCookies = new StringBuilder();
        for (String cookie : _cookies) {
            allCookies.append(cookie + ";");
        }
        GlideUrl url1 = new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Cookie", allCookies.toString()).build());
        // Both the disk cache and the memory cache are skipped, so a refresh with the same URL
        // fetches a fresh image instead of showing the previous captcha.
        Glide.with(this).load(url1).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivCaptcha);
    }

    @OnClick(R.id.tv_forgot_password)
    public void forgotPAssword() {
        presenter.sendOtp();
    }

    @OnClick(R.id.iv_refresh)
    public void refresh() {
        presenter.getCaptcha();
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    Context getContext() {
        return this;
    }

}

/*
 * Drives the password login screen. Each request shows the fragment's loading dialog, checks that
 * the session manager's gateway service exists, enqueues a Retrofit call and dismisses the dialog
 * in every branch. A captcha response is decoded into a bitmap for the captcha image. A login
 * result either switches the screen into captcha mode, which calls loadCaptcha again, or starts
 * the activity for the flow type in the response. Both in-flight calls are kept in fields so
 * cancelRequests can stop them.
 */
package app.login.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.share.internal.r_2;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.request.PasswordLoginRequestDto;
import com.sysabex.dssgate.client.dto.response.PasswordLoginResponseDto;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;
import com.sysabex.dssgate.flow.passwordLogin.PasswordLoginFragment;

import java.io.InputStream;

import app.core.AccountHelper;
import app.core.AppConfig;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PasswordLoginPresenterImpl implements PasswordLoginPresenter {
    @NonNull
    public final PasswordLoginView view;
    /**
     * Holds the latest captcha call, replaced on each loadCaptcha, so cancelRequests can only
     * cancel the most recent one; it is null until the first load.
     */
    public Call<ResponseBody> captchaCall;
    /**
     * Holds the latest login call, null until login has been called once.
     */
    public Call<PasswordLoginResponseDto> loginCall;

    /**
     * Binds itself into the fragment, so the login response handler below can reach loadCaptcha
     * through fragment.passwordLoginPresenter.
     */
    public PasswordLoginPresenterImpl(@NonNull PasswordLoginFragment view) {
        this.view = view;
        view.passwordLoginPresenter = this;
    }

    @Override
    public final void loadCaptcha() {
        ((BaseLoginFragment) view).showLoadingDialog();
        // Without a service no call is enqueued and no callback will run, so this branch must
        // dismiss the dialog itself before returning.
        if (DGSessionManager.getInstance().dgService == null) {
            ((PasswordLoginFragment) view).showCommonError();
            ((BaseLoginFragment) view).dismissLoading();
            return;
        }
        this.captchaCall = DGSessionManager.getInstance().dgService.captcha();
        captchaCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The generic error shows both for a non-success status and for a success with no
                // body; the image is set only when a body exists.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        InputStream inputStream = response.body().byteStream();
                        // decodeStream returns null for bytes it cannot decode, and that null goes
                        // to the image view without any error message.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        ((PasswordLoginFragment) view).captchaImage.setImageBitmap(bitmap);
                    } else {
                        ((PasswordLoginFragment) view).showCommonError();
                    }
                } else {
                    ((PasswordLoginFragment) view).showCommonError();
                }
                ((BaseLoginFragment) view).dismissLoading();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A call cancelled through cancelRequests also ends here; the error popup is
                // skipped then, but the dialog is still dismissed.
                if (!call.isCanceled()) {
                    ((PasswordLoginFragment) view).showCommonError();
                }
                ((BaseLoginFragment) view).dismissLoading();
            }
        });
    }

    @Override
    public final void cancelRequests() {
        // Each field is null until its request has been made once, hence the checks.
        if (captchaCall != null)
            captchaCall.cancel();

        if (loginCall != null)
            loginCall.cancel();
    }

    @Override
    public final void login(PasswordLoginRequestDto dto) {
        ((BaseLoginFragment) view).showLoadingDialog();
        // Unlike loadCaptcha, this early exit reports the unknown-error message through
        // AccountHelper, clears the password and shows a popup, the same steps as onError.
        if (DGSessionManager.getInstance().dgService == null) {
            String defaultErrorMessage = AppConfig.getUnknownErrorMessage();
            PasswordLoginFragment fragment = (PasswordLoginFragment) view;
            AccountHelper.reportLoginError(fragment.getActivity(), defaultErrorMessage, "Şifreli giriş");
            fragment.passwordEditText.setText(null);
            fragment.showErrorPopup(defaultErrorMessage);
            ((BaseLoginFragment) view).dismissLoading();
            return;
        }
        loginCall = DGSessionManager.getInstance().dgService.passwordLogin(dto);
        // All three overrides end by dismissing the loading dialog; onSessionLost also ends the
        // screen through finishWithSessionLost and leaves the password field as it is.
        loginCall.enqueue(new r_2() {
            @Override
            public void onSessionLost() {
                ((BaseLoginFragment) view).dismissLoading();
                ((BaseLoginFragment) view).finishWithSessionLost();
            }

            @Override
            public void onSuccess(Object o) {
                // The cast expects the login response DTO, and this local shadows the dto
                // parameter that held the request.
                PasswordLoginResponseDto dto = (PasswordLoginResponseDto) o;
                PasswordLoginFragment fragment = (PasswordLoginFragment) view;
                fragment.passwordEditText.setText(null);
                // In captcha mode the fragment's flag is set and a new image is fetched through
                // the presenter that the constructor bound into the fragment.
                if (dto.getShowCaptcha()) {
                    // captcha is required for further requests
                    fragment.showErrorPopup(dto.getResultStatus().getResultMessage());
                    fragment.captchaRequired = Boolean.TRUE;
                    fragment.passwordLoginPresenter.loadCaptcha();
                    // The captcha layout shows while the new image loads.
                    fragment.captchaLayout.setVisibility(View.VISIBLE);
                } else {
                    // Otherwise open the activity for the returned flow type
                    AccountHelper.reportLoginResult(fragment.getActivity(), dto, "Şifreli giriş");
                    // When createFlowIntent returns null, no activity starts and only the loading
                    // dialog is dismissed.
                    Intent intent = DGDispatcherActivity.createFlowIntent(
                            fragment.getActivity(),
                            dto.getResultStatus().getFlowType(),
                            AccountHelper.toBundle(dto)
                    );
                    if (intent != null) {
                        fragment.startActivityForResult(intent, 666, AccountHelper.toBundle(dto));
                    }
                }
                ((BaseLoginFragment) view).dismissLoading();
            }

            @Override
            public void onError(String message) {
                PasswordLoginFragment fragment = (PasswordLoginFragment) view;
                // The message from the callback is reported, then shown, with the same fixed label
                // used by the other report calls here.
                AccountHelper.reportLoginError(fragment.getActivity(), message, "Şifreli giriş");
                fragment.passwordEditText.setText(null);
                fragment.showErrorPopup(message);
                ((BaseLoginFragment) view).dismissLoading();
            }
        });
    }

}

/*
 * Runs the login page's two requests, each behind the page's loading dialog. One fetches a captcha
 * image, decoded straight into the page's captchaImage; the other fetches the user's login type,
 * whose answer builds the intent of the next flow. Both pending calls are kept in fields so
 * cancelRequests can stop them. A missing service ends either request before it starts, with
 * different errors: the common error for the captcha and the unknown-error popup for the login
 * type.
 */
package login;

import android.content.Intent;
import android.graphics.BitmapFactory;

import com.facebook.share.internal.r_2;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.request.GetLoginTypeRequestDto;
import com.sysabex.dssgate.client.dto.response.GetLoginTypeResponseDto;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;
import com.sysabex.dssgate.flow.loginPage.LoginPageFragment;

import app.core.AccountHelper;
import app.core.AppConfig;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the login page; it registers itself on the fragment. The login type answer opens
 * the step the server asks for, under request code 666.
 */
public final class LoginPresenterImpl implements LoginPresenter {

    public final LoginPageFragment view;
    public Call<ResponseBody> captchaCall;
    public Call<GetLoginTypeResponseDto> loginTypeCall;

    public LoginPresenterImpl(LoginPageFragment view) {
        this.view = view;
        view.loginPresenter = this;
    }

    @Override
    public void refreshCaptcha() {
        view.showLoadingDialog();
        if (DGSessionManager.getInstance().dgService == null) {
            view.dismissLoading();
            view.showCommonError();
            return;
        }
        captchaCall = DGSessionManager.getInstance().dgService.captcha();
        captchaCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.dismissLoading();
                // A failed status or an empty body shows the common error. A body that is not an
                // image makes decodeStream return null, which leaves the image view empty.
                if (response.isSuccessful() && response.body() != null) {
                    view.captchaImage.setImageBitmap(BitmapFactory.decodeStream(response.body().byteStream()));
                } else {
                    view.showCommonError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.dismissLoading();
                // A cancelled call, as after cancelRequests, closes the dialog without showing an
                // error.
                if (!call.isCanceled()) view.showCommonError();
            }
        });
    }

    @Override
    public void getLoginType(GetLoginTypeRequestDto request) {
        view.showLoadingDialog();
        if (DGSessionManager.getInstance().dgService == null) {
            view.dismissLoading();
            view.showErrorPopup(AppConfig.getUnknownErrorMessage());
            return;
        }
        loginTypeCall = DGSessionManager.getInstance().dgService.getLoginType(request);
        loginTypeCall.enqueue(new r_2<GetLoginTypeResponseDto>() {
            @Override
            public void onSuccess(GetLoginTypeResponseDto body) {
                view.dismissLoading();
                // The flow type comes from the answer's result status, and AccountHelper turns the
                // whole answer into the bundle handed along.
                Intent intent = DGDispatcherActivity.createFlowIntent(view.getActivity(),
                        body.getResultStatus().getFlowType(), AccountHelper.toBundle(body));
                // When no intent comes back for the flow type, nothing opens and the page stays as
                // it is.
                if (intent != null) {
                    view.startActivityForResult(intent, 666);
                }
            }

            @Override
            public void onError(String message) {
                view.dismissLoading();
                view.showErrorMessage(message);
            }

            @Override
            public void onSessionLost() {
                view.dismissLoading();
                // A lost session ends the page through finishWithSessionLost instead of showing a
                // message.
                view.finishWithSessionLost();
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (captchaCall != null) {
            captchaCall.cancel();
        }
        if (loginTypeCall != null) {
            loginTypeCall.cancel();
        }
    }
}

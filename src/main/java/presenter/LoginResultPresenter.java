/*
 * Asks the service for a login result and reports it through the LoginView interface, so any
 * screen that implements it can host this presenter. Each of the three outcomes hides loading
 * first. It then passes the answer to handleLoginResult, shows the error message or reports the
 * lost session. The pending call is kept so cancelRequests can stop it.
 */
package presenter;

import com.facebook.share.internal.r_2;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.request.McLoginResultRequestDto;
import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;

import app.core.AppConfig;

import retrofit2.Call;

/**
 * The LoginPresenter of a screen; it registers itself on the view. The result of the login goes to
 * view.handleLoginResult, which opens the step the server asks for.
 */
public final class LoginResultPresenter implements LoginPresenter {

    public final LoginView view;
    public Call<McLoginResultResponseDto> resultCall;

    public LoginResultPresenter(LoginView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void requestLoginResult(McLoginResultRequestDto request) {
        view.showLoading();
        // Without a service no request goes out, and the view gets the unknown-error message
        // instead.
        if (DGSessionManager.getInstance().dgService == null) {
            view.hideLoading();
            view.showErrorMessage(AppConfig.getUnknownErrorMessage());
            return;
        }
        resultCall = DGSessionManager.getInstance().dgService.mcLoginResult(request);
        resultCall.enqueue(new r_2<McLoginResultResponseDto>() {
            @Override
            public void onSuccess(McLoginResultResponseDto body) {
                view.hideLoading();
                view.handleLoginResult(body);
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showErrorMessage(message);
            }

            @Override
            public void onSessionLost() {
                view.hideLoading();
                view.onSessionLost();
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Only the call of the most recent requestLoginResult is held.
        if (resultCall != null) {
            resultCall.cancel();
        }
    }
}

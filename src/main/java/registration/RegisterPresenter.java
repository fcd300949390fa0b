/*
 * Sends the user's registration details to the service behind a loading dialog, and the fragment's
 * registerPresenter field points back here. The pending call is kept for cancelRequests, and
 * LoginResultCallback takes the answer.
 */
package registration;

import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.request.RegisterUserInfoRequestDto;
import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;
import com.sysabex.dssgate.flow.register.RegisterFragment;

import app.core.AppConfig;
import base.LoginResultCallback;

import retrofit2.Call;

/** Presenter of the register screen; it registers itself on the fragment. The answer names the next step. */
public final class RegisterPresenter implements RegisterFlow {

    public final RegisterFragment view;
    public Call<McLoginResultResponseDto> call;

    public RegisterPresenter(RegisterFragment view) {
        this.view = view;
        view.registerPresenter = this;
    }

    @Override
    public void register(RegisterUserInfoRequestDto request) {
        view.showLoadingDialog();
        // With no service there is no request: the dialog closes and the unknown-error popup
        // shows.
        if (DGSessionManager.getInstance().dgService == null) {
            view.dismissLoading();
            view.showErrorPopup(AppConfig.getUnknownErrorMessage());
            return;
        }
        call = DGSessionManager.getInstance().dgService.registerUserInfo(request);
        call.enqueue(new LoginResultCallback(view));
    }

    @Override
    public void cancelRequests() {
        // Cancels only the latest register call; with none sent yet it does nothing.
        if (call != null) {
            call.cancel();
        }
    }
}

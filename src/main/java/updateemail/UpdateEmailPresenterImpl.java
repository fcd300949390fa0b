/*
 * Sends the registered e-mail update through the session's dgService and hands the response to a
 * LoginResultCallback built on the fragment. The constructor stores the presenter in the
 * fragment's updateEmailPresenter field, which links the two. The latest Call is kept so
 * cancelRequests can cancel it.
 */
package updateemail;

import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.request.UpdateRegisteredEmailRequestDto;
import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;
import com.sysabex.dssgate.flow.updateRegisteredEmail.UpdateRegisteredEmailFragment;

import app.core.AppConfig;
import base.LoginResultCallback;

import retrofit2.Call;

/** Presenter of the registered e-mail update screen; it registers itself on the fragment. The answer names the next step. */
public final class UpdateEmailPresenterImpl implements UpdateEmailPresenter {

    public final UpdateRegisteredEmailFragment view;
    public Call<McLoginResultResponseDto> call;

    public UpdateEmailPresenterImpl(UpdateRegisteredEmailFragment view) {
        this.view = view;
        view.updateEmailPresenter = this;
    }

    @Override
    public void updateRegisteredEmail(UpdateRegisteredEmailRequestDto request) {
        view.showLoadingDialog();
        // With no service there is nothing to call, so the loading dialog just shown is dismissed
        // and the generic error popup appears instead.
        if (DGSessionManager.getInstance().dgService == null) {
            view.dismissLoading();
            view.showErrorPopup(AppConfig.getUnknownErrorMessage());
            return;
        }
        // A second request replaces this reference, so cancelRequests cancels only the most recent
        // call.
        call = DGSessionManager.getInstance().dgService.updateRegisteredEmail(request);
        call.enqueue(new LoginResultCallback(view));
    }

    @Override
    public void cancelRequests() {
        if (call != null) {
            call.cancel();
        }
    }
}

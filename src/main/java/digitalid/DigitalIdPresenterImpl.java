/*
 * Sends the digital identity to the service behind a loading dialog and keeps the pending call so
 * it can be cancelled. The fragment's presenter field points back here once this is built.
 */
package digitalid;

import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.request.SaveDigitalIdRequestDto;
import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;
import com.sysabex.dssgate.flow.digitalIdentity.DigitalIdentityFragment;

import app.core.AppConfig;
import base.LoginResultCallback;

import retrofit2.Call;

/** Presenter of the digital identity screen; it registers itself on the fragment. The answer names the next step. */
public final class DigitalIdPresenterImpl implements DigitalIdPresenter {

    public final DigitalIdentityFragment view;
    public Call<McLoginResultResponseDto> call;

    public DigitalIdPresenterImpl(DigitalIdentityFragment view) {
        this.view = view;
        view.presenter = this;
    }

    @Override
    public void saveDigitalId(SaveDigitalIdRequestDto request) {
        view.showLoadingDialog();
        // Without a service no request is made: the dialog closes and the unknown-error popup
        // shows.
        if (DGSessionManager.getInstance().dgService == null) {
            view.dismissLoading();
            view.showErrorPopup(AppConfig.getUnknownErrorMessage());
            return;
        }
        call = DGSessionManager.getInstance().dgService.saveDigitalId(request);
        call.enqueue(new LoginResultCallback(view));
    }

    @Override
    public void cancelRequests() {
        // Only the call of the latest saveDigitalId is held; before any request this does nothing.
        if (call != null) {
            call.cancel();
        }
    }
}

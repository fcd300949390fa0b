/*
 * Sends the new e-mail address to the service behind a loading dialog, and the fragment's
 * emailEntryPresenter field points back here. The pending call is kept for cancelRequests, and its
 * result goes to LoginResultCallback.
 */
package emailentry;

import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.request.UpdateEmailRequestDto;
import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;
import com.sysabex.dssgate.flow.emailEntry.EmailEntryFragment;

import app.core.AppConfig;
import base.LoginResultCallback;

import retrofit2.Call;

/** Presenter of the e-mail entry screen; it registers itself on the fragment. The answer names the next step. */
public final class EmailEntryPresenterImpl implements EmailEntryPresenter {

    public final EmailEntryFragment view;
    public Call<McLoginResultResponseDto> call;

    public EmailEntryPresenterImpl(EmailEntryFragment view) {
        this.view = view;
        view.emailEntryPresenter = this;
    }

    @Override
    public void updateEmail(UpdateEmailRequestDto request) {
        view.showLoadingDialog();
        // No service means no request: the dialog closes and the unknown-error popup shows
        // instead.
        if (DGSessionManager.getInstance().dgService == null) {
            view.dismissLoading();
            view.showErrorPopup(AppConfig.getUnknownErrorMessage());
            return;
        }
        call = DGSessionManager.getInstance().dgService.updateEmail(request);
        call.enqueue(new LoginResultCallback(view));
    }

    @Override
    public void cancelRequests() {
        // Cancels only the latest updateEmail call; with none sent yet it does nothing.
        if (call != null) {
            call.cancel();
        }
    }
}

package base;

import com.facebook.share.internal.r_2;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;

/**
 * Ends a screen's call that answers with the next login step: the loading dialog goes, then the
 * screen opens that step (BaseLoginFragment.handleLoginResult), shows the error, or reports the
 * lost session.
 */
public final class LoginResultCallback extends r_2<McLoginResultResponseDto> {
    private final BaseLoginFragment view;

    public LoginResultCallback(BaseLoginFragment view) {
        this.view = view;
    }

    @Override
    public void onSuccess(McLoginResultResponseDto body) {
        view.dismissLoading();
        view.handleLoginResult(body);
    }

    @Override
    public void onError(String message) {
        view.dismissLoading();
        view.showErrorMessage(message);
    }

    @Override
    public void onSessionLost() {
        view.dismissLoading();
        view.finishWithSessionLost();
    }
}

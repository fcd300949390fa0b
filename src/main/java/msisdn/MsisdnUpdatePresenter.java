/*
 * Sends an MSISDN update for the GSM entry screen and turns the outcome into UI steps: a loading
 * dialog, then an error popup, a session-lost exit, or a launch of the login activity with the
 * returned URL. The constructor links the view back to this presenter. The last started call is
 * kept so cancelRequests can stop it.
 */
package msisdn;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.facebook.share.internal.r_2;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.request.UpdateMsisdnRequestDto;
import com.sysabex.dssgate.client.dto.response.UpdateMsisdnResponseDto;
import com.sysabex.dssgate.flow.gsmEntry.GsmEntryFragment;
import com.sysabex.dssgate.flow.mcLogin.DGMCLoginActivity;

import app.core.AppConfig;

import retrofit2.Call;

public final class MsisdnUpdatePresenter implements MsisdnUpdater {

    public Call<UpdateMsisdnResponseDto> call;
    @NonNull
    public final GsmEntryView view;

    public MsisdnUpdatePresenter(@NonNull final GsmEntryFragment view) {
        this.view = view;
        view.msisdnUpdater = this;
    }

    @Override
    public final void cancelRequests() {
        // Only the most recent call is held. It is null before the first updateMsisdn and is left
        // unchanged when the service is missing.
        if (call != null)
            call.cancel();
    }

    @Override
    public final void updateMsisdn(final UpdateMsisdnRequestDto updateMsisdnRequestDto) {

        final BaseLoginFragment loginFragment = (BaseLoginFragment) view;
        loginFragment.showLoadingDialog();

        // Without a service no call is made, and the loading dialog shown just above is dismissed
        // so it does not stay open.
        if (DGSessionManager.getInstance().dgService == null) {
            final String errorMessage = AppConfig.getUnknownErrorMessage();
            ((GsmEntryFragment) view).showErrorPopup(errorMessage);
            loginFragment.dismissLoading();
            return;
        }

        call = DGSessionManager.getInstance().dgService.updateMsisdn(updateMsisdnRequestDto);
        // enqueue runs asynchronously, and every callback path dismisses the loading dialog.
        call.enqueue(new r_2() {
            @Override
            public final void onSuccess(Object response) {
                final UpdateMsisdnResponseDto updateMsisdnResponseDto = (UpdateMsisdnResponseDto) response;
                final Fragment fragment = (GsmEntryFragment) view;
                final Context context = fragment.getContext();
                final String mcUrl = updateMsisdnResponseDto.getMcUrl();
                final Intent intent = new Intent(context, DGMCLoginActivity.class);
                intent.putExtra("bundle.key.item", mcUrl);
                intent.putExtra("mcIsVerify", false);
                // Request code 666 is the value the fragment's onActivityResult must match to
                // receive this activity's result.
                fragment.startActivityForResult(intent, 666);
                ((BaseLoginFragment) view).dismissLoading();
            }

            @Override
            public final void onError(String errorMessage) {
                ((GsmEntryFragment) view).showErrorPopup(errorMessage);
                ((BaseLoginFragment) view).dismissLoading();
            }

            @Override
            public final void onSessionLost() {
                ((BaseLoginFragment) view).dismissLoading();
                ((BaseLoginFragment) view).finishWithSessionLost();
            }
        });

    }
}

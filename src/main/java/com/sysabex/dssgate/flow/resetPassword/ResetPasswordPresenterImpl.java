/*
 * Sends the reset-password network requests for a ResetPasswordFragment and routes each outcome
 * back to it. Each send method shows the loading dialog; when the session has no service it shows
 * an unknown-error popup and returns. Otherwise it keeps the retrofit Call in a field and enqueues
 * it with an r_2 callback. Success passes the response's flow type to handleResponse, errors show
 * a popup, and a lost session ends the flow. cancelRequests cancels whichever stored calls exist.
 */
package com.sysabex.dssgate.flow.resetPassword;

import androidx.annotation.NonNull;

import com.facebook.share.internal.r_2;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.request.McVerifyResultRequestDto;
import com.sysabex.dssgate.client.dto.request.PasswordResetStartRequestDto;
import com.sysabex.dssgate.client.dto.response.McVerifyResultResponseDto;
import com.sysabex.dssgate.client.dto.response.PasswordResetStartResponseDto;

import app.core.AppConfig;
import retrofit2.Call;

public final class ResetPasswordPresenterImpl implements ResetPasswordPresenter {
    /**
     * Declared as ResetPasswordView, but the constructor accepts only a ResetPasswordFragment, so
     * the casts to ResetPasswordFragment and BaseLoginFragment below hold.
     */
    @NonNull public final ResetPasswordView view;
    /**
     * Hold the latest call of each kind so cancelRequests can reach it; each new send replaces the
     * stored call.
     */
    public Call<PasswordResetStartResponseDto> startResetCall;
    public Call<McVerifyResultResponseDto> mcVerifyCall;

    /**
     * Setting view.resetPasswordPresenter here is the only link from the fragment to its presenter.
     */
    public ResetPasswordPresenterImpl(@NonNull ResetPasswordFragment view) {
        this.view = view;
        view.resetPasswordPresenter = this;
    }

    @Override
    public void sendPasswordResetStart(PasswordResetStartRequestDto resetStartRequestDto) {
        ((BaseLoginFragment) view).showLoadingDialog();
        // Without a service the loading dialog is dismissed again right away and the call field is
        // left unchanged.
        if (DGSessionManager.getInstance().dgService == null) {
            ((ResetPasswordFragment)view).showErrorPopup(AppConfig.getUnknownErrorMessage());
            ((BaseLoginFragment) view).dismissLoading();
            return;
        }

        startResetCall = DGSessionManager.getInstance().dgService.startResetPassword(resetStartRequestDto);
        startResetCall.enqueue(new r_2() {
            // onSuccess casts the result to the start-reset response and passes its flow type to
            // the fragment. onError shows the given error text. onSessionLost ends the flow through
            // finishWithSessionLost. All three dismiss the loading dialog first.
            @Override public void onSuccess(Object o) {
                PasswordResetStartResponseDto myObject = (PasswordResetStartResponseDto) o;
                ((BaseLoginFragment) view).dismissLoading();
                ((ResetPasswordFragment)view).handleResponse(myObject.getResultStatus().getFlowType(), myObject);
            }

            @Override public void onError(String error) {
                ((BaseLoginFragment) view).dismissLoading();
                ((ResetPasswordFragment)view).showErrorPopup(error);

            }

            @Override public void onSessionLost() {
                ((BaseLoginFragment) view).dismissLoading();
                 ((BaseLoginFragment) view).finishWithSessionLost();
            }
        });
    }

    @Override
    public void sendMcVerifyResult(McVerifyResultRequestDto mcVerifyRequestDto) {
        ((BaseLoginFragment) view).showLoadingDialog();
        if (DGSessionManager.getInstance().dgService == null) {
            ((ResetPasswordFragment)view).showErrorPopup(AppConfig.getUnknownErrorMessage());
            ((BaseLoginFragment) view).dismissLoading();
            return;
        }

        mcVerifyCall = DGSessionManager.getInstance().dgService.mcVerifyResult(mcVerifyRequestDto);
        // Handled the same way as the start call; the returned flow type can lead handleResponse
        // to start yet another flow.
        mcVerifyCall.enqueue(new r_2() {
            @Override public void onSuccess(Object o) {
                McVerifyResultResponseDto myObject = (McVerifyResultResponseDto) o;
                ((BaseLoginFragment) view).dismissLoading();
                ((ResetPasswordFragment)view).handleResponse(myObject.getResultStatus().getFlowType(), myObject);
            }

            @Override public void onError(String error) {
                ((BaseLoginFragment) view).dismissLoading();
                ((ResetPasswordFragment)view).showErrorPopup(error);

            }

            @Override public void onSessionLost() {
                ((BaseLoginFragment) view).dismissLoading();
                ((BaseLoginFragment) view).finishWithSessionLost();
            }
        });
    }

    /**
     * Either field stays null until its request has been sent once, so each is checked before
     * cancelling.
     */
    @Override public void cancelRequests() {
        if (startResetCall != null) { startResetCall.cancel(); }
        if (mcVerifyCall != null) { mcVerifyCall.cancel(); }
    }
}

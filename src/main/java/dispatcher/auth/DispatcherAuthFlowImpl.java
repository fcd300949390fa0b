/*
 * Drives the dispatcher screen's authorization over the session's service. Each request shows the
 * activity's loading state unless the session is auto-login only, enqueues an asynchronous call,
 * and routes success, error or a lost session back to the activity, hiding loading as it does. The
 * context-URL call hands its result to DispatcherContextUrlCallback, which ends by asking the
 * activity to authorize. authorize and authorizeResult share one stored call, so cancelRequests
 * can stop whichever was started last. The constructor registers this flow as the activity's
 * presenter, so the view passed in must be a DGDispatcherActivity.
 */
package dispatcher.auth;

import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.share.internal.r_2;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.request.AuthorizeRequestDto;
import com.sysabex.dssgate.client.dto.response.AuthorizeResponseDto;
import com.sysabex.dssgate.client.dto.response.GetContextUrlResponseDto;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;

import app.core.AppConfig;
import app.core.Logger;

import retrofit2.Call;

public final class DispatcherAuthFlowImpl implements DispatcherAuthFlow {

    /**
     * The view every callback reports to; it is cast to DGDispatcherActivity throughout, so any
     * other DispatcherView implementation fails with ClassCastException on first use.
     */
    @NonNull
    public final DispatcherView host;
    /**
     * Holds only the most recent authorize or authorizeResult call; starting another replaces the
     * reference, so cancelRequests cannot reach the earlier one.
     */
    public Call<AuthorizeResponseDto> authorizeCall;
    public Call<GetContextUrlResponseDto> contextUrlCall;

    /**
     * Wires both directions at construction: the flow keeps the view, and the activity's presenter
     * field points back at this flow.
     */
    public DispatcherAuthFlowImpl(@NonNull DispatcherView dispatcherView) {
        this.host = dispatcherView;
        ((DGDispatcherActivity) dispatcherView).presenter = this;
    }

    @Override
    public final void requestContextUrl() {
        // Loading is shown only for interactive sessions, but every exit path below hides it
        // regardless.
        if (!DGSessionManager.getInstance().autoLoginOnly) {
            ((DGDispatcherActivity) this.host).showLoading();
        }
        // Without a service no call can be made, so the failure is logged and the activity is
        // still told to authorize, matching what the callback does on a network error.
        if (DGSessionManager.getInstance().dgService == null) {
            String unknownErrorMessage = AppConfig.getUnknownErrorMessage();
            DGDispatcherActivity dGDispatcherActivity = (DGDispatcherActivity) this.host;
            Logger.log(Log.ERROR, "default", "onErrorGetContextUrl".concat(unknownErrorMessage));
            dGDispatcherActivity.authorize(false);
            dGDispatcherActivity.hideLoading();
            return;
        }
        // The call is stored before enqueueing so cancelRequests can cancel it while it is in
        // flight.
        this.contextUrlCall = DGSessionManager.getInstance().dgService.getContextUrl();
        this.contextUrlCall.enqueue(new DispatcherContextUrlCallback(this));
    }

    @Override
    public final void cancelRequests() {
        // Either call may be null if its request was never started or the service was missing, so
        // each is checked on its own.
        Call<GetContextUrlResponseDto> call = this.contextUrlCall;
        if (call != null) {
            call.cancel();
        }
        Call<AuthorizeResponseDto> call2 = this.authorizeCall;
        if (call2 != null) {
            call2.cancel();
        }
    }

    @Override
    public final void authorize(AuthorizeRequestDto authorizeRequestDto) {
        if (!DGSessionManager.getInstance().autoLoginOnly) {
            ((DGDispatcherActivity) this.host).showLoading();
        }
        // Unlike the context-URL path, a missing service is reported to the activity as an
        // authorize error with the generic unknown-error message.
        if (DGSessionManager.getInstance().dgService == null) {
            String unknownErrorMessage = AppConfig.getUnknownErrorMessage();
            DGDispatcherActivity dGDispatcherActivity = (DGDispatcherActivity) this.host;
            dGDispatcherActivity.handleAuthorizeError(unknownErrorMessage);
            dGDispatcherActivity.hideLoading();
            return;
        }
        this.authorizeCall = DGSessionManager.getInstance().dgService.authorizeClient(authorizeRequestDto);
        this.authorizeCall.enqueue(new r_2() {
            @Override
            public final void onSuccess(Object o) {
                AuthorizeResponseDto authorizeResponseDto = (AuthorizeResponseDto) o;
                ((DGDispatcherActivity) DispatcherAuthFlowImpl.this.host).handleAuthorizeResponse(authorizeResponseDto);
                ((DGDispatcherActivity) DispatcherAuthFlowImpl.this.host).hideLoading();
            }

            @Override
            public final void onError(String str) {
                ((DGDispatcherActivity) DispatcherAuthFlowImpl.this.host).handleAuthorizeError(str);
                ((DGDispatcherActivity) DispatcherAuthFlowImpl.this.host).hideLoading();
            }

            // Loading is hidden before the session-lost handling, the reverse of the order used on
            // success and error.
            @Override
            public final void onSessionLost() {
                ((DGDispatcherActivity) DispatcherAuthFlowImpl.this.host).hideLoading();
                ((DGDispatcherActivity) DispatcherAuthFlowImpl.this.host).handleSessionLost();
            }
        });
    }

    @Override
    public final void authorizeResult(AuthorizeRequestDto authorizeRequestDto) {
        if (!DGSessionManager.getInstance().autoLoginOnly) {
            ((DGDispatcherActivity) this.host).showLoading();
        }
        if (DGSessionManager.getInstance().dgService == null) {
            String unknownErrorMessage = AppConfig.getUnknownErrorMessage();
            DGDispatcherActivity dGDispatcherActivity = (DGDispatcherActivity) this.host;
            dGDispatcherActivity.handleAuthorizeError(unknownErrorMessage);
            dGDispatcherActivity.hideLoading();
            return;
        }
        // Same handling as authorize, but the request goes to the service's authorizeClientResult
        // call, and it overwrites the shared authorizeCall field.
        this.authorizeCall = DGSessionManager.getInstance().dgService.authorizeClientResult(authorizeRequestDto);
        this.authorizeCall.enqueue(new r_2() {
            @Override
            public final void onSuccess(Object o) {
                AuthorizeResponseDto authorizeResponseDto = (AuthorizeResponseDto) o;
                ((DGDispatcherActivity) DispatcherAuthFlowImpl.this.host).handleAuthorizeResponse(authorizeResponseDto);
                ((DGDispatcherActivity) DispatcherAuthFlowImpl.this.host).hideLoading();
            }

            @Override
            public final void onError(String str) {
                ((DGDispatcherActivity) DispatcherAuthFlowImpl.this.host).handleAuthorizeError(str);
                ((DGDispatcherActivity) DispatcherAuthFlowImpl.this.host).hideLoading();
            }

            @Override
            public final void onSessionLost() {
                ((DGDispatcherActivity) DispatcherAuthFlowImpl.this.host).hideLoading();
                ((DGDispatcherActivity) DispatcherAuthFlowImpl.this.host).handleSessionLost();
            }
        });
    }
}

/*
 * Runs the widget's background authorization over the session's service with no loading UI.
 * requestContextUrl enqueues the context lookup, and its WidgetContextUrlCallback builds a request
 * and calls back into authorize through the sender's flow field. Results, errors and lost sessions
 * are forwarded to WidgetResultSender, which broadcasts them.
 */
package widget.auth;

import androidx.annotation.NonNull;

import com.facebook.share.internal.r_2;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.request.AuthorizeRequestDto;
import com.sysabex.dssgate.client.dto.response.AuthorizeResponseDto;
import com.sysabex.dssgate.client.dto.response.GetContextUrlResponseDto;

import app.core.AppConfig;

import retrofit2.Call;

public final class AuthFlowImpl implements AuthFlow {

    /**
     * Typed as the sink interface but cast to WidgetResultSender at every use, so only that class
     * works here.
     */
    @NonNull
    public final WidgetResultSink host;
    public Call<AuthorizeResponseDto> authorizeCall;
    public Call<GetContextUrlResponseDto> contextUrlCall;

    /**
     * Sets the sender's flow field so the context-URL callback can reach authorize; the sender
     * must already have a context before this flow is used, since every error path broadcasts
     * through it.
     */
    public AuthFlowImpl(@NonNull WidgetResultSender widgetResultSender) {
        this.host = widgetResultSender;
        widgetResultSender.flow = this;
    }

    @Override
    public final void requestContextUrl() {
        // A missing service is reported at once as an error broadcast with the generic
        // unknown-error message.
        if (DGSessionManager.getInstance().dgService == null) {
            ((WidgetResultSender) this.host).sendError(AppConfig.getUnknownErrorMessage());
            return;
        }
        this.contextUrlCall = DGSessionManager.getInstance().dgService.getContextUrl();
        this.contextUrlCall.enqueue(new WidgetContextUrlCallback(this));
    }

    /**
     * Cancels whichever calls have started, as the dispatcher's flow does.
     */
    @Override
    public final void cancelRequests() {
        if (this.contextUrlCall != null) {
            this.contextUrlCall.cancel();
        }
        if (this.authorizeCall != null) {
            this.authorizeCall.cancel();
        }
    }

    @Override
    public final void authorize(AuthorizeRequestDto authorizeRequestDto) {
        if (DGSessionManager.getInstance().dgService == null) {
            ((WidgetResultSender) this.host).sendError(AppConfig.getUnknownErrorMessage());
            return;
        }
        // Stored before enqueueing so cancelRequests can cancel it; a later authorize replaces the
        // reference.
        this.authorizeCall = DGSessionManager.getInstance().dgService.authorizeClient(authorizeRequestDto);
        this.authorizeCall.enqueue(new r_2() {
            @Override
            public final void onSuccess(Object o) {
                AuthorizeResponseDto authorizeResponseDto = (AuthorizeResponseDto) o;
                ((WidgetResultSender) AuthFlowImpl.this.host).handleAuthorizeResult(authorizeResponseDto);
                AuthFlowImpl.this.host.getClass();
            }

            @Override
            public final void onError(String str) {
                ((WidgetResultSender) AuthFlowImpl.this.host).sendError(str);
                AuthFlowImpl.this.host.getClass();
            }

            @Override
            public final void onSessionLost() {
                AuthFlowImpl.this.host.getClass();
                ((WidgetResultSender) AuthFlowImpl.this.host).sendSessionLost();
            }
        });
    }
}

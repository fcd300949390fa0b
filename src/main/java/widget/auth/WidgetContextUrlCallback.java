/*
 * Continues the widget flow after the context lookup. On success it updates the session's context
 * and service and stores the matching application's name when a context is available. It then
 * builds an auto-login authorize request from the session and stored account data and sends it
 * through the sender's flow. Errors and lost sessions go straight to the sender as broadcasts.
 */
package widget.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.share.internal.r_2;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.request.AuthorizeRequestDto;
import com.sysabex.dssgate.client.dto.response.ContextUrlAppIdContext;
import com.sysabex.dssgate.client.dto.response.GetContextUrlResponseDto;
import com.sysabex.dssgate.client.model.NativeType;

import app.core.AccountHelper;

import java.util.Iterator;
import java.util.List;

public final class WidgetContextUrlCallback extends r_2 {
    public final AuthFlowImpl presenter;

    public WidgetContextUrlCallback(AuthFlowImpl authFlowImpl) {
        this.presenter = authFlowImpl;
    }

    @Override
    public final void onSuccess(Object o) {
        GetContextUrlResponseDto getContextUrlResponseDto = (GetContextUrlResponseDto) o;
        WidgetResultSender sender = (WidgetResultSender) this.presenter.host;
        List<ContextUrlAppIdContext> contextUrlAppIdContextList = getContextUrlResponseDto.getContextUrlAppIdContextList();
        // The session's context is selected from the list before the service is initialised with
        // the sender's context, and appId is read only afterwards.
        DGSessionManager.getInstance().selectContext(getContextUrlResponseDto.getContextUrlAppIdContextList());
        DGSessionManager.getInstance().initDGService(sender.context);
        int appId = DGSessionManager.getInstance().appId;
        if (contextUrlAppIdContextList != null) {
            // Remember the name of the first application whose id matches the configured one
            Iterator<ContextUrlAppIdContext> it = contextUrlAppIdContextList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ContextUrlAppIdContext next = it.next();
                // The first match wins; a null app id in an entry throws on unboxing.
                if (next.getAppId().intValue() == appId) {
                    String appName = next.getAppName();
                    Context context = sender.context;
                    // Without a context the name is not saved, but the loop still stops at the
                    // first match.
                    if (context != null) {
                        SharedPreferences.Editor editorEdit = context.getSharedPreferences("DIGITAL_GATE_PREFERENCES", Context.MODE_PRIVATE).edit();
                        editorEdit.putString("application_name", appName);
                        editorEdit.apply();
                    }
                    break;
                }
            }
        }
        // The request is filled from the session's appId and language plus device data read
        // through the sender's context, and is marked auto-login only with the widget native type.
        AuthorizeRequestDto authorizeRequestDto = new AuthorizeRequestDto();
        authorizeRequestDto.setAppId(DGSessionManager.getInstance().appId);
        authorizeRequestDto.setLanguage(DGSessionManager.getInstance().getLanguage());
        authorizeRequestDto.setSysabexSim(AccountHelper.isSysabexSim(sender.context));
        authorizeRequestDto.setAutoLoginOnly(true);
        authorizeRequestDto.setClientVersion("2.0.15");
        authorizeRequestDto.setDeviceId(AccountHelper.getDeviceId(sender.context));
        authorizeRequestDto.setNativeType(NativeType.ANDROID_WIDGET);
        if (AccountHelper.getClientSecret(sender.context) != null) {
            AccountHelper.getClientSecret(sender.context);
        }
        // The client secret is passed on as AccountHelper returns it, without a null check.
        authorizeRequestDto.setClientSecret(AccountHelper.getClientSecret(sender.context));
        // Relies on AuthFlowImpl's constructor having set flow; otherwise this throws
        // NullPointerException.
        sender.flow.authorize(authorizeRequestDto);
    }

    @Override
    public final void onError(String str) {
        ((WidgetResultSender) this.presenter.host).sendError(str);
    }

    @Override
    public final void onSessionLost() {
        ((WidgetResultSender) this.presenter.host).sendSessionLost();
    }
}

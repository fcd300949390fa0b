/*
 * Handles the context-URL reply for the dispatcher flow. On success it hands the returned contexts
 * to the session, reinitialises the session's service with the activity, records the matching
 * application's name in preferences, and then asks the activity to authorize.
 */
package dispatcher.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.share.internal.r_2;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.response.ContextUrlAppIdContext;
import com.sysabex.dssgate.client.dto.response.GetContextUrlResponseDto;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;

import app.core.Logger;

import java.util.Iterator;
import java.util.List;

public final class DispatcherContextUrlCallback extends r_2 {
    public final DispatcherAuthFlowImpl presenter;

    public DispatcherContextUrlCallback(DispatcherAuthFlowImpl dispatcherAuthFlowImpl) {
        this.presenter = dispatcherAuthFlowImpl;
    }

    @Override
    public final void onSuccess(Object o) {
        GetContextUrlResponseDto getContextUrlResponseDto = (GetContextUrlResponseDto) o;
        DGDispatcherActivity activity = (DGDispatcherActivity) this.presenter.host;
        List<ContextUrlAppIdContext> contextUrlAppIdContextList = getContextUrlResponseDto.getContextUrlAppIdContextList();
        // selectContext receives the list exactly as returned, null included, before the service
        // is initialised with the activity.
        DGSessionManager.getInstance().selectContext(getContextUrlResponseDto.getContextUrlAppIdContextList());
        DGSessionManager.getInstance().initDGService(activity);
        int appId = DGSessionManager.getInstance().appId;
        // A null list skips the name lookup but still continues to authorization.
        if (contextUrlAppIdContextList != null) {
            // Remember the name of the first application whose id matches the configured one
            Iterator<ContextUrlAppIdContext> it = contextUrlAppIdContextList.iterator();
            while (it.hasNext()) {
                ContextUrlAppIdContext next = it.next();
                // getAppId is unboxed, so an entry with a null id throws NullPointerException. For
                // entries with ids 5, 7, 7 and a configured appId of 7, the second entry's name is
                // stored and the loop stops.
                if (next.getAppId().intValue() == appId) {
                    String appName = next.getAppName();
                    SharedPreferences.Editor editor = activity.getSharedPreferences("DIGITAL_GATE_PREFERENCES", Context.MODE_PRIVATE).edit();
                    editor.putString("application_name", appName);
                    editor.apply();
                    break;
                }
            }
        }
        // Authorization proceeds whether or not a matching name was found.
        activity.authorize(false);
        ((DGDispatcherActivity) this.presenter.host).hideLoading();
    }

    @Override
    public final void onError(String str) {
        DGDispatcherActivity activity = (DGDispatcherActivity) this.presenter.host;
        Logger.log(Log.ERROR, "default", "onErrorGetContextUrl" + str);
        // A failed context lookup is only logged; the activity still goes on to authorize.
        activity.authorize(false);
        ((DGDispatcherActivity) this.presenter.host).hideLoading();
    }

    /**
     * A lost session hides loading and hands control to the activity without authorizing.
     */
    @Override
    public final void onSessionLost() {
        ((DGDispatcherActivity) this.presenter.host).hideLoading();
        ((DGDispatcherActivity) this.presenter.host).handleSessionLost();
    }
}

/*
 * Configures and drives a login flow. The Builder collects the app ID, theme, language, dark mode
 * and environment, and build() copies them into the shared DGSessionManager singleton and
 * publishes the coordinator as the static instance. The start methods check that an app ID and a
 * host are present, initialise the session's service and launch DGDispatcherActivity for a result,
 * which getDGResult later unpacks from the returned Intent. The widget path drives an AuthFlowImpl
 * instead of an activity. Logout sends an asynchronous request built from AccountHelper values and
 * clears cookies whatever the outcome.
 */
package com.sysabex.dssgate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.sysabex.dssgate.client.dto.request.GetContextUrlRequestDto;
import com.sysabex.dssgate.client.dto.request.LogoutRequestDto;
import com.sysabex.dssgate.client.dto.response.LogoutResponseDto;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;
import com.sysabex.dssgate.model.DGEnv;
import com.sysabex.dssgate.model.exception.DGException;
import com.sysabex.dssgate.model.exception.DGExceptionType;
import com.sysabex.dssgate.model.result.DGResult;
import com.sysabex.dssgate.model.result.DGResultType;

import app.core.AccountHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import widget.auth.AuthFlowImpl;
import widget.auth.WidgetResultSender;

public class DGLoginCoordinator {
    /**
     * Holds the most recently built coordinator; it is null until Builder.build() runs, and each
     * later build replaces it.
     */
    private static DGLoginCoordinator instance;
    public static final String DG_WIDGET_BROADCAST_RESULT = "com.sysabex.digitalgate.WIDGET_RESULT";
    /**
     * Request code passed to startActivityForResult, so the caller's onActivityResult can
     * recognise the login result.
     */
    public static final int DG_REQUEST_CODE = 888;

    /**
     * Settings are written into the process-wide DGSessionManager rather than into fields of this
     * object, so building a second coordinator overwrites the first one's configuration for every
     * caller.
     */
    private DGLoginCoordinator(DGLoginCoordinator.Builder builder) {
        DGSessionManager.getInstance().theme = builder.getDGTheme();
        DGSessionManager.getInstance().appId = builder.appId;
        DGSessionManager.getInstance().language = builder.language;
        DGSessionManager.getInstance().darkMode = builder.darkMode;
        DGSessionManager.getInstance().env = builder.dgEnv;
        // Cookies are cleared before the new instance is published, so the new configuration does
        // not start out holding the previous session's cookies.
        this.clearInstances();
        instance = this;
    }

    public void clearInstances() {
        DGSessionManager.getInstance().clearCookies(null);
    }

    public static DGLoginCoordinator getInstance() {
        return instance;
    }

    /**
     * The eight public start variants differ only in which host they supply and whether an entry
     * point and transfer token are set; each forwards to the private overload and passes null for
     * the rest.
     */
    public void startForLogin(Activity activity, boolean demoFlow, boolean fastSignUp, boolean doAutoLogin, boolean disableAutoLogin) throws DGException {
        this.startForLogin(activity, (Fragment)null, demoFlow, fastSignUp, doAutoLogin, disableAutoLogin, (String)null, (String)null);
    }

    public void startForLogin(Fragment fragment, boolean demoFlow, boolean fastSignUp, boolean doAutoLogin, boolean disableAutoLogin) throws DGException {
        this.startForLogin((Activity)null, fragment, demoFlow, fastSignUp, doAutoLogin, disableAutoLogin, (String)null, (String)null);
    }

    public void startForLoginWithTransferToken(Activity activity, boolean demoFlow, boolean fastSignUp, boolean doAutoLogin, boolean disableAutoLogin, String upgradeJwt) throws DGException {
        this.startForLogin(activity, (Fragment)null, demoFlow, fastSignUp, doAutoLogin, disableAutoLogin, (String)null, upgradeJwt);
    }

    public void startForLoginWithTransferToken(Fragment fragment, boolean demoFlow, boolean fastSignUp, boolean doAutoLogin, boolean disableAutoLogin, String upgradeJwt) throws DGException {
        this.startForLogin((Activity)null, fragment, demoFlow, fastSignUp, doAutoLogin, disableAutoLogin, (String)null, upgradeJwt);
    }

    public void startForLogin(Activity activity, boolean demoFlow, boolean fastSignUp, boolean doAutoLogin, boolean disableAutoLogin, String entryPoint) throws DGException {
        this.startForLogin(activity, (Fragment)null, demoFlow, fastSignUp, doAutoLogin, disableAutoLogin, entryPoint, (String)null);
    }

    public void startForLogin(Fragment fragment, boolean demoFlow, boolean fastSignUp, boolean doAutoLogin, boolean disableAutoLogin, String entryPoint) throws DGException {
        this.startForLogin((Activity)null, fragment, demoFlow, fastSignUp, doAutoLogin, disableAutoLogin, entryPoint, (String)null);
    }

    public void startForLoginWithTransferToken(Activity activity, boolean demoFlow, boolean fastSignUp, boolean doAutoLogin, boolean disableAutoLogin, String entryPoint, String upgradeJwt) throws DGException {
        this.startForLogin(activity, (Fragment)null, demoFlow, fastSignUp, doAutoLogin, disableAutoLogin, entryPoint, upgradeJwt);
    }

    public void startForLoginWithTransferToken(Fragment fragment, boolean demoFlow, boolean fastSignUp, boolean doAutoLogin, boolean disableAutoLogin, String entryPoint, String upgradeJwt) throws DGException {
        this.startForLogin((Activity)null, fragment, demoFlow, fastSignUp, doAutoLogin, disableAutoLogin, entryPoint, upgradeJwt);
    }

    /**
     * The fragment takes precedence when both hosts are non-null, though the public overloads
     * always pass null for one of them. The service is initialised from the host's context before
     * the dispatcher intent is built and launched.
     */
    private void startForLogin(Activity activity, Fragment fragment, boolean showDemo, boolean showFastSignup, boolean doAutoLogin, boolean disableAutoLogin, String entryPoint, String upgradeJwt) throws DGException {
        // Throws before any service or activity work if the app ID was never set or no host was
        // supplied.
        this.checkParameters(activity, fragment);
        if (fragment != null) {
            DGSessionManager.getInstance().initDGService(fragment.getContext());
            fragment.startActivityForResult(DGDispatcherActivity.createLoginIntent(fragment.getContext(), showDemo, showFastSignup, doAutoLogin, disableAutoLogin, entryPoint, upgradeJwt), DG_REQUEST_CODE);
        } else if (activity != null) {
            DGSessionManager.getInstance().initDGService(activity);
            activity.startActivityForResult(DGDispatcherActivity.createLoginIntent(activity, showDemo, showFastSignup, doAutoLogin, disableAutoLogin, entryPoint, upgradeJwt), DG_REQUEST_CODE);
        }

    }

    public void startForWidgetLogin(Context context) throws DGException {
        // Makes the same app ID check as checkParameters, but needs no activity or fragment
        // because this path launches no activity.
        if (DGSessionManager.getInstance().appId == null) {
            throw new DGException(DGExceptionType.ERROR_NO_APP_ID_FOUND);
        } else {
            DGSessionManager.getInstance().initDGService(context);
            WidgetResultSender displayHandler = new WidgetResultSender();
            // Sender and flow reference each other: the flow is built around the sender, and the
            // context is set before requestContextUrl starts the flow.
            displayHandler.flow = new AuthFlowImpl(displayHandler);
            displayHandler.context = context;
            // Unlike the constructor, this call clears cookies with the real context.
            DGSessionManager.getInstance().clearCookies(context);
            new GetContextUrlRequestDto();
            displayHandler.flow.requestContextUrl();
        }
    }

    private void checkParameters(Activity activity, Fragment fragment) throws DGException {
        if (DGSessionManager.getInstance().appId == null) {
            throw new DGException(DGExceptionType.ERROR_NO_APP_ID_FOUND);
        } else if (activity == null && fragment == null) {
            throw new DGException(DGExceptionType.ERROR_NO_FRAGMENT_ACTIVITY_FOUND);
        }
    }

    /**
     * Reads the client secret and device ID from the activity through AccountHelper. The request
     * keeps its own copy of the secret taken before logoutFromApplication removes it from
     * preferences.
     */
    public static void logout(Activity activity, Integer digiGateAppId) {
        LogoutRequestDto logoutRequestDto = new LogoutRequestDto();
        logoutRequestDto.setAppId(digiGateAppId);
        if (AccountHelper.getClientSecret(activity) != null) {
            AccountHelper.getClientSecret(activity);
        }

        logoutRequestDto.setClientSecret(AccountHelper.getClientSecret(activity));
        logoutRequestDto.setClientVersion("2.0.15");
        logoutRequestDto.setDeviceId(AccountHelper.getDeviceId(activity));
        logoutFromApplication(activity, logoutRequestDto);
    }

    /**
     * Uses the fragment's host activity as the context, so the fragment must be attached; a
     * detached fragment hands a null activity to AccountHelper.
     */
    public static void logout(Fragment fragment, Integer digiGateAppId) {
        LogoutRequestDto logoutRequestDto = new LogoutRequestDto();
        logoutRequestDto.setAppId(digiGateAppId);
        logoutRequestDto.setClientSecret(AccountHelper.getClientSecret(fragment.getActivity()));
        logoutRequestDto.setClientVersion("2.0.15");
        logoutRequestDto.setDeviceId(AccountHelper.getDeviceId(fragment.getActivity()));
        logoutFromApplication(fragment.getActivity(), logoutRequestDto);
    }

    /**
     * Builds the same request as the other overloads from any Context.
     */
    public static void logout(Context context, Integer digiGateAppId) {
        LogoutRequestDto logoutRequestDto = new LogoutRequestDto();
        logoutRequestDto.setAppId(digiGateAppId);
        logoutRequestDto.setClientSecret(AccountHelper.getClientSecret(context));
        logoutRequestDto.setClientVersion("2.0.15");
        logoutRequestDto.setDeviceId(AccountHelper.getDeviceId(context));
        logoutFromApplication(context, logoutRequestDto);
    }

    private static void logoutFromApplication(Context context, LogoutRequestDto logoutRequestDto) {
        DGSessionManager sessionManager = DGSessionManager.getInstance();
        // Creates the service lazily when nothing has initialised it yet, so logout works even if
        // no start method ran.
        if (sessionManager.dgService == null) {
            sessionManager.initDGService(context);
        }

        // The call is asynchronous. Success and failure both clear cookies, so a network error
        // still ends the local session, and the response body is never read.
        sessionManager.dgService.logout(logoutRequestDto).enqueue(new Callback<LogoutResponseDto>() {
            @Override
            public final void onFailure(Call<LogoutResponseDto> call, Throwable t) {
                DGSessionManager.getInstance().clearCookies(context);
            }

            @Override
            public final void onResponse(Call<LogoutResponseDto> call, Response<LogoutResponseDto> response) {
                DGSessionManager.getInstance().clearCookies(context);
            }
        });
        // Runs right after enqueueing, before any response arrives, so the stored client secret is
        // removed even if the server call later fails.
        if (context != null) {
            // apply() writes to disk asynchronously.
            SharedPreferences.Editor pref = context.getSharedPreferences("DIGITAL_GATE_PREFERENCES", Context.MODE_PRIVATE).edit();
            pref.remove("clientSecret");
            pref.apply();
        }

    }

    /**
     * Expects the Intent returned for DG_REQUEST_CODE and must be given a non-null Intent. A
     * missing extra yields an ERROR_APPLICATON result with a fixed message rather than null.
     */
    public static DGResult getDGResult(Intent resultIntent) {
        DGResult emptyDGResultObject;
        if (resultIntent.hasExtra("bundle.key.item")) {
            emptyDGResultObject = (DGResult)resultIntent.getSerializableExtra("bundle.key.item");
        } else {
            emptyDGResultObject = new DGResult(DGResultType.ERROR_APPLICATON, "\u0130\u015fleminizi \u015fu anda ger\u00e7ekle\u015ftiremiyoruz.");
        }

        return emptyDGResultObject;
    }

    /**
     * Defaults are language TR, dark mode off, environment PROD, no theme and no app ID. build()
     * does not check the app ID, so a missing one only shows up when a start method throws.
     */
    public static class Builder {
        private DGTheme theme;
        private String language = "TR";
        private Boolean darkMode = false;
        private DGEnv dgEnv;
        private Integer appId;

        public Builder() {
            this.dgEnv = DGEnv.PROD;
        }

        public DGLoginCoordinator.Builder appId(Integer appId) {
            this.appId = appId;
            return this;
        }

        public DGLoginCoordinator.Builder theme(DGTheme theme) {
            this.theme = theme;
            return this;
        }

        public DGLoginCoordinator.Builder language(String language) {
            this.language = language;
            return this;
        }

        public DGLoginCoordinator.Builder darkMode(Boolean darkMode) {
            this.darkMode = darkMode;
            return this;
        }

        public DGLoginCoordinator.Builder environment(DGEnv dgEnv) {
            this.dgEnv = dgEnv;
            return this;
        }

        public DGLoginCoordinator build() {
            return new DGLoginCoordinator(this);
        }

        /**
         * A null theme is replaced by a newly built default DGTheme on each call and is not stored
         * back into the builder.
         */
        public DGTheme getDGTheme() {
            return this.theme == null ? (new DGTheme.Builder()).build() : this.theme;
        }
    }
}

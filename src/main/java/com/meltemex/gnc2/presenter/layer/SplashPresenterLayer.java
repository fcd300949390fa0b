/*
 * Runs the splash screen's startup sequence. getControl fetches a remote control document; on
 * error it falls back to ControJsonUtils.getControlJsonFromRaw. That document can block the app
 * for maintenance, force an update, or offer one. Otherwise controlMoveOn loads CMS texts and
 * properties into CmsManager and asks the view to auto-login. A successful fast login comes back
 * through onFastLoginSuccess, which fetches user info, saves the server ip and port, stores the
 * user, reports the login, and lets LoginUtils pick the next screen. Users whose age flag is false
 * are sent to update their birthday first.
 */
package com.meltemex.gnc2.presenter.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.local.ControJsonUtils;
import com.meltemex.gnc2.model.ControlJsonResponse;
import com.meltemex.gnc2.model.StartAppModel;
import com.meltemex.gnc2.model.StartAppRequestDto;
import com.meltemex.gnc2.model.appmodel.request.UserInfoRequest;
import com.meltemex.gnc2.model.appmodel.response.UpsertUserResponse;
import com.meltemex.gnc2.model.enums.UserType;
import com.meltemex.gnc2.network.LoginApiService;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.network.ShtestimgApiRequest;
import com.meltemex.gnc2.pagemanager.CmsManager;
import com.meltemex.gnc2.presenter.interactor.SplashPresenterInteractor;
import com.meltemex.gnc2.utils.LoginUtils;
import com.meltemex.gnc2.utils.SharedPrefsUtils;
import com.meltemex.gnc2.view.activity.MainActivity;
import com.meltemex.gnc2.view.activity.RegisterActivity;
import com.meltemex.gnc2.view.activity.RegisterUpdateBirthdayActivity;
import com.meltemex.gnc2.view.viewinterface.SplashView;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class SplashPresenterLayer extends BasePresenterLayer implements SplashPresenterInteractor {

    private Subscription subscriptionServiceLogin;
    private Subscription subscriptionUserInfo;
    private SplashView view;
    private NetworkService networkService;
    private static final String SUCCESS = "Success";
    LoginApiService loginApiService;
    ShtestimgApiRequest shtestimgApiService;
    Activity context;
    Intent intent;

    public SplashPresenterLayer(Context context, SplashView view, Intent intent) {
        super(context);
        this.view = view;
        networkService = gncApplication.getNetworkService();
        loginApiService = gncApplication.getLoginApiService();
        shtestimgApiService = gncApplication.getShtestimgApiService();
        // The cast means any Context that is not an Activity throws ClassCastException. The
        // Activity is needed because toMain finishes it.
        this.context = ((Activity) context);
        this.intent = intent;
    }

    @Override
    public void toSignup() {
        // Unlike toMain, this does not finish the splash activity, so Back returns to it.
        context.startActivity(new Intent(context, RegisterActivity.class));

    }

    @Override
    public void toMain() {
        context.startActivity(new Intent(context, MainActivity.class));
        context.finish();
    }

    @Override
    public void getUserInfo(String authToken) {
        Observable<UpsertUserResponse> responseObservable = networkService.getAPI().getUserInfo(
                new UserInfoRequest(authToken));
        networkService.getPreparedObservable(responseObservable, UpsertUserResponse.class, true, true)
                .subscribe(new Observer<UpsertUserResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the login is reported with the failed label, and
                        // clientSecretOff(true) is passed to the view.
                        sendLoginEvent("Başarısız");
                        view.dismissRxInProcess();
                        view.clientSecretOff(true);
                    }

                    @Override
                    public void onNext(UpsertUserResponse response) {
                        String ip = response.getIp();
                        String port = response.getPort();
                        // The ip and port are saved before the age check, so they are stored on
                        // both branches.
                        SharedPrefsUtils.saveIp(context, ip);
                        SharedPrefsUtils.savePORT(context, port);
                        // getValidAge is a Boolean, so only an explicit false diverts to the
                        // birthday screen; null counts as valid.
                        if (response.getValidAge() != null && !response.getValidAge()) {
                            RegisterUpdateBirthdayActivity.newIntent(context, true);
                        } else {
                            // The auth token is stored with the user. loginStatus then receives
                            // the splash screen's original intent to choose where to go.
                            response.getUser().setLoginSDKToken(authToken);
                            gncApplication.setUser(response.getUser());
                            sendLoginEvent("Başarılı");
                            LoginUtils.loginStatus(response, context, intent);
                            WriteReportsUtils reportsUtils =new WriteReportsUtils(context);
                            // POSTPAID and PREPAID users are reported as SYSABEX_LOGIN; every
                            // other user type is reported as NONTURKCELL_LOGIN.
                            reportsUtils.sendWriteReportLogin(
                                    ((gncApplication.getUserType().equals(UserType.POSTPAID) ||
                                            gncApplication.getUserType().equals(UserType.PREPAID)) ? 1 : 0)==1
                                            ?WriteReportsUtils.SYSABEX_LOGIN:WriteReportsUtils.NONTURKCELL_LOGIN,
                                    null,
                                    true);
                        }
                        // The indicator is dismissed on both branches, including the birthday
                        // redirect.
                        view.dismissRxInProcess();
                    }
                });
    }

    @Override
    public void logout() {
        // Clears the in-memory user and the stored client secret locally; no server call is made.
        gncApplication.setUser(null);
        SharedPrefsUtils.deleteClientSecret(context);
    }

    @Override
    public void toLogin() {
        view.showRxInProcess();
        view.onLogin();
    }

    @Override
    public void toAutoLogin() {
        view.showRxInProcess();
        view.onAutoLogin();
    }

    public void getControl() {
        view.showRxInProcess();
        Observable<ControlJsonResponse> startApp = shtestimgApiService.getAPI().getControl();
        shtestimgApiService.getPreparedObservable(startApp, ControlJsonResponse.class, true, true).subscribe(new Observer<ControlJsonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On network failure the client-secret flag is switched off and the local control
                // document is evaluated, so startup can still continue.
                view.dismissRxInProcess();
                view.clientSecretOff(true);
                ControlJsonResponse controlJsonFromRaw = ControJsonUtils.getControlJsonFromRaw(context);
                controlJson(controlJsonFromRaw);
            }

            @Override
            public void onNext(ControlJsonResponse controlJsonResponse) {
                controlJson(controlJsonResponse);
            }
        });
    }

    /**
     * The checks run in order. Under-construction stops with a one-button dialog that has no link.
     * Force update stops only when the remote version code is above the installed one. Normal
     * update shows a two-button dialog. If none applies, startup continues. For example, with
     * force update on, remote 120 and installed 118 block the app, while installed 120 falls
     * through.
     */
    private void controlJson(ControlJsonResponse controlJsonResponse) {
        if (controlJsonResponse.getAndroid().isIsUnderConstruction()) {
            ControlJsonResponse.AndroidBean.PopupsBean.UnderConsBean underCons = controlJsonResponse.getAndroid()
                    .getPopups().getUnderCons();
            view.dismissRxInProcess();
            view.showAlertDialog(underCons.getTitle(),
                    underCons.getDescription(),
                    underCons.getButtonTitle(), null);
            return;
        }

        // Stays 0 if the package lookup fails, so any positive remote version code then triggers
        // the dialog.
        int android_app_version_code = 0;
        if (controlJsonResponse.getAndroid().isIsForceUpdate()) {
            ControlJsonResponse.AndroidBean.PopupsBean.ForceUpdateBean forceUpdate = controlJsonResponse.getAndroid()
                    .getPopups().getForceUpdate();

            try {
                android_app_version_code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();

            }
            if (controlJsonResponse.getAndroid().getForceUpdateParameters()
                    .getAndroidAppVersionCode() >
                    android_app_version_code) {
                view.dismissRxInProcess();
                view.showAlertDialog(forceUpdate.getTitle(),
                        forceUpdate.getDescription(),
                        forceUpdate.getButtonTitle(),
                        controlJsonResponse.getAndroid().getForceUpdateParameters()
                                .getTargetPackageUrl());
                return;
            }

        }
        if (controlJsonResponse.getAndroid().isIsNormalUpdate()) {
            ControlJsonResponse.AndroidBean.PopupsBean.NormalUpdateBean normalUpdate = controlJsonResponse.getAndroid()
                    .getPopups().getNormalUpdate();

            try {
                android_app_version_code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();

            }
            // This branch compares against the same getForceUpdateParameters version code and
            // target URL that the force-update branch uses.
            if (controlJsonResponse.getAndroid().getForceUpdateParameters()
                    .getAndroidAppVersionCode() >
                    android_app_version_code) {
                view.dismissRxInProcess();
                // Handed to the view with the dialog. Startup continues through controlMoveOn only
                // if the view runs this action.
                Runnable action=new Runnable() {
                    @Override
                    public void run() {
                        controlMoveOn();
                    }
                };
                view.showAlertDialogTwoButton(normalUpdate.getTitle(),
                        normalUpdate.getDescription(),
                        normalUpdate.getButtonTitleSkip(),
                        normalUpdate.getButtonTitleAction(),
                        controlJsonResponse.getAndroid().getForceUpdateParameters()
                                .getTargetPackageUrl(),action);
                return;
            }

        }

        controlMoveOn();
    }

    public void onFastLoginSuccess(String token) {
        // Logs a fixed word, not the token itself.
        Log.d("Fast Auto Login Token", "received");
        getUserInfo(token);
    }

    public void onFastLoginError(String errorMsg) {
        Log.d("Fast Auto Login Error", errorMsg);
        view.dismissRxInProcess();
        view.clientSecretOff(true);
    }

    /**
     * Sends an empty StartAppRequestDto. On success the CMS and property maps are replaced by
     * clear then putAll, so keys missing from the reply are dropped. The CMS map is also saved to
     * shared prefs. On failure the last saved CMS map is restored if one exists, and the property
     * map is left as it is. Both paths end in toAutoLogin.
     */
    private void controlMoveOn() {
        StartAppRequestDto startAppRequestDto = new StartAppRequestDto();
        Observable<StartAppModel> startApp = networkService.getAPI().startApp(startAppRequestDto);
        networkService.getPreparedObservable(startApp, StartAppModel.class, true, true).subscribe(new Observer<StartAppModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showRxFailure(e.getMessage());
                Map<String, String> cmsBulkMap = SharedPrefsUtils.getCmsBulk(context);

                if(cmsBulkMap!=null) {
                    CmsManager.Companion.getInstance().getCmsBulkMap().clear();
                    CmsManager.Companion.getInstance().getCmsBulkMap().putAll(cmsBulkMap);
                }

                view.dismissRxInProcess();
                toAutoLogin();
            }

            @Override
            public void onNext(StartAppModel startAppModel) {
                CmsManager.Companion.getInstance().getCmsBulkMap().clear();
                CmsManager.Companion.getInstance().getCmsBulkMap().putAll(startAppModel.getCmsBulk());

                // Saved so that a later failed start can restore these texts in onError.
                SharedPrefsUtils.saveCmsBulk(startAppModel.getCmsBulk(), context);

                CmsManager.Companion.getInstance().getPropertyMap().clear();
                CmsManager.Companion.getInstance().getPropertyMap().putAll(startAppModel.getPropertyMap());
                toAutoLogin();
            }
        });
    }
}

/*
 * Drives login for a LoginView as a chain of three requests. serviceLogin posts the request
 * through the login API service; on a success message it stores the response and client secret,
 * then calls getUserInfo with the remember-me token. getUserInfo fetches the User from the network
 * service, stamps it with that token and passes it to upsertUser, which sets forceAskEtk to true
 * before upserting. The upsert result saves IP and port, then either opens the birthday update
 * screen when the age is reported invalid, or sets the current user, logs success, applies login
 * status and writes a login report. Captcha display, an SMS-based OTP and unsubscribing of the
 * three subscriptions complete the class.
 */
package com.meltemex.gnc2.presenter.layer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.model.appmodel.request.UserInfoRequest;
import com.meltemex.gnc2.model.appmodel.response.UpsertUserResponse;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.enums.UserType;
import com.meltemex.gnc2.model.loginmodel.request.ServiceLoginRequest;
import com.meltemex.gnc2.model.loginmodel.response.ServiceLoginResponse;
import com.meltemex.gnc2.model.tapimodel.User;
import com.meltemex.gnc2.network.LoginApiService;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.presenter.interactor.LoginPresenterInteractor;
import com.meltemex.gnc2.utils.LoginUtils;
import com.meltemex.gnc2.utils.SharedPrefsUtils;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.activity.RegisterUpdateBirthdayActivity;
import com.meltemex.gnc2.view.viewinterface.LoginView;

import rx.Observer;
import rx.Subscription;

public class LoginPresenterLayer extends BasePresenterLayer implements LoginPresenterInteractor {
    /**
     * Compared case-insensitively with the login response message, so "SUCCESS" or "success" also
     * counts.
     */
    private static final String SUCCESS = "Success";
    LoginApiService loginApiService;
    /**
     * Hides the base class field of the same name; the constructor gives both the same value.
     */
    Context context;
    private NetworkService networkService;
    private LoginView view;
    /**
     * Each request keeps its own subscription so rxUnSubscribe can cancel any of the three that
     * have started.
     */
    private Subscription subscriptionServiceLogin;
    private Subscription subscriptionUserInfo;
    private Subscription subscriptionUpsertUser;

    public LoginPresenterLayer(Context context, LoginView view) {
        super(context);
        this.view = view;
        this.networkService = gncApplication.getNetworkService();
        loginApiService = gncApplication.getLoginApiService();
        this.context = context;
    }

    /**
     * Makes no network call: it opens an SMS composer through ACTION_SENDTO with an smsto: URI and
     * a prefilled body, both from string resources, and the user sends it. startActivity throws
     * ActivityNotFoundException if no app handles smsto.
     */
    @Override
    public void sendOtp(){
        String number = context.getString(R.string.sysabex_number);
        String text = context.getString(R.string.sysabex_message);
        Uri uri = Uri.parse("smsto:" + number);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", text);
        context.startActivity(intent);
    }

    @Override
    public void serviceLogin(ServiceLoginRequest request) {
        // The indicator shown here spans the whole chain; getUserInfo and upsertUser do not show
        // it again but dismiss it in their callbacks.
        view.showRxInProcess();
        subscriptionServiceLogin = loginApiService.getPreparedObservable(loginApiService.getAPI().logingWithMsisdn(request), ServiceLoginResponse.class, true, true)
                .subscribe(new Observer<ServiceLoginResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        DialogModel dialogModel = new DialogModel();
                        dialogModel.setTitle("Uyarı");
                        dialogModel.setMessage(e.getMessage());
                        view.showRxFailurePopup(dialogModel);
                        e.printStackTrace();
                        view.dismissRxInProcess();
                    }

                    @Override
                    public void onNext(ServiceLoginResponse response) {
                        // The captcha flag is checked before the message, so a response that asks
                        // for a captcha never reaches the success branch even if its message says
                        // success.
                        if (response.getShowCaptcha()) {
                            // A fresh captcha URL is built from the chain id, captcha version and
                            // a device-unique id, the same way getCaptcha builds it.
                            String captchaUrl = Utils.getCaptchaUrl(
                                    context.getString(R.string.chain_id),
                                    context.getString(R.string.captcha_version),
                                    Utils.generateUniqueId(context),
                                    context);

                            DialogModel dialogModel = new DialogModel();
                            dialogModel.setMessage("Lütfen Girmiş Olduğunuz Bilgileri Kontrol Ederek Tekrar Deneyiniz");
                            dialogModel.setTitle("Uyarı");
                            view.showRxFailurePopup(dialogModel);
                            // The view gets both the warning popup and the captcha, and then the
                            // indicator is dismissed.
                            view.showCaptcha(captchaUrl);
                            view.dismissRxInProcess();
                        } else {
                            // success durum
                            if (response.getMessage().equalsIgnoreCase(SUCCESS)) {
                                // The response is kept on the application and the client secret
                                // goes to shared preferences before the user fetch, so both are
                                // stored even if later steps fail.
                                gncApplication.setServiceLoginResponse(response);
                                SharedPrefsUtils.saveClientSecret(context, response.getClientSecret());
                                // The remember-me token is what getUserInfo receives as
                                // clientSessionToken and later sets as the user's login token.
                                String rememberMeTokenValue = response.getRememberMeToken();

                                getUserInfo(rememberMeTokenValue);
                            } else {
                                // Any other message, such as a server-side rejection, is shown as
                                // is in a warning popup.
                                view.dismissRxInProcess();
                                DialogModel dialogModel = new DialogModel();
                                dialogModel.setMessage(response.getMessage());
                                dialogModel.setTitle("Uyarı");
                                view.showRxFailurePopup(dialogModel);
                            }
                        }
                    }
                });
    }

    @Override
    public void getUserInfo(String clientSessionToken) {
        // Does not show the progress indicator itself; when called from serviceLogin it is already
        // visible.
        subscriptionUserInfo = networkService.getPreparedObservable(networkService.getAPI()
                        .getUserInfo(new UserInfoRequest(clientSessionToken)), User.class, true,
                true)
                .subscribe(new Observer<User>() {
                    @Override
                    public void onCompleted() {
                        System.out.println("complete servvices");
                    }

                    @Override
                    public void onError(Throwable exception) {
                        DialogModel dialogModel = new DialogModel();
                        dialogModel.setTitle("Uyarı");
                        dialogModel.setMessage(exception.getMessage());
                        view.showRxFailurePopup(dialogModel);
                        // Logs a failed login; since no current user has been set on this path,
                        // userId may be empty.
                        sendLoginEvent("Başarısız");
                        exception.printStackTrace();
                        view.dismissRxInProcess();
                    }

                    @Override
                    public void onNext(User userResponse) {
                        // Stamps the token on the user before the upsert so the saved user carries
                        // it.
                        userResponse.setLoginToken(clientSessionToken);
                        upsertUser(userResponse);
                    }
                });
    }

    @Override
    public void upsertUser(User user) {
        // Changes the passed User in place; every upsert from this class sends forceAskEtk as
        // true.
        user.setForceAskEtk(true);
        subscriptionUpsertUser = networkService.getPreparedObservable(networkService.getAPI().upsertUser(user),
                UpsertUserResponse.class, true, true)
                .subscribe(new Observer<UpsertUserResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure logs "Başarısız" and writes a failure report. SYSABEX_LOGIN
                        // is used when the user type is POSTPAID or PREPAID, otherwise
                        // NONTURKCELL_LOGIN. getUserType must be non-null.
                        view.dismissRxInProcess();
                        e.printStackTrace();
                        sendLoginEvent("Başarısız");
                        new WriteReportsUtils(context).sendWriteReportLoginFail(gncApplication.getUserType().equals(UserType.POSTPAID) || gncApplication.getUserType().equals(UserType.PREPAID) ?
                                        WriteReportsUtils.SYSABEX_LOGIN : WriteReportsUtils.NONTURKCELL_LOGIN, null,
                                e.getMessage(), false);
                        // This error is shown through UtilsDialog with the context rather than
                        // through the view's popup.
                        UtilsDialog.showPopupInformation("Hata", e.getMessage(), "Tamam", null,
                                context);
                    }

                    @Override
                    public void onNext(UpsertUserResponse upsertUserResponse) {
                        // Dismissed first, so the indicator closes in both the birthday and the
                        // login branch.
                        view.dismissRxInProcess();
                        String ip = upsertUserResponse.getIp();
                        String port = upsertUserResponse.getPort();
                        // IP and port are saved before the age check, so they are kept even when
                        // the birthday screen opens.
                        SharedPrefsUtils.saveIp(context, ip);
                        SharedPrefsUtils.savePORT(context, port);

                        Boolean validAge = upsertUserResponse.getValidAge();
                        // Only an explicit false opens the birthday screen. For example, validAge
                        // null or true both go to the else branch and complete the login.
                        if (validAge != null && !upsertUserResponse.getValidAge()) {
                            // On this path the current user is not set, no success event is logged
                            // and no login report is written.
                            RegisterUpdateBirthdayActivity.newIntent(context, true);
                        } else {
                            // The user must be set before sendLoginEvent, which reads
                            // gncApplication.getCurrentUser() to fill userId.
                            gncApplication.setUser(upsertUserResponse.getUser());
                            sendLoginEvent("Başarılı");
                            // LoginUtils.loginStatus receives the whole upsert response with a
                            // null third argument.
                            LoginUtils.loginStatus(upsertUserResponse, context, null);
                            // The report type is chosen as in onError; getUserType must be
                            // non-null here as well.
                            new WriteReportsUtils(context).sendWriteReportLogin(gncApplication.getUserType().equals(UserType.POSTPAID) || gncApplication.getUserType().equals(UserType.PREPAID) ?
                                            WriteReportsUtils.SYSABEX_LOGIN : WriteReportsUtils.NONTURKCELL_LOGIN, null,
                                    false);
                        }

                    }
                });
    }

    @Override
    public void getCaptcha() {
        // Builds the same URL as the captcha branch of serviceLogin but shows no popup and leaves
        // the progress indicator alone.
        String captchaUrl = Utils.getCaptchaUrl(
                context.getString(R.string.chain_id),
                context.getString(R.string.captcha_version),
                Utils.generateUniqueId(context),
                context);

        view.showCaptcha(captchaUrl);
    }


    @Override
    public void rxUnSubscribe() {
        // The null checks cover requests never started; for example, calling this before
        // serviceLogin leaves all three fields null and does nothing.
        if (subscriptionServiceLogin != null)
            subscriptionServiceLogin.unsubscribe();
        if (subscriptionUserInfo != null)
            subscriptionUserInfo.unsubscribe();
        if (subscriptionUpsertUser != null)
            subscriptionUpsertUser.unsubscribe();
    }

}

/*
 * Contract for the login flow. It covers sending an OTP, logging in with a ServiceLoginRequest,
 * fetching and upserting the user, getting a captcha and dropping subscriptions.
 */
package com.meltemex.gnc2.presenter.interactor;

import com.meltemex.gnc2.model.loginmodel.request.ServiceLoginRequest;
import com.meltemex.gnc2.model.tapimodel.User;

public interface LoginPresenterInteractor extends BasePresenterInteractor{

    void sendOtp();

    void serviceLogin(ServiceLoginRequest request);

    void getUserInfo(String authToken);

    void upsertUser(User user);

    void getCaptcha();

    void rxUnSubscribe();
}

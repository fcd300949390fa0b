/*
 * Receives the service login response and a captcha string, plus BaseView's progress and failure
 * callbacks.
 */
package com.meltemex.gnc2.view.viewinterface;

import com.meltemex.gnc2.model.loginmodel.response.ServiceLoginResponse;

public interface LoginView extends BaseView {

    void loginResponse(ServiceLoginResponse serviceLoginResult);
    void showCaptcha(String captcha);
}

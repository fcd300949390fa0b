/*
 * Contract for the password login presenter: fetching a captcha and submitting credentials, plus
 * the members inherited from AuthFlowBase.
 */
package app.login.presenter;

import com.sysabex.dssgate.client.dto.request.PasswordLoginRequestDto;

import base.AuthFlowBase;

public interface PasswordLoginPresenter extends AuthFlowBase {
    void loadCaptcha();

    void login(PasswordLoginRequestDto dto);
}

/*
 * Change-password actions: submit the change and fetch a captcha image; cancelRequests comes
 * through AuthFlowBase.
 */
package app.password;

import com.sysabex.dssgate.client.dto.request.ChangePasswordRequestDto;

import base.AuthFlowBase;

public interface ChangePasswordPresenter extends AuthFlowBase {

    void changePassword(ChangePasswordRequestDto requestDto);
    void loadCaptcha();
}

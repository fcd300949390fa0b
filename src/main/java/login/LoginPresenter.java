package login;

import com.sysabex.dssgate.client.dto.request.GetLoginTypeRequestDto;

import base.AuthFlowBase;

/** The login page's calls: a new captcha image, and the login type of the entered user. */
public interface LoginPresenter extends AuthFlowBase {

    void refreshCaptcha();

    void getLoginType(GetLoginTypeRequestDto request);
}

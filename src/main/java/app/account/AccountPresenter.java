package app.account;

import com.sysabex.dssgate.client.dto.request.AutoLoginForAccountRequestDto;
import com.sysabex.dssgate.client.dto.request.GetLoginTypeForAccountRequestDto;
import com.sysabex.dssgate.client.dto.request.RemoveAccountRequestDto;

import base.AuthFlowBase;

/**
 * Account-session actions; each sends an asynchronous request, and cancelRequests comes through
 * AuthFlowBase.
 */
public interface AccountPresenter extends AuthFlowBase {

    void getLoginTypeForAccount(GetLoginTypeForAccountRequestDto reqDto);
    void autoLoginForAccount(AutoLoginForAccountRequestDto reqDto);
    void removeAccount(RemoveAccountRequestDto reqDto);
}

package presenter;

import com.sysabex.dssgate.client.dto.request.McLoginResultRequestDto;

import base.AuthFlowBase;

/** Fetches the result of a login step that ended on a web page (mobile connect). */
public interface LoginPresenter extends AuthFlowBase {

    void requestLoginResult(McLoginResultRequestDto request);
}

package updateemail;

import com.sysabex.dssgate.client.dto.request.UpdateRegisteredEmailRequestDto;

import base.AuthFlowBase;

/** The call of the registered e-mail update screen. */
public interface UpdateEmailPresenter extends AuthFlowBase {

    void updateRegisteredEmail(UpdateRegisteredEmailRequestDto request);
}

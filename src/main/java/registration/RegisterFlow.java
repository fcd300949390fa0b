package registration;

import com.sysabex.dssgate.client.dto.request.RegisterUserInfoRequestDto;

import base.AuthFlowBase;

/** The call of the register screen. */
public interface RegisterFlow extends AuthFlowBase {

    void register(RegisterUserInfoRequestDto request);
}

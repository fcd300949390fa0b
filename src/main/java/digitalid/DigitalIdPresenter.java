package digitalid;

import com.sysabex.dssgate.client.dto.request.SaveDigitalIdRequestDto;

import base.AuthFlowBase;

/** The call of the digital identity screen. */
public interface DigitalIdPresenter extends AuthFlowBase {

    void saveDigitalId(SaveDigitalIdRequestDto request);
}

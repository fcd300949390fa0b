package emailentry;

import com.sysabex.dssgate.client.dto.request.UpdateEmailRequestDto;

import base.AuthFlowBase;

/** The call of the e-mail entry screen. */
public interface EmailEntryPresenter extends AuthFlowBase {

    void updateEmail(UpdateEmailRequestDto request);
}

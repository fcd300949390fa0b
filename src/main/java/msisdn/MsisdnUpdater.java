package msisdn;

import com.sysabex.dssgate.client.dto.request.UpdateMsisdnRequestDto;

import base.AuthFlowBase;

/**
 * Adds the MSISDN update step to the auth-flow contract; cancelRequests comes from AuthFlowBase.
 */
public interface MsisdnUpdater extends AuthFlowBase {

    /**
     * The outcome is reported through the view, not returned.
     */
    void updateMsisdn(UpdateMsisdnRequestDto updateMsisdnRequestDto);

}

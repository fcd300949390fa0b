package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/** GSM number of the session user, confirmed by a mobile-connect login. */
public class UpdateMsisdnRequestDto extends BaseDto {
    private static final long serialVersionUID = 1L;

    private String msisdn;
    private int regionCodeId;

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setRegionCodeId(int regionCodeId) {
        this.regionCodeId = regionCodeId;
    }
}

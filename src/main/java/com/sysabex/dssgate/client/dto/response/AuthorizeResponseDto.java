package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;

/** Answer of authorizeClient and authorizeClientResult. It also brings the app config that the native screens read. */
public class AuthorizeResponseDto extends BaseResponseDto {
    private static final long serialVersionUID = 1L;

    private GetAppConfigResponseDto appConfig;

    public GetAppConfigResponseDto getAppConfig() {
        return appConfig;
    }
}

package com.sysabex.dssgate.client.dto.base;

/**
 * Every response carries a resultStatus, whose flowType says which step follows. The url, login
 * token and client secret of that step come beside it (see AccountHelper.toBundle).
 */
public class BaseResponseDto extends BaseDto {
    private static final long serialVersionUID = 1L;

    private ResultStatusDto resultStatus;
    private String loginToken;
    private String clientSecret;
    private String url;

    public ResultStatusDto getResultStatus() {
        return resultStatus;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getUrl() {
        return url;
    }
}

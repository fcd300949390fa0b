/*
 * One element of the list in GetContextUrlResponseDto. The client only reads it: Jackson fills its
 * fields from the getContextUrl answer, and only getters are offered.
 */
package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/** The service URL and name of one app (see ServerUrls.getStaticUrl). */
public class ContextUrlAppIdContext extends BaseDto {
    private static final long serialVersionUID = 1L;

    /**
     * An Integer, so it is null when the server omits appId.
     */
    private Integer appId;
    private String appName;
    private String contextUrl;

    public Integer getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getContextUrl() {
        return contextUrl;
    }
}

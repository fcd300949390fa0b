package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;

/** Answer of a password change; showCaptcha asks for a captcha on the next try. */
public class ChangePasswordResponseDto extends BaseResponseDto {
    private static final long serialVersionUID = 1L;

    private boolean showCaptcha;

    public boolean getShowCaptcha() {
        return showCaptcha;
    }
}
